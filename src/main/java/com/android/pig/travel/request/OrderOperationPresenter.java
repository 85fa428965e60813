/*
 * Sends price and state changes for an order and reports them back by the kind of request sent,
 * not by the reply. Price changes go under Cmd.ChangeOrder. Cancel, generic state change and
 * confirm-and-pay all build a ChangeOrderStateRequest under Cmd.OrderOperation. onResponse then
 * checks the type of the original request to choose onTotalPriceChanged or onOrderStateChanged. A
 * single shared instance is created lazily with a private lock.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.auth.callback.ChangeTotalPriceCallback;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.net.BaseHandler;
import com.obririx.api.business.protobuf.ChangeOrderStateRequest;
import com.obririx.api.business.protobuf.ChangeTotalPriceRequest;
import com.obririx.api.business.protobuf.ChangeTotalPriceResponse;
import com.obririx.api.business.protobuf.ClientType;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.OrderState;
import com.squareup.wire.Message;

/** operation on order model: cancel, change state, change final price, confirm and pay */
public final class OrderOperationPresenter extends BaseHandler<ChangeTotalPriceCallback> {
	/**
	 * Declared volatile so the unlocked read in getInstance sees a fully built instance.
	 */
	private static volatile OrderOperationPresenter instance;

	private OrderOperationPresenter() {
	}

	/**
	 * Creation is guarded by this private object rather than the class monitor.
	 */
	private static Object lock = new Object();

	public static OrderOperationPresenter getInstance() {
		if (instance == null) {
			synchronized (lock) {
				if (instance == null) {
					instance = new OrderOperationPresenter();
				}
			}
		}
		return instance;
	}

	/**
	 * change the total price of the orderNo
	 */
	public final void changeTotalPrice(String orderNo, float totalPrice) {
		// The price is sent as a float, while confirmAndPay passes its prices as strings.
		final ChangeTotalPriceRequest requestModel = new ChangeTotalPriceRequest(orderNo, totalPrice);
		send(Cmd.ChangeOrder, requestModel);
	}

	/**
	 * @param fromState
	 *            current state from
	 */
	public final void cancelOrder(String orderNo, OrderState fromState, String cancelReason) {
		// The target state is always CANCEL, and the reason fills the fifth slot. The custom price
		// and pay price slots stay empty.
		final ChangeOrderStateRequest requestModel = new ChangeOrderStateRequest(orderNo, fromState, OrderState.CANCEL, ClientType.ANDROID, cancelReason, "", "");
		send(Cmd.OrderOperation, requestModel);
	}

	/**
	 * change order's state
	 */
	public final void changeOrderState(String orderNo, OrderState fromState, OrderState toState) {
		// Any pair of states can be sent here. Nothing on this side checks that the transition is
		// allowed.
		final ChangeOrderStateRequest requestModel = new ChangeOrderStateRequest(orderNo, fromState, toState, ClientType.ANDROID, "", "", "");
		send(Cmd.OrderOperation, requestModel);
	}

	/**
	 * move the order from confirming to paying
	 */
	public final void confirmAndPay(String orderNo, String customPrice, String payPrice) {
		// The states are fixed at CONFIRMING to PAYING. The two prices fill the sixth and seventh
		// slots, and the reason slot stays empty.
		final ChangeOrderStateRequest requestModel = new ChangeOrderStateRequest(orderNo, OrderState.CONFIRMING, OrderState.PAYING, ClientType.ANDROID, "", customPrice, payPrice);
		send(Cmd.OrderOperation, requestModel);
	}

	@Override
	public final void onResponse(int cmd, final Message requestMessage, final Message responseMessage) {
		// The request type decides the branch. Three methods share ChangeOrderStateRequest and
		// their replies are not read, so the request is the only way to tell a price change apart.
		if (requestMessage != null && requestMessage instanceof ChangeTotalPriceRequest) {
			notifyListeners(new WeakCallbackList.CallbackAction<ChangeTotalPriceCallback>() {

				@Override
				public void invoke(ChangeTotalPriceCallback callback) {
					// This is the only branch that reads the reply, and it casts it to
					// ChangeTotalPriceResponse.
					callback.onTotalPriceChanged((ChangeTotalPriceResponse) responseMessage);
				}
			});
		}
		// The two request types are unrelated, so at most one of these two branches runs for a
		// given request.
		if (requestMessage != null && requestMessage instanceof ChangeOrderStateRequest) {
			notifyListeners(new WeakCallbackList.CallbackAction<ChangeTotalPriceCallback>() {

				@Override
				public void invoke(ChangeTotalPriceCallback callback) {
					// The order number and new state come from the request that was sent, not from
					// the reply. For example, cancelOrder on order "A" reports ("A", CANCEL).
					callback.onOrderStateChanged(((ChangeOrderStateRequest) requestMessage).orderNo, ((ChangeOrderStateRequest) requestMessage).toState);
				}
			});
		}
	}
}
