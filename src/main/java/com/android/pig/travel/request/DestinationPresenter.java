/*
 * Loads the full destination list through one shared, lazily created instance. The request carries
 * no body, and onResponse forwards the reply to onAllDestinationsLoaded only when it is an
 * AllDestinations.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.auth.callback.AllDestinationsCallback;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.net.BaseHandler;
import com.obririx.api.business.protobuf.AllDestinations;
import com.obririx.api.business.protobuf.Cmd;
import com.squareup.wire.Message;

public class DestinationPresenter extends BaseHandler<AllDestinationsCallback> {
	/**
	 * Declared volatile for the double-checked locking in getInstance.
	 */
	private static volatile DestinationPresenter instance;

	private DestinationPresenter() {
	}

	public static DestinationPresenter getInstance() {
		if (instance == null) {
			synchronized (DestinationPresenter.class) {
				if (instance == null) {
					instance = new DestinationPresenter();
				}
			}
		}
		return instance;
	}

	/**
	 * request DestinationV2 list
	 */
	public final void requestDestinations() {
		// Sent with the command alone, because this request needs no parameters.
		send(Cmd.DestinationV2);
	}

	@Override
	public final void onResponse(int cmd, Message requestMessage, final Message responseMessage) {
		if (responseMessage != null && responseMessage instanceof AllDestinations) {
			notifyListeners(new WeakCallbackList.CallbackAction<AllDestinationsCallback>() {

				@Override
				public void invoke(AllDestinationsCallback callback) {
					callback.onAllDestinationsLoaded((AllDestinations) responseMessage);
				}
			});
		}

	}

}
