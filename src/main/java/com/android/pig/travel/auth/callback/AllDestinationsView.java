/*
 * Callback that delivers a single AllContinentsDestinations message, adding this one method to
 * what BaseView declares.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;
import com.obririx.api.business.protobuf.AllContinentsDestinations;

/**
 * AllDestinationRequester, DestinationListPresenter 的回调.
 */
public interface AllDestinationsView extends BaseView {
    void onDestinationsLoaded(AllContinentsDestinations destinations);
}
