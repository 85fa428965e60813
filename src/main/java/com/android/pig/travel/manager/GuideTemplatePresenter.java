/*
 * Loads a guide itinerary template and fills it with the guide's saved data, in two chained
 * requests. loadTemplate sends the cached template's version. The template response, or the cached
 * copy, is saved back to the cache and used to request the guide info data. That data is merged
 * into the template before it reaches GuideTemplateCallback. The template field holds the cached
 * copy first and the latest response after that, and the info listener reads it.
 */
package com.android.pig.travel.manager;

import com.android.pig.travel.request.GuideInfoDataRequester;
import com.android.pig.travel.request.GuideInfoTemplateRequester;
import com.android.pig.travel.auth.callback.GuideInfoCallback;
import com.android.pig.travel.auth.callback.GuideInfoTemplateView;
import com.android.pig.travel.util.InputTypeUtils;
import com.android.pig.travel.util.SettingCache;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.GuideInfo;
import com.obririx.api.business.protobuf.GuideInfoTemplateResponse;
import com.obririx.api.business.protobuf.ItineraryTemplate;
import com.squareup.wire.Message;

public final class GuideTemplatePresenter {

    private GuideInfoTemplateRequester templatePresenter;
    private GuideInfoDataRequester versionLoader;

    /**
     * Cached template from loadTemplate, replaced by each response; both listeners read it.
     */
    private GuideInfoTemplateResponse template;
    private boolean fromStart = false; // true when template id 0 was requested
    private GuideTemplateCallback callback;

    /**
     * Field initialisers run before the constructor body, so responseListener and infoListener,
     * declared below, are already set when they are added here.
     */
    public GuideTemplatePresenter() {
        templatePresenter = new GuideInfoTemplateRequester();
        templatePresenter.addListener(responseListener);

        versionLoader = new GuideInfoDataRequester();
        versionLoader.addListener(infoListener);
    }

    private GuideInfoTemplateView responseListener = new GuideInfoTemplateView() {

            @Override
            public void onGuideInfoTemplateLoaded(GuideInfoTemplateResponse resp) {
                // A response with no template falls back to the cached one, which is then saved
                // and used as if it had been returned.
                if (resp.template == null && template != null) {
                    resp = template;
                }
                GuideTemplatePresenter.this.template = resp;

                // For id 0 the template is saved to the default slot; any other id saves it to the
                // per-id slot.
                if (fromStart) {
                    SettingCache.saveGuideInfoTemplate(resp);
                } else {
                    SettingCache.saveGuideInfoTemplateById(resp);
                }

                // Second step: request the guide's data for this template id and version.
                GuideTemplatePresenter.this.versionLoader.requestGuideInfoData(resp.template.id, resp.version);
            }

            @Override
            public void onRequestStart(Cmd cmd, Message msg) {
                if (callback != null) {
                    callback.onFailed();
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // With a cached template, a failed template request is not reported. The flow goes
                // on to the data request with the cached id and version.
                if (template != null) {
                    GuideTemplatePresenter.this.versionLoader.requestGuideInfoData(template.template.id, template.version);
                    return;
                }

                if (callback != null) {
                    callback.onError(errorCode, errorMsg);
                }
            }
        };

    private GuideInfoCallback infoListener = new GuideInfoCallback() {
            @Override
            public void onGuideInfoLoaded(GuideInfo info) {
                ItineraryTemplate newTemplate;
                // Null info leaves the template as fetched; otherwise InputTypeUtils applies the
                // data items to it. This relies on template being set, which holds because the
                // data request is only made once a template is known.
                if (info != null) {
                    newTemplate = InputTypeUtils.applyDataItems(template.template, info.dataItemList);
                } else {
                    newTemplate = template.template;
                }

                if (callback != null) {
                    callback.onTemplateLoaded(newTemplate);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (callback != null) {
                    callback.onError(errorCode, errorMsg);
                }
            }

            @Override
            public void onRequestStart(Cmd cmd, Message msg) {
            }
        };

    /**
     * The cached version goes with the request, or an empty string when nothing is cached.
     */
    public void loadTemplate(int id) {
        fromStart = id == 0;
        template = SettingCache.getGuideInfoTemplate(id);
        String version = template != null ? template.version : "";
        templatePresenter.requestGuideInfoTemplate(id, version);
    }

    /**
     * The callback may stay null; every listener checks it before use.
     */
    public void setCallback(GuideTemplateCallback callback) {
        this.callback = callback;
    }

    public interface GuideTemplateCallback {

        public void onFailed();

        public void onError(int ecode, String message);

        public void onTemplateLoaded(ItineraryTemplate template);

    }


}
