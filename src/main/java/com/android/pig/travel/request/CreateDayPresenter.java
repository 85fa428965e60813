/*
 * Adds a day to a journey. createDay sends a CreateDayRequest for the journey id, and onResponse
 * forwards the returned JourneyScheduleDay to each DayView that notifyListeners invokes.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.auth.callback.DayView;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.net.BaseHandler;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.CreateDayRequest;
import com.obririx.api.business.protobuf.JourneyScheduleDay;
import com.squareup.wire.Message;

public final class CreateDayPresenter extends BaseHandler<DayView> {
    public CreateDayPresenter() {

    }


    /**
     * The new day is not returned here; it arrives later through onResponse.
     */
    public final void createDay(long journeyId) {
        CreateDayRequest request = new CreateDayRequest(journeyId);
        send(Cmd.CreateDay, request);
    }

    @Override
    public final void onResponse(int cmd, Message request,
                              final Message response) {
        // A reply that is null or not a JourneyScheduleDay is dropped, so views are only called
        // with a real day.
        if (response != null && (response instanceof JourneyScheduleDay)) {
            final JourneyScheduleDay day = (JourneyScheduleDay) response;
            notifyListeners(new WeakCallbackList.CallbackAction<DayView>() {
                @Override
                public void invoke(DayView o) {
                    o.onDayLoaded(day);
                }
            });
        }

    }
}
