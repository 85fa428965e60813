/*
 * Collects registration details through setters on one shared instance, then sends them as a
 * Regist command from regist. When a response arrives, onRegistered is called on every listener.
 * The fields stay on the singleton between calls, so the setters must run before regist, and any
 * value not set again is reused by the next registration.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.WeakCallbackList.CallbackAction;
import com.android.pig.travel.auth.callback.RegisterView;
import com.android.pig.travel.util.CryptoUtils;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.RegistType;
import com.obririx.api.business.protobuf.UserRegistRequest;
import com.squareup.wire.Message;

public final class UserRegister extends BaseHandler<RegisterView> {
    /**
     * Volatile so the unlocked first check in getInstance sees a fully built instance.
     */
    private static volatile UserRegister instance;

    /**
     * A dedicated monitor for getInstance, used instead of the class object.
     */
    private static Object lock = new Object();

    String nickname;


    public final String getNickname() {
        return this.nickname;
    }

    public final void setNickname(String nickname) {
        this.nickname = nickname;
    }


    String mobile;


    public final void setMobile(String mobile) {
        this.mobile = mobile;
    }


    String userName;


    public final void setUserName(String userName) {
        this.userName = userName;
    }


    String password;


    /**
     * Stored as given; it is only encrypted when regist builds the request.
     */
    public final void setPassword(String password) {
        this.password = password;
    }


    private String inviteCode;

    public final void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    RegistType registType;

    public final void setRegistType(RegistType registType) {
        this.registType = registType;
    }

    private UserRegister() {
    }


    public static UserRegister getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new UserRegister();
                }
            }
        }

        return instance;
    }

    public final void regist() {
        // the mobile number is only sent for mobile registration
        String email_mobile = "";
        if (this.registType == RegistType.REGIST_TYPE_MOBILE) {
            email_mobile = this.mobile;
        }

        // The password goes through CryptoUtils.encrypt before it is placed in the request;
        // userName and inviteCode are sent as stored.
        send(Cmd.Regist, new UserRegistRequest(this.registType, this.userName, CryptoUtils.encrypt(this.password), email_mobile, inviteCode));
    }

    @Override
    public final void onResponse(int code, Message request, Message response) {
        notifyListeners(new CallbackAction<RegisterView>() {
            @Override
            public final void invoke(RegisterView object) {
                object.onRegistered();
            }
        });
    }
}
