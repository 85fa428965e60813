/*
 * Lists the days of one journey and lets the user open a day's schedules, delete a day with a long
 * press, or append a new day from the footer button. createPresenter, createModel and
 * createAdapter supply the requester, its callback and the adapter. loadData asks that requester
 * for the day list, and the callback replaces the adapter contents. Each delete, create, or OK
 * result for request code 220 sets dataChanged. Both the toolbar back button and the hardware back
 * key go through finishWithResult, so the caller receives RESULT_OK only when something changed.
 */
package com.android.pig.travel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.android.pig.travel.R;
import com.android.pig.travel.adapter.recyclerview.BaseListAdapter;
import com.android.pig.travel.adapter.recyclerview.JourneyScheduleDayListAdapter;
import com.android.pig.travel.adapter.recyclerview.JourneyScheduleDayListAdapter.JourneyScheduleDayListener;
import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.BaseView;
import com.android.pig.travel.request.CreateDayPresenter;
import com.android.pig.travel.request.DeleteDayPresenter;
import com.android.pig.travel.request.JourneyDayListRequester;
import com.android.pig.travel.auth.callback.DayView;
import com.android.pig.travel.auth.callback.JourneyScheduleDayListCallback;
import com.android.pig.travel.auth.callback.RequestCallback;
import com.android.pig.travel.util.DialogUtils;
import com.android.pig.travel.util.Navigator;
import com.android.pig.travel.util.ToastUtils;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.JourneyScheduleDay;
import com.obririx.api.business.protobuf.JourneyScheduleDayListResponse;
import com.squareup.wire.Message;

public class JourneyScheduleDayListActivity extends BaseServiceListActivity {

    JourneyScheduleDayListAdapter dayAdapter;

    long journeyId;
    private int templateId;
    /**
     * Set by a successful delete, a created day or an OK return for request code 220, and read
     * only by finishWithResult to decide whether to report RESULT_OK.
     */
    boolean dataChanged;
    private JourneyDayListRequester dayController;
    private JourneyScheduleDayListCallback dayCallback;

    /**
     * Shared requester for creating days; dayListener is attached in initViews and detached in
     * onDestroy, so it is registered only for the screen's lifetime.
     */
    private CreateDayPresenter dayRegistry = new CreateDayPresenter();
    /** The callback of the running request; its requester holds callbacks weakly, so the screen keeps it. */
    private RequestCallback deleteCallback;

    @Override
    protected final void initViews(Bundle savedInstanceState) {
        // Missing extras default to 0, and a journeyId of 0 makes loadData skip the request, so
        // nothing is fetched.
        journeyId = getIntent().getLongExtra("key_journey_id", 0L);
        templateId = getIntent().getIntExtra("template_id", 0);
        // The extras are read before the base setup, so they are already set should that setup
        // call loadData or build the adapter.
        super.initViews(savedInstanceState);
        dayRegistry.addListener(dayListener);
    }

    @Override
    protected void onDestroy() {
        dayRegistry.removeListener(dayListener);
        super.onDestroy();
    }

