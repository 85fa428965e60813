/*
 * Fetches the consult order tied to a group id and hands it to listeners. A single shared
 * instance, made lazily by getInstance, sends the request under Cmd.GetGroupCousOrder. Its
 * onResponse passes the reply on to onOrderLoaded only when the reply is an Order.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.auth.callback.OrderCallback;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.net.BaseHandler;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.GetConsultOrderByGroupIdRequest;
import com.obririx.api.business.protobuf.Order;
import com.squareup.wire.Message;

public class ConsultOrderPresenter extends BaseHandler<OrderCallback> {
	/**
	 * Declared volatile so a thread that reads it without the lock sees a fully built instance.
	 */
	private static volatile ConsultOrderPresenter instance;

	private ConsultOrderPresenter() {
	}

	/**
	 * Double-checked locking: the outer check skips the lock once the instance exists. The inner
	 * check stops two threads that both saw null from each creating one.
	 */
	public static ConsultOrderPresenter getInstance() {
		if (instance == null) {
			synchronized (ConsultOrderPresenter.class) {
				if (instance == null) {
					instance = new ConsultOrderPresenter();
				}
			}
		}
		return instance;
	}

	/**
	 * request group's consult order
	 * 
	 * @param groupId
	 *            group id
	 */
	public final void requestGroupOrder(String groupId) {
		final GetConsultOrderByGroupIdRequest requestModel = new GetConsultOrderByGroupIdRequest(groupId);
		send(Cmd.GetGroupCousOrder, requestModel);
	}

	@Override
	public final void onResponse(int cmd, Message requestMessage, Message responseMessage) {
		// A null reply, or one of another type, is dropped without notifying anyone.
		if (responseMessage != null && responseMessage instanceof Order) {
			final Order order = (Order) responseMessage;
			notifyListeners(new WeakCallbackList.CallbackAction<OrderCallback>() {

				@Override
				public void invoke(OrderCallback callback) {
					callback.onOrderLoaded(order);
				}
			});
		}

	}

}
