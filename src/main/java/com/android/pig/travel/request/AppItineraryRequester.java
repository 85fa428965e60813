/*
 * Fetches the itinerary for an order id and delivers it to ItineraryCallback listeners. Callers
 * reach the handler through the lazily created shared instance from getInstance, so they all
 * register with and send through one object. requestAppItinerary skips empty ids, and onResponse
 * forwards only replies that are Itinerary objects.
 */
package com.android.pig.travel.request;

import android.text.TextUtils;

import com.android.pig.travel.auth.callback.ItineraryCallback;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.net.BaseHandler;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.Itinerary;
import com.obririx.api.business.protobuf.ItineraryRequest;
import com.squareup.wire.Message;

public final class AppItineraryRequester extends BaseHandler<ItineraryCallback> {

    /**
     * volatile so that the double-checked locking in getInstance lets other threads see a fully
     * constructed instance.
     */
    private static volatile AppItineraryRequester instance;

    private static Object lock = new Object();

    private AppItineraryRequester() {

    }

    /**
     * The first check avoids locking once the instance exists; the second, inside the lock, keeps
     * two racing threads from each creating one.
     */
    public static AppItineraryRequester getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new AppItineraryRequester();
                }
            }
        }
        return instance;
    }

    public final void requestAppItinerary(String orderId) {
        // TextUtils.isEmpty is true for both null and "", so neither sends a request and no
        // listener hears anything.
        if (TextUtils.isEmpty(orderId)) {
            return;
        }

        ItineraryRequest request = new ItineraryRequest(orderId);
        send(Cmd.AppItinerary, request);
    }

    @Override
    public final void onResponse(int cmd, Message request, final Message response) {
        // instanceof is already false for null, so a null reply or one of any other type is
        // dropped and no listener is called.
        if (response != null && response instanceof Itinerary) {
            notifyListeners(new WeakCallbackList.CallbackAction() {
                @Override
                public void invoke(Object callback) {
                    ((ItineraryCallback) callback).onItineraryLoaded(
                            (Itinerary) response);
                }
            });
        }
    }

}
