/*
 * Callback whose onSuccess receives an OrderShareInfoListResponse, extending the BaseView
 * contract.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;
import com.obririx.api.business.protobuf.OrderShareInfoListResponse;

/**
 * OrderShareListApi 的回调.
 */
public interface OrderShareListListener extends BaseView {
    void onSuccess(OrderShareInfoListResponse orderShareInfoListResponse);
}
