/*
 * Requests one page of a journey's schedule list and forwards a JourneyScheduleListResponse to
 * listeners. The caller passes the page number each time, and the instance holds no state between
 * calls, so the same page can be asked for again.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.auth.callback.JourneyScheduleListCallback;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.net.BaseHandler;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.JourneyScheduleListRequest;
import com.obririx.api.business.protobuf.JourneyScheduleListResponse;
import com.squareup.wire.Message;

public final class JourneyScheduleListPresenter extends BaseHandler<JourneyScheduleListCallback> {

	/**
	 * requests schedule list
	 */
	public final void requestScheduleList(long journeyId, int page) {
		// The journey id and page number go into the request unchanged.
		final JourneyScheduleListRequest requestModel = new JourneyScheduleListRequest(journeyId, page);
		send(Cmd.JourneyScheduleList, requestModel);
	}

	@Override
	public final void onResponse(int cmd, Message requestMessage, Message responseMessage) {
		// Null replies, or replies of another type, reach no listener.
		if (responseMessage != null && responseMessage instanceof JourneyScheduleListResponse) {
			final JourneyScheduleListResponse response = (JourneyScheduleListResponse) responseMessage;
			notifyListeners(new WeakCallbackList.CallbackAction<JourneyScheduleListCallback>() {

				@Override
				public void invoke(JourneyScheduleListCallback callback) {
					callback.onJourneyScheduleListLoaded(response);
				}
			});
		}

	}

}
