/*
 * Requests a guide's journeys in one category, up to 100 per page, and pushes each
 * GuideJourneyListResponse to GuideJourneyListView listeners. requestJourneyList sends the page
 * field, and onResponse advances it after a reply has been delivered. isFirstPage and resetPage
 * let callers check the counter and rewind it.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.auth.callback.GuideJourneyListView;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.net.BaseHandler;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.GuideJourneyCategory;
import com.obririx.api.business.protobuf.GuideJourneyListRequest;
import com.obririx.api.business.protobuf.GuideJourneyListResponse;
import com.squareup.wire.Message;

public final class GuideJourneyListRequester extends BaseHandler<GuideJourneyListView> {
    /**
     * One-based page to request next; it moves forward only in onResponse and goes back only
     * through resetPage.
     */
    private int page = 1;

    public final void requestJourneyList(GuideJourneyCategory category) {
        GuideJourneyListRequest request = new GuideJourneyListRequest(category, page, 100);
        send(Cmd.GuideJourneyList, request);
    }

    @Override
    public final void onResponse(int cmd, Message request, final Message response) {

        if (response != null && response instanceof GuideJourneyListResponse) {
            final GuideJourneyListResponse guideJourneyListResponse = (GuideJourneyListResponse) response;
            notifyListeners(new WeakCallbackList.CallbackAction() {
                // invoke may run once per listener, and this flag is new for each response's
                // action, so page rises by exactly one on the first invocation; if no listener is
                // invoked, page stays where it was.
                private boolean advanced = false;

                @Override
                public void invoke(Object o) {
                    GuideJourneyListView callback = (GuideJourneyListView) o;
                    callback.onGuideJourneyListLoaded(guideJourneyListResponse);

                    if (!advanced) {
                        advanced = true;
                        page++;
                    }
                }
            });
        }
    }

    /**
     * True before any delivered reply or after resetPage; for example, the first delivered
     * response moves page from 1 to 2 and this turns false.
     */
    public final boolean isFirstPage() {
        return page == 1;
    }

    public final void resetPage() {
        page = 1;
    }
}
