/*
 * Listener action that tells each BindListener a bind request has started;
 * BindWechatManager.handleAuthResponse passes it to notifyListeners just before sending the bind
 * request.
 */
package com.android.pig.travel.wxapi;

import com.android.pig.travel.auth.callback.BindListener;
import com.android.pig.travel.callback.WeakCallbackList;
import com.obririx.api.business.protobuf.Cmd;

final class BindWechatCallback implements WeakCallbackList.CallbackAction {
  final BindWechatManager manager;

  BindWechatCallback(BindWechatManager manager) {
    super();
    this.manager = manager;
  }

  @Override
  public void invoke(Object object) {
    BindListener listener = (BindListener) object;
    listener.onRequestStart(Cmd.BindWechat, null);
  }
}
