/*
 * A refreshable recycler list of live-video sections, fed by a presenter. The callback is
 * registered with the presenter only while the view is attached. Refresh and load-more both
 * request the whole list, and a success replaces all sections and reports that no pages remain.
 * The loaded flag makes onResume start a refresh only until the first success.
 */
package com.android.pig.travel.view;

import android.content.Context;

import com.android.pig.travel.adapter.recyclerview.BaseListAdapter;
import com.android.pig.travel.adapter.recyclerview.LiveVideoSectionAdapter;
import com.android.pig.travel.monitor.event.ClearHistoryEvent;
import com.android.pig.travel.request.LiveVideoPresenter;
import com.android.pig.travel.auth.callback.LiveVideoListCallback;
import com.android.pig.travel.util.ToastUtils;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.LiveVideoListResponse;
import com.squareup.wire.Message;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveVideoListView extends BaseRecyclerView {
  private LiveVideoSectionAdapter adapter;
  private boolean loaded = false;
  private LiveVideoPresenter presenter = new LiveVideoPresenter();
  /**
   * A success replaces all rows instead of appending them and finishes load-more with hasMore
   * false, so the list is a single page. An error only ends the loading and refresh states and
   * shows a toast. loaded stays false, so the next onResume tries again.
   */
  private LiveVideoListCallback callback = new LiveVideoListCallback() {
    @Override
    public void onLiveVideoListLoaded(LiveVideoListResponse result) {
      loaded = true;
      hideLoading();
      hideError();
      refreshComplete();
      adapter.replaceAll(result.sections);
      boolean hasMore = false;
      getLoadMoreContainer().loadMoreFinish(false, hasMore);
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
      hideLoading();
      refreshComplete();
      ToastUtils.showAppToast(errorMessage);
    }

    @Override
    public void onRequestStart(Cmd cmd, Message data) {
    }

  };

  public LiveVideoListView(final Context context) {
    super(context);
  }

  @Override
  protected BaseListAdapter createAdapter() {
    // Keeps the adapter because the callback and onDestroyView use it; the field is null until the
    // base class calls this.
    adapter = new LiveVideoSectionAdapter(getContext());
    return adapter;
  }

  @Override
  public void onLoadMore() {
    presenter.requestLiveVideo();
  }

  @Override
  protected void onRefresh() {
    presenter.requestLiveVideo();
  }

  @Override
  protected void onViewAttached() {
    presenter.addListener(callback);
  }

  @Override
  protected void onViewDetached() {
    presenter.removeListener(callback);
  }

  @Override
  protected boolean useItemDecoration() {
    return false;
  }

  @Override
  public void onResume() {
    if (!loaded) {
      startRefresh();
    }
  }

  /**
   * EventBus delivers the event on the main thread. It reuses onResume, so it refreshes only if no
   * load has succeeded yet.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void retry(ClearHistoryEvent event) {
    onResume();
  }

  @Override
  public void onDestroyView() {
    // Scrolls back to the top when there are rows; the null check covers an adapter that has not
    // been created yet.
    if (adapter != null && adapter.getItemCount() > 0) {
      getRecyclerView().smoothScrollToPosition(0);
    }
  }

}
