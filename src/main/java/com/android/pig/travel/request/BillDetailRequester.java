/*
 * Loads the detail of one bill and keeps the last request so the same bill can be fetched again.
 * queryBillDetail stores and sends a new request, refreshBillDetail resends the stored one, and
 * onResponse forwards only BillDetail responses to listeners.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.auth.callback.BillDetailView;
import com.obririx.api.business.protobuf.BillDetail;
import com.obririx.api.business.protobuf.BillDetailRequest;
import com.obririx.api.business.protobuf.BillType;
import com.obririx.api.business.protobuf.Cmd;
import com.squareup.wire.Message;

public final class BillDetailRequester extends BaseHandler<BillDetailView> {

    public final void queryBillDetail(BillType type, String number) {
        lastRequest = new BillDetailRequest(type, number);
        send(Cmd.BillDetail, lastRequest);
    }

    public final void refreshBillDetail() {
        // Before any queryBillDetail call there is nothing to repeat, so the refresh does nothing.
        if (lastRequest != null) {
            send(Cmd.BillDetail, lastRequest);
        }
    }

    @Override public final void onResponse(int cmd, Message request, final Message response) {
        if (response != null && response instanceof BillDetail) {
            final BillDetail detail = (BillDetail) response;
            notifyListeners(new WeakCallbackList.CallbackAction() {
                @Override public void invoke(Object listener) {
                    ((BillDetailView) listener).onBillDetailLoaded(detail);
                }
            });
        }
    }

    /**
     * Replaced on each query, so a refresh always targets the most recently queried bill.
     */
    private BillDetailRequest lastRequest = null;
}
