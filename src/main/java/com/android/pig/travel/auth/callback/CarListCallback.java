/*
 * Callback that receives a whole CarListResponse in one call, extending BaseView.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;
import com.obririx.api.business.protobuf.CarListResponse;

/**
 * CarListRequester 的回调.
 */
public interface CarListCallback extends BaseView {
    void onCarListLoaded(CarListResponse result);
}
