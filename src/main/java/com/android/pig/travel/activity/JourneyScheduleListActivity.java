/*
 * Shows the schedules of one journey day and opens the content editor for a schedule, either to
 * edit an existing one (item click) or to add a new one (footer button). Both paths go through
 * fetchSchedules, which loads the itinerary template through a fresh ItineraryTemplateManager and
 * navigates once it arrives. A long press offers a delete that removes the row in place on
 * success. When the new-schedule editor returns RESULT_OK for request code 221, the list is
 * fetched again and dataChanged is set. Either back action reports RESULT_OK to the caller only in
 * that case.
 */
package com.android.pig.travel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.android.pig.travel.R;
import com.android.pig.travel.adapter.recyclerview.BaseListAdapter;
import com.android.pig.travel.adapter.recyclerview.JourneyScheduleAdapter;
import com.android.pig.travel.adapter.recyclerview.JourneyScheduleAdapter.JourneyScheduleListener;
import com.android.pig.travel.manager.ItineraryTemplateManager;
import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.BaseView;
import com.android.pig.travel.request.DeleteSchedulePresenter;
import com.android.pig.travel.request.JourneyScheduleListPresenter;
import com.android.pig.travel.auth.callback.JourneyScheduleListCallback;
import com.android.pig.travel.auth.callback.RequestCallback;
import com.android.pig.travel.util.DialogUtils;
import com.android.pig.travel.util.Navigator;
import com.android.pig.travel.util.ToastUtils;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.ItineraryDataItem;
import com.obririx.api.business.protobuf.ItineraryTemplate;
import com.obririx.api.business.protobuf.JourneySchedule;
import com.obririx.api.business.protobuf.JourneyScheduleListResponse;
import com.squareup.wire.Message;

import java.util.List;

public class JourneyScheduleListActivity extends BaseServiceListActivity {

    JourneyScheduleAdapter scheduleAdapter;

    private long journeyId;
    /**
     * Read from an int extra, so a missing extra gives 0, which is sent as-is in the list request.
     */
    private int journeyDayId;
    /**
     * Set only when the editor returns OK for request code 221. Deletes do not set it, so after a
     * delete alone this screen still finishes without RESULT_OK.
     */
    private boolean dataChanged;
    private int templateId;
    private boolean isOneDayTour;

    /** The running template load; its requesters hold their callbacks weakly, so the screen keeps it. */
    private ItineraryTemplateManager templateLoader;
    /** The callback of the running request; its requester holds callbacks weakly, so the screen keeps it. */
    private RequestCallback deleteCallback;

    private JourneyScheduleListPresenter scheduleController;
    private JourneyScheduleListCallback scheduleCallback;

    @Override
    protected final void initViews(Bundle savedInstanceState) {
        journeyId = getIntent().getLongExtra("key_journey_id", 0L);
        templateId = getIntent().getIntExtra("template_id", 0);
        journeyDayId = getIntent().getIntExtra("journey_day_id", 0);
        isOneDayTour = getIntent().getBooleanExtra("is_one_day_tour", false);
        super.initViews(savedInstanceState);

        // Read after the base setup, so a non-empty extra takes the place of any title that setup
        // applied; a null or empty extra is ignored.
        String title = getIntent().getStringExtra("tool_bar_title");
        if (!TextUtils.isEmpty(title)) {
            setToolbarTitle(title);
        }
    }

    private void queryScheduleList() {
        // Sends both ids on every load; the response arrives through scheduleCallback, which
        // replaces the whole list.
        scheduleController.requestScheduleList(journeyId, journeyDayId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected final BaseListAdapter createAdapter() {
        scheduleAdapter = new JourneyScheduleAdapter(this);
        scheduleAdapter.setListener(new JourneyScheduleListener() {
            @Override
            public final void onItemClick(JourneySchedule journeySchedule) {
                // Editing uses the schedule's own templateId and id instead of this screen's
                // extras, with isEdit set to true.
                fetchSchedules(journeyId, journeySchedule.templateId,
                        journeyDayId, journeySchedule.id, true);
            }

            @Override
            public final void onItemLongClick(final JourneySchedule journeySchedule, final int position) {
                DialogUtils.showListDialog(JourneyScheduleListActivity.this,
                        new String[]{"删除"},
                        new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view,
                                                    int which, long id) {
                                // A fresh presenter is made for each delete. Its callback detaches
                                // itself on success or error, and deleteCallback keeps it
                                // reachable meanwhile.
                                final DeleteSchedulePresenter deletePresenter = new
                                        DeleteSchedulePresenter();
                                deletePresenter.addListener(deleteCallback = new RequestCallback() {
                                    @Override
                                    public final void onSuccess() {
                                        deletePresenter.removeListener(this);
                                        hideLoadingDialog();
                                        // Removes the row at the position captured when the long
                                        // press happened, and leaves dataChanged untouched.
                                        scheduleAdapter.removeAt(position);
                                    }

                                    @Override
                                    public final void onRequestStart(Cmd cmd, Message response) {
                                        showLoadingDialog();
                                    }

                                    @Override
                                    public final void onError(int retCode, String message) {
                                        deletePresenter.removeListener(this);
                                        hideLoadingDialog();
                                        ToastUtils.showAppToast(message);
                                    }
                                });
                                // Unlike the day delete, the whole schedule message is passed
                                // instead of separate ids.
                                deletePresenter.deleteSchedule(journeySchedule);
                            }
                        }).show();
            }
        });
        return scheduleAdapter;
    }

