/*
 * Fetches the user's points with a command that has no body. onResponse hands the reply to
 * onMyPointLoaded only when it is a MyPoint message.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.auth.callback.MyPointCallback;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.net.BaseHandler;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.MyPoint;
import com.squareup.wire.Message;

public final class MyPointPresenter extends BaseHandler<MyPointCallback> {

	/**
	 * request my points
	 */
	public final void requestMyPoint() {
		// No parameters, so only the command is sent.
		send(Cmd.MyPoint);
	}

	@Override
	public final void onResponse(int cmd, Message requestMessage, Message responseMessage) {
		// Replies that do not match are dropped.
		if (responseMessage != null && responseMessage instanceof MyPoint) {
			final MyPoint myPoints = (MyPoint) responseMessage;
			notifyListeners(new WeakCallbackList.CallbackAction<MyPointCallback>() {

				@Override
				public void invoke(MyPointCallback callback) {
					callback.onMyPointLoaded(myPoints);
				}
			});
		}

	}

}
