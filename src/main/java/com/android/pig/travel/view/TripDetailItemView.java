/*
 * Trip list item whose header tap opens the "modify_itinerary" route, prefilled with the item's
 * title, its tag as order_no and its summary as default_content, passing true and the item's count
 * to openUrl. The base class wires that tap only for checked items.
 */
package com.android.pig.travel.view;

import android.content.Context;
import android.util.Pair;

import com.android.pig.travel.activity.BaseActivity;
import com.android.pig.travel.module.MenuOptions;
import com.android.pig.travel.util.RouterUtils;

public class TripDetailItemView extends TripListItemView {

    public TripDetailItemView(Context context, MenuOptions menuOptions) {
        super(context, menuOptions);
    }

    @Override
    protected final void onItemClick() {
        Context context = BaseActivity.getCurrent();
        String url = RouterUtils.buildRouterUrl(
                "modify_itinerary",
                new Pair<String, String>("topic_name", item.getTitle()),
                new Pair<String, String>("order_no", item.getTag()),
                new Pair<String, String>("default_content", item.getSummary() == null ? null : item.getSummary().toString()));
        RouterUtils.openUrl(context, url, true, item.getCount());
    }
}
