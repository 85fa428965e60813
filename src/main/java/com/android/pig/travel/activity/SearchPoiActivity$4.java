package com.android.pig.travel.activity;

import com.colin.library.loadmore.LoadMoreListener;

final class SearchPoiActivity$4 implements LoadMoreListener {
    final SearchPoiActivity activity;

    SearchPoiActivity$4(SearchPoiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadMore() {
        // Reuses the keyword saved by the last submitted search.
        activity.search(activity.keyword);
    }
}
