/*
 * Sends a JourneyImageTextIntro as the body of a SaveJourneyImageText command. When the server
 * answers with a JourneyImageTextIntro, that returned object is passed to onSaved on each
 * listener.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.WeakCallbackList.CallbackAction;
import com.android.pig.travel.auth.callback.JourneyImageTextIntroCallback;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.JourneyImageTextIntro;
import com.squareup.wire.Message;

public final class JourneyImageTextSaver extends BaseHandler<JourneyImageTextIntroCallback> {
    public final void saveJourneyImageText(JourneyImageTextIntro imageTextIntro) {
        send(Cmd.SaveJourneyImageText, imageTextIntro);
    }

    @Override
    public final void onResponse(int code, Message request, Message response) {
        // A null response or one of another type is dropped without notice, so a listener waiting
        // on onSaved hears nothing in that case.
        if (response != null && response instanceof JourneyImageTextIntro) {
            final JourneyImageTextIntro imageTextIntro = (JourneyImageTextIntro) response;

            notifyListeners(new CallbackAction<JourneyImageTextIntroCallback>() {
                @Override
                public final void invoke(JourneyImageTextIntroCallback callback) {
                    callback.onSaved(imageTextIntro);
                }
            });
        }
    }
}
