/*
 * Callback whose onSuccess receives an OrderShareInfoDetail message, extending the BaseView
 * contract.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;
import com.obririx.api.business.protobuf.OrderShareInfoDetail;

/**
 * OrderShareDetailApi 的回调.
 */
public interface OrderShareDetailListener extends BaseView {
    void onSuccess(OrderShareInfoDetail orderShareInfoDetail);
}
