/*
 * Callback that hands the implementer one Destination message, alongside the members inherited
 * from BaseView.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;
import com.obririx.api.business.protobuf.Destination;

/**
 * AddCityPresenter 的回调.
 */
public interface AddCityView extends BaseView {
    void onCityAdded(Destination destination);
}
