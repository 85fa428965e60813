/*
 * Loads the scheduling list one page at a time through the paging state kept by PagedRequester, 20
 * entries per page. Each response is passed to onSchedulingListLoaded on every listener.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.callback.WeakCallbackList.CallbackAction;
import com.android.pig.travel.auth.callback.SchedulingListCallback;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.SchedulingListRequest;
import com.obririx.api.business.protobuf.SchedulingListResponse;
import com.squareup.wire.Message;

public final class SchedulingListLoader extends PagedRequester<SchedulingListCallback> {
    public final void loadSchedulingList() {
        // The page number is read when the request is built, and only onResponse moves it, so two
        // calls made before a response ask for the same page.
        send(Cmd.ScheduleList, new SchedulingListRequest(getPageNo(), getPageSize()));
    }

    @Override
    public final void onResponse(int code, Message request, Message response) {
        final SchedulingListResponse list = (SchedulingListResponse)response;

        notifyListeners(new CallbackAction<SchedulingListCallback>() {
            @Override
            public void invoke(SchedulingListCallback callback) {
                callback.onSchedulingListLoaded(list);
            }
        });
        // The page advances once per response, after the listeners have read the page it answers.
        nextPage();
    }

    @Override
    protected final int getPageSize() {
        // Fixed size sent with every page request, so the first request asks for 20 entries.
        return 20;
    }
}
