/*
 * Asks for traffic details between a source and a target for a given traffic type, and hands the
 * reply to listeners as TrafficInfo. The instance keeps no state between calls, and every reply is
 * forwarded.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.auth.callback.TrafficInfoCallback;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.net.BaseHandler;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.PoiTrafficType;
import com.obririx.api.business.protobuf.TrafficInfo;
import com.obririx.api.business.protobuf.TrafficInfoRequest;
import com.squareup.wire.Message;

public final class TrafficInfoPresenter extends BaseHandler<TrafficInfoCallback> {

	/**
	 * request traffic info
	 */
	public final void requestTrafficInfo(String source, String target, PoiTrafficType type) {
		// The source, target and type go into the request unchanged and in that order.
		final TrafficInfoRequest requestModel = new TrafficInfoRequest(source, target, type);
		send(Cmd.TrafficDetail, requestModel);
	}

	@Override
	public final void onResponse(int cmd, Message requestMessage, Message responseMessage) {
		// The reply is cast with no null or type filter, so a null reply reaches listeners as
		// null.
		final TrafficInfo trafficInfo = (TrafficInfo) responseMessage;

		notifyListeners(new WeakCallbackList.CallbackAction<TrafficInfoCallback>() {

			@Override
			public void invoke(TrafficInfoCallback callback) {
				callback.onTrafficInfoLoaded(trafficInfo);
			}
		});

	}

}
