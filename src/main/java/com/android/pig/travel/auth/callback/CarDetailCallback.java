/*
 * Callback that hands one Car message to the implementer, extending BaseView.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;
import com.obririx.api.business.protobuf.Car;

/**
 * CarDetailRequester 的回调.
 */
public interface CarDetailCallback extends BaseView {
    void onCarDetailLoaded(Car car);
}
