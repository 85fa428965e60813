/*
 * Requests one page of a journey's price list and forwards a JourneyPriceListResponse to
 * listeners. The caller chooses the page on every call, and this class keeps no paging state,
 * unlike the presenters that count pages themselves.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.auth.callback.JourneyPriceListCallback;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.net.BaseHandler;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.JourneyPriceListRequest;
import com.obririx.api.business.protobuf.JourneyPriceListResponse;
import com.squareup.wire.Message;

public final class JourneyPriceListPresenter extends BaseHandler<JourneyPriceListCallback> {

	/**
	 * requests price list
	 */
	public final void requestPriceList(long journeyId, int page) {
		// Both the journey id and the caller's page number go into the request unchanged.
		final JourneyPriceListRequest requestModel = new JourneyPriceListRequest(journeyId, page);
		send(Cmd.PriceList, requestModel);
	}

	@Override
	public final void onResponse(int cmd, Message requestMessage, Message responseMessage) {
		// Replies that are null or of another type are dropped silently.
		if (responseMessage != null && responseMessage instanceof JourneyPriceListResponse) {
			final JourneyPriceListResponse response = (JourneyPriceListResponse) responseMessage;
			notifyListeners(new WeakCallbackList.CallbackAction<JourneyPriceListCallback>() {

				@Override
				public void invoke(JourneyPriceListCallback callback) {
					callback.onJourneyPriceListLoaded(response);
				}
			});
		}

	}

}
