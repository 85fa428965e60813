/*
 * Callback that receives a Car message through one method added to BaseView.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;
import com.obririx.api.business.protobuf.Car;

/**
 * CarSaver 的回调.
 */
public interface CarListener extends BaseView {
    void onCarSaved(Car car);
}
