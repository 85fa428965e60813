/*
 * Shows a paged, pull-to-refresh list of circle items in a RecyclerView. Pages come from
 * GuideCirclePresenter through responseListener: a refresh replaces the rows and later pages are
 * appended. A like tap queues a pending entry and sends a request through CommentLikeApi, and each
 * reply consumes the oldest entry to patch that row. Both listeners are added in onViewAttached
 * and removed in onViewDetached. Between attach and detach, event-bus events can bump a row's
 * comment count or re-run onResume.
 */
package com.android.pig.travel.view;

import android.content.Context;

import com.android.pig.travel.adapter.recyclerview.BaseListAdapter;
import com.android.pig.travel.adapter.recyclerview.GuideCircleAdapter;
import com.android.pig.travel.auth.callback.CircleInfoCallback;
import com.android.pig.travel.auth.callback.LikeCallback;
import com.android.pig.travel.monitor.EventDispatcher;
import com.android.pig.travel.monitor.event.ClearHistoryEvent;
import com.android.pig.travel.monitor.event.CounterEvent;
import com.android.pig.travel.request.CommentLikeApi;
import com.android.pig.travel.request.GuideCirclePresenter;
import com.android.pig.travel.util.AnalyticsTracker;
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
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>上新玩法</p>
 */
public class NewJourneyDisplayView extends BaseRecyclerView {

    /**
     * Holds the paging state. getPage() == 1 makes onResume reload, and getPage() > 1 makes
     * onError show an inline load-more error instead of a toast.
     */
    private GuideCirclePresenter pageLoader = new GuideCirclePresenter();
    /**
     * Assigned only in createAdapter and has no field initializer, so an assignment made while the
     * superclass constructor runs is not overwritten by field initialization.
     */
    private GuideCircleAdapter adapter11;

    private CommentLikeApi likeController = new CommentLikeApi();

    /**
     * Pending likes in tap order, each {position, requested state as 1 or 0}. Each reply applies
     * the oldest one.
     */
    private final ArrayDeque<int[]> pendingLikes = new ArrayDeque<int[]>();

