/*
 * Extends BaseView with one hook that receives a GetChargeResponse.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;
import com.obririx.api.business.protobuf.GetChargeResponse;

public interface ChargeCallback extends BaseView {
    void onChargeLoaded(GetChargeResponse response);
}
