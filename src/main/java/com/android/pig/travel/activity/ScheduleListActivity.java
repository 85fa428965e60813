/*
 * Shows the user's schedules page by page and starts creating, editing or deleting them.
 * createPresenter builds the SchedulingListLoader and createModel builds the callback for its
 * results: a first page replaces the list or shows the empty state, and later pages are appended.
 * Submit creates a schedule at once when the list is empty; otherwise it offers a new one or one
 * picked in ScheduleChooseActivity (request 240), then opens the editor through Navigator. A
 * single schedule is fetched again by id on IndexEvent or on a 245 result and replaced in place or
 * put at the top. The create, delete and detail callbacks add themselves before their request and
 * remove themselves on success or error.
 */
package com.android.pig.travel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.android.pig.travel.R;
import com.android.pig.travel.adapter.recyclerview.BaseListAdapter;
import com.android.pig.travel.adapter.recyclerview.ScheduleListAdapter;
import com.android.pig.travel.auth.callback.CreateSchedulingCallback;
import com.android.pig.travel.auth.callback.RequestCallback;
import com.android.pig.travel.auth.callback.SchedulingCallback;
import com.android.pig.travel.auth.callback.SchedulingListCallback;
import com.android.pig.travel.callback.BaseView;
import com.android.pig.travel.module.EmptyState;
import com.android.pig.travel.module.SchedulingList;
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
import com.android.pig.travel.view.ActionSheetDialog;
import com.android.pig.travel.view.dialog.OperationDialog;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.CreateSchedulingResponse;
import com.obririx.api.business.protobuf.Scheduling;
import com.obririx.api.business.protobuf.SchedulingListResponse;
import com.sensorsdata.analytics.android.runtime.AdapterViewOnItemClickListenerAspectj;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import com.squareup.wire.Message;
import com.squareup.wire.Wire;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
/**
 * 行程单列表
 */
public class ScheduleListActivity extends BaseRecyclerActivity {
    /** The running requests' callbacks: their requesters hold callbacks weakly, so they are kept here. */
    Object createCallback, deleteCallback;

