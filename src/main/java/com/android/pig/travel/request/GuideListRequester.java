/*
 * Requests a page of guides for a destination with a sort code and filter items, and passes the
 * GuideListResponse to GuideListCallback listeners. Paging comes from PagedRequester: getPageNo
 * and getPageSize fill each request, and nextPage is called after each response has been
 * dispatched.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.auth.callback.GuideListCallback;
import com.android.pig.travel.callback.WeakCallbackList;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.FilterItem;
import com.obririx.api.business.protobuf.GuideListRequest;
import com.obririx.api.business.protobuf.GuideListResponse;
import com.squareup.wire.Message;

import java.util.List;

public final class GuideListRequester extends PagedRequester<GuideListCallback> {
    public final void requestGuideList(long destinationId, int sort, List<FilterItem> filterItems) {
        // Page number and size are read when the request is built, so any paging change made
        // before this call decides which page goes out.
        GuideListRequest request = new GuideListRequest(destinationId, sort, filterItems, getPageNo(), getPageSize());
        send(Cmd.GuideList, request);
    }

    @Override
    public final void onResponse(int cmd, Message request, final Message response) {
        final GuideListResponse guideListResponse = (GuideListResponse) response;
        notifyListeners(new WeakCallbackList.CallbackAction() {
            @Override
            public void invoke(Object o) {
                GuideListCallback callback = (GuideListCallback) o;
                callback.onGuideListLoaded(guideListResponse);
            }
        });
        // Runs once per reply, after notifyListeners and whether or not any listener exists, so
        // the next requestGuideList goes out with whatever page PagedRequester moves to.
        nextPage();
    }
}
