/*
 * Shows one page of hot cities, eight per page, with pageIndex choosing which slice of the shared
 * items list this adapter covers. Every position is offset by 8 * pageIndex before indexing items.
 * getView decodes the HotDestination from the item bytes, shows its name, and sets a click that
 * routes to that destination and logs an analytics event naming the country from setDestination.
 */
package com.android.pig.travel.adapter.listview;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.util.AnalyticsTracker;
import com.android.pig.travel.util.RouterUtils;
import com.obririx.api.business.protobuf.Destination;
import com.obririx.api.business.protobuf.DestinationItem;
import com.obririx.api.business.protobuf.HotDestination;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class JourneyHotCityAdapter extends BaseAdapter {
    private Context context;
    private List<DestinationItem> items;
    private int pageIndex;
    private Destination destination;

    public JourneyHotCityAdapter(Context context, List<DestinationItem> items, int pageIndex) {
        this.context = context;
        this.items = items;
        this.pageIndex = pageIndex;
    }

    @Override
    public final int getCount() {
        // With 19 items: page 0 gives 8 (19 > 8), page 1 gives 8 (19 > 16), page 2 gives 19 - 16 =
        // 3 (19 is not > 24).
        if (items == null) {
            return 0;
        } else if (items.size() > 8 * (pageIndex + 1)) {
            return 8;
        } else {
            return items.size() - 8 * pageIndex;
        }
    }

    @Override
    public final Object getItem(int position) {
        // Positions are page-relative: position 1 on page 2 reads items[17].
        return items != null ? items.get(position + 8 * pageIndex) : null;
    }

    @Override
    public final long getItemId(int position) {
        // The id is the absolute list index, so ids stay distinct across pages.
        return (position + 8 * pageIndex);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder cache;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_journey_list_hot_city_item_view, parent, false);
            cache = new ViewHolder();
            // The inflated layout's root is itself the TextView, so no findViewById is needed.
            cache.nameView = (TextView) convertView;
            convertView.setTag(cache);
        } else {
            cache = (ViewHolder) convertView.getTag();
        }
        try {
            DestinationItem itemEx = items.get(position + 8 * pageIndex);
            // If decoding fails, the row is cleared, so a recycled view keeps no earlier text or
            // click handler.
            final HotDestination hotDestination = HotDestination.ADAPTER.decode(itemEx.itemData);
            cache.nameView.setText(hotDestination.name);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // key_destination_pull_header is passed as false with the destination's id and
                    // name.
                    RouterUtils.navigate(context, RouterUtils.buildRoute("destination",
                            new Pair<String, Object>("destinationId", hotDestination.id),
                            new Pair<String, Object>("destinationName", hotDestination.name),
                            new Pair<String, Object>("key_destination_pull_header", false)));

                    // The country name is read at click time, so setDestination may be called
                    // after the rows are bound.
                    String localName = (destination != null) ? destination.nameCn : "";
                    final String destinationName = hotDestination.name;
                    Map<String, String> map = new HashMap<>();
                    map.put("page_name", "国家落地页");
                    map.put("page_tab1", localName);
                    map.put("area_name", "热门城市");
                    map.put("item_name", destinationName);
                    AnalyticsTracker.trackEvent(context, map);
                }
            });
        } catch (IOException e) {
            cache.nameView.setText("");
            convertView.setOnClickListener(null);
            e.printStackTrace();
        }
        return convertView;
    }

    private final class ViewHolder {
        TextView nameView;
    }

    public final void setDestination(Destination destination) {
        this.destination = destination;
    }
}
