/*
 * Shows a grid of travel categories for one destination. Each DestinationItem's itemData bytes are
 * decoded as a DestinationJourneyType in getView and bound through a ViewHolder kept in the row's
 * tag. A click opens the type's actionUrl when it is set, otherwise it routes by journeyType,
 * using the destination given to setDestination for the name and id. If decoding fails the row is
 * shown blank with no click handler.
 */
package com.android.pig.travel.adapter.listview;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.activity.BaseActivity;
import com.android.pig.travel.util.AnalyticsTracker;
import com.android.pig.travel.util.ImageUtils;
import com.android.pig.travel.util.Navigator;
import com.android.pig.travel.util.RouterUtils;
import com.obririx.api.business.protobuf.Destination;
import com.obririx.api.business.protobuf.DestinationItem;
import com.obririx.api.business.protobuf.DestinationJourneyType;
import com.obririx.api.business.protobuf.JourneyType;

import java.io.IOException;
import java.util.List;

public final class DestinationJourneyTypeAdapter extends BaseAdapter {
    private List<DestinationItem> items = null;
    /**
     * Optional; while null, clicks use an empty name and destination id 0.
     */
    private Destination destination = null;
    public Context context;

    public DestinationJourneyTypeAdapter(Context context, List<DestinationItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public final int getCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @Override
    public final Object getItem(int position) {
        if (items != null) {
            // No bounds check here; the caller's position must lie in 0..getCount()-1.
            return items.get(position);
        }
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        try {
            DestinationItem item = (DestinationItem) getItem(position);
            // Decoding is repeated on every getView call; nothing is cached between binds.
            final DestinationJourneyType type = DestinationJourneyType.ADAPTER.decode(item.itemData);
            ViewHolder holder = null;
            // The holder keeps the image and title views so recycled rows skip findViewById.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.layout_category_item_view, parent, false);
                holder = new ViewHolder();
                holder.image = convertView.findViewById(R.id.home_category_image);
                holder.title = convertView.findViewById(R.id.home_category_title);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            ImageUtils.displayImage(holder.image, type.imgUrl);
            holder.title.setText(type.name);
            // A new listener is set on every bind, so a recycled row never keeps the previous
            // item's handler.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // destination is read at click time, so setDestination called after binding
                    // still applies.
                    String localName = (destination != null) ? destination.nameCn : "";
                    // A non-empty actionUrl takes priority and returns early, so journeyType is
                    // not consulted.
                    if (!TextUtils.isEmpty(type.actionUrl)) {
                        RouterUtils.openActionUrl(context, type.actionUrl, false, 0);
                        AnalyticsTracker.trackCountryItem(context, localName, type.name, type.actionUrl);
                        return;
                    }
                    // With neither an actionUrl nor a journeyType the click does nothing and
                    // nothing is tracked.
                    if (type.journeyType != null) {
                        // The airport picker needs a destination; a traffic type without one falls
                        // through to the destination route with id 0.
                        if (type.journeyType == JourneyType.JOURNEY_TYPE_TRAFFIC
                                && destination != null) {
                            Navigator.openAirportPicker(BaseActivity.getCurrent(), destination);
                        } else {
                            long destinationId = destination != null ? destination.id : 0;
                            RouterUtils.navigate(context, RouterUtils.buildRoute("destination",
                                    new Pair<String, Object>("destinationId", destinationId),
                                    new Pair<String, Object>("destinationName", localName),
                                    new Pair<String, Object>("destination_type", type.journeyType),
                                    new Pair<String, Object>("key_search_key_word", localName)));
                        }
                        // Tracked with the journey type's string in the slot that the actionUrl
                        // branch fills with the URL.
                        AnalyticsTracker.trackCountryItem(context, localName, type.name, type.journeyType.toString());
                    }
                }
            });
            return convertView;
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached only after a decode failure, which happens before any inflation in the try
        // block, so convertView is still the one passed in.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_category_item_view, parent, false);
            ViewHolder newHolder = new ViewHolder();
            newHolder.image = convertView.findViewById(R.id.home_category_image);
            newHolder.title = convertView.findViewById(R.id.home_category_title);
            convertView.setTag(newHolder);
        }
        ViewHolder emptyHolder = (ViewHolder) convertView.getTag();
        // The image, title and click handler are cleared so a recycled row shows nothing from its
        // earlier item.
        emptyHolder.image.setImageDrawable(null);
        emptyHolder.title.setText("");
        convertView.setOnClickListener(null);
        return convertView;
    }


    private final class ViewHolder {
        ImageView image;
        TextView title;
    }

    public final void setDestination(Destination destination) {
        this.destination = destination;
    }
}
