/*
 * Links a user's WeChat account through the WeChat OpenSDK in two steps. requestBind() sends an
 * OAuth request tagged "bind_state", and WXEntryActivity routes the matching SendAuth.Resp back
 * into handleAuthResponse. On success the returned code goes to the server in a WechatBindRequest,
 * and the reply arrives in onResponse. On a WeChat-side failure, listeners get onError with a
 * fixed message for each error code. One shared instance holds the IWXAPI handle.
 */
package com.android.pig.travel.wxapi;

import android.content.Context;
import android.util.Log;

import com.android.pig.travel.AstApp;
import com.android.pig.travel.auth.callback.BindListener;
import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.util.CommonUtils;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.WechatBindRequest;
import com.squareup.wire.Message;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public final class BindWechatManager extends BaseHandler<BindListener> {
  private Context context;
  private IWXAPI api;
  private static volatile BindWechatManager instance;
  private static Object lock = new Object();

  private BindWechatManager() {
    context = AstApp.getInstance();
    api = WXAPIFactory.createWXAPI(context, AstApp.getInstance().getConfig().getWechatAppId(), false);
  }

  /**
   * Double-checked locking: the volatile field lets the unlocked check see a fully built instance,
   * and the locked recheck stops two threads from both constructing one. AstApp must be
   * initialized first, since the constructor reads its config.
   */
  public static BindWechatManager getInstance() {
    if (null == instance) {
      synchronized (lock) {
        if (null == instance) {
          instance = new BindWechatManager();
        }
      }
    }
    return instance;
  }

  @Override
  public final void onResponse(int errCode, Message request, Message response) {
    // A successful reply reaches listeners as onBindSuccess; server failures reach them through
    // BaseHandler.onReply as onError.
    notifyListeners(new WeakCallbackList.CallbackAction() {
      @Override
      public void invoke(Object listener) {
        ((BindListener) listener).onBindSuccess();
      }
    });
  }

  public final void requestBind() {
    String appId = AstApp.getInstance().getConfig().getWechatAppId();
    api.registerApp(appId);
    // send oauth request
    final SendAuth.Req req = new SendAuth.Req();
    req.scope = "snsapi_userinfo";
    // WXEntryActivity routes the response by this exact string, so it must match the check there.
    req.state = "bind_state";
    api.sendReq(req);
  }

  public final void handleAuthResponse(final SendAuth.Resp resp) {
    if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
      String code = resp.code;
      // Listeners hear onRequestStart before the request goes out.
      notifyListeners(new BindWechatCallback(this));
      WechatBindRequest request = new WechatBindRequest(code);
      // Travel packages send the BindWXGoogle command and others send BindWechat; both carry the
      // same request.
      if(CommonUtils.isPackageTravel()){
        send(Cmd.BindWXGoogle, request);
      }else{
        send(Cmd.BindWechat, request);
      }
      Log.e("DEBUG_TAG","bind wechat");
    } else {
      String msg;
      switch (resp.errCode) {
      case BaseResp.ErrCode.ERR_AUTH_DENIED:
        msg = "微信鉴权失败";
        break;

      case BaseResp.ErrCode.ERR_USER_CANCEL:
        msg = "用户取消登录";
        break;

      case BaseResp.ErrCode.ERR_UNSUPPORT:
        msg = "微信版本不支持";
        break;

      default:
        msg = "微信登录失败";
        break;
      }
      notifyListeners(new WeakCallbackList.CallbackAction() {
        @Override
        public void invoke(Object listener) {
          ((BindListener) listener).onError(resp.errCode, msg);
        }
      });
    }
  }
}
