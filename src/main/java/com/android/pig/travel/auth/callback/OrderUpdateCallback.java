/*
 * Extends BaseView with one hook that receives a single Order.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;
import com.obririx.api.business.protobuf.Order;

public interface OrderUpdateCallback extends BaseView {
    void onOrderUpdated(Order order);
}
