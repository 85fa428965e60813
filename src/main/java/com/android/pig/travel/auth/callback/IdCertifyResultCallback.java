/*
 * Extends BaseView with one hook that receives an IdCertifyResultResponse as its argument.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;
import com.obririx.api.business.protobuf.IdCertifyResultResponse;

public interface IdCertifyResultCallback extends BaseView {
    void onIdCertifyResult(IdCertifyResultResponse result);
}
