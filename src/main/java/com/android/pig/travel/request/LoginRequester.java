/*
 * Base for login flows: login tells listeners a login started and hands off to the subclass, and
 * onResponse finishes the login when a User comes back. On success it saves the session with the
 * subclass's login type, posts sync and unread-count events, logs into chat and the analytics SDK
 * with the user id, and only then gives the user to listeners.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.AstApp;
import com.android.pig.travel.manager.ChatManager;
import com.android.pig.travel.manager.UserSession;
import com.android.pig.travel.manager.im.BaseImCallback;
import com.android.pig.travel.monitor.EventDispatcher;
import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.auth.callback.UserCallback;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.LoginType;
import com.obririx.api.business.protobuf.User;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.squareup.wire.Message;

public abstract class LoginRequester extends BaseHandler<UserCallback> {

    /**
     * Listeners hear onRequestStart with no request body before the subclass starts the actual login.
     */
    public final void login() {
        notifyListeners(new WeakCallbackList.CallbackAction() {
            @Override public void invoke(Object listener) {
                ((UserCallback) listener).onRequestStart(Cmd.UserLogin, null);
            }
        });

        onLoginRequested();
    }

    @Override public final void onResponse(int cmd, Message request, final Message response) {
        if (response != null && response instanceof User) {
            final User user = (User) response;
            // getLoginType is read at response time, so a subclass must return the type of the
            // login it actually sent.
            UserSession.getInstance().saveLogin(user, getLoginType());

            EventDispatcher.getInstance().postSyncRequest();
            EventDispatcher.getInstance().postUnreadCount();

            if (user != null) {
                ChatManager.getInstance().login(BaseImCallback.defaultCallback);

                // The user id becomes its decimal string for the analytics login; e.g. id 42
                // becomes "42".
                SensorsDataAPI.sharedInstance(AstApp.getInstance()).login(String.valueOf(user.id.longValue()));
            }

            notifyListeners(new WeakCallbackList.CallbackAction() {
                @Override public void invoke(Object listener) {
                    ((UserCallback) listener).onUserLoaded(user);
                }
            });
        }
    }

    /**
     * This is called by login after listeners have been told a login started.
     */
    public abstract void onLoginRequested();

    /* 具体的登录方式 */

    public abstract LoginType getLoginType();
}
