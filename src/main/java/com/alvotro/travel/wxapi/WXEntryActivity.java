/*
 * Receives the results WeChat sends back to the app and hands them on. When WeChat opens or reuses
 * this activity, the intent goes to the SDK handle, which calls back into onReq or onResp. onResp
 * routes authorization results to the login or bind manager by their state string. It routes share
 * results to the share manager, then closes the activity.
 */
package com.alvotro.travel.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.android.pig.travel.R;
import com.android.pig.travel.manager.ShareManager;
import com.android.pig.travel.util.ToastUtils;
import com.android.pig.travel.util.LogUtil;
import com.android.pig.travel.wxapi.BindWechatManager;
import com.android.pig.travel.wxapi.LoginWechatManager;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	public static String appId = "YOUR_WECHAT_APP_ID";
	private static String tag = WXEntryActivity.class.getSimpleName();
	private IWXAPI api;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogUtil.trace();

		// The handle must be created and registered before handleIntent, because handleIntent
		// dispatches callbacks to this activity straight away.
		api = WXAPIFactory.createWXAPI(this, appId, false);
		api.registerApp(appId);
		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		LogUtil.trace();

		// Storing the new intent means later getIntent calls see the latest callback rather than
		// the one that first launched the activity.
		this.setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
		LogUtil.trace();
	}

	@Override
	public void onResp(BaseResp resp) {
		if (resp != null) {
			if (resp instanceof SendAuth.Resp) {
				SendAuth.Resp sendAuthResp = (SendAuth.Resp) resp;
				// The state string tells which flow asked for authorization; a null state shows an
				// error toast, and a non-null state matching neither value is dropped silently.
				if (sendAuthResp.state != null) {
					if (sendAuthResp.state.equals("login_state")) { // 登陆授权
						LoginWechatManager.getInstance().handleAuthResponse(sendAuthResp);
					} else if (sendAuthResp.state.equals("bind_state")) { // 绑定微信
						BindWechatManager.getInstance().handleAuthResponse(sendAuthResp);
					}
				} else {
					ToastUtils.showAppToast(getResources().getString(R.string.unknow_error));
				}
			} else if (resp instanceof SendMessageToWX.Resp) {
				ShareManager.getInstance().onShareResult(resp.errCode);
			}
		}
		// Every response ends the activity, including a null response and response types not
		// handled above.
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (api != null) {
			api.unregisterApp();
		}
	}
}
