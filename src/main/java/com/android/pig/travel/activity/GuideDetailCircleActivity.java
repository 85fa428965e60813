/*
 * Shows one guide's circle posts in a paged recycler list, loaded by the guide number from the
 * intent. Like taps send a request at once and queue the position and wanted state. Each reply
 * takes the oldest queued entry, applying it on success and dropping it on error, then rebuilds
 * that item. A SelectionEvent raises the comment count of the item at its index.
 */
package com.android.pig.travel.activity;

import android.os.Bundle;

import com.android.pig.travel.R;
import com.android.pig.travel.adapter.recyclerview.BaseListAdapter;
import com.android.pig.travel.adapter.recyclerview.GuideCircleAdapter;
import com.android.pig.travel.monitor.event.SelectionEvent;
import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.BaseView;
import com.android.pig.travel.request.CommentLikeApi;
import com.android.pig.travel.request.GuideCirclePresenter;
import com.android.pig.travel.auth.callback.CircleInfoCallback;
import com.android.pig.travel.auth.callback.LikeCallback;
import com.android.pig.travel.util.AnalyticsTracker;
import com.android.pig.travel.util.ListUtils;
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

public class GuideDetailCircleActivity extends BaseRecyclerActivity {

    private GuideCircleAdapter circleAdapter;

