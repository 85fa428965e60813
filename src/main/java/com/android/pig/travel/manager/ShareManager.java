/*
 * Singleton for sharing: web pages go to WeChat through its open SDK, and custom share cards go to
 * a chat through ChatManager. WeChat results are fed back through onShareResult, which turns the
 * SDK's error code into either a success call or a localized error message for each registered
 * ShareListener. The WeChat API object is created once, from the app context and the configured
 * app id.
 */
package com.android.pig.travel.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.android.pig.travel.AstApp;
import com.android.pig.travel.R;
import com.android.pig.travel.activity.BaseActivity;
import com.android.pig.travel.callback.BaseView;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.util.LogUtil;
import com.android.pig.travel.util.MessageFormatter;
import com.android.pig.travel.util.RouterUtils;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMElemType;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public final class ShareManager {

    private String TAG = "ShareManager";

    private static volatile ShareManager instance;
    private static Object LOCK = new Object();

    private Context context;
    /**
     * Listeners registered here receive both the success and the error calls from onShareResult.
     */
    private WeakCallbackList<ShareListener> listeners = new WeakCallbackList<ShareListener>();

    IWXAPI wxApi;
    private ShareManager() {
        context = AstApp.getInstance();
        // The false argument turns off the SDK's signature check.
        wxApi = WXAPIFactory.createWXAPI(context, AstApp.getInstance().getConfig().getWechatAppId(), false);
    }

    public final void addListener(ShareListener listener) {
        listeners.register(listener);
    }

    public final void removeListener(ShareListener listener) {
        listeners.unregister(listener);
    }

    public static ShareManager getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new ShareManager();
                }
            }
        }

        return instance;
    }

    /**
     * 发送分享消息
     * @param friendId    用户ID
     * @param title     标题
     * @param content   内容摘要
     * @param imgUrl    分享内容图片URL
     * @param targetUrl 分享目标URL
     */
    public static void sendCustomMessage(String friendId, TIMConversationType type, String title, String content, String imgUrl, String targetUrl) {
        if(!UserSession.getInstance().isLoggedIn()) {
            RouterUtils.open(BaseActivity.getCurrent(), RouterUtils.buildUri("inner://", "login", null), false, 0);
            return;
        }

        // The card is built as XML text and sent as a custom element, with the title also passed
        // on its own.
        String customStr = MessageFormatter.buildShareXml(title, content, imgUrl, targetUrl);
        LogUtil.info();

        ChatManager.getInstance().sendElement(friendId, type, title, TIMElemType.Custom.ordinal(), customStr);
    }

    public final void shareWebpage(String title, String description, String url, Bitmap bitmap, int scene) {
        WXWebpageObject object = new WXWebpageObject();
        object.webpageUrl = url;

        WXMediaMessage message = new WXMediaMessage(object);
        message.title = title;
        // Descriptions of 100 characters or more are cut to the first 100. Example: 130 characters
        // become 100, while 99 stay as they are.
        if(!TextUtils.isEmpty(description) && description.length() >= 100) {
            description = description.substring(0, 100);
        }
        message.description = description;
        message.setThumbImage(bitmap);

        SendMessageToWX.Req request = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction id, which the SDK echoes in
        // its response.
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.message = message;
        request.scene = scene;

        // Only sends the request; the outcome arrives later through onShareResult.
        wxApi.sendReq(request);
    }

    public final void shareWebpageToSession(String title, String description, String url, Bitmap bitmap) {
        shareWebpage(title, description, url, bitmap, SendMessageToWX.Req.WXSceneSession);
    }

    public final void shareWebpageToTimeline(String title, String description, String url, Bitmap bitmap) {
        shareWebpage(title, description, url, bitmap, SendMessageToWX.Req.WXSceneTimeline);
    }

    /**
     * ERR_OK calls onShareSuccess. User cancel, denied auth and every other code each map to their
     * own string and go to onError along with the raw code.
     */
    public final void onShareResult(final int code) {
        if(code == BaseResp.ErrCode.ERR_OK) {
            listeners.dispatch(new WeakCallbackList.CallbackAction() {
                @Override
                public final void invoke(Object shareListener) {
                    ((ShareListener) shareListener).onShareSuccess();
                }
            });
        } else {
            String message = null;
            if(code == BaseResp.ErrCode.ERR_USER_CANCEL) {
                message = context.getString(R.string.user_cancel);
            } else if(code == BaseResp.ErrCode.ERR_AUTH_DENIED) {
                message = context.getString(R.string.wxchat_auth_error);
            } else {
                message = context.getString(R.string.share_failed);
            }

            // Copied into a final local so the anonymous class can capture it.
            final String msg = message;
            listeners.dispatch(new WeakCallbackList.CallbackAction() {
                @Override
                public final void invoke(Object shareListener) {
                    ((ShareListener) shareListener).onError(code, msg);
                }
            });
        }
    }



    /**
     * onError(int, String), called on failure, comes from BaseView.
     */
    public interface ShareListener extends BaseView {
        public void onShareSuccess();
    }

}
