/*
 * Extends BaseView with one hook that receives an AllDestinations message as its argument.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;
import com.obririx.api.business.protobuf.AllDestinations;

public interface AllDestinationsCallback extends BaseView {
    void onAllDestinationsLoaded(AllDestinations allDestinations);
}
