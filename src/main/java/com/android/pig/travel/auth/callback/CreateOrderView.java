/*
 * Callback that receives one Order message, extending the BaseView contract.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;
import com.obririx.api.business.protobuf.Order;

/**
 * CreateOrderPresenter 的回调.
 */
public interface CreateOrderView extends BaseView {
    void onOrderCreated(Order order);
}
