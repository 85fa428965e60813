/*
 * Fetches one order by its number and hands the reply to listeners as an Order. The instance keeps
 * no state, and onResponse forwards every reply without filtering it.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.auth.callback.OrderUpdateCallback;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.net.BaseHandler;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.Order;
import com.obririx.api.business.protobuf.OrderDetailRequest;
import com.squareup.wire.Message;

public final class OrderDetailPresenter extends BaseHandler<OrderUpdateCallback> {

	/**
	 * request order model to the server
	 */
	public final void requestOrderDetail(String orderNo) {
		final OrderDetailRequest orderDetailRequest = new OrderDetailRequest(orderNo);
		// The order number goes into the request unchecked.
		send(Cmd.GetOrder, orderDetailRequest);
	}

	@Override
	public final void onResponse(int cmd, Message requestMessage, final Message responseMessage) {

		notifyListeners(new WeakCallbackList.CallbackAction<OrderUpdateCallback>() {

			@Override
			public void invoke(OrderUpdateCallback callback) {
				// The cast runs inside invoke, once for each listener, so the reply must be an
				// Order.
				callback.onOrderUpdated((Order) responseMessage);
			}
		});

	}

}
