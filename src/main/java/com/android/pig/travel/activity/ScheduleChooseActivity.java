/*
 * Shows the schedulings passed in the intent. When one is tapped, it asks this screen's
 * CreateSchedulingPresenter to create a scheduling from it and returns the new template and
 * scheduling ids to the caller. Each tap builds a one-shot callback, keeps it in copyCallback and
 * registers it on the presenter. The callback removes itself on success or error; on success the
 * activity sets RESULT_OK with the ids and finishes.
 */
package com.android.pig.travel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.android.pig.travel.R;
import com.android.pig.travel.adapter.recyclerview.BottomDividerDecoration;
import com.android.pig.travel.adapter.recyclerview.ScheduleListItemCopyAdapter;
import com.android.pig.travel.auth.callback.CreateSchedulingCallback;
import com.android.pig.travel.module.SchedulingList;
import com.android.pig.travel.request.CreateSchedulingPresenter;
import com.android.pig.travel.util.ToastUtils;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.CreateSchedulingResponse;
import com.obririx.api.business.protobuf.Scheduling;
import com.squareup.wire.Message;

public class ScheduleChooseActivity extends ToolbarActivity {
    /** The running requests' callbacks: their requesters hold callbacks weakly, so they are kept here. */
    Object copyCallback;
  private ScheduleListItemCopyAdapter adapter;
  CreateSchedulingPresenter schedulingManager = new CreateSchedulingPresenter();

  @Override
  protected void initViews(Bundle savedInstanceState) {
    super.initViews(savedInstanceState);

    RecyclerView recyclerView = findViewById(R.id.recycler_view);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.addItemDecoration(new BottomDividerDecoration());

    adapter = new ScheduleListItemCopyAdapter(this);
    adapter.setItemClickListener(new ScheduleListItemCopyAdapter.ItemClickListener() {
      @Override
      public void onItemClick(Scheduling schduling) {
        // A fresh callback per tap; it unregisters itself in both onSchedulingCreated and onError,
        // so it handles only the reply to its own request.
        CreateSchedulingCallback callback = new CreateSchedulingCallback() {
          @Override
          public void onSchedulingCreated(CreateSchedulingResponse createSchedulingResponse) {
            schedulingManager.removeListener(this);
            hideLoadingDialog();
            Intent intent = new Intent();
            // Both ids are cast to int, so the caller must read them with getIntExtra under these
            // keys.
            intent.putExtra("templateId", (int) createSchedulingResponse.templateId);
            intent.putExtra("journey_schedule_id", (int) createSchedulingResponse.schedulingId);
            setResult(RESULT_OK, intent);
            finish();
          }

          @Override public void onRequestStart(Cmd cmd, Message message) {
            showLoadingDialogWithText("");
          }

          @Override public void onError(int code, String error) {
            schedulingManager.removeListener(this);
            hideLoadingDialog();
            ToastUtils.showAppToast(error);
          }
        };

        // Stored before registering so the callback stays reachable while the request runs; a
        // later tap replaces it.
        copyCallback = callback;
        schedulingManager.addListener(callback);
        schedulingManager.createScheduling(schduling.schedulingId);
      }
    });
    recyclerView.setAdapter(adapter);

    // The intent must carry a SchedulingList under "value"; without it the cast yields null and
    // the next line throws.
    SchedulingList schedulingList = (SchedulingList) getIntent().getSerializableExtra("value");
    adapter.replaceAll(schedulingList.getSchedulings());
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_schedule_choose;
  }
}
