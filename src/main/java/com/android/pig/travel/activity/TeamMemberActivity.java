/*
 * Shows team members in a three-column grid in one of two modes, chosen by the by_user intent
 * extra. In by_user mode the list arrives ready-made in the team_members extra, no request is
 * sent, a tips line is shown, and tapping a member opens that guide. Otherwise the list is fetched
 * through TeamMemberListPresenter, an add-member footer is appended, and tapping a member opens
 * the member editor. The presenter reports back through memberListener, which is registered in
 * initViews and removed in onDestroy, and a RESULT_OK return for request code 211 triggers a fresh
 * fetch.
 */
package com.android.pig.travel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.auth.callback.TeamMemberListCallback;
import com.android.pig.travel.adapter.recyclerview.TeamMemberAdapter;
import com.android.pig.travel.monitor.event.RefreshEvent;
import com.android.pig.travel.module.EmptyState;
import com.android.pig.travel.request.TeamMemberListPresenter;
import com.android.pig.travel.util.Navigator;
import com.colin.library.loadmore.LoadMoreAdapter;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.Guide;
import com.obririx.api.business.protobuf.TeamMemberListResponse;
import com.squareup.wire.Message;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeamMemberActivity extends ToolbarActivity {
	private TeamMemberAdapter memberAdapter;
	private LoadMoreAdapter loadMoreAdapter;
	/**
	 * True when the screen was opened with by_user set; it is read once in initViews and then
	 * again by the click handler on every tap.
	 */
	boolean byUser;

	@Override
	protected final int getLayoutId() {
		return R.layout.activity_team_member;
	}

	private TeamMemberListPresenter memberPresenter = new TeamMemberListPresenter();

	@Override
	protected final void initViews(Bundle savedInstanceState) {
		super.initViews(savedInstanceState);
		byUser = getIntent().getBooleanExtra("by_user", false);
		tipsView = findViewById(R.id.tv_tips);
		tipsView.setVisibility(byUser ? View.VISIBLE : View.GONE);
		RecyclerView recyclerView = findViewById(R.id.member_list);
		GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
		recyclerView.setLayoutManager(layoutManager);
		memberAdapter = new TeamMemberAdapter(this);
		memberAdapter.setListener(new TeamMemberAdapter.MemberClickListener() {
			@Override
			public void onMemberClick(Guide guide) {
				if (byUser) {
					Navigator.openGuide(TeamMemberActivity.this,
							guide.id.longValue());
				} else {
					Navigator.openEditMember(TeamMemberActivity.this, guide);
				}
			}
		});
		// The RecyclerView holds the LoadMoreAdapter wrapper, so refreshes are announced on
		// loadMoreAdapter rather than on memberAdapter.
		loadMoreAdapter = new LoadMoreAdapter(memberAdapter);
		recyclerView.setAdapter(loadMoreAdapter);


		if (byUser) {
			ArrayList<Guide> data = (ArrayList<Guide>) getIntent()
					.getSerializableExtra("team_members");
			hideError();
			memberAdapter.clear();
			memberAdapter.replaceAll(data);
			loadMoreAdapter.notifyDataSetChanged();
			setToolbarTitleRes(R.string.activity_team_member_title2);
		}

		if (!byUser) {
			View footerView = LayoutInflater.from(this).inflate(
					R.layout.layout_team_member_footer_view, recyclerView,
					false);
			footerView.findViewById(R.id.btn_add_member).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							Navigator.openEditMember(
									TeamMemberActivity.this, null);
						}
					});
			loadMoreAdapter.addFooterView(footerView);
		}

		// Registered in both modes, even though by_user mode sends no request of its own.
		memberPresenter.addListener(memberListener);
		if (!byUser) {
			memberPresenter.requestMemberList();
		}
	}

	@Override
	protected void onDestroy() {
		memberPresenter.removeListener(memberListener);
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {

			// A delete_member result always clears the list and refetches, while any other result
			// refetches only when a guide extra came back.
			case 211: {
				Guide guide = (Guide) data.getSerializableExtra("guide");
				if (data.getBooleanExtra("delete_member", false)) {
					memberAdapter.clear();
					memberPresenter.requestMemberList();
					// Returns early, so super.onActivityResult is not reached in this branch.
					return;
				} else {
					if (guide != null) {
						hideError();
						memberAdapter.clear();
						memberPresenter.requestMemberList();
					}
				}
			}
				break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	private TeamMemberListCallback memberListener = new TeamMemberListCallback() {
		@Override
		public void onRequestStart(Cmd cmd, Message data) {
			showLoadingView();
		}

		@Override
		public void onError(int errorCode, String errorMessage) {
			hideLoadingView();
			showErrorPage(errorCode, errorMessage);
		}

		@Override
		public void onTeamMemberListLoaded(TeamMemberListResponse response) {
			hideLoadingView();
			hideError();
			// A null or empty list leaves the adapter as it was and shows the add-collaborator
			// empty state instead.
			if (response.teamMembers != null && response.teamMembers.size() > 0) {
				memberAdapter.replaceAll(response.teamMembers);
				loadMoreAdapter.notifyDataSetChanged();
			} else {
				showError(EmptyState.addCollaborator);
			}
		}
	};

	/**
	 * Runs on the main thread for each RefreshEvent the bus delivers, and opens the editor with no
	 * guide, the same as the footer's add button.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void addGuideEvent(RefreshEvent data) {
		Navigator.openEditMember(this, null);
	}

	private TextView tipsView;
}
