/*
 * Callback that receives one Destination message through a method added to BaseView.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;
import com.obririx.api.business.protobuf.Destination;

/**
 * DestinationSearchPresenter 的回调.
 */
public interface DestinationCallback extends BaseView {
    void onDestinationLoaded(Destination destination);
}
