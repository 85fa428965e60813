/*
 * Requests scheduling templates for a template group and a locale string with a SchedulingTemplate
 * command. The response is cast to SchedulingTemplateResponse and passed to
 * onSchedulingTemplateLoaded on each listener.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.WeakCallbackList.CallbackAction;
import com.android.pig.travel.auth.callback.SchedulingTemplateListener;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.SchedulingTemplateRequest;
import com.obririx.api.business.protobuf.SchedulingTemplateResponse;
import com.squareup.wire.Message;

public final class SchedulingTemplateLoader extends BaseHandler<SchedulingTemplateListener> {
    public final void loadSchedulingTemplate(int templateGroup, String locale) {
        send(Cmd.SchedulingTemplate, new SchedulingTemplateRequest(templateGroup, locale));
    }

    @Override
    public final void onResponse(int code, Message request, Message response) {
        // Relies on the response being a SchedulingTemplateResponse. Null reaches listeners
        // unchanged, and other types throw ClassCastException.
        final SchedulingTemplateResponse template = (SchedulingTemplateResponse)response;

        notifyListeners(new CallbackAction<SchedulingTemplateListener>() {
            @Override
            public void invoke(SchedulingTemplateListener callback) {
                callback.onSchedulingTemplateLoaded(template);
            }
        });
    }
}