    /**
     * guideNo is read before super.initViews runs. A value of zero or below makes loadData skip
     * the request.
     */
    private long guideNo;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        guideNo = getIntentLong("guide_no");
        super.initViews(savedInstanceState);
        setToolbarTitleRes(R.string.guide_circle);
        // The like listener added here is removed in onDestroy, so a finished activity gets no
        // like replies.
        likeManager.addListener(likeCallback);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        likeManager.removeListener(likeCallback);
    }

    @Override
    protected BaseListAdapter createAdapter() {
        // The adapter is kept so that like and comment updates can replace its items in place.
        // Whole-item clicks are disabled; the specific taps go to itemListener.
        circleAdapter = new GuideCircleAdapter(this);
        circleAdapter.disableItemClick();
        circleAdapter.setListener(itemListener);
        return circleAdapter;
    }

    private GuideCircleAdapter.GuideCircleListener itemListener = new GuideCircleAdapter.GuideCircleListener() {

        @Override
        public void onLikeClick(CircleInfoItem item, int position) {
            // Each pending like is queued in tap order, and each reply applies the oldest pending
            // position and target.
            likePosition = position;
            likeTarget = !item.isLike;
            // Each queue entry is a pair: the list position, then 1 for liked or 0 for unliked.
            pendingLikes.add(new int[]{position, likeTarget ? 1 : 0});
            // The request asks for the opposite of the item's current state. Example: tapping an
            // unliked item at position 3 queues [3, 1] and sends true.
            likeManager.likeComment(item.id.intValue(), !item.isLike);
            AnalyticsTracker.trackDiscoverItem(GuideDetailCircleActivity.this, "达人圈页", String.valueOf(position), String.valueOf(item.id), "点赞");
        }

        @Override
        public void onItemClick(CircleInfoItem item, int position) {
            AnalyticsTracker.trackDiscoverItem(GuideDetailCircleActivity.this, "达人圈页", String.valueOf(position), String.valueOf(item.id), item.actionUrl);
        }

        @Override
        public void onCommentClick(CircleInfoItem item, int position) {
            Navigator.openCircleComment(GuideDetailCircleActivity.this, item.id.intValue(), position, "guide_detail");
            AnalyticsTracker.trackDiscoverItem(GuideDetailCircleActivity.this, "达人圈页", String.valueOf(position), String.valueOf(item.id), "评论");
        }

        @Override
        public void onLinkClick(CircleInfoItem item, Link link, int position) {
            AnalyticsTracker.trackJourneyLink(GuideDetailCircleActivity.this, "达人圈页", String.valueOf(position), String.valueOf(item.id), link.actionUlr);
        }

        @Override
        public void onGuideClick(CircleInfoItem item, int position) {
            AnalyticsTracker.trackDiscoverItem(GuideDetailCircleActivity.this, "达人圈页", String.valueOf(position), String.valueOf(item.id), String.valueOf(item.user.id));
        }
    };

    private LikeCallback likeCallback = new LikeCallback() {
        @Override
        public void onSuccess() {
            // Example: taps at positions 2 and then 5 queue [2,1] and [5,1]. The first success
            // updates position 2, and the next updates position 5.
            int[] pending = pendingLikes.poll();
            if (pending != null) {
                updateLikeState(pending[0], pending[1] == 1);
            }
        }

        @Override
        public void onError(int code, String msg) {
            // A failed like discards the oldest entry without touching the item, then shows the
            // server message.
            pendingLikes.poll();
            ToastUtils.showToast(GuideDetailCircleActivity.this, msg);
        }

        @Override
        public void onRequestStart(Cmd cmd, Message msg) {

        }
    };

    /**
     * Items are immutable messages, so the item is rebuilt through its builder and swapped in.
     * Example: likeCount 4 and not liked becomes 5 and liked, and unliking gives 3. A position
     * outside the list is ignored.
     */
    private void updateLikeState(int position, boolean liked) {
        List<CircleInfoItem> items = circleAdapter.getItems();
        if (position >= 0 && position < items.size()) {
            CircleInfoItem item = items.get(position);
            CircleInfoItem.Builder builder = item.newBuilder();
            // If the item already has the wanted state, for example after a duplicate reply, the
            // count is left as it is.
            if (liked != item.isLike) {
                builder.isLike(liked);
                if (liked) {
                    builder.likeCount(item.likeCount + 1);
                } else {
                    builder.likeCount(item.likeCount - 1);
                }
                item = builder.build();
                // Removing and then re-adding at the same index keeps the item's place in the
                // list.
                circleAdapter.getItems().remove(position);
                circleAdapter.getItems().add(position, item);
                circleAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void loadData() {
        if (guideNo > 0) {
            circleLoader.loadCircleListByUser(guideNo);
        }
    }

    private CommentLikeApi likeManager = new CommentLikeApi();
    private int likePosition;
    private boolean likeTarget;
    /**
     * Only the main-thread list callbacks read and write this queue. It holds one entry per like
     * request awaiting a reply.
     */
    private final ArrayDeque<int[]> pendingLikes = new ArrayDeque<int[]>();

    private GuideCirclePresenter circleLoader = new GuideCirclePresenter();

    @Override
    protected BaseHandler createPresenter() {
        return circleLoader;
    }

    @Override
    protected BaseView createModel() {
        return circleCallback;
    }

    private CircleInfoCallback circleCallback = new CircleInfoCallback() {

        @Override
        public void onCircleListLoaded(CircleInfoListResponse response) {
            hideLoadingView();
            hideError();
            // A null response leaves the list and the load-more state unchanged. An empty page is
            // still passed to loadMoreFinish, so the footer can end.
            if (response != null) {
                boolean hasNext = response.hasNext;
                boolean isEmpty = ListUtils.isListEmpty(response.circleInfoItems);
                circleAdapter.addAll(response.circleInfoItems);
                getLoadMoreContainer().loadMoreFinish(isEmpty, hasNext);
                refresh();
            }
        }

        @Override
        public void onRequestStart(Cmd cmd , Message msg) {
            // Only the first page covers the screen with the loading view; later pages rely on the
            // load-more footer.
            if (circleLoader.getPage() == 1) {
                showLoadingView();
            }
        }

        @Override
        public void onError(int retCode, String errMsg) {
            hideLoadingView();
            // A failed first page shows the full error page. A failed later page only marks
            // load-more as failed and keeps the items already shown.
            if (circleLoader.getPage() == 1) {
                showErrorPage(retCode, errMsg);
            } else {
                getLoadMoreContainer().loadMoreError();
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUpdateData(SelectionEvent event) {
        // Raises the comment count of the item at the event's index by one, for example from 7 to
        // 8. An index outside the list is ignored.
        List<CircleInfoItem> items = circleAdapter.getItems();
        int index = event.getIndex();
        if (index >= 0 && index < items.size()) {
            CircleInfoItem item = items.get(index);
            CircleInfoItem.Builder builder = item.newBuilder();
            builder.commentCount(item.commentCount + 1);
            item = builder.build();
            circleAdapter.getItems().remove(index);
            circleAdapter.getItems().add(index, item);
            circleAdapter.notifyDataSetChanged();
        }
    }

}
