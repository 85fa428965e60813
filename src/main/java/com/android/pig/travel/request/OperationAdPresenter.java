/*
 * Fetches an operation ad through one shared, lazily created instance. Two entry points send under
 * the same Cmd.GetOperationAD command: one with no body, one with pull parameters. Each non-null
 * reply is serialized with the message's wire adapter and stored Base64-encoded in
 * AppSettingStore, and only after that are listeners given the decoded object.
 */
package com.android.pig.travel.request;

import android.util.Base64;

import com.android.pig.travel.auth.callback.OperationAdCallback;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.util.AppSettingStore;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.OperationAD;
import com.obririx.api.business.protobuf.OperationADPullRequest;
import com.squareup.wire.Message;

public class OperationAdPresenter extends BaseHandler<OperationAdCallback> {
	private static volatile OperationAdPresenter instance;

	private OperationAdPresenter() {
	}

	public static OperationAdPresenter getInstance() {
		if (instance == null) {
			synchronized (OperationAdPresenter.class) {
				if (instance == null) {
					instance = new OperationAdPresenter();
				}
			}
		}
		return instance;
	}

	/**
	 * request operation ad
	 */
	public final void requestOperationAd() {
		// The plain form sends no request model.
		send(Cmd.GetOperationAD);
	}

	/**
	 * request operation ad
	 */
	public final void requestOperationAdPull(int pullType, long productId, String extJsonData) {
		// Uses the same command as requestOperationAd, so replies to both forms pass through one
		// onResponse. The extra data goes in as a string, unparsed.
		final OperationADPullRequest requestModel = new OperationADPullRequest(pullType, productId, extJsonData);
		send(Cmd.GetOperationAD, requestModel);
	}

	@Override
	public final void onResponse(int cmd, Message requestMessage, final Message responseMessage) {
		if (responseMessage != null) {
			// Only null is filtered here, with no instanceof check, so the reply must be an
			// OperationAD.
			final OperationAD operationAD = (OperationAD) responseMessage;
			if (operationAD != null) {
				// cache the encoded ad data
				AppSettingStore.saveString("operation_ad_data", Base64.encodeToString(OperationAD.ADAPTER.encode(operationAD), Base64.DEFAULT));
			}
			// The cache is written before listeners run, so a listener that reads the stored
			// string gets this reply. Reading it back takes a Base64 decode and then
			// OperationAD.ADAPTER.decode.
			notifyListeners(new WeakCallbackList.CallbackAction<OperationAdCallback>() {

				@Override
				public void invoke(OperationAdCallback callback) {
					callback.onOperationAdLoaded(operationAD);
				}
			});
		}

	}

}