    @Override
    protected final void loadData() {
        queryScheduleList();
    }

    @Override
    protected final BaseHandler createPresenter() {
        scheduleController = new JourneyScheduleListPresenter();
        return scheduleController;
    }

    @Override
    protected final BaseView createModel() {
        scheduleCallback = new JourneyScheduleListCallback() {

            @Override
            public final void onJourneyScheduleListLoaded(JourneyScheduleListResponse response) {
                hideLoadingDialog();
                scheduleAdapter.replaceAll(response.journeySchedules);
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
        return scheduleCallback;
    }

    @Override
    protected final void onFooterButtonClick() {
        // Adds a new schedule: scheduleId is 0 and isEdit is false, so fetchSchedules loads the
        // bare template named by this screen's template_id extra.
        fetchSchedules(journeyId, templateId, journeyDayId, 0, false);
    }

    /**
     * The journeyId, templateId and journeyDayId parameters shadow the fields. The anonymous
     * callback captures journeyDayId, scheduleId and isEdit, while its own journeyId and priceId
     * come from the loader's reply.
     */
    private void fetchSchedules(long journeyId, int templateId, final int journeyDayId,
                                final int scheduleId, final boolean isEdit) {
        // One callback serves both load paths. onDataItemsLoaded and the isEdit branch of
        // onTemplateLoaded open the editor directly, while a new schedule starts the editor for a
        // result.
        ItineraryTemplateManager.ItineraryCallback callback = new ItineraryTemplateManager.ItineraryCallback() {
            @Override
            public final void onComplete() {
                // onComplete shows the loading dialog, and each of the other three callbacks hides
                // it.
                showLoadingDialog();
            }

            @Override
            public final void onDataItemsLoaded(long journeyId, int priceId, ItineraryTemplate template,
                                                List<ItineraryDataItem> dataItems) {
                hideLoadingDialog();
                Navigator.openCreateJourneyContentWithItems(JourneyScheduleListActivity.this,
                        journeyId, priceId, journeyDayId, scheduleId, template, dataItems);
            }

            @Override
            public final void onTemplateLoaded(long journeyId, int priceId, ItineraryTemplate template) {
                hideLoadingDialog();
                if (isEdit) {
                    Navigator.openCreateJourneyContentAt(JourneyScheduleListActivity.this,
                            journeyId, priceId, journeyDayId, scheduleId, template);
                    // The return keeps the edit path from also starting the for-result editor
                    // below.
                    return;
                }
                // New schedule: the content page closes itself once the template is saved
                Intent intent = new Intent(JourneyScheduleListActivity.this, CreateJourneyContentActivity.class);
                intent.putExtra("key_journey_id", journeyId);
                intent.putExtra("key_price_id", priceId);
                intent.putExtra("itinerary_template", template);
                intent.putExtra("journey_day_id", journeyDayId);
                intent.putExtra("journey_schedule_id", scheduleId);
                // auto_finish_template is set only on this path, and request code 221 ties the
                // returned result to the reload in onActivityResult.
                intent.putExtra("auto_finish_template", true);
                startActivityForResult(intent, 221);
            }

            @Override
            public final void onError(String message) {
                hideLoadingDialog();
                ToastUtils.showAppToast(message);
            }
        };

        // Each call replaces templateLoader, so only the latest load stays referenced here; an
        // earlier load still running loses that reference.
        ItineraryTemplateManager manager = templateLoader = new ItineraryTemplateManager();
        if (isEdit) {
            // Editing loads the saved itinerary of scheduleId and returns; adding a schedule falls
            // through and loads just the template.
            manager.loadItinerary(templateId, journeyId, scheduleId, callback);
            return;
        }
        manager.loadTemplate(templateId, journeyId, callback);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the for-result start in fetchSchedules uses code 221 in this class; an OK from it
        // reloads the list and marks the change.
        if (resultCode == RESULT_OK && requestCode == 221) {
            dataChanged = true;
            queryScheduleList();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected final View.OnClickListener createBackClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JourneyScheduleListActivity.this.finishWithResult();
            }
        };
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed so the result can be set before finishing; other keys return false.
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
    protected final int getHeaderTextResId() {
        return R.string.journey_schedule_list_tips;
    }

    @Override
    protected final int getFooterButtonTextResId() {
        return R.string.label_add_journey_schedule;
    }

    @Override
    protected final int getTitleResId() {
        return R.string.activity_journey_schedule_list_title;
    }
}
