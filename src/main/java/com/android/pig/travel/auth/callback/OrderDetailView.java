/*
 * Callback that receives one Order message through onDetailLoaded, extending BaseView.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;
import com.obririx.api.business.protobuf.Order;

/**
 * LastOrderDetailPresenter 的回调.
 */
public interface OrderDetailView extends BaseView {
    void onDetailLoaded(Order order);
}
