/*
 * Callback that delivers a BillDetail message to the implementer, extending the BaseView contract.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;
import com.obririx.api.business.protobuf.BillDetail;

/**
 * BillDetailRequester 的回调.
 */
public interface BillDetailView extends BaseView {
    void onBillDetailLoaded(BillDetail billDetail);
}
