/*
 * Loads an itinerary template from the server and can go on to load one day's content for it,
 * saving each usable response as Base64 in app settings under its template id. The cached
 * response's version is sent with each template request. When the reply has no template, or the
 * request fails, the cached response is used instead. fromTemplate picks the next step: true hands
 * the template to the caller, false chains into the content request, whose items come back
 * together with the template. Each load method overwrites the shared fields the callbacks read, so
 * starting a second load before the first answers redirects the first one's results.
 */
package com.android.pig.travel.manager;

import android.util.Base64;

import com.android.pig.travel.request.JourneyContentRequester;
import com.android.pig.travel.request.UpdateJourneyTemplateApi;
import com.android.pig.travel.auth.callback.JourneyContentCallback;
import com.android.pig.travel.auth.callback.JourneyTemplateCallback;
import com.android.pig.travel.util.AppSettingStore;
import com.android.pig.travel.util.SettingCache;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.ItineraryDataItem;
import com.obririx.api.business.protobuf.ItineraryTemplate;
import com.obririx.api.business.protobuf.JourneyContentResponse;
import com.obririx.api.business.protobuf.UpdateJourneyTemplateResponse;
import com.squareup.wire.Message;

import java.util.List;

public final class ItineraryTemplateManager  {

    private UpdateJourneyTemplateApi templateService;
    private JourneyContentRequester itineraryService;

    /**
     * Cached response read at load time, used as the fallback when the server returns no template
     * or fails.
     */
    private UpdateJourneyTemplateResponse response;
    private ItineraryTemplate template;

    private long journeyId;
    private int templateId;
    private int dayIndex;
    /**
     * Also decides whether onComplete fires when the content request starts.
     */
    private boolean fromTemplate = false;

    private ItineraryCallback callback;

    private JourneyTemplateCallback updateCallback = new JourneyTemplateCallback() {
        @Override
        public final void onSuccess(UpdateJourneyTemplateResponse rep) {
            // Only a reply whose template has an id is saved, Wire-encoded then Base64-encoded,
            // under the key for that id.
            if(rep.template != null && rep.template.id != null) {
                int id = rep.template.id;
                if (rep != null) {
                    byte[] buffer = UpdateJourneyTemplateResponse.ADAPTER.encode(rep);
                    String base64 = Base64.encodeToString(buffer, Base64.DEFAULT);
                    AppSettingStore.saveString(SettingCache.getJourneyTemplateKey(id), base64);
                }
            }

            // A reply without a template falls back to the cached response; if neither exists,
            // template becomes null.
            if (rep.template == null && response != null) {
                rep = response;
            }
            template = rep.template;
            if(fromTemplate) {
                if(callback != null ) {
                    callback.onTemplateLoaded(journeyId, dayIndex, rep.template);
                }
            } else {
                // Requests the day's content with the template just resolved; the result arrives
                // in contentCallback.
                itineraryService.requestJourneyContent(journeyId, dayIndex, template.id);
            }
        }

        @Override
        public final void onRequestStart(Cmd cmd, Message reqMsg) {
            if(callback != null) {
                callback.onComplete();
            }
        }

        @Override
        public final void onError(int code, String message) {
            // A cached response is used as if the server had returned it; the caller sees the
            // error only when there is no cache.
            if (null != response) {
                UpdateJourneyTemplateResponse rep = response;
                template = rep.template;
                if (fromTemplate) {
                    if (callback != null) {
                        callback.onTemplateLoaded(journeyId, dayIndex, rep.template);
                    }
                } else {
                    itineraryService.requestJourneyContent(journeyId, dayIndex, template.id);
                }
            }else if (callback != null) {
                callback.onError(message);
            }
        }
    };

    private JourneyContentCallback contentCallback = new JourneyContentCallback() {
        @Override
        public final void onJourneyContentLoaded(JourneyContentResponse rep) {
            if(callback != null) {
                callback.onDataItemsLoaded(journeyId, dayIndex, template, rep.itineraryDataItems);
            }
        }

        @Override
        public final void onRequestStart(Cmd cmd, Message reqMsg) {

            // Fires only for fromTemplate, i.e. loadDataItems; for loadItinerary, onComplete
            // already fired when the template request started.
            if(callback != null && fromTemplate) {
                callback.onComplete();
            }
        }

        @Override
        public final void onError(int code, String message) {
            if(callback != null) {
                callback.onError(message);
            }
        }

    };

    /**
     * Both callbacks are attached once here and stay attached for the life of the manager.
     */
    public ItineraryTemplateManager() {
        super();

        templateService = new UpdateJourneyTemplateApi();
        itineraryService = new JourneyContentRequester();
        templateService.addListener(updateCallback);
        itineraryService.addListener(contentCallback);
    }

    public final void loadTemplate(int tid, long journeyId, ItineraryCallback itineraryCallback) {
        this.templateId = tid;
        this.journeyId = journeyId;
        // Day 0 and fromTemplate true, so this load ends at onTemplateLoaded.
        this.dayIndex = 0;
        this.callback = itineraryCallback;
        this.fromTemplate = true;

        response = SettingCache.getJourneyTemplateResponse(tid);

        // With no cache, an empty version is sent.
        String version = (response != null ? response.version : "");
        templateService.updateJourneyTemplate(version, templateId);
    }

    /**
     * Requests the template, then the content for dayIndex; it ends at onDataItemsLoaded.
     */
    public final void loadItinerary(int tid, long journeyId, int dayIndex, ItineraryCallback itineraryCallback) {
        this.templateId = tid;
        this.journeyId = journeyId;
        this.dayIndex = dayIndex;
        this.callback = itineraryCallback;
        this.fromTemplate = false;

        response = SettingCache.getJourneyTemplateResponse(templateId);
        String version = (response != null ? response.version : "");
        templateService.updateJourneyTemplate(version, templateId);
    }

    /**
     * Skips the template request and uses the given template; template must be non-null because
     * its id is read here.
     */
    public final void loadDataItems(long journeyId, int dayIndex, ItineraryTemplate template, ItineraryCallback itineraryCallback) {
        this.journeyId = journeyId;
        this.dayIndex = dayIndex;
        this.template = template;
        this.callback = itineraryCallback;
        this.fromTemplate = true;

        itineraryService.requestJourneyContent(journeyId, dayIndex, template.id);
    }

    public interface ItineraryCallback {
        public void onTemplateLoaded(long journeyId, int day, ItineraryTemplate template);
        public void onDataItemsLoaded(long journeyId, int day, ItineraryTemplate template, List<ItineraryDataItem> dataItems);
        public void onComplete();
        public void onError(String message);
    }

}
