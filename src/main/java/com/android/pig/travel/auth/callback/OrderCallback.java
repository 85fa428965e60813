/*
 * Extends BaseView with one hook that receives a single Order.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;
import com.obririx.api.business.protobuf.Order;

public interface OrderCallback extends BaseView {
    void onOrderLoaded(Order order);
}
