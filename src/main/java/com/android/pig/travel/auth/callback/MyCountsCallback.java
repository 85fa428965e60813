/*
 * Extends BaseView with one hook that receives a MyCounts message.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;
import com.obririx.api.business.protobuf.MyCounts;

public interface MyCountsCallback extends BaseView {
    void onMyCountsLoaded(MyCounts myCounts);
}
