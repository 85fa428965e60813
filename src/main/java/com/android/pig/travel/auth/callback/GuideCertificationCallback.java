/*
 * Callback whose onSuccess receives a GuideCertificationResponse; all other members come from
 * BaseView.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;
import com.obririx.api.business.protobuf.GuideCertificationResponse;

/**
 * GuideCertificationApi 的回调.
 */
public interface GuideCertificationCallback extends BaseView {
    void onSuccess(GuideCertificationResponse guideCertificationResponse);
}
