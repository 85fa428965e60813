/*
 * Lets the user state who will receive the guests, either themselves or another person, and
 * returns that choice to the caller as the activity result. Picking "other" shows name and reason
 * inputs. For a team leader it also requests the team member list once, through a presenter whose
 * listener is added in initViews and removed in onDestroy. When the list holds verified members,
 * they appear in a three-column grid to tap, instead of the typed name field. The OK button
 * returns the chosen or typed name plus the reason, or a plain RESULT_OK for the "myself" choice.
 */
package com.android.pig.travel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.adapter.recyclerview.SelectTeamMemberAdapter;
import com.android.pig.travel.auth.callback.TeamMemberListCallback;
import com.android.pig.travel.manager.UserSession;
import com.android.pig.travel.request.TeamMemberListPresenter;
import com.android.pig.travel.util.ToastUtils;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.Guide;
import com.obririx.api.business.protobuf.TeamMemberListResponse;
import com.obririx.api.business.protobuf.VerifyState;
import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * 导游接待
 */
public class GuideReceptionActivity extends ToolbarActivity implements View.OnClickListener {

    private Button okButton;
    private RadioButton myselfRadio, otherRadio;
    private View myselfLayout, otherLayout;
    private EditText nameEdit, reasonEdit;
    private LinearLayout otherInputLayout;

    private View guideNameLayout;
    private TextView tipsText;
    private RecyclerView guideList;
    private SelectTeamMemberAdapter guideListAdapter;
    /**
     * Set true when a team member list response arrives, not when a member is tapped. It stops
     * further requests and, together with teamGuides, decides whether OK reads the tapped member
     * or the typed name.
     */
    private boolean memberSelected = false;
    /**
     * Holds only verified members from the loaded response. The list is filled at most once,
     * because no new request is sent after a successful load.
     */
    private List<Guide> teamGuides = new ArrayList<>();
    private TeamMemberListPresenter teamPresenter = new TeamMemberListPresenter();

    @Override
    protected final void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        teamPresenter.addListener(teamCallback);
        okButton = findViewById(R.id.btn_ok);
        myselfLayout = findViewById(R.id.myself_reception_layout);
        otherLayout = findViewById(R.id.other_reception_layout);
        myselfLayout.setOnClickListener(this);
        otherLayout.setOnClickListener(this);
        okButton.setOnClickListener(this);

        myselfRadio = findViewById(R.id.myself_reception_btn);
        otherRadio = findViewById(R.id.other_reception_btn);
        myselfRadio.setChecked(true);

        nameEdit = findViewById(R.id.et_reception_name);
        reasonEdit = findViewById(R.id.et_other_reception_reason);

        otherInputLayout = findViewById(R.id.other_reception_input_layout);

        guideNameLayout = findViewById(R.id.input_guide_name_layout);
        tipsText = findViewById(R.id.tv_cooperate_tips);
        guideList = findViewById(R.id.cooperate_guide_list);
        // The grid and its adapter exist only for team leaders. The callback's replaceAll uses the
        // adapter, and member list requests are only sent when isTeamLeader is true.
        if (UserSession.getInstance().isTeamLeader()) {
            guideList.setLayoutManager(new GridLayoutManager(this, 3));
            guideListAdapter = new SelectTeamMemberAdapter(this);
            guideListAdapter.setListener(new SelectTeamMemberAdapter.MemberSelectListener() {
                @Override
                public void onMemberSelected(Guide guide) {
                    selectedGuideName = guide.name;
                }
            });
            guideList.setAdapter(guideListAdapter);
        }
    }

    /**
     * Stays null until a member tile is tapped; OK then fails the empty-name check and shows the
     * "choose a member" toast.
     */
    String selectedGuideName;

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_guide_guarantee;
    }

    @Override
    protected void onDestroy() {
        teamPresenter.removeListener(teamCallback);
        super.onDestroy();
    }

    private TeamMemberListCallback teamCallback = new TeamMemberListCallback() {
        @Override
        public void onTeamMemberListLoaded(TeamMemberListResponse response) {
            memberSelected = true;
            hideLoadingDialog();
            for (Guide guide: response.teamMembers) {
                // Members whose verify state is anything other than SUCCESS are left out of the
                // grid.
                if (guide.memberVerifyState == VerifyState.SUCCESS) {
                    teamGuides.add(guide);
                }
            }
            if (teamGuides.size() > 0) {
                guideNameLayout.setVisibility(View.GONE);
                tipsText.setText(R.string.label_choose_reception_member);
                guideList.setVisibility(View.VISIBLE);
                guideListAdapter.replaceAll(teamGuides);
            } else {
                guideNameLayout.setVisibility(View.VISIBLE);
                guideList.setVisibility(View.GONE);
            }
        }

        @Override
        public void onRequestStart(Cmd cmd, Message req) {
            showLoadingDialogWithText("团队成员加载中...");
        }

        @Override
        public void onError(int code, String msg) {
            hideLoadingDialog();
            ToastUtils.showAppToast(msg);
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.myself_reception_layout:
                // Tapping the row that is already chosen does nothing. Otherwise both radios are
                // set by hand so exactly one stays checked.
                if (!myselfRadio.isChecked()) {
                    myselfRadio.setChecked(true);
                    otherRadio.setChecked(false);
                    otherInputLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.other_reception_layout:
                if (!otherRadio.isChecked()) {
                    otherRadio.setChecked(true);
                    otherInputLayout.setVisibility(View.VISIBLE);
                    myselfRadio.setChecked(false);
                    // The list is requested only while memberSelected is false, so a failed
                    // request can be retried by choosing "other" again, and a loaded list is never
                    // fetched twice.
                    if (UserSession.getInstance().isTeamLeader() && !memberSelected) {
                        teamPresenter.requestMemberList();
                    }
                }
                break;
            case R.id.btn_ok:
                if (otherRadio.isChecked()) {
                    String name;
                    // The name comes from the grid only if the list loaded with at least one
                    // verified member; otherwise it comes from the typed field.
                    if (memberSelected && teamGuides.size() > 0) {
                        name = selectedGuideName;
                    } else {
                        name = nameEdit.getText().toString();
                    }
                    String reason = reasonEdit.getText().toString();

                    // Only the name is required; an empty reason is still returned. The toast
                    // wording depends on whether the user was meant to tap a member or type a
                    // name, and the screen stays open.
                    if (TextUtils.isEmpty(name)) {
                        if (memberSelected && teamGuides.size() > 0) {
                            ToastUtils.showToast(this, getResources().getString(R.string.input_reception_name_and_reason_toast_1));
                        } else {
                            ToastUtils.showToast(this, getResources().getString(R.string.input_reception_name_and_reason_toast));
                        }
                        return;
                    }

                    Intent intent = new Intent();
                    intent.putExtra("other_reception_name", name);
                    intent.putExtra("other_reception_reason", reason);
                    setResult(RESULT_OK, intent);

                    finish();
                } else {
                    // For "myself" the result carries no extras, so the caller can tell the two
                    // choices apart by whether the name extra is present.
                    setResult(RESULT_OK);
                    finish();
                }
                break;
        }
    }
}
