/*
 * Lists 达人圈 posts in a refreshable, load-more RecyclerView backed by GuideCircleAdapter.
 * GuideCirclePresenter supplies pages to listListener, which replaces the list on refresh and
 * appends later pages. A like tap is queued in pendingLikes and sent through CommentLikeApi, and
 * circleActionListener applies or drops the oldest queued entry as each reply arrives. While
 * attached, the view also takes EventDispatcher events that bump comment counts, insert new posts,
 * and add or remove the publish header. Model listeners are added in onViewAttached and removed in
 * onViewDetached.
 */
package com.android.pig.travel.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.android.pig.travel.R;
import com.android.pig.travel.activity.BaseActivity;
import com.android.pig.travel.activity.CircleRuleConfirmActivity;
import com.android.pig.travel.adapter.recyclerview.BaseListAdapter;
import com.android.pig.travel.adapter.recyclerview.GuideCircleAdapter;
import com.android.pig.travel.manager.UserSession;
import com.android.pig.travel.monitor.EventDispatcher;
import com.android.pig.travel.auth.callback.CircleInfoCallback;
import com.android.pig.travel.auth.callback.LikeCallback;
import com.android.pig.travel.request.CommentLikeApi;
import com.android.pig.travel.request.GuideCirclePresenter;
import com.android.pig.travel.monitor.event.ClearHistoryEvent;
import com.android.pig.travel.monitor.event.StateEvent;
import com.android.pig.travel.monitor.event.UnreadStatusEvent;
import com.android.pig.travel.util.AnalyticsTracker;
import com.android.pig.travel.util.AppSettingStore;
import com.android.pig.travel.util.CommonUtils;
import com.android.pig.travel.util.ListUtils;
import com.android.pig.travel.util.LogUtil;
import com.android.pig.travel.util.Navigator;
import com.android.pig.travel.util.ToastUtils;
import com.obririx.api.business.protobuf.CircleInfoItem;
import com.obririx.api.business.protobuf.CircleInfoListResponse;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.Link;
import com.squareup.wire.Message;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 达人圈View
 */
public class GuideCircleView extends BaseRecyclerView {
    private GuideCirclePresenter circleModel = new GuideCirclePresenter();
    private CommentLikeApi likeModel = new CommentLikeApi();
    /**
     * Pending likes in tap order, each {position, expected state as 1 or 0}. Each reply applies the
     * oldest one.
     */
    private final ArrayDeque<int[]> pendingLikes = new ArrayDeque<int[]>();
    /**
     * Passed to the publish screens; set from login-state events.
     */
    private long guideNo;
    /**
     * Assigned in createAdapter during super construction; an explicit initializer here would run
     * after super returns and reset it.
     */
    private GuideCircleAdapter adapter;

