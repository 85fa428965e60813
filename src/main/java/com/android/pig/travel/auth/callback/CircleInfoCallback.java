/*
 * Callback receiving a CircleInfoListResponse through a single method added to BaseView.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;
import com.obririx.api.business.protobuf.CircleInfoListResponse;

/**
 * GuideCirclePresenter 的回调.
 */
public interface CircleInfoCallback extends BaseView {
    void onCircleListLoaded(CircleInfoListResponse response);
}
