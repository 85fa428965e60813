/*
 * Extends BaseView with one hook that receives an OperationAD message.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;
import com.obririx.api.business.protobuf.OperationAD;

public interface OperationAdCallback extends BaseView {
    void onOperationAdLoaded(OperationAD operationAD);
}
