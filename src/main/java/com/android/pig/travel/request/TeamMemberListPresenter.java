/*
 * Fetches the member list with a command that has no body. onResponse hands a
 * TeamMemberListResponse to onTeamMemberListLoaded and ignores every other reply.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.auth.callback.TeamMemberListCallback;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.net.BaseHandler;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.TeamMemberListResponse;
import com.squareup.wire.Message;

public final class TeamMemberListPresenter extends BaseHandler<TeamMemberListCallback> {

	/**
	 * request member list
	 */
	public final void requestMemberList() {
		// Sent without a request model.
		send(Cmd.MemberList);
	}

	@Override
	public final void onResponse(int cmd, Message requestMessage, Message responseMessage) {
		// A null reply, or one of another type, notifies nobody.
		if (responseMessage != null && responseMessage instanceof TeamMemberListResponse) {
			final TeamMemberListResponse response = (TeamMemberListResponse) responseMessage;
			notifyListeners(new WeakCallbackList.CallbackAction<TeamMemberListCallback>() {

				@Override
				public void invoke(TeamMemberListCallback callback) {
					callback.onTeamMemberListLoaded(response);
				}
			});
		}
	}

}
