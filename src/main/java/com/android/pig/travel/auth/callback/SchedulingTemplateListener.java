/*
 * Callback that receives a SchedulingTemplateResponse through a single method added to the
 * BaseView contract.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;
import com.obririx.api.business.protobuf.SchedulingTemplateResponse;

/**
 * SchedulingTemplateLoader 的回调.
 */
public interface SchedulingTemplateListener extends BaseView {
    void onSchedulingTemplateLoaded(SchedulingTemplateResponse schedulingTemplateResponse);
}
