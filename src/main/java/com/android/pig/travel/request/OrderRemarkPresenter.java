/*
 * Sends a new remark for an order through one shared, lazily created instance. Nothing is sent
 * when the order number or the remark is empty, and any reply at all ends in onSuccess.
 */
package com.android.pig.travel.request;

import android.text.TextUtils;

import com.android.pig.travel.auth.callback.RequestCallback;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.net.BaseHandler;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.ModifyOrderRemarkRequest;
import com.squareup.wire.Message;

public final class OrderRemarkPresenter extends BaseHandler<RequestCallback> {
	private static volatile OrderRemarkPresenter instance;

	private OrderRemarkPresenter() {
	}

	/**
	 * A private lock object guards creation, so code that locks the class monitor does not
	 * interfere.
	 */
	private static Object lock = new Object();

	public static OrderRemarkPresenter getInstance() {
		if (instance == null) {
			synchronized (lock) {
				if (instance == null) {
					instance = new OrderRemarkPresenter();
				}
			}
		}
		return instance;
	}

	/**
	 * change the order's remark info
	 */
	public final void modifyRemark(String orderNo, String remark) {
		// Both values must be non-null and non-empty. Otherwise the call returns without a
		// request, and no callback follows.
		if (TextUtils.isEmpty(orderNo) || TextUtils.isEmpty(remark)) {
			return;
		}
		ModifyOrderRemarkRequest requestMode = new ModifyOrderRemarkRequest(orderNo, remark);
		send(Cmd.ModifyOrderRemark, requestMode);
	}

	@Override
	public final void onResponse(int cmd, Message requestMessage, Message responseMessage) {
		// onSuccess fires for any response without inspecting it.
		notifyListeners(new WeakCallbackList.CallbackAction<RequestCallback>() {

			@Override
			public void invoke(RequestCallback callback) {
				callback.onSuccess();
			}
		});
	}
}
