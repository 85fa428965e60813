/*
 * Chains two requests. templateLoader's listener stores the template and, for a saved scheduling,
 * starts dataLoader, whose listener fills the template and reports. callback, template and
 * scheduleId sit in fields shared by both steps. A second load() before the first ends replaces
 * them, and the first load's results then go to the new callback.
 */
package com.android.pig.travel.manager;

import com.android.pig.travel.auth.callback.SchedulingDataCallback;
import com.android.pig.travel.auth.callback.SchedulingTemplateListener;
import com.android.pig.travel.request.SchedulingDataLoader;
import com.android.pig.travel.request.SchedulingTemplateLoader;
import com.android.pig.travel.util.InputTypeUtils;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.ItineraryTemplate;
import com.obririx.api.business.protobuf.SchedulingData;
import com.obririx.api.business.protobuf.SchedulingTemplateResponse;
import com.squareup.wire.Message;

/**
 * Loads the form of a scheduling: the template, then, for a scheduling already saved (scheduleId
 * above 0), its data, which fills the template's items. The callback hears onStart, then onSuccess
 * with the filled template, or onError.
 */
public final class ItineraryTemplateLoader {

    private final SchedulingTemplateLoader templateLoader = new SchedulingTemplateLoader();
    private final SchedulingDataLoader dataLoader = new SchedulingDataLoader();
    private ItineraryTemplateCallback callback;
    private ItineraryTemplate template;
    private int scheduleId;

    public ItineraryTemplateLoader() {
        // The listeners are registered once here, so every later load reuses the same two.
        templateLoader.addListener(templateListener);
        dataLoader.addListener(dataListener);
    }

    public void load(int templateId, int scheduleId, ItineraryTemplateCallback callback) {
        this.callback = callback;
        this.scheduleId = scheduleId;
        // Called before the request goes out, so it comes ahead of any result or error.
        callback.onStart();
        templateLoader.loadSchedulingTemplate(templateId, null);
    }

    private final SchedulingTemplateListener templateListener = new SchedulingTemplateListener() {
        @Override
        public void onSchedulingTemplateLoaded(SchedulingTemplateResponse response) {
            template = response.template;
            // A value of 0 or below means nothing is saved, so the bare template is the result.
            if (scheduleId > 0) {
                // The request's fields stand in the order (templateId, schedulingId).
                dataLoader.loadSchedulingData(template.id, scheduleId);
            } else {
                callback.onSuccess(template);
            }
        }

        @Override
        public void onRequestStart(Cmd cmd, Message body) {
        }

        @Override
        public void onError(int code, String msg) {
            // A failed template request ends the load, and no data request is sent.
            callback.onError(code, msg);
        }
    };

    private final SchedulingDataCallback dataListener = new SchedulingDataCallback() {
        @Override
        public void onSchedulingDataLoaded(SchedulingData data) {
            // Fills the template kept by the first step with the loaded items and delivers that
            // result.
            callback.onSuccess(InputTypeUtils.applyDataItems(template, data.itineraryDataItems));
        }

        @Override
        public void onRequestStart(Cmd cmd, Message body) {
        }

        @Override
        public void onError(int code, String msg) {
            // Only the error is reported; the unfilled template is not delivered.
            callback.onError(code, msg);
        }
    };

    public interface ItineraryTemplateCallback {
        void onStart();

        void onSuccess(ItineraryTemplate template);

        void onError(int errorCode, String errorMessage);
    }
}
