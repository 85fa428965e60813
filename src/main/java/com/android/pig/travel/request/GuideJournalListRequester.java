/*
 * Pages through guide journals ten per request and reports each page's list and hasNext flag to
 * GuideJournalListCallback listeners. Callers share one lazily created instance from getInstance,
 * and requestJournalPage returns whatever int send yields. The class extends the raw BaseHandler,
 * so the listener type is enforced only by the cast inside the action. The nested
 * GuideJournalListCallback interface is what listeners must implement.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.callback.BaseView;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.net.BaseHandler;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.GuideJournal;
import com.obririx.api.business.protobuf.GuideJournalListRequest;
import com.obririx.api.business.protobuf.GuideJournalListResponse;
import com.squareup.wire.Message;

import java.util.List;

public final class GuideJournalListRequester extends BaseHandler {

    /**
     * volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile GuideJournalListRequester instance;

    private static Object lock = new Object();

    private GuideJournalListRequester() {

    }

    public static GuideJournalListRequester getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new GuideJournalListRequester();
                }
            }
        }
        return instance;
    }

    /**
     * The caller supplies the page number and no page counter is kept here, so callers track which
     * page to ask for next; the page size is fixed at 10.
     */
    public final int requestJournalPage(int page) {
        GuideJournalListRequest request = new GuideJournalListRequest(page, 10);
        return send(Cmd.GetGuideJournal, request);
    }

    @Override
    public final void onResponse(int cmd, Message request, final Message response) {
        notifyListeners(new WeakCallbackList.CallbackAction() {
            @Override
            public void invoke(Object callback) {
                // Both casts run inside invoke, so a listener of another type, or a reply that is
                // not a GuideJournalListResponse, throws ClassCastException during notification.
                GuideJournalListCallback journalListCallback = (GuideJournalListCallback) callback;
                GuideJournalListResponse journalListResponse = (GuideJournalListResponse) response;
                List<GuideJournal> guideJournals = journalListResponse.guideJournalList;
                boolean hasNext = journalListResponse.hasNext;
                journalListResponse.pageNo.intValue();
                journalListCallback.onJournalsLoaded(guideJournals, hasNext);
            }
        });
    }

    /**
     * Listener contract: onJournalsLoaded receives the page's journals and the hasNext flag from
     * the reply.
     */
    public interface GuideJournalListCallback extends BaseView {
        void onJournalsLoaded(List<GuideJournal> guideJournals, boolean hasNext);
    }


}
