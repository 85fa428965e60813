package com.android.pig.travel.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

final class SearchPoiActivity$5 implements TextView.OnEditorActionListener {
    final SearchPoiActivity activity;

    SearchPoiActivity$5(SearchPoiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Of a key event, only the key down is handled.
        if (keyEvent != null && keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
            return true;
        }
        // Empty input is ignored, as with the search button.
        if(!TextUtils.isEmpty(activity.searchInput.getText().toString())){
            activity.keyword = activity.searchInput.getText().toString();
            activity.poiSearchLoader.reset();
            activity.search(activity.keyword);
        }
        // Returns true for every editor action, so the event is consumed even when nothing is
        // searched.
        return true;
    }
}
