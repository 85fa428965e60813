/*
 * A singleton login requester for account-and-password sign-in, with a separate captcha login
 * path. setAccount and setPassword must be called before onLoginRequested runs, because it reads
 * both fields to build the request. The fields stay set afterwards, so a repeated attempt reuses
 * them.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.util.CryptoUtils;
import com.obririx.api.business.protobuf.CaptchaLoginRequest;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.LoginRequest;
import com.obririx.api.business.protobuf.LoginType;

/**
 * 登录请求
 */

public final class LoginApi extends LoginRequester {

    private static volatile LoginApi instance;
    private static Object lock = new Object();
    private boolean enabled = false;

    private String account;
    private String password;

    private LoginApi() {

    }

    public static LoginApi getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new LoginApi();
                }
            }
        }
        return instance;
    }

    public final void setAccount(String account) {
        this.account = account;
    }

    public final void setPassword(String password) {
        this.password = password;
    }

    @Override
    public final void onLoginRequested() {
        // The password is passed through CryptoUtils.encrypt and then lower-cased before it is
        // sent.
        LoginRequest loginRequest = new LoginRequest(LoginType.SYSTEM, "", account, CryptoUtils.encrypt(password).toLowerCase());
        send(Cmd.UserLogin, loginRequest);
    }

    public final void captchaLogin(String tel, String code) {
        CaptchaLoginRequest r = new CaptchaLoginRequest(tel, code);
        // Uses its own command and needs neither the stored account nor the stored password.
        send(Cmd.CaptchaLogin, r);

    }

    @Override
    public final LoginType getLoginType() {
        // Always returns SYSTEM, including after captchaLogin.
        return LoginType.SYSTEM;
    }
}
