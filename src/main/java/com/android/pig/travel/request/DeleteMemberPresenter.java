/*
 * Removes a team member. deleteMember wraps the member id in a DelTeamMemberRequest and sends it,
 * and onResponse signals success to each RequestCallback that notifyListeners invokes.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.auth.callback.RequestCallback;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.net.BaseHandler;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.DelTeamMemberRequest;
import com.squareup.wire.Message;

public final class DeleteMemberPresenter extends BaseHandler<RequestCallback> {
    public DeleteMemberPresenter() {

    }


    public final void deleteMember(long memberId) {
        // memberId is the only field sent.
        DelTeamMemberRequest request = new DelTeamMemberRequest(memberId);
        send(Cmd.DeleteMember, request);
    }

    @Override
    public final void onResponse(int cmd, Message request, final Message response) {
        // Neither cmd nor the response is examined, and every reply is reported as success.
        notifyListeners(new WeakCallbackList.CallbackAction<RequestCallback>() {
            @Override
            public void invoke(RequestCallback callback) {
                callback.onSuccess();
            }
        });

    }
}
