/*
 * Builds paged journey list queries from destination, keyword, filter and sort state held in
 * fields, and reports each page to JourneyDestinationCallback listeners. Setters change that state
 * between requests. requestJourneyPage queries by channel type with a page size of 1000, and
 * requestJourneyListByDestination queries by destination and keyword ten at a time. onResponse
 * records hasNext, notifies listeners with the page number from the request that was sent, and
 * then advances page only when that request was for the current page.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.auth.callback.JourneyDestinationCallback;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.net.BaseHandler;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.FilterCondition;
import com.obririx.api.business.protobuf.FilterItem;
import com.obririx.api.business.protobuf.JourneyListRequest;
import com.obririx.api.business.protobuf.JourneyListResponse;
import com.obririx.api.business.protobuf.Sort;
import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

public final class JourneyListRequester extends BaseHandler<JourneyDestinationCallback> {

    /**
     * One-based, and advanced once per non-null response for the current page.
     */
    private int page = 1;

    /**
     * Copied from each non-null reply's hasNext; it is true before the first reply.
     */
    private boolean hasMore = true;

    /**
     * 0 until changeDestination or setDestinationId sets it; only the destination query sends it.
     */
    private long destinationId = 0;

    /**
     * null until setKeyword or changeDestination sets it; changeDestination resets it to "". Only
     * the destination query sends it.
     */
    private String keyword;

    //筛选条件
    private FilterCondition filterCondition = null;

    // 排序
    private Sort sort = Sort.COMPREHENSIVE;

    /**
     * Sent unchanged with both kinds of query.
     */
    private boolean filterFlag = false;

    /**
     * Starts as an empty list, and setFilterItems ignores null, so this is never null when a
     * request is built.
     */
    private List<FilterItem> filterItems = new ArrayList<>();


    /**
     * Rewinds only the page; destination, keyword, sort and filters are kept.
     */
    public final void resetPage() {
        page = 1;
    }

    /**
     * Unlike the destination query, this leaves destination and keyword null and sends channelType
     * with a page size of 1000.
     */
    public final void requestJourneyPage(int channelType) {
        JourneyListRequest request = new JourneyListRequest(null, null, null, null,
                Integer.valueOf(page), Integer.valueOf(1000), Integer.valueOf(channelType),
                filterCondition, sort,
                filterFlag, filterItems);
        send(Cmd.GetJourneteList, request);
    }


    /**
     * Sends destinationId and keyword with a page size of 10 and a null channel type.
     */
    public final void requestJourneyListByDestination() {
        JourneyListRequest request = new JourneyListRequest(null, null, destinationId, keyword,
                Integer.valueOf(page), 10, null, filterCondition,
                sort, filterFlag, filterItems);
        send(Cmd.GetJourneteList, request);
    }

    /**
     * Resets sort, keyword and page before requesting, so a new destination always starts at page
     * 1 with Sort.COMPREHENSIVE; filterCondition, filterFlag and filterItems carry over unchanged.
     */
    public final void changeDestination(long destinationId) {
        this.destinationId = destinationId;
        this.sort = Sort.COMPREHENSIVE;
        this.keyword = "";
        this.page = 1;
        requestJourneyListByDestination();
    }


    public final void setDestinationId(long destinationId) {
        this.destinationId = destinationId;
    }

    public final void setFilterCondition(FilterCondition filterCondition) {
        this.filterCondition = filterCondition;
    }

    public final void setSort(Sort sort) {
        this.sort = sort;
    }

    public final void setFilterFlag(boolean filterFlag) {
        this.filterFlag = filterFlag;
    }


    @Override
    public final void onResponse(int cmd, Message request, final Message response) {
        if (response != null) {
            final JourneyListResponse jlr = (JourneyListResponse) response;
            // The request is read back so the reply is matched to the page it asked for, not to
            // the page field, which may have moved. For example, with page at 2, a reply for page
            // 2 is reported as pageNo 2 and page becomes 3; a late reply for page 1 still reaches
            // listeners but leaves page at 3.
            final JourneyListRequest jlq = (JourneyListRequest) request;
            hasMore = jlr.hasNext;
            notifyListeners(new WeakCallbackList.CallbackAction() {
                @Override
                public void invoke(Object o) {
                    JourneyDestinationCallback callback = (JourneyDestinationCallback) o;
                    callback.onJourneyListLoaded(jlq.pageNo, jlr.journeyList, jlr.hasNext, jlr
                            .destinationInfo);
                }
            });
            // Runs after listeners are notified, only for a response to the current page.
            if (Integer.valueOf(page).equals(jlq.pageNo)) page++;
        }
    }

    /**
     * A null argument leaves the previous list in place; otherwise the given list object itself is
     * stored and sent with later requests.
     */
    public final void setFilterItems(List<FilterItem> filterItems) {
        if (filterItems != null) this.filterItems = filterItems;
    }

    public final void setKeyword(String kw) {
        keyword = kw;
    }

    /**
     * Returns the page the next request will ask for.
     */
    public final int getPage() {
        return page;
    }
}
