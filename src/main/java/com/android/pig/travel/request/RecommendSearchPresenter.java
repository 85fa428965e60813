/*
 * Fetches search recommendations with a command that has no body, through one shared, lazily
 * created instance. onResponse forwards the reply to onSearchRecommendLoaded only when it is a
 * SearchRecommendData.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.auth.callback.SearchRecommendCallback;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.net.BaseHandler;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.SearchRecommendData;
import com.squareup.wire.Message;

public class RecommendSearchPresenter extends BaseHandler<SearchRecommendCallback> {
	/**
	 * Declared volatile so the double-checked locking in getInstance publishes a fully built
	 * instance.
	 */
	private static volatile RecommendSearchPresenter instance;

	private RecommendSearchPresenter() {
	}

	public static RecommendSearchPresenter getInstance() {
		if (instance == null) {
			synchronized (RecommendSearchPresenter.class) {
				if (instance == null) {
					instance = new RecommendSearchPresenter();
				}
			}
		}
		return instance;
	}

	/**
	 * request search recommendation
	 */
	public final void requestRecommendSearch() {
		// Only the command is sent, because the request takes no parameters.
		send(Cmd.RecommendSearch);
	}

	@Override
	public final void onResponse(int cmd, Message requestMessage, Message responseMessage) {
		// Null replies, or replies of another type, are ignored.
		if (responseMessage != null && responseMessage instanceof SearchRecommendData) {
			final SearchRecommendData data = (SearchRecommendData) responseMessage;
			notifyListeners(new WeakCallbackList.CallbackAction<SearchRecommendCallback>() {

				@Override
				public void invoke(SearchRecommendCallback callback) {
					callback.onSearchRecommendLoaded(data);
				}
			});
		}

	}

}
