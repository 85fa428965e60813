/*
 * Extends BaseView with one hook that receives a TrafficInfo message.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;
import com.obririx.api.business.protobuf.TrafficInfo;

public interface TrafficInfoCallback extends BaseView {
    void onTrafficInfoLoaded(TrafficInfo trafficInfo);
}
