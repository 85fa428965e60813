/*
 * Keeps the signed-in user and login type for the whole app, restoring them from shared
 * preferences when it is first created and writing them back whenever they change. Most getters
 * read fields of the protobuf User and fall back to an empty string, a fixed label, false or 0
 * when the user or a nested field is null. Changes go through saveLogin, which logout,
 * setTotalPoint, becomeGuide and the server refresh all call. UserInfoLoader fetches fresh user
 * data, keeps any token and TLS signature the server leaves out, saves the result and notifies
 * SessionListener objects. The instance also subscribes to the default EventBus so that a
 * ForceLogoutEvent logs the user out.
 */
package com.android.pig.travel.manager;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.android.pig.travel.AstApp;
import com.android.pig.travel.monitor.EventDispatcher;
import com.android.pig.travel.monitor.event.ForceLogoutEvent;
import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.BaseView;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.util.CommonUtils;
import com.android.pig.travel.util.SystemUtils;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.GetUserInfoRequest;
import com.obririx.api.business.protobuf.LoginType;
import com.obririx.api.business.protobuf.Role;
import com.obririx.api.business.protobuf.TeamRole;
import com.obririx.api.business.protobuf.User;
import com.obririx.api.business.protobuf.VerifyState;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.squareup.wire.Message;
import com.squareup.wire.Wire;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class UserSession {
    private static volatile UserSession instance;
    /**
     * Monitor for the double-checked creation in getInstance.
     */
    private static Object lock = new Object();
    /**
     * Null when nobody is signed in; replaced as a whole, never edited in place.
     */
    private User user;
    /**
     * Null when signed out; isLoggedIn also needs this to have a value of 0 or more.
     */
    private LoginType loginType;
    private UserInfoLoader userInfoLoader;

    private UserSession() {
        this.user = null;
        this.loginType = null;
        this.userInfoLoader = new UserInfoLoader();
        // Reads back what saveLogin stored: a Base64 string of the encoded User under "login_info"
        // and the login type id under "login_type".
        final String userStr = SystemUtils.getAppPreferences().getString("login_info", "");
        final int loginTypeId = SystemUtils.getAppPreferences().getInt("login_type", -1);
        // An empty string or an id below 0 means no saved login, so the session starts signed out.
        if (!TextUtils.isEmpty(userStr) && loginTypeId >= 0) {
            final byte[] userBytes = Base64.decode(userStr, 0);
            try {
                // If decoding throws, the trace is printed and construction continues without the
                // saved login.
                this.user = User.ADAPTER.decode(userBytes);
                this.loginType = LoginType.fromValue(loginTypeId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Registering here means the singleton receives ForceLogoutEvent from the first
        // getInstance call onward.
        EventBus.getDefault().register(this);
    }

    public static UserSession getInstance() {
        if (instance == null) {
            synchronized (UserSession.lock) {
                if (instance == null) {
                    instance = new UserSession();
                }
            }
        }
        return instance;
    }

    /**
     * The fields are set first, then preferences follow: a non-null user is encoded, Base64'd and
     * stored with its login type id, or -1 when the type is null. A null user clears both keys in
     * one apply.
     */
    public final void saveLogin(final User newUser, final LoginType loginType) {
        this.user = newUser;
        this.loginType = loginType;
        int loginTypeId = -1;
        if (newUser != null) {
            if (loginType != null) {
                loginTypeId = loginType.getValue();
            }
            // Base64 flag 0 matches the decode call in the constructor.
            final String userStr = Base64.encodeToString(User.ADAPTER.encode(newUser), 0);
            SystemUtils.getAppPreferences().edit().putInt("login_type", loginTypeId).apply();
            SystemUtils.getAppPreferences().edit().putString("login_info", userStr).apply();
        } else {
            final SharedPreferences.Editor editor = SystemUtils.getAppPreferences().edit();
            editor.putInt("login_type", -1);
            editor.putString("login_info", "");
            editor.apply();
        }
    }

    /**
     * Gives an empty string when signed out and a fixed label for WECHAT logins in place of the
     * stored login name.
     */
    public final String getLoginName() {
        if (this.user == null) {
            return "";
        }
        if (this.loginType == LoginType.WECHAT) {
            return "\u5fae\u4fe1\u8d26\u53f7";
        }
        return this.user.loginName;
    }

    public final long getUserId() {
        long id = 0L;
        if (this.user != null) {
            id = this.user.id;
        }
        return id;
    }

    public final String getToken() {
        String token = "";
        if (this.user != null) {
            token = this.user.token;
        }
        return token;
    }

    public final String getTlsSign() {
        String tlsSign = "";
        if (this.user != null && this.user.tlsSign != null) {
            tlsSign = this.user.tlsSign;
        }
        return tlsSign;
    }

    /**
     * True only when the mobile state is exactly SUCCESS; any other state or a missing field gives
     * false.
     */
    public final boolean isMobileVerified() {
        return this.user != null && this.user.verification != null && this.user.verification.mobileVerifyState != null && this.user.verification.mobileVerifyState == VerifyState.SUCCESS;
    }

    public final boolean isIdVerified() {
        return this.user != null && this.user.verification != null && this.user.verification.idVerifyState != null &&
                this.user.verification.idVerifyState == VerifyState.SUCCESS;
    }

    public final boolean isWechatBound() {
        boolean bound = false;
        if (this.user != null && this.user.verification != null && this.user.verification.wechatBindState != null) {
            bound = this.user.verification.wechatBindState == VerifyState.SUCCESS;
        }
        return bound;
    }

    /**
     * Falls back to a fixed placeholder string when no country is known.
     */
    public final String getCountry() {
        String country = "请选择";
        if (this.user != null && this.user.address != null && !TextUtils.isEmpty(this.user.address.country)) {
            country = this.user.address.country;
        }
        return country;
    }

    /**
     * Returns the text after the first "-", so "86-12345" gives "12345"; a number with no "-"
     * gives an empty string.
     */
    public final String getMobileSuffix() {
        String mobileSuffix = "";
        if (this.user != null && this.user.verification != null && this.user.verification.mobile != null) {
            final int index = this.user.verification.mobile.indexOf("-");
            if (index != -1) {
                mobileSuffix = this.user.verification.mobile.substring(index + 1);
            }
        }
        return mobileSuffix;
    }

    public final String getNickname() {
        String nickname = "";
        if (this.user != null) {
            nickname = this.user.nickname;
        }
        return nickname;
    }

    public final User getUser() {
        return this.user;
    }

    public final String getAvatar() {
        String avatar = "";
        if (this.user != null) {
            avatar = this.user.avatar;
        }
        return avatar;
    }

    public final LoginType getLoginType() {
        return this.loginType;
    }

    /**
     * Requires both a user and a login type whose value is 0 or more.
     */
    public final boolean isLoggedIn() {
        final LoginType type = this.loginType;
        return this.user != null && type != null && type.getValue() >= 0;
    }

    public final boolean isGuide() {
        return this.user != null && this.user.role == Role.ROLE_GUIDE;
    }

    public final boolean isService() {
        return this.user != null && this.user.role != null && this.user.role == Role.ROLE_SERVICE;
    }

    /**
     * All three must hold: a signed-in session, the guide role and guide mode enabled in
     * CommonUtils.
     */
    public final boolean canUseGuideFeatures() {
        return this.isLoggedIn() && this.isGuide() && CommonUtils.isGuideMode();
    }

    /**
     * Clears the stored login first, then posts a sync request and an unread-cleared event and
     * signs out of chat and analytics.
     */
    public final void logout() {
        this.saveLogin(null, null);
        EventDispatcher.getInstance().postSyncRequest();
        EventDispatcher.getInstance().postUnreadCleared();
        ChatManager.logout();
        SensorsDataAPI.sharedInstance(AstApp.getInstance()).logout();
    }

    /**
     * Maps ING and SUCCESS to their own fixed labels; every other state, or missing data, gives
     * the default label.
     */
    public final String getIdVerifyText() {
        String text = "\u672a\u9a8c\u8bc1";
        if (this.user != null && this.user.verification != null && this.user.verification.idVerifyState != null) {
            if (this.user.verification.idVerifyState == VerifyState.ING) {
                text = "\u9a8c\u8bc1\u4e2d";
            } else if (this.user.verification.idVerifyState == VerifyState.SUCCESS) {
                text = "\u5df2\u9a8c\u8bc1";
            }
        }
        return text;
    }

    public final String getEmail() {
        String email = "";
        if (this.user != null && this.user.verification != null && this.user.verification.email != null) {
            email = this.user.verification.email;
        }
        return email;
    }

    /**
     * Unlike the id version, a SUCCESS state returns the email address itself rather than a label.
     */
    public final String getEmailVerifyText() {
        String text = "\u672a\u9a8c\u8bc1";
        if (this.user != null && this.user.verification != null && this.user.verification.emailVerifyState != null) {
            if (this.user.verification.emailVerifyState == VerifyState.ING) {
                text = "\u9a8c\u8bc1\u4e2d";
            } else if (this.user.verification.emailVerifyState == VerifyState.SUCCESS) {
                text = this.getEmail();
            }
        }
        return text;
    }

    /**
     * Wire.get turns a null totalPoint into 0.
     */
    public final int getTotalPoint() {
        if (this.user != null) {
            return Wire.get(this.user.totalPoint, 0);
        }
        return 0;
    }

    /**
     * User is immutable, so a rebuilt copy replaces it and is persisted. The login type is re-read
     * from preferences, and an id below 0 is saved back as -1.
     */
    public final void setTotalPoint(final int totalPoint) {
        if (this.user != null) {
            this.user = this.user.newBuilder().totalPoint(totalPoint).build();
            final int loginTypeId = SystemUtils.getAppPreferences().getInt("login_type", -1);
            LoginType loginType = null;
            if (loginTypeId >= 0) {
                loginType = LoginType.fromValue(loginTypeId);
            }
            this.saveLogin(this.user, loginType);
        }
    }

    /**
     * Listeners are held by UserInfoLoader, and onUserInfoUpdated is called after each successful
     * refresh.
     */
    public final void addListener(final SessionListener listener) {
        this.userInfoLoader.addListener(listener);
    }

    public final void removeListener(final SessionListener listener) {
        this.userInfoLoader.removeListener(listener);
    }

    /**
     * Signed-out sessions skip the request, so the request never carries the 0 id that getUserId
     * returns without a user.
     */
    public final void refreshUserInfo() {
        if (this.isLoggedIn()) {
            this.userInfoLoader.requestUserInfo();
        }
    }

    public final String getIntroduction() {
        String introduction = "";
        if (this.user != null) {
            introduction = this.user.introduction;
        }
        return introduction;
    }

    public final boolean isTeamLeader() {
        return this.user != null && this.user.teamRole != null && this.user.teamRole == TeamRole.TEAM_ROLE_LEADER;
    }

    /**
     * Rebuilds the user with the guide role and persists it with the current login type; nothing
     * happens when signed out.
     */
    public final void becomeGuide() {
        if (this.user != null) {
            this.saveLogin(this.user.newBuilder().role(Role.ROLE_GUIDE).build(), this.loginType);
        }
    }

    /**
     * This runs on an EventBus background thread. Exceptions are caught and logged, and
     * ChatManager.logout is called again after logout, which already calls it.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public final void onEventAsync(final ForceLogoutEvent event) {
        try {
            getInstance().logout();
            ChatManager.logout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface SessionListener extends BaseView {
        void onUserInfoUpdated();
    }

    /**
     * Sends GetUserInfo through BaseHandler and turns a User response into the saved session.
     */
    private final class UserInfoLoader extends BaseHandler<SessionListener> {
        public final void requestUserInfo() {
            this.send(Cmd.GetUserInfo, new GetUserInfoRequest(Long.valueOf(UserSession.getInstance().getUserId())));
        }

        @Override
        public final void onResponse(final int returnCode, final Message request, final Message response) {
            // Responses that are null or not a User are ignored, so the session and listeners stay
            // unchanged.
            if (response != null && response instanceof User) {
                final User resp = (User) response;
                final User.Builder builder = resp.newBuilder();
                // Keep the locally known credentials when the server omits them
                if (TextUtils.isEmpty(resp.token)) {
                    builder.token(UserSession.this.getToken());
                }
                if (TextUtils.isEmpty(resp.tlsSign)) {
                    builder.tlsSign(UserSession.getInstance().getTlsSign());
                }
                final User user = builder.build();
                // The refreshed user keeps the login type already held in memory.
                UserSession.getInstance().saveLogin(user, UserSession.getInstance().getLoginType());
                this.notifyListeners(new WeakCallbackList.CallbackAction<SessionListener>() {
                    @Override
                    public final void invoke(final SessionListener object) {
                        object.onUserInfoUpdated();
                    }
                });
                // Listeners hear about the update before the sync request is posted.
                EventDispatcher.getInstance().postSyncRequest();
            }
        }
    }
}
