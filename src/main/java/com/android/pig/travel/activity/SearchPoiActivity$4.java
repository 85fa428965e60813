package com.android.pig.travel.activity;

import com.colin.library.loadmore.c_2;

final class SearchPoiActivity$4 implements c_2 {
    final SearchPoiActivity activity;

    SearchPoiActivity$4(SearchPoiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        // Reuses the keyword saved by the last submitted search.
        activity.search(activity.keyword);
    }
}
