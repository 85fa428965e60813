/*
 * Loads user records from the local UserTable and refreshes them from the server through
 * UserInfoApi. Every reply lands in userListener, which inserts or updates the row. While
 * needRefresh is set, it also clears chat conversations for any user other than the logged-in one.
 * needRefresh is one shared flag, set by whichever call last sent a request. A reply is therefore
 * handled with the flag of the most recent caller, not the flag of the request it answers.
 */
package com.android.pig.travel.manager;

import android.text.TextUtils;

import com.android.pig.travel.adapter.Releasable;
import com.android.pig.travel.db.UserTable;
import com.android.pig.travel.request.UserInfoApi;
import com.android.pig.travel.auth.callback.UserInfoCallback;
import com.android.pig.travel.util.DateUtils;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.User;
import com.squareup.wire.Message;

public final class UserManager implements Releasable {
    private UserTable userStore;
    /**
     * Starts true. getUserLazy sets it false for an unknown user, so that user's arrival does not
     * clear conversations.
     */
    private boolean needRefresh = true;
    private UserInfoApi userClient = null;
    private static volatile UserManager instance;
    private UserInfoCallback userListener = new UserInfoCallback() {
        @Override
        public final void onError(int errorCode, String errorInfo) {
        }

        @Override
        public final void onRequestStart(Cmd cmd, Message message) {
        }

        @Override
        public final void onSuccess(User user) {
            if (UserTable.findUserById(String.valueOf(user.id)) == null) {
                UserTable.insertUser(user);
            } else {
                UserTable.updateUser(user);
            }
            if (needRefresh) {
                if (user.id != UserSession.getInstance().getUserId()) {
                    ChatManager.getInstance().clearConversations();
                }
            }
        }
    };

    public static UserManager getInstance() {
        if (instance == null) {
            synchronized (UserManager.class) {
                if (instance == null) {
                    instance = new UserManager();
                }
            }
        }
        return instance;
    }

    private UserManager() {
        userStore = new UserTable();

        userClient = new UserInfoApi();
        userClient.addListener(userListener);
    }

    public final void refreshUser(String userId) {
        // Set even when no request follows.
        needRefresh = true;
        try {
            User user = UserTable.findUserById(userId);
            if (null == user || user.lastUpdateTime == null
                    || Math.abs(DateUtils.currentTimeSeconds() - user.lastUpdateTime) > 24 * 60 * 60) {
                userClient.requestUserInfo(Long.valueOf(userId));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final User getUser(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return null;
        }
        User user = UserTable.findUserById(userId);

        if (null != user) {
            // Unlike refreshUser, a record with no stamp is returned without a request. Only a
            // stamp more than 86400 seconds away starts one.
            if (user.lastUpdateTime != null
                    && Math.abs(DateUtils.currentTimeSeconds() - user.lastUpdateTime) > 24 * 60 * 60) {
                needRefresh = true;
                userClient.requestUserInfo(Long.valueOf(userId));
            }
        } else {
            needRefresh = true;
            userClient.requestUserInfo(Long.valueOf(userId));
        }

        // Returns the stored record, possibly stale, or null while the first fetch is pending.
        return user;
    }

    /**
     * Same as getUser, except that a missing user is fetched with needRefresh false.
     */
    public final User getUserLazy(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return null;
        }

        User user = UserTable.findUserById(userId);

        if (user != null) {
            if (user.lastUpdateTime != null
                    && Math.abs(DateUtils.currentTimeSeconds() - user.lastUpdateTime) > 24 * 60 * 60) {
                needRefresh = true;
                userClient.requestUserInfo(Long.valueOf(userId));
            }
        } else {
            needRefresh = false;
            userClient.requestUserInfo(Long.valueOf(userId));
        }
        return user;
    }

    @Override
    public void release() {
        // After this, the next getInstance() creates a new manager with a new client and listener.
        userClient.removeListener(userListener);
        instance = null;
    }
}
