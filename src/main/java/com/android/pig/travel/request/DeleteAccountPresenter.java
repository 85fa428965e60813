/*
 * Deletes a user account. deleteAccount sends the account's id, and onResponse reports success to
 * each RequestCallback that notifyListeners invokes.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.auth.callback.RequestCallback;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.net.BaseHandler;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.DeleteAccountRequest;
import com.obririx.api.business.protobuf.UserAccount;
import com.squareup.wire.Message;

public final class DeleteAccountPresenter extends BaseHandler<RequestCallback> {
    public DeleteAccountPresenter() {

    }


    public final void deleteAccount(UserAccount guideAccount) {
        // Only the id of the passed UserAccount is sent. guideAccount must not be null, or this
        // line throws NullPointerException.
        DeleteAccountRequest request = new DeleteAccountRequest(guideAccount.id);
        send(Cmd.DeleteAccount, request);
    }

    @Override
    public final void onResponse(int cmd, Message request,
                              final Message response) {
        // The reply body is ignored, and any response counts as success.
        notifyListeners(new WeakCallbackList.CallbackAction<RequestCallback>() {
            @Override
            public void invoke(RequestCallback o) {
                o.onSuccess();
            }
        });

    }
}
