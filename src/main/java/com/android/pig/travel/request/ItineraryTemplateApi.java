/*
 * Sends edited itinerary template content to the server, caches the
 * UpdateItineraryTemplateResponse that comes back, and forwards it to listeners. The cache is
 * written before listeners are notified, so a listener that reads the itinerary_template key
 * already sees the new value. The stored form is Base64 of the protobuf encoding. To read it back,
 * decode the Base64 and then parse with UpdateItineraryTemplateResponse.ADAPTER.
 */
package com.android.pig.travel.request;

import android.util.Base64;

import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.auth.callback.ItineraryTemplateCallback;
import com.android.pig.travel.util.AppSettingStore;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.UpdateItineraryTemplateRequest;
import com.obririx.api.business.protobuf.UpdateItineraryTemplateResponse;
import com.squareup.wire.Message;

/**
 * 旅行行程模板
 */
public final class ItineraryTemplateApi extends BaseHandler<ItineraryTemplateCallback> {


    public final void requestItineraryTemplate(String content) {
        UpdateItineraryTemplateRequest request = new UpdateItineraryTemplateRequest(content);
        send(Cmd.UpdateItineraryTemplate, request);
    }

    @Override
    public final void onResponse(int requestId, Message request, Message response) {
        // A null reply or one of another type is dropped silently: nothing is stored and no
        // listener is called.
        if (response != null && response instanceof UpdateItineraryTemplateResponse) {
            final UpdateItineraryTemplateResponse itineraryResponse = (UpdateItineraryTemplateResponse) response;
            if (itineraryResponse != null) {
                // This overwrites any earlier value under the same key, so only one cached copy
                // exists.
                AppSettingStore.saveString("itinerary_template", Base64.encodeToString(UpdateItineraryTemplateResponse.ADAPTER.encode(itineraryResponse), Base64.DEFAULT));
            }
            notifyListeners(new WeakCallbackList.CallbackAction<ItineraryTemplateCallback>() {
                @Override
                public void invoke(ItineraryTemplateCallback listener) {
                    listener.onSuccess(itineraryResponse);
                }
            });
        }
    }
}
