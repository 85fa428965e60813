/*
 * Extends BaseView with one hook that receives a list of Order messages.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;
import com.obririx.api.business.protobuf.Order;

import java.util.List;

public interface OrderListCallback extends BaseView {
    void onOrderListLoaded(List<Order> orders);
}
