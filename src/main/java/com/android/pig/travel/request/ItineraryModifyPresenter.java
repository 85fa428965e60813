/*
 * Sends edits to a journey's schedule text or notes list through one shared, lazily created
 * instance. Both edit methods return without sending when the journey id is empty. They share one
 * response path: every reply, whatever the command, ends in onRefreshed.
 */
package com.android.pig.travel.request;

import android.text.TextUtils;

import com.android.pig.travel.auth.callback.RefreshCallback;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.net.BaseHandler;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.JourneyExtraInfo;
import com.obririx.api.business.protobuf.ModifyItineraryNotesRequest;
import com.obririx.api.business.protobuf.ModifyItineraryScheduleRequest;
import com.squareup.wire.Message;

import java.util.List;

public final class ItineraryModifyPresenter extends BaseHandler<RefreshCallback> {
	private static volatile ItineraryModifyPresenter instance;

	private ItineraryModifyPresenter() {
	}

	/**
	 * A private lock object guards creation instead of the class monitor, so other code that
	 * synchronizes on the class cannot hold up getInstance.
	 */
	private static Object lock = new Object();

	public static ItineraryModifyPresenter getInstance() {
		if (instance == null) {
			synchronized (lock) {
				if (instance == null) {
					instance = new ItineraryModifyPresenter();
				}
			}
		}
		return instance;
	}

	/**
	 * modify the schedule text
	 * 
	 * @param journeyId
	 *            journey id
	 * @param schedule
	 *            schedule text
	 */
	public final void modifySchedule(String journeyId, String schedule) {
		// Both the id and the text must be non-null and non-empty. Otherwise nothing is sent and
		// no refresh follows.
		if (TextUtils.isEmpty(journeyId) || TextUtils.isEmpty(schedule)) {
			return;
		}
		ModifyItineraryScheduleRequest requestModel = new ModifyItineraryScheduleRequest(journeyId, schedule);
		send(Cmd.ModifyItinerarySchedule, requestModel);
	}

	/**
	 * modify the notes list
	 * 
	 * @param journeyId
	 *            journey id
	 * @param list
	 *            notes list
	 */
	public final void modifyNotes(String journeyId, List<JourneyExtraInfo> list) {
		// Only the id is checked. The list goes into the request as given, whether it is empty or
		// null.
		if (TextUtils.isEmpty(journeyId)) {
			return;
		}
		ModifyItineraryNotesRequest requestModel = new ModifyItineraryNotesRequest(journeyId, list);
		send(Cmd.ModifyItineraryNotes, requestModel);
	}

	@Override
	public final void onResponse(int cmd, Message requestMessage, Message responseMessage) {
		// The reply is not inspected, so listeners cannot tell whether a schedule edit or a notes
		// edit completed.
		notifyListeners(new WeakCallbackList.CallbackAction<RefreshCallback>() {

			@Override
			public void invoke(RefreshCallback callback) {
				callback.onRefreshed();
			}
		});
	}
}
