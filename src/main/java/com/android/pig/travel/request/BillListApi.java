/*
 * Builds paged bill-list requests from the filter and page state held in this handler, and hands
 * each BillListResponse to the registered BillListCallback listeners. Callers set or clear the
 * filter and then call requestBills. A delivered list moves page forward, so the next requestBills
 * fetches the following page. Only resetPage or resetFilter rewind it, so call one of them before
 * reloading from the start.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.auth.callback.BillListCallback;
import com.obririx.api.business.protobuf.BillListRequest;
import com.obririx.api.business.protobuf.BillListResponse;
import com.obririx.api.business.protobuf.Cmd;
import com.squareup.wire.Message;

/**
 * 收支明细
 */
public final class BillListApi extends BaseHandler<BillListCallback> {

    private int billType = 0;
    /**
     * A 1-based page number that is sent with the next request; it is raised only in onResponse.
     */
    private int page = 1;
    private long startTime = 0l;
    private long endTime = 0l;
    private long merchantId = 0l;

    public final void requestBills() {
        // The page size is fixed at 10, and the fields that resetFilter clears are sent as 0.
        BillListRequest request = new BillListRequest(page, 10, billType, startTime, endTime, merchantId);
        send(Cmd.BillList, request);
    }

    /**
     * The page advances once per list that reaches a listener, so isFirstPage stays true until
     * a list is delivered.
     */
    @Override
    public final void onResponse(int requestId, Message request, Message response) {
        if (response != null && response instanceof BillListResponse) {
            final BillListResponse billResponse = (BillListResponse) response;
            notifyListeners(new WeakCallbackList.CallbackAction<BillListCallback>() {
                // This flag is kept per delivery, so a response that reaches three listeners
                // raises page once, for example from 2 to 3 and not to 5.
                private boolean advanced = false;

                @Override
                public void invoke(BillListCallback listener) {
                    listener.onSuccess(billResponse);
                    if (!advanced) {
                        advanced = true;
                        page++;
                    }
                }
            });
        }
    }

    public final boolean isFirstPage() {
        return page == 1;
    }

    /**
     * Leaves page as it is, so also call resetPage when the new filter should start again at page
     * 1.
     */
    public final void setFilter(long startTime, long endTime, long merchantId) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.merchantId = merchantId;
    }

    public final void resetPage() {
        this.page = 1;
    }

    /**
     * Unlike setFilter, this also clears billType and rewinds page to 1.
     */
    public final void resetFilter() {
        this.billType = 0;
        this.startTime = 0;
        this.endTime = 0;
        this.merchantId = 0;
        this.page = 1;

    }
}
