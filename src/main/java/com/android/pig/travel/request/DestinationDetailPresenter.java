/*
 * Loads a destination's details page by page. loadDestinationDetail builds a request from the
 * destination id and the current page state of PagedRequester. onResponse passes the
 * DestinationDetailResponse to each DestinationDetailView that notifyListeners invokes, then
 * advances the page.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.auth.callback.DestinationDetailView;
import com.android.pig.travel.callback.WeakCallbackList;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.DestinationDetailRequest;
import com.obririx.api.business.protobuf.DestinationDetailResponse;
import com.squareup.wire.Message;

/**
 * 目的地详情
 */
public final class DestinationDetailPresenter extends PagedRequester<DestinationDetailView> {
    public DestinationDetailPresenter() {

    }


    public final void loadDestinationDetail(long destinationId) {
        // getPageNo and getPageSize are read when the request is sent, so the page requested is
        // whatever nextPage has left.
        DestinationDetailRequest request = new DestinationDetailRequest(destinationId, getPageNo(), getPageSize());
        send(Cmd.DestinationDetailList, request);
    }
    @Override
    public final void onResponse(int cmd, Message request, final Message response) {
        if (response != null) {
            final DestinationDetailResponse detail = (DestinationDetailResponse) response;
            notifyListeners(new WeakCallbackList.CallbackAction<DestinationDetailView>() {
                @Override
                public void invoke(DestinationDetailView o) {
                    o.onDetailLoaded(detail);
                }
            });
            // nextPage runs only after a non-null reply, so a null reply leaves the page state
            // unchanged for the next call.
            nextPage();
        }

    }
}
