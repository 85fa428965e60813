/*
 * Signs a user in with WeChat. onLoginRequested() sends an OAuth request tagged "login_state", and
 * WXEntryActivity hands the matching SendAuth.Resp to handleAuthResponse. On success the code is
 * sent to the server as a LoginRequest under Cmd.UserLogin. WeChat-side failures reach
 * UserCallback listeners as onError with a fixed message for each error code. getLoginType() picks
 * the login type from the package kind, and one shared instance holds the IWXAPI handle.
 */
package com.android.pig.travel.wxapi;

import android.content.Context;

import com.android.pig.travel.AstApp;
import com.android.pig.travel.request.LoginRequester;
import com.android.pig.travel.auth.callback.UserCallback;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.util.CommonUtils;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.LoginRequest;
import com.obririx.api.business.protobuf.LoginType;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public final class LoginWechatManager extends LoginRequester {
  private Context context;
  IWXAPI api;
  private static volatile LoginWechatManager instance;
  private static Object lock = new Object();

  private LoginWechatManager() {
    super();
    context = AstApp.getInstance();
    api = WXAPIFactory.createWXAPI(context, AstApp.getInstance().getConfig().getWechatAppId(), false);
  }

  public final boolean isWechatInstalled() {
    return api.isWXAppInstalled();
  }

  /**
   * Double-checked locking on lock with a volatile field, so only one instance is built even when
   * the first calls come from several threads at once.
   */
  public static LoginWechatManager getInstance() {
    if (null == instance) {
      synchronized (lock) {
        if (null == instance) {
          instance = new LoginWechatManager();
        }
      }
    }
    return instance;
  }

  public final void handleAuthResponse(final SendAuth.Resp resp) {
    if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
      String code = resp.code;
      notifyListeners(new LoginWechatCallback(this));
      // The login type follows the same package check as getLoginType(), so travel packages log in
      // as GOOGLE_WECHAT.
      LoginRequest request = new LoginRequest(getLoginType(), code, "", "");
      send(Cmd.UserLogin, request);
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
          ((UserCallback) listener).onError(resp.errCode, msg);
        }
      });
    }
  }


  @Override
  public final void onLoginRequested() {
    String appId = AstApp.getInstance().getConfig().getWechatAppId();
    api.registerApp(appId);
    // send oauth request
    final SendAuth.Req req = new SendAuth.Req();
    req.scope = "snsapi_userinfo";
    // Must equal the state WXEntryActivity tests for, or the response is dropped.
    req.state = "login_state";
    api.sendReq(req);
  }

  @Override
  public final LoginType getLoginType() {
    if(CommonUtils.isPackageTravel()){
      return LoginType.GOOGLE_WECHAT;
    }else{
      return LoginType.WECHAT;
    }
  }
}
