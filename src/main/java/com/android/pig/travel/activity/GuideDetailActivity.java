/*
 * Shows a guide's profile page built from two independent loads: the guide's details and the
 * guide's journey list. Each callback stores its result in a field and calls refreshContent. That
 * method builds the list only when both fields are non-null, so the two replies may arrive in
 * either order. The loaded guide also feeds the share getters, the toolbar title shown on scroll,
 * and the share analytics. A RetryEvent re-issues only the loads that are still missing.
 */
package com.android.pig.travel.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.pig.travel.AstApp;
import com.android.pig.travel.R;
import com.android.pig.travel.adapter.CachedItemAdapter;
import com.android.pig.travel.adapter.ChildJourneyViewCreator;
import com.android.pig.travel.adapter.CommentCountAdapter;
import com.android.pig.travel.adapter.DividerAdapter;
import com.android.pig.travel.adapter.GuideBgAdapter;
import com.android.pig.travel.adapter.GuideDetailCircleAdapter;
import com.android.pig.travel.adapter.GuideExtraInfoAdapter;
import com.android.pig.travel.adapter.GuideIntroAdapter;
import com.android.pig.travel.adapter.GuideVoiceAdapter;
import com.android.pig.travel.adapter.OperationViewCreator;
import com.android.pig.travel.adapter.TitleAdapter;
import com.android.pig.travel.adapter.VideoAdapter;
import com.android.pig.travel.adapter.listview.CooperatedGuideAdapter;
import com.android.pig.travel.manager.UserSession;
import com.android.pig.travel.monitor.event.RetryEvent;
import com.android.pig.travel.request.GuideDetailRequester;
import com.android.pig.travel.request.JourneyListRequester;
import com.android.pig.travel.auth.callback.GuideCallback;
import com.android.pig.travel.auth.callback.JourneyDestinationCallback;
import com.android.pig.travel.util.AnalyticsTracker;
import com.android.pig.travel.util.ImageUtils;
import com.android.pig.travel.util.JourneyHelper;
import com.android.pig.travel.util.ListUtils;
import com.android.pig.travel.util.RouterUtils;
import com.android.pig.travel.util.StringUtils;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.DestinationInfo;
import com.obririx.api.business.protobuf.Guide;
import com.obririx.api.business.protobuf.Journey;
import com.obririx.api.business.protobuf.TeamRole;
import com.squareup.wire.Message;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GuideDetailActivity extends ShareActivity {

    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.btn_consult)
    Button btnConsult;

    /**
     * Both loaders are created with the activity. Their callbacks are attached in initViews and
     * detached in onDestroy.
     */
    private JourneyListRequester journeyLoader = new JourneyListRequester();
    private GuideDetailRequester guideLoader = new GuideDetailRequester();
    /**
     * Null until the first full refreshContent, which replaces it on every rebuild. getShareBitmap
     * reads it for the share image.
     */
    private GuideBgAdapter bgAdapter;

    /**
     * The journey list has the same null-means-missing contract as guide. A null list makes
     * refreshContent do nothing and makes retry request the page again.
     */
    private JourneyDestinationCallback journeyCallback = new JourneyDestinationCallback() {

        @Override
        public void onJourneyListLoaded(int page, List<Journey> journeys, boolean hasNext, DestinationInfo info) {
            GuideDetailActivity.this.journeys = journeys;
            refreshContent();
        }

        @Override
        public void onRequestStart(Cmd cmd , Message msg) {
            showLoadingView();
        }

        @Override
        public void onError(int retCode, String errMsg) {
            // Clearing the list on failure marks the journeys as missing, so the next RetryEvent
            // reloads them.
            GuideDetailActivity.this.journeys = null;
            hideLoadingView();
            showErrorPage( retCode,  errMsg);
        }
    };

    private GuideCallback guideCallback = new GuideCallback() {
        @Override
        public void onGuideLoaded(Guide guide) {
            GuideDetailActivity.this.guide = guide;
            refreshContent();
        }

        @Override
        public void onRequestStart(Cmd cmd,Message msg){
            showLoadingView();
        }

        @Override
        public void onError(int retCode, String errMsg) {
            // Setting guide to null makes retry request the details again and keeps the share
            // getters on their empty-string branches.
            GuideDetailActivity.this.guide = null;
            showErrorPage( retCode,  errMsg);
        }
    };

    /**
     * Null means not loaded yet or failed. The content list, the share getters and retry all check
     * this field.
     */
    private Guide guide;
    private List<Journey> journeys;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        ButterKnife.bind(this);
        // Listeners are registered before the two requests below are issued, so both callbacks are
        // in place for the replies.
        guideLoader.addListener(guideCallback);
        journeyLoader.addListener(journeyCallback);

        journeyLoader.requestJourneyPage(getGuideNo());
        guideLoader.requestGuideDetail(getGuideNo());

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // While the first row (the header image) is at the top, the toolbar is
                // transparent, untitled and has no back button. Once scrolled past it, the toolbar
                // turns white and shows the guide's name.
                if (firstVisibleItem == 0) {
                    hideBackButton();
                    setToolbarBackgroundColor(Color.TRANSPARENT);
                    setToolbarTitle("");
                } else {
                    showBackButton();
                    setToolbarBackgroundColor(Color.WHITE);
                    setToolbarTitle(guide.name);
                }
            }
        });

        // Each share outcome sends one analytics event with the guide id and a fixed channel label
        // chosen by the callback method.
        setShareCallback(new ShareCallback() {
            @Override
            public void onShareSucceeded() {
                AnalyticsTracker.trackGuideShare(GuideDetailActivity.this, String.valueOf(guide.id), "微信");
            }

            @Override
            public void onShareFailed() {
                AnalyticsTracker.trackGuideShare(GuideDetailActivity.this, String.valueOf(guide.id), "朋友圈");
            }

            @Override
            public void onLinkCopied() {
                AnalyticsTracker.trackGuideShare(GuideDetailActivity.this, String.valueOf(guide.id), "复制");
            }

            @Override
            public void onShareSent() {
                AnalyticsTracker.trackGuideShare(GuideDetailActivity.this, String.valueOf(guide.id), "好友");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        guideLoader.removeListener(guideCallback);
        journeyLoader.removeListener(journeyCallback);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide_detail;
    }

    /**
     * Sharing is offered only after the guide has loaded. Until then, each share getter below
     * returns an empty string.
     */
    @Override
    public boolean hasShareUrl() {
        return guide != null;
    }

    @Override
    public String getShareImageUrl() {
        return guide != null ? guide.bgImg : "";
    }

    @Override
    public String getShareText() {
        // The share text is an in-app route carrying the guide id as guide_no.
        return guide != null ? RouterUtils.buildUrl("guide",
                new Pair<>("guide_no", guide.id)) : "";
    }

    @Override
    public String getShareDescription() {
        return guide == null ? "" : guide.intro;
    }

    @Override
    public String getShareTitle() {
        return guide == null ? "" : guide.name;
    }

    @Override
    public String getShareUrl() {
        // The share URL is the configured guide template with the guide id formatted into it as a
        // string.
        return guide == null ? "" : StringUtils.formatArgs(AstApp.getInstance().getConfig().getShareGuideUrl(), String.valueOf(guide.id));
    }

    @Override
    public Bitmap getShareBitmap() {
        // Prefers the scaled header image. If there is none, it draws the launcher icon at the
        // journey cover thumbnail width and height.
        Bitmap bitmap = bgAdapter.getScaledBitmap();
        if (bitmap != null)
            return bitmap;
        return ImageUtils.drawableToBitmap(getResources().getDrawable(R.drawable.ic_launcher),
                (int) getResources().getDimension(R.dimen.journey_cover_thu_img_width),
                (int) getResources().getDimension(R.dimen.journey_cover_thu_img_height));
    }

    @OnClick(R.id.btn_consult)
    public void toConsultation() {
        // Logged-out users open the route through the login flow. For logged-in users, ids below
        // 50 open a delayed chat with the guide's name, or an empty name before the guide loads.
        // Any other id opens the select_journey route directly.
        String route = RouterUtils.buildUrl("select_journey",
                new Pair<>("guide_no", getGuideNo()));
        if (!UserSession.getInstance().isLoggedIn()) {
            RouterUtils.openWithLogin(route);
        } else {
            if (UserSession.getInstance().getUserId() < 50) {
                JourneyHelper.openDelayedChat(this, String.valueOf(getGuideNo()), guide == null ? "" : guide.name);
            } else {
                RouterUtils.open(context, route);
            }
        }
        // The analytics event is recorded after navigation in every branch, logged in or not.
        Map<String, String> dimensionsMap = new HashMap<>();
        dimensionsMap.put("page_name", "达人主页");
        dimensionsMap.put("page_tab1", String.valueOf(getGuideNo()));
        dimensionsMap.put("area_name", "咨询达人");
        AnalyticsTracker.trackEvent(this, dimensionsMap);
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void retry(RetryEvent event) {
        if (guide == null)
            guideLoader.requestGuideDetail(getGuideNo());
        if (journeys == null) {
            journeyLoader.requestJourneyPage(getGuideNo());
        }
    }

    private void refreshContent() {
        // Acts only when both results are present. A new adapter is built and set on each pass,
        // replacing the old one.
        if (guide != null && journeys != null) {
            hideLoadingView();
            hideError();
            updateShareMenu();
            // A guide whose team role is member gets no consult button.
            if(guide.teamRole != null && guide.teamRole == TeamRole.TEAM_ROLE_MEMBER){
                btnConsult.setVisibility(View.GONE);
            }
            // Row order example: a guide with no team members or circle images, 2 audios, 1 video,
            // commentCount 3, no operation, and 2 journeys gives bg, extra info, intro, voice,
            // voice, video, comment count, title, journey 0, journey 1, divider. That is 11 rows.
            CachedItemAdapter adapter = new CachedItemAdapter(context);
            bgAdapter = new GuideBgAdapter(this, guide);
            adapter.addItem(bgAdapter);
            adapter.addItem(new GuideExtraInfoAdapter(guide));
            if (guide.teamMembers != null && guide.teamMembers.size() > 0) {
                adapter.addItem(new CooperatedGuideAdapter(guide.teamMembers, guide));
            }
            if (!ListUtils.isListEmpty(guide.circleImgs)) {
                adapter.addItem(new GuideDetailCircleAdapter(guide.circleImgs, guide.id));
            }
            adapter.addItem(new GuideIntroAdapter(guide.intro));
            // safeSize treats a null audio list as size 0, so no voice rows are added for it.
            if (ListUtils.safeSize(guide.audios) > 0) {
                for (int i = 0; i < ListUtils.safeSize(guide.audios); i++) {
                    adapter.addItem(new GuideVoiceAdapter(guide, guide.audios.get(i)));
                }
            }
            for (int i = 0, size = ListUtils.safeSize(guide.videos); i < size; i++) {
                adapter.addItem(new VideoAdapter(guide.videos.get(i)));
            }
            // The comment-count row appears only for a positive count; a null count or zero skips
            // it.
            if (guide.commentCount != null && guide.commentCount > 0) {
                adapter.addItem(new CommentCountAdapter(guide));
            }
            // The journey section title is added only when at least one journey exists, so an
            // empty list leaves no bare heading.
            if (ListUtils.safeSize(journeys) > 0) {
                adapter.addItem(new TitleAdapter(getString(R.string.guide_journey)));
            }
            for (int i = 0, size = ListUtils.safeSize(journeys); i < size; i++) {
                ChildJourneyViewCreator creator = new ChildJourneyViewCreator(journeys.get(i), guide);
                // Each journey row gets its position within the journey list, starting at 0, not
                // its row in the whole adapter.
                creator.setItemIndex(i);
                adapter.addItem(creator);
            }
            if (guide.operation != null){
                adapter.addItem(new TitleAdapter("我的专题"));
                adapter.addItem(new OperationViewCreator(guide.operation));
            }

            // A divider always closes the list, even when every optional section is skipped.
            adapter.addItem(new DividerAdapter());
            listView.setAdapter(adapter);
            addListener(adapter);
        }
    }
}
