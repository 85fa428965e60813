/*
 * Loads the user's point list in pages of 10. The instance's page counter goes into each request
 * and advances after a typed reply is handed to listeners.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.auth.callback.UserPointListCallback;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.net.BaseHandler;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.UserPointListRequest;
import com.obririx.api.business.protobuf.UserPointListResponse;
import com.squareup.wire.Message;

public final class UserPointListPresenter extends BaseHandler<UserPointListCallback> {
	/**
	 * Starts at 1. It changes only inside the notify action below, so it stays put when a reply is
	 * filtered out or when invoke never runs.
	 */
	private int page = 1;

	/**
	 * request point list
	 */
	public final void requestPointList() {
		final UserPointListRequest requestModel = new UserPointListRequest(page, 10);
		send(Cmd.PointList, requestModel);
	}

	@Override
	public final void onResponse(int cmd, Message requestMessage, Message responseMessage) {
		if (responseMessage != null && responseMessage instanceof UserPointListResponse) {
			final UserPointListResponse response = (UserPointListResponse) responseMessage;
			notifyListeners(new WeakCallbackList.CallbackAction<UserPointListCallback>() {

				// This flag belongs to one action instance and so to one reply. When invoke runs
				// for two listeners, page goes from 1 to 2, not 3.
				private boolean advanced = false;

				@Override
				public void invoke(UserPointListCallback callback) {
					// The listener gets the reply before page moves, and page moves only after the
					// first listener.
					callback.onUserPointListLoaded(response);
					if (!advanced) {
						advanced = true;
						page++;
					}
				}
			});
		}

	}

}
