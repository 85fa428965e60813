/*
 * Shows a paged list of comments for a target and type taken from the intent. The shared
 * CommentRequester is the presenter and this activity its callback. The page index lives in that
 * singleton, so it is reset before the base set-up runs and again on destroy. Each page is
 * appended to the adapter. Errors show a full-screen state while nothing is loaded, and a
 * load-more error after that.
 */
package com.android.pig.travel.activity;

import android.os.Bundle;

import com.android.pig.travel.R;
import com.android.pig.travel.adapter.recyclerview.BaseListAdapter;
import com.android.pig.travel.adapter.recyclerview.CommentListAdapter;
import com.android.pig.travel.module.EmptyState;
import com.android.pig.travel.monitor.event.ClearHistoryEvent;
import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.BaseView;
import com.android.pig.travel.request.CommentRequester;
import com.android.pig.travel.auth.callback.CommentCallback;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.Comment;
import com.obririx.api.business.protobuf.CommentListResponse;
import com.obririx.api.business.protobuf.CommentResponse;
import com.obririx.api.business.protobuf.CommentType;
import com.squareup.wire.Message;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommentListActivity extends BaseRecyclerActivity implements CommentCallback {

  private int commentType;
  private String commentTarget;

  private CommentListAdapter commentListAdapter;

  @Override protected void initViews(Bundle state) {
    // Falls back to C_ORDER_GUIDER when the intent carries no type.
    commentType = getIntentIntOr("comment_type", CommentType.C_ORDER_GUIDER.getValue());
    commentTarget = getIntentString("comment_target");
    // Reset before super.initViews, so a query started during base set-up does not continue
    // another screen's paging.
    CommentRequester.getInstance().resetPageIndex();
    super.initViews(state);
    setToolbarTitleRes(R.string.title_activity_comment_list);
  }

  @Override public void onCommentListLoaded(CommentListResponse response) {
    hideLoadingView();
    hideError();
    List<Comment> list = response.commentList;
    boolean hasNext = response.hasNext;
    // An empty page and hasNext tell the load-more footer whether to stop or offer more.
    getLoadMoreContainer().loadMoreFinish(list.size() == 0, hasNext);
    commentListAdapter.addAll(response.commentList);
    refresh();
  }

  @Override public void onCommentCreated(CommentResponse commentResponse) {

  }

  @Override public void onCommentFailed() {

  }

  @Override public void onRequestStart(Cmd cmd, Message message) {
    // Only the first page shows the full loading view; later pages rely on the load-more footer.
    if (CommentRequester.getInstance().getPageIndex() == 1) {
      showLoadingView();
    }
  }

  @Override public void onError(int errorCode, String errorMessage) {
    if (commentListAdapter.getItemCount() > 0) {
      getLoadMoreContainer().loadMoreError();
    } else {
      this.showError(EmptyState.getDataError);
    }
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // The singleton outlives this screen, so its paging is reset for the next user.
    CommentRequester.getInstance().resetPageIndex();
  }

  @Override protected BaseListAdapter createAdapter() {
    return commentListAdapter = new CommentListAdapter(this);
  }

  @Override protected BaseView createModel() {
    return this;
  }

  @Override protected BaseHandler createPresenter() {
    return CommentRequester.getInstance();
  }

  /**
   * ASYNC mode runs this on a background thread, and it repeats the same query as loadData.
   */
  @Subscribe(threadMode = ThreadMode.ASYNC)
  public void retry(ClearHistoryEvent e) {
    CommentRequester.getInstance().queryComments(CommentType.fromValue(commentType), commentTarget);
  }

  @Override protected void loadData() {
    CommentRequester.getInstance().queryComments(CommentType.fromValue(commentType), commentTarget);
  }
}
