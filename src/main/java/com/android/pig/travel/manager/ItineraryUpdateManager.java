/*
 * Singleton that asks the server for the itinerary template data, sending the cached response's
 * version, or an empty string when nothing is cached. The callback is attached at each refresh and
 * detaches itself on success or error. It is therefore registered only while a request is
 * outstanding, and the response is not read here.
 */
package com.android.pig.travel.manager;

import com.android.pig.travel.request.ItineraryTemplateApi;
import com.android.pig.travel.auth.callback.ItineraryTemplateCallback;
import com.android.pig.travel.util.SettingCache;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.UpdateItineraryTemplateResponse;
import com.squareup.wire.Message;

public class ItineraryUpdateManager  {

    private static volatile ItineraryUpdateManager instance;

    private ItineraryTemplateApi service;

    private ItineraryUpdateManager() {
        super();

        // The service is created once and shared by every refresh call.
        service = new ItineraryTemplateApi();
    }

    public static ItineraryUpdateManager getInstance() {
        if(null == instance) {
            synchronized (ItineraryUpdateManager.class) {
                if(null == instance) {
                    instance = new ItineraryUpdateManager();
                }
            }
        }

        return instance;
    }


    public final void refresh() {
        service.addListener(callback);

        String version = "";
        UpdateItineraryTemplateResponse cachedData = SettingCache.getItineraryTemplateResponse();
        if(null != cachedData) {
            version = cachedData.version;
        }

        service.requestItineraryTemplate(version);
    }


    /**
     * Runs when the request ends and only detaches itself; nothing is stored or passed on.
     */
    private ItineraryTemplateCallback callback = new ItineraryTemplateCallback() {
        @Override
        public final void onSuccess(UpdateItineraryTemplateResponse rep) {
            service.removeListener(callback);
        }

        @Override
        public final void onRequestStart(Cmd cmd, Message reqMsg) {}

        @Override
        public final void onError(int code, String message) {
            service.removeListener(callback);
        }
    };

}
