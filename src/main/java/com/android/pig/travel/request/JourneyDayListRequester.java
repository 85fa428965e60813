/*
 * Fetches the schedule day list of a journey by id and hands the JourneyScheduleDayListResponse to
 * JourneyScheduleDayListCallback listeners. requestJourneyDayList sends a
 * JourneyScheduleDayListRequest under Cmd.JourneyDayList. onResponse forwards the reply only when
 * it has the expected type.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.auth.callback.JourneyScheduleDayListCallback;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.net.BaseHandler;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.JourneyScheduleDayListRequest;
import com.obririx.api.business.protobuf.JourneyScheduleDayListResponse;
import com.squareup.wire.Message;

public final class JourneyDayListRequester extends BaseHandler<JourneyScheduleDayListCallback> {
    public final void requestJourneyDayList(long journeyId) {
        JourneyScheduleDayListRequest request = new JourneyScheduleDayListRequest(journeyId);
        send(Cmd.JourneyDayList, request);
    }

    @Override
    public final void onResponse(int cmd, Message request, final Message response) {
        // A null reply or one of another type is ignored, so listeners are called only with a real
        // JourneyScheduleDayListResponse.
        if (response != null && response instanceof JourneyScheduleDayListResponse) {
            final JourneyScheduleDayListResponse scheduleDayListResponse = (JourneyScheduleDayListResponse) response;
            notifyListeners(new WeakCallbackList.CallbackAction() {
                @Override
                public void invoke(Object o) {
                    JourneyScheduleDayListCallback callback = (JourneyScheduleDayListCallback) o;
                    callback.onJourneyScheduleDayListLoaded(scheduleDayListResponse);
                }
            });
        }
    }
}
