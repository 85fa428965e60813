/*
 * Serves group info from the local GroupInfoStore and refreshes it from the server through
 * GroupInfoPresenter. getGroup returns the stored copy and asks for a reload when the copy is
 * missing or more than a day old. The reply reaches groupListener, which stamps the current time,
 * saves the group, loads its members and clears chat conversations.
 */
package com.android.pig.travel.manager;

import android.text.TextUtils;

import com.android.pig.travel.db.GroupInfoStore;
import com.android.pig.travel.request.GroupInfoPresenter;
import com.android.pig.travel.auth.callback.GroupInfoView;
import com.android.pig.travel.util.DateUtils;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.GroupInfo;
import com.squareup.wire.Message;

public class GroupManager
{
	private static volatile GroupManager instance = null;
	private GroupInfoView groupListener;
	private GroupInfoPresenter groupService;

	private GroupManager()
	{
		groupListener = new GroupInfoView() {
			@Override
			public void onRequestStart(Cmd cmd, Message message) {
			}

			@Override
			public void onError(int errorCode, String errMsg) {
			}

			@Override
			public void showGroupInfo(GroupInfo groupInfo) {
				// Stamped with the local time, so the 24-hour check in getGroup measures from this
				// save.
				GroupInfo.Builder builder = groupInfo.newBuilder();
				builder.updateTime(DateUtils.currentTimeSeconds());
				GroupInfo dbInfo = builder.build();
				if (dbInfo != null)
					GroupInfoStore.save(dbInfo);
				ChatManager.getInstance().loadGroupMembers(groupInfo.groupId);
				ChatManager.getInstance().clearConversations();
			}
		};
		groupService = GroupInfoPresenter.getInstance();
		groupService.addListener(groupListener);
	}

	public static GroupManager getInstance()
	{
		if (instance == null)
		{
			synchronized (GroupManager.class)
			{
				if (instance == null)
				{
					instance = new GroupManager();
				}
			}
		}
		return instance;
	}

	/**
	 * 获取群聊信息
	 */
	public GroupInfo getGroup(String groupId)
	{
		if (TextUtils.isEmpty(groupId)) {
			return null;
		}
		GroupInfo group = GroupInfoStore.load(groupId);
		if (group != null) {
			// A refresh is due when there is no stamp or the gap is more than 86400 seconds either
			// way. For example, a stamp 90000 seconds old starts a fetch, yet the stale copy is
			// still returned.
			boolean needRefresh = (group.updateTime == null || Math.abs(DateUtils.currentTimeSeconds() - group.updateTime) > 24 * 60 * 60);
			if (needRefresh) {
				fetchGroup(groupId);
			}
			return group;
		} else { // no group found in local storage
			// A first lookup returns null; the data shows up on a later call, once the reply has
			// been saved.
			fetchGroup(groupId);
		}
		return null;
	}

	/**
	 * 刷新群聊信息
	 */
	private void fetchGroup(String groupId)
	{
		groupService.loadGroupInfo(groupId);
	}

	/**
	 * Reads the store only and never starts a fetch.
	 */
	public static GroupInfo getCachedGroup(String groupId)
	{
		return GroupInfoStore.load(groupId);
	}
}
