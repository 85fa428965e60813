/*
 * Sends the auto-reply setting to the server as a SetAutoReply command. When a response arrives,
 * it calls onFinish on each listener without passing the response. One shared instance is created
 * lazily through getInstance, so every caller registers listeners on the same handler.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.WeakCallbackList.CallbackAction;
import com.android.pig.travel.auth.callback.FinishCallback;
import com.obririx.api.business.protobuf.AutoReplySetting;
import com.obririx.api.business.protobuf.Cmd;
import com.squareup.wire.Message;

public class AutoReplySetter extends BaseHandler<FinishCallback> {

    /**
     * Volatile so that the unlocked first check in getInstance never sees a half-built object; the
     * second check inside the lock stops two threads from each creating one.
     */
    private static volatile AutoReplySetter instance = null;

    public static AutoReplySetter getInstance() {
        if(instance == null) {
            synchronized (AutoReplySetter.class) {
                if(instance == null)
                    instance = new AutoReplySetter();
            }
        }

        return instance;
    }

    private AutoReplySetter() {
    }

    public final void setAutoReply(boolean enable, String message) {
        AutoReplySetting request = new AutoReplySetting(enable, message);
        send(Cmd.SetAutoReply, request);
    }

    @Override
    public final void onResponse(int code, Message request, Message response) {
        notifyListeners(new CallbackAction<FinishCallback>() {
            @Override
            public final void invoke(FinishCallback callback) {
                callback.onFinish();
            }
        });
    }
}
