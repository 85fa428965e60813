/*
 * Shows one paged list of guide comments for a single reply filter, and switches between a loading
 * view, an error view, an empty tip and the list. Each instance gets an EmptyState that supplies
 * both the query filter and the tip text. loadComments and refresh clear the adapter and reset the
 * requester's page index before asking for the first page, and reaching the load-more position
 * asks for the next page. Results and errors come back through the CommentCallback methods. The
 * hasLoaded flag decides whether the loading view is shown and whether loadComments does anything.
 */
package com.android.pig.travel.view;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.manager.UserSession;
import com.android.pig.travel.adapter.CachedItemAdapter;
import com.android.pig.travel.adapter.CommentManagerListAdapter;
import com.android.pig.travel.adapter.ItemViewCreator;
import com.android.pig.travel.request.CommentRequester;
import com.android.pig.travel.auth.callback.CommentCallback;
import com.android.pig.travel.util.RouterUtils;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.Comment;
import com.obririx.api.business.protobuf.CommentListQueryState;
import com.obririx.api.business.protobuf.CommentListResponse;
import com.obririx.api.business.protobuf.CommentResponse;
import com.obririx.api.business.protobuf.CommentType;
import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

public class CommentListView extends RelativeLayout implements CommentCallback, PositionListener {
    /**
     * Filter with no reply condition, paired with its own tip; the two instances below pair the
     * not-replied and replied filters with their tips.
     */
    public static EmptyState allEmptyState = new EmptyState() {
        @Override
        public final CommentListQueryState getQueryState() {
            return CommentListQueryState.ALL;
        }

        @Override
        public final String getEmptyTip() {
            return "您还没有需要管理的评价，游客评价完后会显示在这里";
        }
    };

    public static EmptyState notReplyEmptyState = new EmptyState() {
        @Override
        public final CommentListQueryState getQueryState() {
            return CommentListQueryState.NOT_REPLY;
        }

        @Override
        public final String getEmptyTip() {
            return "您没有新接收到的评价，游客评价完后会显示在这里";
        }
    };

    public static EmptyState replyedEmptyState = new EmptyState() {
        @Override
        public final CommentListQueryState getQueryState() {
            return CommentListQueryState.REPLYED;
        }

        @Override
        public final String getEmptyTip() {
            return "您还没有已回复的评价，您回复游客评价完后会显示在这里";
        }
    };

    private CachedItemAdapter adapter;
    private CommentRequester presenter;
    private TXGetMoreListView listView;
    private TextView tipsView;
    private LoadingView loadingView;
    private ErrorView errorView;
    private EmptyState emptyState;
    /**
     * Set only when a page arrives and cleared by refresh and onError; while it is true,
     * loadComments does nothing and later requests keep the loading view hidden.
     */
    private boolean hasLoaded = false;


    public CommentListView(Context context, EmptyState emptyState) {
        super(context);
        this.emptyState = emptyState;
        View.inflate(context, R.layout.comment_list_view, this);
        listView = findViewById(R.id.comment_manager_list_view);
        errorView = findViewById(R.id.error_view);
        loadingView = findViewById(R.id.loading_view);
        tipsView = findViewById(R.id.tips_view);
        // The view itself receives list position events, so reaching the load-more position calls
        // onPositionSelected.
        listView.setPositionListener((PositionListener) this);

        adapter = new CachedItemAdapter(getContext());
        listView.setAdapter(adapter);
        presenter = new CommentRequester();
        presenter.addListener(this);
    }

    public final void loadComments() {
        if (hasLoaded) {
            // already loaded
            return;
        }
        // Clearing the items and resetting the page index before the query makes the first page
        // replace what was shown rather than extend it.
        adapter.clearItems();
        presenter.resetPageIndex();
        presenter.queryComments(CommentType.C_GUIDER,
                String.valueOf(UserSession.getInstance().getUserId()), emptyState.getQueryState());
    }

    public final void refresh() {
        // Unlike loadComments, this always queries; clearing the flag also lets onRequestStart
        // show the loading view again.
        hasLoaded = false;
        adapter.clearItems();
        presenter.resetPageIndex();
        presenter.queryComments(CommentType.C_GUIDER,
                String.valueOf(UserSession.getInstance().getUserId()), emptyState.getQueryState());
    }

    @Override
    public final void onRequestStart(Cmd cmd, Message response) {
        // Only the first load covers the view; load-more requests made after a page has arrived
        // keep the list visible.
        if (!hasLoaded) {
            loadingView.setVisibility(View.VISIBLE);
        }
        errorView.setVisibility(View.GONE);
    }

    @Override
    public final void onCommentCreated(CommentResponse response) {

    }

    @Override
    public final void onCommentListLoaded(CommentListResponse response) {
        hasLoaded = true;
        loadingView.setVisibility(View.GONE);
        final List<Comment> commentList = response.commentList;
        List<ItemViewCreator> items = new ArrayList<>();
        // Each comment gets its own item adapter, and its image click handler captures that
        // comment, so a tap opens that comment's images at the tapped index.
        for (final Comment comment : commentList) {
            CommentManagerListAdapter itemAdapter = new CommentManagerListAdapter(comment);
            itemAdapter.setImageClickListener(new CommentManagerListAdapter.ImageClickListener() {
                @Override
                public void onImageClick(int index) {
                    RouterUtils.showCommentImages(comment, index);
                }
            });
            items.add(itemAdapter);
        }

        // The tip shows only when this page is empty and nothing is shown yet; an empty later page
        // (for example after 20 items) leaves the list as it is and appends nothing.
        if (commentList.size() == 0 && adapter.getCount() == 0) {
            tipsView.setText(emptyState.getEmptyTip());
            tipsView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            listView.setVisibility(View.VISIBLE);
            adapter.appendItems(items);
            adapter.notifyDataSetChanged();
            tipsView.setVisibility(View.GONE);
        }
        // hasNext tells the list whether to keep offering load-more.
        listView.updateLoadState(response.hasNext);
    }

    @Override
    public final void onCommentFailed() {

    }

    @Override
    public final void onError(int statusCode, String msg) {
        // Clearing the flag lets the next loadComments call try again.
        hasLoaded = false;
        loadingView.setVisibility(View.GONE);
        com.android.pig.travel.module.EmptyState state = ErrorView.createError(statusCode, msg);
        errorView.showError(state);
        errorView.setVisibility(View.VISIBLE);
    }

    public final void registerListener() {
        presenter.addListener(this);
    }

    public final void unregisterListener() {
        presenter.removeListener(this);
    }

    @Override
    public final void onPositionSelected(int position) {
        // Asks for the next page without clearing items or resetting the page index, so the
        // results are appended after the items already shown.
        if (TXScrollViewBase.RefreshMode.LOAD_MORE == position) {
            // query comments
            presenter.queryComments(CommentType.C_GUIDER,
                    String.valueOf(UserSession.getInstance().getUserId()), emptyState.getQueryState());
        }
    }

    /**
     * Ties a list instance to one reply filter and to the tip shown when that filter returns no
     * comments.
     */
    public static abstract class EmptyState {
        public abstract CommentListQueryState getQueryState();

        public abstract String getEmptyTip();
    }
}
