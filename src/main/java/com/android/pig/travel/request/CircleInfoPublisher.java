/*
 * Publishes a circle post as a PostCircle command, carrying the text, images, place, journey id
 * and user type and marked ClientType.ANDROID. Results come back through onCircleInfoItemLoaded,
 * and listeners get a callback on every response. They receive the created CircleInfoItem when the
 * response is one, and null otherwise.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.WeakCallbackList.CallbackAction;
import com.android.pig.travel.auth.callback.CircleInfoItemCallback;
import com.obririx.api.business.protobuf.CircleInfoItem;
import com.obririx.api.business.protobuf.CircleInfoPublishRequest;
import com.obririx.api.business.protobuf.ClientType;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.Image;
import com.squareup.wire.Message;

import java.util.List;

public final class CircleInfoPublisher extends BaseHandler<CircleInfoItemCallback> {
    public final void publishCircle(String content, List<Image> imageList, long journeyId, String place, String usertype) {
        {
            // The argument order differs from the method's parameters: place is placed before
            // journeyId in the request.
            send(Cmd.PostCircle, new CircleInfoPublishRequest(content, imageList, place, journeyId, ClientType.ANDROID, usertype));
        }
    }

    @Override
    public final void onResponse(int code, Message request, Message response) {
        // A null response or one of another type falls to the else branch, so every listener must
        // handle a null item.
        if (response != null && response instanceof CircleInfoItem) {
            final CircleInfoItem item = (CircleInfoItem) response;
            notifyListeners(new CallbackAction<CircleInfoItemCallback>() {
                @Override
                public final void invoke(CircleInfoItemCallback callback) {
                    callback.onCircleInfoItemLoaded(item);
                }
            });
        } else {
            notifyListeners(new CallbackAction<CircleInfoItemCallback>() {
                @Override
                public final void invoke(CircleInfoItemCallback callback) {
                    callback.onCircleInfoItemLoaded(null);
                }
            });
        }
    }
}
