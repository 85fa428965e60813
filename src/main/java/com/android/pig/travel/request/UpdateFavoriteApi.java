/*
 * Edits the memo on one saved favorite, chosen by id, and signals RequestCallback listeners once
 * the server replies.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.auth.callback.RequestCallback;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.UpdateFavoriteRequest;
import com.squareup.wire.Message;

/**
 * 编辑 我的攻略
 */
public final class UpdateFavoriteApi extends BaseHandler<RequestCallback> {

    public final void updateFavorite(long id,String memo){
        // The memo is sent unchanged; null or empty values are not checked here.
        UpdateFavoriteRequest request=new UpdateFavoriteRequest(id,memo);
        send(Cmd.UpdateFavorite,request);
    }

    @Override
    public final void onResponse(int requestId, Message request, Message response) {
        // Every reply counts as success, and nothing from the response is passed on.
        notifyListeners(new WeakCallbackList.CallbackAction<RequestCallback>() {
            @Override
            public void invoke(RequestCallback listener) {
                listener.onSuccess();
            }
        });
    }
}
