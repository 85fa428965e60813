/*
 * Keeps the user records in the local UserTable fresh for group chat. refreshUser looks the id up
 * and asks UserInfoApi for a reload when the record is missing, has no stamp, or is more than a
 * day old. The reply reaches userListener, which inserts or updates the row. release() detaches
 * the listener and drops the instance, so the next getInstance() builds a new one with its own
 * client.
 */
package com.android.pig.travel.manager;

import com.android.pig.travel.adapter.Releasable;
import com.android.pig.travel.db.UserTable;
import com.android.pig.travel.request.UserInfoApi;
import com.android.pig.travel.auth.callback.UserInfoCallback;
import com.android.pig.travel.util.DateUtils;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.User;
import com.squareup.wire.Message;

public final class GroupUserManager implements Releasable
{
	private static Object lock = new Object();
	private static volatile GroupUserManager instance = null;
	private UserInfoCallback userListener;
	private UserTable userStore;
	private UserInfoApi userClient = null;

	public static GroupUserManager getInstance()
	{
		if (instance == null)
		{
			synchronized (lock)
			{
				if (instance == null)
					instance = new GroupUserManager();
			}
		}
		return instance;
	}

	private GroupUserManager()
	{
		userStore = new UserTable();
		userListener = new UserInfoCallback() {
			@Override
			public void onRequestStart(Cmd cmd, Message message) {
			}

			@Override
			public void onError(int errorCode, String errorInfo) {
			}

			@Override
			public void onSuccess(User user) {
				// Chooses insert or update by whether the id already has a row.
				if (UserTable.findUserById(String.valueOf(user.id)) == null) {
					UserTable.insertUser(user);
				} else {
					UserTable.updateUser(user);
				}
			}
		};
		userClient = new UserInfoApi();
		userClient.addListener(userListener);
	}

	/**
	 * 群聊时如果本地查找不到用户则从服务器请求添加到数据库
	 */
	public void refreshUser(String userId) {
		try
		{
			User user = UserTable.findUserById(userId);
			// For example, a record stamped 100000 seconds ago exceeds 86400, so a request is
			// sent.
			if (null == user || user.lastUpdateTime == null
					|| Math.abs(DateUtils.currentTimeSeconds() - user.lastUpdateTime) > 24 * 60 * 60)
			{
				// Long.valueOf throws NumberFormatException for a non-numeric id; the catch below
				// prints it, and no request is sent.
				userClient.requestUserInfo(Long.valueOf(userId));
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public void release()
	{
		userClient.removeListener(userListener);
		instance = null;
	}
}
