/*
 * Shows one page of up to eight destination names from a shared list, so several grids with
 * different page numbers can split the same list between them. Each position becomes a list index
 * by adding page * 8. Tapping a name starts the "destination" route with that destination's id and
 * Chinese name.
 */
package com.android.pig.travel.adapter;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.util.RouterUtils;
import com.obririx.api.business.protobuf.Destination;

import java.util.List;

/**
 * 行程类别中热门城市视图
 */
public final class JourneyCategoryGridAdapter extends BaseAdapter {
    private List<Destination> destinations;
    private Context context;
    private int page;

    public JourneyCategoryGridAdapter(Context context, List<Destination>destinations, int page) {
        this.context = context;
        this.destinations = destinations;
        this.page = page;
    }

    @Override
    public int getCount() {
        // A null list gives an empty grid; getView depends on this, because it reads the list
        // without a null check of its own.
        if (null == destinations) {
            return 0;
        }
        int pageSize = 8;
        // A full page returns 8 and the last page returns the remainder. With 19 destinations,
        // page 0 gives 8 and page 2 gives 19 - 16 = 3. With exactly 16, page 1 gives 16 - 8 = 8,
        // because 16 > 16 is false.
        if (destinations.size() > (page + 1) * pageSize) {
            return pageSize;
        } else {
            return destinations.size() - page * pageSize;
        }
    }

    @Override
    public Object getItem(int position) {
        if (null != destinations) {
            int pageSize = 8;
            return destinations.get(position + page * pageSize);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        int pageSize = 8;
        // The id is the index in the whole list, not the position within this page.
        return position + page * pageSize;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DestinationViewHolder viewHolder;
        if (null == convertView) {
            final View itemView = LayoutInflater.from(context).inflate(
                    R.layout.layout_journey_list_hot_city_item_view,
                    parent, false);
            viewHolder = new DestinationViewHolder();
            viewHolder.nameView = (TextView) itemView;
            itemView.setTag(viewHolder);
            convertView = itemView;
        } else {
            viewHolder = (DestinationViewHolder) convertView.getTag();
        }
        int pageSize = 8;
        // This uses the same page offset as getItem, so position 0 on page 1 shows the ninth
        // destination.
        final Destination destination = destinations.get(page * pageSize + position);
        viewHolder.nameView.setText(destination.nameCn);
        // The listener is replaced on each bind, so a recycled cell opens the destination it now
        // shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterUtils.startRoute(context,
                        RouterUtils.buildRoute("destination",
                                new Pair<String, Object>("destinationId",
                                        destination.id),
                                new Pair<String, Object>("destinationName",
                                        destination.nameCn),
                                new Pair<String, Object>("key_destination_pull_header", true)));
            }
        });
        return convertView;
    }

    private final class DestinationViewHolder {
        TextView nameView;
    }
}
