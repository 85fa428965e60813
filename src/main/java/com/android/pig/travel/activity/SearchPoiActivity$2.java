package com.android.pig.travel.activity;

import android.app.Activity;
import android.content.Intent;

import com.android.pig.travel.adapter.recyclerview.PoiSearchAdapter;
import com.obririx.api.business.protobuf.MapAddressItem;

final class SearchPoiActivity$2 implements PoiSearchAdapter.OnPoiSearchClickListener {
    final SearchPoiActivity activity;

    SearchPoiActivity$2(SearchPoiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPoiClick(MapAddressItem item) {
        // The caller gets the picked item under "value" with RESULT_OK; back-out leaves the
        // default canceled result.
        Intent intent = new Intent();
        intent.putExtra("value", item);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
