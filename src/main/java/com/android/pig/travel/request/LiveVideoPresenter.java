/*
 * Fetches the live video list with a request that has no body. onResponse forwards the reply to
 * onLiveVideoListLoaded only when it is a LiveVideoListResponse.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.auth.callback.LiveVideoListCallback;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.net.BaseHandler;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.LiveVideoListResponse;
import com.squareup.wire.Message;

public final class LiveVideoPresenter extends BaseHandler<LiveVideoListCallback> {

	/**
	 * request LiveVideoList
	 */
	public final void requestLiveVideo() {
		// Sent with the command alone, because the request takes no parameters.
		send(Cmd.LiveVideo);
	}

	@Override
	public final void onResponse(int cmd, Message requestMessage, Message responseMessage) {
		// Any other reply type, or null, is ignored.
		if (responseMessage != null && responseMessage instanceof LiveVideoListResponse) {
			final LiveVideoListResponse response = (LiveVideoListResponse) responseMessage;
			notifyListeners(new WeakCallbackList.CallbackAction<LiveVideoListCallback>() {

				@Override
				public void invoke(LiveVideoListCallback callback) {
					callback.onLiveVideoListLoaded(response);
				}
			});
		}

	}

}
