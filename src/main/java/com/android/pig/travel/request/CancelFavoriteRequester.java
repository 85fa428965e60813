/*
 * Removes a favorite, either a guide or a journey, and reports success to listeners on any
 * response. Both methods send the same command and fill only the id field that applies.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.auth.callback.RequestCallback;
import com.obririx.api.business.protobuf.CancelFavoriteRequest;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.FavoriteType;
import com.squareup.wire.Message;

public final class CancelFavoriteRequester extends BaseHandler<RequestCallback> {

    public final void cancelFavorite(long guideId) {
        // For a guide the favorite type is left null and the journey id is 0; the journey variant
        // below does the reverse, with a guide id of 0.
        CancelFavoriteRequest req = new CancelFavoriteRequest(null, 0L, guideId);
        send(Cmd.CancelFav, req);
    }

    public final void cancelFavoriteJourney(long journeyId) {
        CancelFavoriteRequest req = new CancelFavoriteRequest(FavoriteType.FAVORITE_TYPE_JOURNEY,
                journeyId, 0L);
        send(Cmd.CancelFav, req);
    }

    @Override public final void onResponse(int cmd, Message request, Message response) {
        notifyListeners(new WeakCallbackList.CallbackAction() {
            @Override public void invoke(Object listener) {
                ((RequestCallback) listener).onSuccess();
            }
        });
    }
}
