/*
 * Callback that receives a JourneyImageTextIntro message through onSaved, extending the BaseView
 * contract.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;
import com.obririx.api.business.protobuf.JourneyImageTextIntro;

/**
 * JourneyImageTextSaver 的回调.
 */
public interface JourneyImageTextIntroCallback extends BaseView {
    void onSaved(JourneyImageTextIntro journeyImageTextIntro);
}
