/*
 * Pages through itinerary templates ten at a time and delivers each ItineraryListResponse to
 * ItineraryListCallback listeners. The page field links the methods: requestItineraryList sends
 * the current page, onResponse advances it after a delivered reply, and getPage exposes it. No
 * method here lowers page, so it only grows for the life of the instance.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.auth.callback.ItineraryListCallback;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.net.BaseHandler;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.ItineraryListRequest;
import com.obririx.api.business.protobuf.ItineraryListResponse;
import com.squareup.wire.Message;

public final class ItineraryListRequester extends BaseHandler<ItineraryListCallback> {
    /**
     * One-based page to request next; for example, after two delivered replies it is 3.
     */
    private int page = 1;

    public final void requestItineraryList() {
        ItineraryListRequest request = new ItineraryListRequest(page, 10);
        send(Cmd.TemplateList, request);
    }

    @Override
    public final void onResponse(int cmd, Message request, final Message response) {
        if (response != null && response instanceof ItineraryListResponse) {
            final ItineraryListResponse arg = (ItineraryListResponse) response;
            notifyListeners(new WeakCallbackList.CallbackAction() {
                // invoke runs once per listener, and this per-response flag lets page rise by only
                // one; if no listener is invoked, page does not advance.
                private boolean advanced = false;

                @Override
                public void invoke(Object callback) {
                    ((ItineraryListCallback) callback).onItineraryListLoaded(arg);
                    if (!advanced) {
                        advanced = true;
                        page++;
                    }
                }
            });
        }
    }

    public final int getPage() {
        return page;
    }
}
