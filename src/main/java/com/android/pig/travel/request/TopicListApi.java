/*
 * Sends a community topic list request for ten items on the current page.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.auth.callback.TopicListCallback;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.TopicRequest;
import com.squareup.wire.Message;

/**
 * 社区话题
 */
public final class TopicListApi extends BaseHandler<TopicListCallback> {

    private boolean hasMore = true;
    /**
     * Starts at 0, unlike the 1-based lists elsewhere, and is sent as it is with each request.
     */
    private int page = 0;

    public final void requestTopics() {
        TopicRequest traceRequest = new TopicRequest(page, 10);
        send(Cmd.GetTopicList, traceRequest);
    }

    @Override
    public final void onResponse(int requestId, Message request, Message response) {
    }

}
