/*
 * Listener action that tells each UserCallback a login request has started;
 * LoginWechatManager.handleAuthResponse passes it to notifyListeners just before sending the login
 * request.
 */
package com.android.pig.travel.wxapi;

import com.android.pig.travel.auth.callback.UserCallback;
import com.android.pig.travel.callback.WeakCallbackList;
import com.obririx.api.business.protobuf.Cmd;

final class LoginWechatCallback implements WeakCallbackList.CallbackAction {
  final LoginWechatManager manager;

  LoginWechatCallback(LoginWechatManager manager) {
    super();
    this.manager = manager;
  }

  @Override
  public void invoke(Object object) {
    UserCallback listener = (UserCallback) object;
    listener.onRequestStart(Cmd.UserLogin, null);
  }
}