    /**
     * Shown after any successful list load, even an empty one, and hidden on any list error.
     */
    private Button summitButton;
    ScheduleListAdapter scheduleAdapter;
    /**
     * One requester each for delete, create and single-schedule fetch, shared by every click for
     * the activity's lifetime.
     */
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
        summitButton = findViewById(R.id.btn_summit);
        summitButton.setOnClickListener(new SubmitClickListener(this));
        // The first page is requested here; shouldLoadOnStart returns false.
        scheduleLoader.loadSchedulingList();
    }

    @Override
    protected final BaseListAdapter createAdapter() {
        scheduleAdapter = new ScheduleListAdapter(this);
        scheduleAdapter.setListener(new ScheduleListAdapter.ScheduleListener() {
            @Override
            public void onScheduleClick(Scheduling scheduling) {
                // Opens the editor for the tapped schedule with its template id and scheduling id.
                Navigator.openCreateSchedule(ScheduleListActivity.this, scheduling.templateId, scheduling.schedulingId);
            }

            @Override
            public void onScheduleLongClick(final Scheduling scheduling, final int pos) {
                OperationDialog.Builder builder = new OperationDialog.Builder();
                builder.setContext(context);
                // The schedule and its position are captured now: the id is sent to the server,
                // and the position is the row removed once the delete succeeds.
                builder.setItemClickListener(new DeleteScheduleClickListener(ScheduleListActivity.this, scheduling, pos));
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
        // Asks the same loader for the list again; whether this is a first or later page is read
        // back through isFirstPage in the callback.
        scheduleLoader.loadSchedulingList();
    }

    @Override
    protected final BaseHandler createPresenter() {
        // scheduleLoader is assigned only here, and initViews, loadData and the callbacks all use it.
        this.scheduleLoader = new SchedulingListLoader();
        return scheduleLoader;
    }

    private SchedulingListLoader scheduleLoader;
    private SchedulingListCallback listCallback;
    @Override
    protected final BaseView createModel() {
        listCallback = new SchedulingListCallback() {
            @Override
            public void onSchedulingListLoaded(SchedulingListResponse response) {
                summitButton.setVisibility(View.VISIBLE);
                // hasNext may be absent from the response; Wire.get then yields false, which ends
                // paging.
                boolean hasNext = Wire.get(response.hasNext, false);
                // A first page clears the loading and error views, then shows either the
                // empty-schedule state or the new rows in place of the old ones; later pages are
                // appended.
                if (scheduleLoader.isFirstPage()) {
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
                // Runs after every successful page, first or later, so the load-more footer stops
                // loading and learns whether more pages exist.
                getLoadMoreContainer().loadMoreFinish(false, hasNext);
            }

            @Override
            public void onRequestStart(Cmd cmd, Message request) {
                // Only the first page shows the full loading view; later pages rely on the
                // load-more footer.
                if (scheduleLoader.isFirstPage()) {
                    showLoadingView();
                }
            }

            @Override
            public void onError(int error, String message) {
                summitButton.setVisibility(View.GONE);
                // A first-page failure replaces the screen with an error page; a later-page
                // failure only marks the load-more footer as failed and keeps the loaded rows.
                if (scheduleLoader.isFirstPage()) {
                    hideLoadingView();
                    showErrorPage(error, message);
                } else {
                    getLoadMoreContainer().loadMoreError();
                }
            }
        };
        return listCallback;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateList(final IndexEvent event) {
        fetchScheduling(event.getIndex());
    }

    private void fetchScheduling(int scheduleId) {
        // A new callback for each fetch; it removes itself on success and on error so that
        // finished fetches leave no listener on detailRequest.
        SchedulingCallback callback = new SchedulingCallback() {
            @Override
            public final void onSchedulingLoaded(Scheduling scheduling) {
                detailRequest.removeListener(this);
                // 列表中已有该行程单则替换，否则添加
                ScheduleListAdapter adapter = ScheduleListActivity.this.scheduleAdapter;
                // Linear search for a row with the same schedulingId; i ends as its index or -1.
                // With rows of ids 5, 9 and 12, id 9 gives i = 1 and the row is replaced; id 20
                // gives -1 and the schedule is added at the top.
                final int itemCount = adapter.getItemCount();
                int i = 0;
                while (true) {
                    if (i < itemCount) {
                        if (adapter.getItem(i).schedulingId.equals(scheduling.schedulingId)) {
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
                // A failed fetch only shows the message; the list is left unchanged.
                ToastUtils.showAppToast(errorMsg);
            }

            @Override
            public final void onRequestStart(Cmd cmd, Message message) {
            }
        };
        detailRequest.addListener(callback);
        detailRequest.loadScheduling(scheduleId);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Request 240 is the chooser started by EditScheduleOptionClickListener; the chosen ids
        // are read with 0 as the default and the editor is opened with them.
        if (resultCode == RESULT_OK && requestCode == 240) {
            final int scheduleId = data.getIntExtra("journey_schedule_id", 0);
            final int templateId = data.getIntExtra("templateId", 0);
            Navigator.openCreateSchedule(this, templateId, scheduleId);
        }
        // This case needs result code 245, not RESULT_OK; the returned id is fetched again so its
        // row is refreshed or added.
        if (resultCode == 245 &&
                requestCode == 245) {
            final int scheduleId = data.getIntExtra("journey_schedule_id", 0);
            fetchScheduling(scheduleId);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRetry(final ClearHistoryEvent event) {
        scheduleLoader.loadSchedulingList();
    }

    static class SubmitClickListener implements View.OnClickListener {
        private static final JoinPoint.StaticPart ajc$tjp_0;
        final ScheduleListActivity activity;

        SubmitClickListener(ScheduleListActivity scheduleListActivity) {
            this.activity = scheduleListActivity;
        }

        @Override
        public void onClick(View view) {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            try {
                // With no schedule loaded, a new one is created straight away; otherwise the user
                // chooses between creating and editing.
                if (this.activity.scheduleAdapter.getItems().size() == 0) {
                    //没有行程单，直接新建
                    OpenNewScheduleCallback callback = new OpenNewScheduleCallback(this.activity);
                    this.activity.createCallback = callback;
                    this.activity.createRequest.addListener(callback);
                    // The callback is added to the requester before the request is sent, so it
                    // also receives onRequestStart.
                    this.activity.createRequest.createScheduling(0);
                } else {
                    final ActionSheetDialog dialog = new ActionSheetDialog(this.activity);
                    dialog.addButton("新建行程单", 0, new NewScheduleOptionClickListener(this.activity, dialog));
                    dialog.addButton("编辑已有行程单", 0, new EditScheduleOptionClickListener(this.activity, dialog));
                    dialog.show();
                }
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }

        static {
            Factory factory = new Factory("ScheduleListActivity.java", SubmitClickListener.class);
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.android.pig.travel.activity.ScheduleListActivity$SubmitClickListener", "android.view.View", "view", "", "void"), 72);
        }
    }

    // 首先创建一个新的行程单，然后进入编辑页
    static final class OpenNewScheduleCallback implements CreateSchedulingCallback {
        /**
         * Opens the editor once the server has created the schedule; added before each create
         * request and removed on either outcome.
         */
        final ScheduleListActivity activity;

        OpenNewScheduleCallback(ScheduleListActivity scheduleListActivity) {
            this.activity = scheduleListActivity;
        }

        @Override
        public final void onSchedulingCreated(CreateSchedulingResponse createSchedulingResponse) {
            // Removes itself first, so a later create request does not call this callback again.
            this.activity.createRequest.removeListener(this);
            this.activity.hideLoadingDialog();
            // Both ids are unboxed with intValue, so the response must carry a template id and a
            // scheduling id.
            Navigator.openCreateSchedule(this.activity, createSchedulingResponse.templateId.intValue(), createSchedulingResponse.schedulingId.intValue());
        }

        @Override
        public final void onRequestStart(Cmd cmd, Message message) {
            this.activity.showLoadingDialogWithText("");
        }

        @Override
        public final void onError(int i, String str) {
            this.activity.createRequest.removeListener(this);
            this.activity.hideLoadingDialog();
            ToastUtils.showAppToast(str);
        }
    }

    static class NewScheduleOptionClickListener implements View.OnClickListener {
        private static final JoinPoint.StaticPart ajc$tjp_0;
        final ActionSheetDialog dialog;
        final ScheduleListActivity activity;

        NewScheduleOptionClickListener(ScheduleListActivity scheduleListActivity, ActionSheetDialog actionSheetDialog) {
            this.activity = scheduleListActivity;
            this.dialog = actionSheetDialog;
        }

        @Override
        public void onClick(View view) {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            try {
                // Dismisses the sheet, then follows the same create path as submitting with an
                // empty list.
                this.dialog.dismiss();
                OpenNewScheduleCallback callback = new OpenNewScheduleCallback(this.activity);
                this.activity.createCallback = callback;
                this.activity.createRequest.addListener(callback);
                this.activity.createRequest.createScheduling(0);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }

        static {
            Factory factory = new Factory("ScheduleListActivity.java", NewScheduleOptionClickListener.class);
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.android.pig.travel.activity.ScheduleListActivity$NewScheduleOptionClickListener", "android.view.View", "view", "", "void"), 196);
        }
    }

    static class EditScheduleOptionClickListener implements View.OnClickListener {
        private static final JoinPoint.StaticPart ajc$tjp_0;
        final ScheduleListActivity activity;
        final ActionSheetDialog dialog;

        EditScheduleOptionClickListener(ScheduleListActivity scheduleListActivity, ActionSheetDialog actionSheetDialog) {
            this.activity = scheduleListActivity;
            this.dialog = actionSheetDialog;
        }

        @Override
        public void onClick(View view) {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            try {
                this.dialog.dismiss();
                Intent intent = new Intent(this.activity, ScheduleChooseActivity.class);
                // Hands the chooser every loaded schedule under "value"; its pick comes back to
                // onActivityResult with request 240.
                intent.putExtra("value", new SchedulingList(this.activity.scheduleAdapter.getItems()));
                this.activity.startActivityForResult(intent, 240);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }

        static {
            Factory factory = new Factory("ScheduleListActivity.java", EditScheduleOptionClickListener.class);
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.android.pig.travel.activity.ScheduleListActivity$EditScheduleOptionClickListener", "android.view.View", "view", "", "void"), 204);
        }
    }

    /**
     * Runs when the delete option is picked; sends the delete for the captured schedule and leaves
     * removing its row to RemoveDeletedRowCallback.
     */
    static class DeleteScheduleClickListener implements AdapterView.OnItemClickListener {
        private static final JoinPoint.StaticPart ajc$tjp_0;
        final ScheduleListActivity activity;
        final Scheduling scheduling;
        final int position;

        DeleteScheduleClickListener(ScheduleListActivity scheduleListActivity, Scheduling scheduling, int position) {
            this.activity = scheduleListActivity;
            this.scheduling = scheduling;
            this.position = position;
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{adapterView, view, Conversions.intObject(i), Conversions.longObject(j)});
            try {
                RemoveDeletedRowCallback callback = new RemoveDeletedRowCallback(this.activity, this.position);
                this.activity.deleteCallback = callback;
                this.activity.deleteRequest.addListener(callback);
                // The server id comes from the Scheduling captured at long-press, not from the
                // current row at position.
                this.activity.deleteRequest.deleteScheduling(this.scheduling.schedulingId.intValue());
            } finally {
                AdapterViewOnItemClickListenerAspectj.aspectOf().onItemClickAOP(joinPoint);
            }
        }

        static {
            Factory factory = new Factory("ScheduleListActivity.java", DeleteScheduleClickListener.class);
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.android.pig.travel.activity.ScheduleListActivity$DeleteScheduleClickListener", "android.widget.AdapterView:android.view.View:int:long", "parent:view:pos:id", "", "void"), 264);
        }
    }

    /**
     * Removes the deleted row once the server confirms; holds the row position captured at
     * long-press.
     */
    static final class RemoveDeletedRowCallback implements RequestCallback {
        final ScheduleListActivity activity;
        final int position;

        RemoveDeletedRowCallback(ScheduleListActivity scheduleListActivity, int position) {
            this.activity = scheduleListActivity;
            this.position = position;
        }

        @Override
        public final void onSuccess() {
            this.activity.hideLoadingDialog();
            this.activity.deleteRequest.removeListener(this);
            // The row is removed only after the server confirms, by the position captured at
            // long-press.
            this.activity.scheduleAdapter.removeAt(this.position);
        }

        @Override
        public final void onRequestStart(Cmd cmd, Message message) {
            this.activity.showLoadingDialogWithText("");
        }

        @Override
        public final void onError(int i, String str) {
            // A failed delete leaves the row in place and only shows the message.
            this.activity.deleteRequest.removeListener(this);
            this.activity.hideLoadingDialog();
            ToastUtils.showAppToast(str);
        }
    }
}
