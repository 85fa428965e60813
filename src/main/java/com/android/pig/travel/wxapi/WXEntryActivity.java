/*
 * Receives the results that the WeChat app sends back, hands each to the manager that started the
 * request, then closes. SendAuth responses go to LoginWechatManager or BindWechatManager by their
 * state tag, and share responses go to ShareManager with their error code. Each instance builds
 * and registers its own IWXAPI and unregisters it on destroy.
 */
package com.android.pig.travel.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.android.pig.travel.R;
import com.android.pig.travel.manager.ShareManager;
import com.android.pig.travel.util.LogUtil;
import com.android.pig.travel.util.ToastUtils;
import com.android.pig.travel.AstApp;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信回传结果数据
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private static String TAG = WXEntryActivity.class.getSimpleName();
    public String appId;
    private IWXAPI api;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.trace();
        appId = AstApp.getInstance().getConfig().getWechatAppId();
        api = WXAPIFactory.createWXAPI(this, appId, false);
        api.registerApp(appId);
        // handleIntent parses the launching intent and calls back onReq or onResp on this
        // activity.
        api.handleIntent(getIntent(), this);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtil.trace();
        // setIntent keeps getIntent() on the newest result when the activity is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        LogUtil.trace();
    }

    @Override
    public void onResp(BaseResp resp) {
        LogUtil.trace();
        if (resp != null) {
            if (resp instanceof SendAuth.Resp) {
                SendAuth.Resp authResp = (SendAuth.Resp) resp;
                // A null state shows an unknown-error toast, and a state other than the two tags
                // is ignored.
                if (authResp.state != null) {
                    if (authResp.state.equals("login_state")) {
                        LoginWechatManager.getInstance().handleAuthResponse(authResp);
                    } else if (authResp.state.equals("bind_state")) {
                        BindWechatManager.getInstance().handleAuthResponse(authResp);
                    }
                }
                else {
                    ToastUtils.showAppToast(getResources().getString(R.string.unknow_error));
                }

            }
            else if (resp instanceof SendMessageToWX.Resp) {
                ShareManager.getInstance().onShareResult(resp.errCode);
            }
        }
        // Runs for every response, including null and unmatched ones, so each response closes the
        // activity.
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
