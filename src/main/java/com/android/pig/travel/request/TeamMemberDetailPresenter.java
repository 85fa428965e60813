/*
 * Requests a single member's detail by numeric id and passes a Guide reply to each listener's
 * onSuccess. The instance holds no state between calls, so it can be reused for other members.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.auth.callback.GuideListener;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.net.BaseHandler;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.Guide;
import com.obririx.api.business.protobuf.TeamMemberDetailRequest;
import com.squareup.wire.Message;

public final class TeamMemberDetailPresenter extends BaseHandler<GuideListener> {

	/**
	 * request member detail
	 * 
	 * @param memberId
	 *            guide id
	 */
	public final void requestMemberDetail(long memberId) {
		// The id goes into the request unchanged. Zero or negative values are not checked here.
		final TeamMemberDetailRequest requestModel = new TeamMemberDetailRequest(memberId);
		send(Cmd.MemberDetail, requestModel);
	}

	@Override
	public final void onResponse(int cmd, Message requestMessage, Message responseMessage) {
		// Only a Guide reply is forwarded. Anything else, null included, is dropped.
		if (responseMessage != null && responseMessage instanceof Guide) {
			final Guide guide = (Guide) responseMessage;
			notifyListeners(new WeakCallbackList.CallbackAction<GuideListener>() {

				@Override
				public void invoke(GuideListener callback) {
					callback.onSuccess(guide);
				}
			});
		}
	}

}
