/*
 * Fetches the user's counts with a command that has no body. onResponse passes the reply to
 * onMyCountsLoaded only when it is a MyCounts message.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.auth.callback.MyCountsCallback;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.net.BaseHandler;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.MyCounts;
import com.squareup.wire.Message;

public final class MyCountsPresenter extends BaseHandler<MyCountsCallback> {

	/**
	 * request my counts
	 */
	public final void requestMyCounts() {
		// Sent with no request model.
		send(Cmd.MyCounts);
	}

	@Override
	public final void onResponse(int cmd, Message requestMessage, Message responseMessage) {
		// Null replies, or replies of another type, are ignored.
		if (responseMessage != null && responseMessage instanceof MyCounts) {
			final MyCounts myCounts = (MyCounts) responseMessage;
			notifyListeners(new WeakCallbackList.CallbackAction<MyCountsCallback>() {

				@Override
				public void invoke(MyCountsCallback callback) {
					callback.onMyCountsLoaded(myCounts);
				}
			});
		}

	}

}
