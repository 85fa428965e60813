/*
 * Builds short brace-wrapped key:value strings about chat login results, message send failures and
 * voice download failures. Each string is tagged with the current user id from UserSession and
 * sent as a Report command under a fixed event name. A single instance comes from getInstance.
 * Listeners are notified only when the answered request was a Report.
 */
package com.android.pig.travel.request;

import android.text.TextUtils;

import com.android.pig.travel.manager.UserSession;
import com.android.pig.travel.callback.BaseView;
import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.WeakCallbackList.CallbackAction;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.Report;
import com.squareup.wire.Message;

/**
 * 上报聊天相关数据
 */
public class ChatReporter extends BaseHandler<BaseView> {

    /**
     * Volatile so the unsynchronized first check in getInstance never sees a half-built instance.
     */
    private static volatile ChatReporter instance = null;

    private ChatReporter() {
    }

    public static ChatReporter getInstance() {
        if(instance == null) {
            synchronized (ChatReporter.class) {
                if(instance == null) {
                    instance = new ChatReporter();
                }
            }
        }

        return instance;
    }

    /**
     * Every public report method funnels through here, so each report is one Report message
     * holding an event name and a content string.
     */
    private void sendReport(String event, String content) {
        send(Cmd.Report, new Report(event, content));
    }

    /**
     * With user id 42, url "x" and code 3, the content is {uid:42,result:fail,msg:x,code:3}. An
     * empty or null url drops the msg part, giving {uid:42,result:fail,code:3}. The url is stored
     * under the msg key.
     */
    public final void reportLoginFailure(String url, int code) {
        StringBuffer buffer = new StringBuffer();
        buffer.append("{");
        buffer.append("uid:").append(UserSession.getInstance().getUserId());
        buffer.append(",result:fail");
        if(!TextUtils.isEmpty(url))
            buffer.append(",msg:").append(url);
        buffer.append(",code:").append(code);
        buffer.append("}");
        sendReport("chat_login_result", buffer.toString());
    }

    /**
     * Produces {uid:<id>,result:success} under the same event name as login failures, so the two
     * differ only in the result field.
     */
    public final void reportLoginSuccess() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("{");
        buffer.append("uid:").append(UserSession.getInstance().getUserId());
        buffer.append(",result:success");
        buffer.append("}");
        sendReport("chat_login_result", buffer.toString());
    }

    /**
     * Same layout as the login failure, but the msg key carries the given message and the event is
     * send_message_failed.
     */
    public final void reportSendFailure(int code, String msg) {
        StringBuffer buffer = new StringBuffer();
        buffer.append("{");
        buffer.append("uid:").append(UserSession.getInstance().getUserId());
        buffer.append(",result:fail");
        if(!TextUtils.isEmpty(msg))
            buffer.append(",msg:").append(msg);
        buffer.append(",code:").append(code);
        buffer.append("}");
        sendReport("send_message_failed", buffer.toString());
    }

    /**
     * The parameters come code first, then url, the reverse of reportLoginFailure, while the built
     * string keeps the same msg-then-code order.
     */
    public final void reportDownloadFailure(int code, String url) {
        StringBuffer buffer = new StringBuffer();
        buffer.append("{");
        buffer.append("uid:").append(UserSession.getInstance().getUserId());
        buffer.append(",result:fail");
        if(!TextUtils.isEmpty(url))
            buffer.append(",msg:").append(url);
        buffer.append(",code:").append(code);
        buffer.append("}");
        sendReport("download_voice_failed", buffer.toString());
    }

    @Override
    public final void onResponse(int code, Message request, Message response) {
        // The instanceof test already rejects null, so only a Report request reaches
        // notifyListeners.
        if(request != null && request instanceof Report) {
            notifyListeners(new CallbackAction<BaseView>() {

                @Override
                public final void invoke(BaseView callback) {

                }
            });
        }
    }
}
