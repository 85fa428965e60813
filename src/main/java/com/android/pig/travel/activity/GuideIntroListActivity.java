/*
 * Shows a paged list of guide journals fetched through a shared requester instance. pageIndex is
 * the next page to ask for. It rises by one after each reply that is not an empty first page, and
 * each journal becomes one row appended to the list. Load and error views depend on whether the
 * first page is involved.
 */
package com.android.pig.travel.activity;

import com.android.pig.travel.adapter.GuideJounalAdapter;
import com.android.pig.travel.adapter.ItemViewCreator;
import com.android.pig.travel.module.EmptyState;
import com.android.pig.travel.monitor.event.RetryEvent;
import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.BaseView;
import com.android.pig.travel.request.GuideJournalListRequester;
import com.android.pig.travel.util.LogUtil;
import com.android.pig.travel.util.ToastUtils;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.GuideJournal;
import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class GuideIntroListActivity extends BaseListActivity {

    /**
     * Starts at 1. loadData always requests this page, so retry repeats the current page.
     */
    private int pageIndex = 1;

    @Override
    public BaseHandler createPresenter() {
        return GuideJournalListRequester.getInstance();
    }

    @Override
    public BaseView createModel() {
        return new GuideJournalListRequester.GuideJournalListCallback() {

            @Override
            public void onJournalsLoaded(List<GuideJournal> guideJournals, boolean hasNext) {
                hideLoadingView();
                LogUtil.debug(tag, "onReceiveGuideJournal:"+pageIndex+"|"+hasNext);
                // An empty first page shows the not-found empty state and leaves pageIndex at 1.
                // Example: an empty page 1 stays on 1, while three journals on page 1 move it to
                // 2.
                if (guideJournals.size() == 0 && pageIndex == 1) {
                    showError(EmptyState.funNotFound);
                } else {
                    pageIndex++;
                    List<ItemViewCreator> list = new ArrayList<>();
                    for (int i = 0; i < guideJournals.size(); i++) {
                        list.add(new GuideJounalAdapter(guideJournals.get(i)));
                    }
                    adapter.appendItems(list);
                    // hasNext tells the list whether to offer another page.
                    listView.updateLoadState(hasNext);
                }
            }

            @Override
            public void onRequestStart(Cmd cmd,Message msg) {
                // Only the first page shows the full loading view.
                if (pageIndex == 1) {
                    showLoadingView();
                }
            }

            @Override
            public void onError(int retCode, String errMsg) {
                // A first-page error gets the full error page. A later-page error only shows a
                // toast, and the rows already loaded stay.
                if (pageIndex == 1) {
                    showErrorPage(retCode,errMsg);
                } else {
                    ToastUtils.showToast(GuideIntroListActivity.this, errMsg);
                }
            }
        };
    }

    @Override
    public void loadData() {
        GuideJournalListRequester.getInstance().requestJournalPage(pageIndex);
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void retry(RetryEvent event) {
        loadData();
    }

}