    @Override
    protected final BaseListAdapter createAdapter() {
        dayAdapter = new JourneyScheduleDayListAdapter(JourneyScheduleDayListActivity.this);
        dayAdapter.setListener(new JourneyScheduleDayListener() {
            @Override
            public final void onItemClick(JourneyScheduleDay day, int position) {
                // Titles are 1-based: the item at position 0 is labelled as day 1, and position 2
                // as day 3.
                String title = getResources().getString(R.string.journey_schedule_title,
                        position + 1);
                // day.dayId selects which day's schedules open, and templateId is forwarded
                // unchanged from this screen's own extras.
                Navigator.openJourneySchedules(JourneyScheduleDayListActivity.this, journeyId, day.dayId, templateId, false, title);
            }

            @Override
            public final void onItemLongClick(final JourneyScheduleDay day, final int position) {
                DialogUtils.showListDialog(JourneyScheduleDayListActivity.this,
                        new String[]{"删除"},
                        new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int which, long id) {
                                // A new presenter is made for each delete, so each dialog choice
                                // has its own listener. The callback removes itself on success or
                                // error, and deleteCallback keeps the latest one reachable while
                                // the request runs.
                                final DeleteDayPresenter deletePresenter = new DeleteDayPresenter();
                                deletePresenter.addListener(deleteCallback = new RequestCallback() {
                                    @Override
                                    public final void onSuccess() {
                                        hideLoadingDialog();
                                        dataChanged = true;
                                        deletePresenter.removeListener(this);
                                        // Removes the row at the position captured at long-press
                                        // time instead of reloading the list.
                                        dayAdapter.removeAt(position);
                                    }

                                    @Override
                                    public final void onRequestStart(Cmd cmd, Message response) {
                                        showLoadingDialog();
                                    }

                                    @Override
                                    public final void onError(int retCode, String message) {
                                        hideLoadingDialog();
                                        deletePresenter.removeListener(this);
                                        ToastUtils.showAppToast(message);
                                    }
                                });
                                deletePresenter.deleteDay(day.dayId, journeyId);
                            }
                        }).show();
            }
        });
        return dayAdapter;
    }

    @Override
    protected final void loadData() {
        // Guards against the 0 default of a missing key_journey_id extra.
        if (journeyId > 0) {
            dayController.requestJourneyDayList(journeyId);
        }
    }

    @Override
    protected final BaseHandler createPresenter() {
        dayController = new JourneyDayListRequester();
        return dayController;
    }

    @Override
    protected final BaseView createModel() {
        dayCallback = new JourneyScheduleDayListCallback() {
            @Override
            public final void onJourneyScheduleDayListLoaded(JourneyScheduleDayListResponse response) {
                hideLoadingDialog();
                // Replaces the adapter contents with the day list from the response, in the order
                // it was returned.
                dayAdapter.replaceAll(response.journeyScheduleDays);
            }

            @Override
            public final void onRequestStart(Cmd cmd, Message response) {
                showLoadingDialogWithText("");
            }

            @Override
            public final void onError(int retCode, String message) {
                hideLoadingDialog();
            }
        };
        return dayCallback;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for request code 220 counts: the list is reloaded and the change is
        // remembered for this screen's own result.
        if (resultCode == RESULT_OK && requestCode == 220) {
            dataChanged = true;
            loadData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected final View.OnClickListener createBackClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JourneyScheduleDayListActivity.this.finishWithResult();
            }
        };
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed so finishWithResult can set the result before finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithResult();
            return true;
        }
        return false;
    }

    private void finishWithResult() {
        // Without a change, the result stays RESULT_CANCELED, Android's default.
        if (dataChanged) {
            setResult(RESULT_OK);
        }
        finish();
    }

    @Override
    protected final void onFooterButtonClick() {
        // The new day arrives through dayListener.onDayLoaded, which appends it to the adapter
        // instead of reloading the list.
        dayRegistry.createDay(journeyId);
    }

    @Override
    protected final int getHeaderTextResId() {
        return R.string.journey_schedule_day_list_tips;
    }

    @Override
    protected final int getFooterButtonTextResId() {
        return R.string.label_add_day_schedule;
    }

    @Override
    protected final int getTitleResId() {
        return R.string.activity_journey_schedule_day_list_title;
    }

    /**
     * The field initializer runs at construction, so the listener exists before initViews
     * registers it.
     */
    private DayView dayListener = new DayView() {
        @Override
        public final void onDayLoaded(JourneyScheduleDay day) {
            hideLoadingDialog();
            dataChanged = true;
            dayAdapter.add(day);
        }

        @Override
        public final void onRequestStart(Cmd cmd, Message response) {
            showLoadingDialogWithText("");
        }

        @Override
        public final void onError(int retCode, String message) {
            hideLoadingDialog();
            ToastUtils.showAppToast(message);
        }
    };
}