    private LikeCallback circleActionListener = new LikeCallback() {
        @Override
        public final void onSuccess() {
            // apply the confirmed like state to the clicked item
            List<CircleInfoItem> listCircle = adapter.getItems();
            // An empty queue means no like is waiting, so the reply is ignored.
            int[] pending = pendingLikes.poll();
            if (pending == null) {
                return;
            }
            int position = pending[0];
            boolean expectedLike = pending[1] == 1;
            // The list can change between the tap and the reply, for example through a refresh, so
            // out-of-range positions are dropped.
            if (position < 0 || position >= listCircle.size()) {
                return;
            }
            CircleInfoItem goalItem = listCircle.get(position);
            CircleInfoItem.Builder builder = goalItem.newBuilder();
            // Nothing changes when the item already has the expected state; otherwise the count
            // moves with it, e.g. isLike false with likeCount 7 becomes true with 8.
            if (expectedLike != goalItem.isLike) {
                builder.isLike(expectedLike);
                if (expectedLike) {
                    builder.likeCount(goalItem.likeCount + 1);
                } else {
                    builder.likeCount(goalItem.likeCount - 1);
                }
                CircleInfoItem modCircle = builder.build();
                // Items are immutable Wire messages, so the rebuilt copy replaces the old one at
                // the same position.
                adapter.getItems().remove(position);
                adapter.getItems().add(position, modCircle);
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public final void onError(int i, String s) {
            // Drops the failed like as well, keeping the queue in step with the replies still to
            // come.
            pendingLikes.poll();
            ToastUtils.showToast(getContext(), s);
        }

        @Override
        public final void onRequestStart(Cmd cmd, Message message) {
        }
    };

    private GuideCircleAdapter.GuideCircleListener itemListener = new GuideCircleAdapter.GuideCircleListener() {

        @Override
        public final void onCommentClick(CircleInfoItem item, int pos) {
            Navigator.openCircleComment(getContext(), item.id, pos, "guide_circle");
            AnalyticsTracker
                    .trackDiscoverItem(getContext(), "达人圈", String.valueOf(pos), String.valueOf(item.id), "评论");
        }

        @Override
        public final void onLikeClick(CircleInfoItem item, int pos) {
            // Returning before the queue is touched leaves no entry without a request.
            if (!Navigator.ensureLoggedIn()) {
                return;
            }
            // Stores the state the tap should produce: a liked item queues 0 and an unliked one
            // queues 1.
            pendingLikes.add(new int[]{pos, item.isLike ? 0 : 1});
            AnalyticsTracker.trackDiscoverItem(getContext(), "达人圈", String.valueOf(pos), String.valueOf(item.id), "点赞");
            likeModel.likeComment(item.id, !item.isLike);
        }

        @Override
        public final void onGuideClick(CircleInfoItem item, int pos) {
            AnalyticsTracker.trackDiscoverItem(getContext(), "达人圈", String
                    .valueOf(pos), String.valueOf(item.id), String.valueOf(item.user.id));
        }

        @Override
        public final void onLinkClick(CircleInfoItem item, Link link, int pos) {
            AnalyticsTracker.trackJourneyLink(getContext(), "达人圈", String
                    .valueOf(pos), String.valueOf(item.id), link.actionUlr);
        }

        @Override
        public final void onItemClick(CircleInfoItem item, int pos) {
            AnalyticsTracker
                    .trackDiscoverItem(getContext(), "达人圈", String.valueOf(pos), String.valueOf(item.id), item.actionUrl);
        }
    };

    private CircleInfoCallback listListener = new CircleInfoCallback() {
        @Override
        public final void onCircleListLoaded(CircleInfoListResponse circleInfoListResponse) {
            LogUtil.trace();
            refreshComplete();
            hideLoading();
            boolean hasNext = circleInfoListResponse.hasNext;
            // Reports whether the page was empty and whether more pages exist, so the footer knows
            // whether to offer loading more.
            getLoadMoreContainer().loadMoreFinish(
                    ListUtils.isListEmpty(circleInfoListResponse.circleInfoItems), hasNext);
            // A refresh clears the list first, and an empty refreshed page leaves it empty; later
            // pages are appended.
            if (circleModel.isGuideRefreshing()) {
                resetList();
                if (!ListUtils.isListEmpty(circleInfoListResponse.circleInfoItems)) {
                    adapter.replaceAll(circleInfoListResponse.circleInfoItems);
                }
            } else {
                adapter.addAll(circleInfoListResponse.circleInfoItems);
            }
            // Runs after the adapter changes so the empty view reflects the new item count.
            updateEmptyView();
        }

        @Override
        public final void onError(int errorCode, String errorMsg) {
            LogUtil.trace();
            refreshComplete();
            // A failure on the first page clears the list and shows the message; a failure on a
            // later page keeps the loaded items and marks the footer as failed.
            if (circleModel.getPage() <= 1) {
                resetList();
                ToastUtils.showAppToast(errorMsg);
                return;
            }
            getLoadMoreContainer().loadMoreError();
        }

        @Override
        public final void onRequestStart(Cmd cmd, Message message) {
        }
    };

    public GuideCircleView(Context context) {
        super(context);
        // Relies on super(context) having called createAdapter, the only place adapter is
        // assigned; the field initializers above run only after super returns.
        adapter.setListener(itemListener);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Logged-in, verified users get the publish header and logged-out users lose any leftover
        // header; logged-in but unverified users keep the header state unchanged.
        if (UserSession.getInstance().isLoggedIn()) {
            if (CommonUtils.isAccountVerified()) {
                showPublishGuide();
            }
        } else if (getLoadMoreAdapter().getHeaderView() != null) {
            getLoadMoreAdapter().removeHeaderView();
        }
        // Paired with unregister in onDetachedFromWindow, so events reach this view only while it
        // is attached.
        EventDispatcher.getInstance().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventDispatcher.getInstance().unregister(this);
    }

    @Override
    protected final BaseListAdapter createAdapter() {
        // Keeps a typed reference so this class can reach GuideCircleAdapter's methods and items.
        adapter = new GuideCircleAdapter(getContext());
        return adapter;
    }

    @Override
    public final void onLoadMore() {
        // Requests the next page; the result arrives in listListener.onCircleListLoaded.
        circleModel.loadGuideCircles();
    }

    @Override
    protected final void onRefresh() {
        circleModel.refreshGuideCircles();
    }

    @Override
    protected final void onViewAttached() {
        LogUtil.trace();
        circleModel.addListener(listListener);
        // Both listeners must be added for replies to reach this view; onViewDetached removes
        // them.
        likeModel.addListener(circleActionListener);
    }

    @Override
    protected final void onViewDetached() {
        LogUtil.trace();
        circleModel.removeListener(listListener);
        likeModel.removeListener(circleActionListener);
    }

    @Override
    public final void onResume() {
        // The refresh (and so the first page's load) starts only while still on the first page.
        if (circleModel.getPage() == 1) {
            startRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUpdateData(StateEvent event) {
        LogUtil.trace();
        List<CircleInfoItem> listCircle = adapter.getItems();
        // The event's page value is used as the item position; for example, 2 raises the third
        // item's commentCount from 4 to 5.
        int pos = event.getPage();
        if (pos < 0 || pos >= listCircle.size()) {
            return;
        }
        CircleInfoItem goalItem = listCircle.get(pos);
        CircleInfoItem.Builder builder = goalItem.newBuilder();
        builder.commentCount(goalItem.commentCount + 1);
        CircleInfoItem modItem = builder.build();
        adapter.getItems().remove(pos);
        adapter.getItems().add(pos, modItem);
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void retry(ClearHistoryEvent data) {
        // Reruns onResume, so the list reloads only while still on the first page.
        onResume();
    }

    private void showPublishGuide() {
        // Returns early so that repeated calls do not add a second header.
        if (getLoadMoreAdapter().getHeaderView() != null) {
            return;
        }
        // attachToRoot is false because the load-more adapter places the header itself; the
        // recycler view only supplies layout params.
        View publishHeader = LayoutInflater.from(getContext())
                .inflate(R.layout.layout_publish_guide_circle, getRecyclerView(), false);
        publishHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Verification is checked again at tap time, since it may have changed after the
                // header was shown.
                if (!CommonUtils.isAccountVerified()) {
                    return;
                }
                Context context = getContext();
                Map<String, String> params = new HashMap<>();
                params.put("page_name", "发现");
                params.put("page_tab1", "达人圈");
                params.put("area_name", "发布达人圈");
                AnalyticsTracker.trackEvent(context, params);
                // The flag defaults to true, so a tap opens the rules page with guideNo until the
                // stored flag is false; after that the tap goes straight to the post editor.
                if (AppSettingStore.getBoolean("first_post_circle", true)) {
                    // first post: show the circle rules page before publishing
                    Activity activity = BaseActivity.getCurrent();
                    long currentGuideNo = GuideCircleView.this.guideNo;
                    Intent intent = new Intent();
                    intent.setClass(activity, CircleRuleConfirmActivity.class);
                    intent.putExtra("http_url", "http://h5.tripguide.example/moments/rule.html");
                    intent.putExtra("guide_no", currentGuideNo);
                    activity.startActivity(intent);
                } else {
                    Navigator.openPostCircle(GuideCircleView.this.getContext(), GuideCircleView.this.guideNo);
                }
            }
        });
        getLoadMoreAdapter().addHeaderView(publishHeader);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddCircleItem(CircleInfoItem circleItem) {
        LogUtil.trace();
        if (circleItem != null) {
            // New posts go to position 0, above the first loaded item.
            adapter.getItems().add(0, circleItem);
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStateChange(UnreadStatusEvent event) {
        // The event's getUnreadCount value is stored as guideNo, which the publish header's tap
        // reads later.
        guideNo = event.getUnreadCount();
        // When enabled, the header is shown for verified users if none exists; when disabled, an
        // existing header is removed.
        if (event.isEnabled()) {
            if (!CommonUtils.isAccountVerified() || getLoadMoreAdapter().getHeaderView() != null) {
                return;
            }
            showPublishGuide();
        } else if (adapter != null && getLoadMoreAdapter().getHeaderView() != null) {
            getLoadMoreAdapter().removeHeaderView();
        }
    }

    @Override
    public final void onDestroyView() {
        if (adapter != null && adapter.getItemCount() > 0) {
            // Scrolls back to the top only when there are items to scroll.
            getRecyclerView().smoothScrollToPosition(0);
        }
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.layout_circle_list_view;
    }
}
