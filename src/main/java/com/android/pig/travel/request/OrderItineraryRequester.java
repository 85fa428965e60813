/*
 * Fetches an order's itinerary detail by string id and delivers the OrderItinerary reply to
 * OrderItineraryCallback listeners. Unlike AppItineraryRequester, it sends any id, empty or null
 * included, under Cmd.ItineraryDetail. onResponse ignores null and replies of other types.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.auth.callback.OrderItineraryCallback;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.net.BaseHandler;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.ItineraryDetailRequest;
import com.obririx.api.business.protobuf.OrderItinerary;
import com.squareup.wire.Message;

public final class OrderItineraryRequester extends BaseHandler<OrderItineraryCallback> {


    public final void requestItineraryDetail(String id) {
        ItineraryDetailRequest request = new ItineraryDetailRequest(id);
        send(Cmd.ItineraryDetail, request);
    }

    @Override
    public final void onResponse(int cmd, Message request, final Message response) {
        // Only an OrderItinerary reaches onOrderItineraryLoaded; any other reply leaves listeners
        // uncalled.
        if (response != null && response instanceof OrderItinerary) {
            final OrderItinerary itinerary = (OrderItinerary) response;
            notifyListeners(new WeakCallbackList.CallbackAction() {
                @Override
                public void invoke(Object o) {
                    OrderItineraryCallback callback = (OrderItineraryCallback) o;
                    callback.onOrderItineraryLoaded(itinerary);
                }
            });
        }
    }

}
