/*
 * Changes an order's state under the Cmd.NotifyTouristComplete command and returns the server's
 * tips text to listeners. It uses the same ChangeOrderStateRequest as OrderOperationPresenter but
 * a different command, and it leaves the three trailing text fields empty. A single shared
 * instance is created lazily by getInstance.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.auth.callback.StringResultCallback;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.net.BaseHandler;
import com.obririx.api.business.protobuf.ChangeOrderStateRequest;
import com.obririx.api.business.protobuf.ChangeOrderStateResponse;
import com.obririx.api.business.protobuf.ClientType;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.OrderState;
import com.squareup.wire.Message;

public class OrderCompletePresenter extends BaseHandler<StringResultCallback> {
	/**
	 * Declared volatile for the double-checked locking below.
	 */
	private static volatile OrderCompletePresenter instance;

	private OrderCompletePresenter() {
	}

	public static OrderCompletePresenter getInstance() {
		if (instance == null) {
			synchronized (OrderCompletePresenter.class) {
				if (instance == null) {
					instance = new OrderCompletePresenter();
				}
			}
		}
		return instance;
	}

	/**
	 * notify tourist that order completed
	 */
	public final void changeOrderState(String orderNo, OrderState fromState, OrderState toState) {
		// The last three slots are empty strings. In OrderOperationPresenter the same slots hold a
		// cancel reason, a custom price and a pay price.
		final ChangeOrderStateRequest requestModel = new ChangeOrderStateRequest(orderNo, fromState, toState, ClientType.ANDROID, "", "", "");
		send(Cmd.NotifyTouristComplete, requestModel);
	}

	@Override
	public final void onResponse(int cmd, Message requestMessage, Message responseMessage) {
		// Only a ChangeOrderStateResponse gets through. Anything else reaches no listener.
		if (responseMessage != null && responseMessage instanceof ChangeOrderStateResponse) {
			final ChangeOrderStateResponse response = (ChangeOrderStateResponse) responseMessage;
			notifyListeners(new WeakCallbackList.CallbackAction<StringResultCallback>() {

				@Override
				public void invoke(StringResultCallback callback) {
					// Only the tips field is passed on, and the rest of the response is dropped.
					callback.onStringResult(response.tips);
				}
			});
		}

	}

}