    /**
     * Pairs replies with taps only by arrival order, and onError also polls so the queue stays one
     * entry per outstanding request. If replies come back out of order, the wrong row would be
     * patched.
     */
    private LikeCallback actionListener = new LikeCallback() {
        @Override
        public void onSuccess() {
            // Applies the oldest pending like to its row. The bounds check skips it
            // if the list shrank, for example after a refresh, before the reply came back.
            List<CircleInfoItem> list = adapter11.getItems();
            int[] pending = pendingLikes.poll();
            if (pending == null) {
                return;
            }
            // Example: the entry {3, 1} means row 3 was asked to become liked.
            final int p = pending[0];
            boolean like = pending[1] == 1;

            if (p >= 0 && p < list.size()) {
                CircleInfoItem item = list.get(p);
                CircleInfoItem.Builder builder = item.newBuilder();
                // Changes nothing when the row already shows the requested state, so a stale or
                // repeated entry cannot double-count. Example: isLike false with likeCount 5 and a
                // request to like gives isLike true and likeCount 6.
                if (like != item.isLike) {
                    builder.isLike(like);
                    if (like) {
                        builder.likeCount(item.likeCount + 1);
                    } else {
                        builder.likeCount(item.likeCount - 1);
                    }

                    CircleInfoItem newItem = builder.build();
                    // The item is immutable and rebuilt through its builder, so it is swapped in
                    // at the same index. notifyDataSetChanged then redraws every row.
                    adapter11.getItems().remove(p);
                    adapter11.getItems().add(p, newItem);
                    adapter11.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onError(int error, String msg) {
            // Drops the failed tap's entry so the next reply is matched to the next tap.
            pendingLikes.poll();
            ToastUtils.showToast(getContext(), msg);
        }

        @Override
        public void onRequestStart(Cmd cmd, Message msg) {
        }
    };

    private GuideCircleAdapter.GuideCircleListener itemListener = new GuideCircleAdapter.GuideCircleListener() {
        @Override
        public void onCommentClick(CircleInfoItem item, int position) {
            LogUtil.log();
            Navigator.openCircleComment(getContext(), item.id, position, "new_journey");
            AnalyticsTracker.trackDiscoverItem(getContext(), "上新玩法", String.valueOf(position), String.valueOf(item.id), "评论");
        }

        // Returns early when not logged in, so no request is sent and nothing is queued.
        @Override
        public void onLikeClick(CircleInfoItem item, int position) {
            if (!Navigator.ensureLoggedIn()) {
                return;
            }

            // The queued state is the inverse of the current one, e.g. isLike true queues
            // {position, 0} and sends false. It is queued in the same order the request is sent.
            pendingLikes.add(new int[]{position, item.isLike ? 0 : 1});
            likeController.likeComment(item.id, !item.isLike);
            AnalyticsTracker.trackDiscoverItem(getContext(), "上新玩法", String.valueOf(position), String.valueOf(item.id), "点赞");
        }

        @Override
        public void onGuideClick(CircleInfoItem item, int position) {

            AnalyticsTracker.trackDiscoverItem(getContext(), "上新玩法", String.valueOf(position), String.valueOf(item.id), String.valueOf(item.user.id));

        }

        @Override
        public void onLinkClick(CircleInfoItem item, Link link, int position) {
            AnalyticsTracker.trackJourneyLink(getContext(), "上新玩法", String.valueOf(position), String.valueOf(item.id), link.actionUlr);
        }

        @Override
        public void onItemClick(CircleInfoItem item, int position) {

            AnalyticsTracker.trackDiscoverItem(getContext(), "上新玩法", String.valueOf(position), String.valueOf(item.id), item.actionUrl);
        }
    };

    //处理接口的响应
    private CircleInfoCallback responseListener = new CircleInfoCallback() {
        @Override
        public void onCircleListLoaded(CircleInfoListResponse circleInfoListResponse) {

            LogUtil.log();
            hideLoading();
            hideError();
            boolean hasNext = circleInfoListResponse.hasNext;
            // Tells the load-more footer whether this page was empty and whether more pages exist.
            getLoadMoreContainer().loadMoreFinish(ListUtils.isListEmpty(circleInfoListResponse.circleInfoItems), hasNext);
            // On a refresh, an empty page leaves the previous rows in place. Only a non-empty page
            // replaces them.
            if (pageLoader.isJourneyRefreshing()) {
                startRefresh();
                if (!ListUtils.isListEmpty(circleInfoListResponse.circleInfoItems)) {
                    adapter11.replaceAll(circleInfoListResponse.circleInfoItems);
                }
            } else {
                adapter11.addAll(circleInfoListResponse.circleInfoItems);
            }
            refreshComplete();
        }

        @Override
        public void onRequestStart(Cmd cmd, Message message) {
            LogUtil.log();
        }

        @Override
        public void onError(int error, String msg) {
            LogUtil.log();
            hideLoading();
            // A failure past the first page keeps the loaded rows and shows a retryable footer
            // error. A first-page failure shows a toast instead.
            if (pageLoader.getPage() > 1) {
                getLoadMoreContainer().loadMoreError();
            } else {
                startRefresh();
                ToastUtils.showAppToast(msg);
            }
        }
    };

    public NewJourneyDisplayView(Context context) {
        super(context);
        adapter11.setListener(itemListener);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with unregister in onDetachedFromWindow; the @Subscribe methods get events only
        // between the two.
        EventDispatcher.getInstance().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventDispatcher.getInstance().unregister(this);
    }

    @Override
    protected BaseListAdapter createAdapter() {
        adapter11 = new GuideCircleAdapter(getContext());
        return adapter11;
    }

    @Override
    public void onLoadMore() {
        pageLoader.loadNewJourneys();
    }

    @Override
    protected void onRefresh() {
        pageLoader.refreshNewJourneys();
    }

    @Override
    protected void onViewAttached() {

        LogUtil.log();
        //添加listener
        pageLoader.addListener(responseListener);
        likeController.addListener(actionListener);

    }

    @Override
    protected void onViewDetached() {
        pageLoader.removeListener(responseListener);
        likeController.removeListener(actionListener);
    }

    @Override
    public void onResume() {
        // Reloads only while still on the first page, so returning to the screen does not discard
        // later pages already loaded.
        if (pageLoader.getPage() == 1) {
            onRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUpdateData(CounterEvent event) {

        LogUtil.log();

        List<CircleInfoItem> list = adapter11.getItems();
        // The event value is used as a row index. Out-of-range values are ignored by the bounds
        // check.
        final int p = event.getValue();

        if (p >= 0 && p < list.size()) {
            CircleInfoItem item = list.get(p);
            CircleInfoItem.Builder builder = item.newBuilder();
            builder.commentCount(item.commentCount + 1);
            CircleInfoItem newItem = builder.build();
            adapter11.getItems().remove(p);
            adapter11.getItems().add(p, newItem);
            adapter11.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void retry(ClearHistoryEvent event) {
        // Reuses onResume, so this reloads only when the list is still on page 1.
        onResume();
    }

    @Override
    public void onDestroyView() {
        // Scrolls back to the top only when there are rows to scroll.
        if (adapter11 != null && adapter11.getItemCount() > 0) {
            getRecyclerView().smoothScrollToPosition(0);
        }
    }
}
