/*
 * Callback that receives a GuideListResponse in one call, extending BaseView.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;
import com.obririx.api.business.protobuf.GuideListResponse;

/**
 * 请求 的回调.
 */
public interface GuideListCallback extends BaseView {
    void onGuideListLoaded(GuideListResponse response);
}
