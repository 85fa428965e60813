package com.android.pig.travel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.android.pig.travel.R;
import com.android.pig.travel.adapter.recyclerview.BaseListAdapter;
import com.android.pig.travel.adapter.recyclerview.ScheduleListAdapter;
import com.android.pig.travel.auth.callback.SchedulingCallback;
import com.android.pig.travel.auth.callback.SchedulingListCallback;
import com.android.pig.travel.callback.BaseView;
import com.android.pig.travel.module.EmptyState;
import com.android.pig.travel.monitor.event.ClearHistoryEvent;
import com.android.pig.travel.monitor.event.IndexEvent;
import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.request.CreateSchedulingPresenter;
import com.android.pig.travel.request.DeleteSchedulingPresenter;
import com.android.pig.travel.request.SchedulingListLoader;
import com.android.pig.travel.request.SchedulingLoader;
import com.android.pig.travel.util.ListUtils;
import com.android.pig.travel.util.Navigator;
import com.android.pig.travel.util.ToastUtils;
import com.android.pig.travel.view.dialog.OperationDialog;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.Scheduling;
import com.obririx.api.business.protobuf.SchedulingListResponse;
import com.squareup.wire.Message;
import com.squareup.wire.Wire;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 行程单列表
 */
public class ScheduleListActivity extends BaseRecyclerActivity {
    /** The running requests' callbacks: their requesters hold callbacks weakly, so they are kept here. */
    Object createCallback, deleteCallback;

    /**
     * One presenter each for delete, create and single-schedule fetch. Each callback adds itself
     * before a request and removes itself when that request ends.
     */
    private Button summitButton;
    ScheduleListAdapter scheduleAdapter;
    DeleteSchedulingPresenter deleteRequest = new DeleteSchedulingPresenter();
    CreateSchedulingPresenter createRequest = new CreateSchedulingPresenter();
    private SchedulingLoader detailRequest = new SchedulingLoader() ;

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_schedule_list;
    }

    @Override
    protected final void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        summitButton = (Button) findViewById(R.id.btn_summit);
        summitButton.setOnClickListener(new ScheduleListActivity$1(this));
        // shouldLoadOnStart returns false, so the first page is requested here.
        model2.loadSchedulingList();
    }

    @Override
    protected final BaseListAdapter createAdapter() {
        scheduleAdapter = new ScheduleListAdapter(this);
        scheduleAdapter.setListener(new ScheduleListAdapter.ScheduleListener() {
            @Override
            public void onScheduleClick(Scheduling scheduling) {
                Navigator.openCreateSchedule(ScheduleListActivity.this, scheduling.templateId, scheduling.schedulingId);
            }

            @Override
            public void onScheduleLongClick(final Scheduling scheduling, final int pos) {
                OperationDialog.Builder builder = new OperationDialog.Builder();
                builder.setContext(context);
                builder.setItemClickListener(new ScheduleListActivity$8(ScheduleListActivity.this, scheduling, pos));
                builder.create(new String[]{"删除"}).show();
            }
        });
        return scheduleAdapter;
    }

    @Override
    public final boolean shouldLoadOnStart() {
        return false;
    }

    @Override
    protected final void loadData() {
        model2.loadSchedulingList();
    }

    @Override
    protected final BaseHandler createPresenter() {
        // model2 is assigned only here, and initViews, loadData and the callbacks all use it.
        this.model2 = new SchedulingListLoader();
        return model2;
    }

    private SchedulingListLoader model2;
    private SchedulingListCallback listCallback;
    @Override
    protected final BaseView createModel() {
        listCallback = new SchedulingListCallback() {
            @Override
            public void onSchedulingListLoaded(SchedulingListResponse response) {
                // The submit button shows only after a successful load and is hidden on any error.
                summitButton.setVisibility(View.VISIBLE);
                // A missing hasNext is read as false.
                boolean hasNext = Wire.get(response.hasNext, false);
                // The first page replaces the list, or shows the empty state when no schedules
                // came back. Later pages are appended.
                if (model2.isFirstPage()) {
                    hideLoadingView();
                    hideError();
                    if (ListUtils.isListEmpty(response.scheduling)) {
                        showError(EmptyState.emptyScheduleResult);
                    } else {
                        scheduleAdapter.replaceAll(response.scheduling);
                    }
                } else {
                    scheduleAdapter.addAll(response.scheduling);
                }
                getLoadMoreContainer().loadMoreFinish(false, hasNext);
            }

            @Override
            public void onRequestStart(Cmd cmd, Message request) {
                // Only the first page shows the full-screen loading view.
                if (model2.isFirstPage()) {
                    showLoadingView();
                }
            }

            @Override
            public void onError(int error, String message) {
                summitButton.setVisibility(View.GONE);
                // A first-page error shows the error page. A later-page error leaves the loaded
                // rows in place.
                if (model2.isFirstPage()) {
                    hideLoadingView();
                    showErrorPage(error, message);
                } else {
                    getLoadMoreContainer().loadMoreError();
                }
            }
        };
        return listCallback;
    }


    /**
     * Fetches the schedule whose id the event carries and merges it into the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateList(final IndexEvent event) {
        fetchScheduling(event.getIndex());
    }

    private void fetchScheduling(int scheduleId) {
        SchedulingCallback callback = new SchedulingCallback() {
            @Override
            public final void onSchedulingLoaded(Scheduling scheduling) {
                // Removed on the first reply, success or error, so each fetch is handled once.
                detailRequest.removeListener(this);
                // 列表中已有该行程单则替换，否则添加
                ScheduleListAdapter adapter = ScheduleListActivity.this.scheduleAdapter;
                // Linear search by schedulingId: i ends at the match or at -1. With ids [7, 9, 4],
                // fetching 9 gives i = 1 and that row is replaced; fetching 5 gives -1 and it is
                // put at the top.
                final int itemCount = adapter.getItemCount();
                int i = 0;
                while (true) {
                    if (i < itemCount) {
                        if (((Scheduling) adapter.getItem(i)).schedulingId.equals(scheduling.schedulingId)) {
                            break;
                        }
                        i++;
                    } else {
                        i = -1;
                        break;
                    }
                }
                if (i >= 0) {
                    adapter.setItem(i, scheduling);
                } else {
                    // The first schedule of an empty list replaces its empty state.
                    hideError();
                    adapter.addFirst(scheduling);
                }
            }

            @Override
            public final void onError(int errorCode, String errorMsg) {
                detailRequest.removeListener(this);
                ToastUtils.showAppToast(errorMsg);
            }

            @Override
            public final void onRequestStart(Cmd cmd, Message message) {
            }
        };
        // Registered before loadScheduling, so the callback is in place when the request starts.
        detailRequest.addListener(callback);
        detailRequest.loadScheduling(scheduleId);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // A successful result for request 240 opens the chosen schedule for editing. Missing
        // extras default to 0.
        if (resultCode == RESULT_OK && requestCode == 240) {
            final int scheduleId = data.getIntExtra("journey_schedule_id", 0);
            final int templateId = data.getIntExtra("templateId", 0);
            Navigator.openCreateSchedule(this, templateId, scheduleId);
        }
        // Both the result code and the request code must be 245. The returned schedule is then
        // fetched again and merged into the list.
        if (resultCode == 245 &&
                requestCode == 245) {
            final int scheduleId = data.getIntExtra("journey_schedule_id", 0);
            fetchScheduling(scheduleId);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A ClearHistoryEvent reloads the schedule list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRetry(final ClearHistoryEvent event) {
        model2.loadSchedulingList();
    }
}
