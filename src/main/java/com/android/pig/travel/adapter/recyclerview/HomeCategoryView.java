/*
 * A home-screen block that lays out journey categories as a grid of icon-and-name cells.
 * setJourneyTypes swaps in the list and picks the column count, and the inner BaseAdapter builds
 * each cell, reusing views through a holder kept in the view tag. A tap opens the category's
 * action URL when it has one. Otherwise the tap routes by journey type: traffic goes to airport
 * pick search and other types to a journey list. Both routes log the click to analytics.
 */
package com.android.pig.travel.adapter.recyclerview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.activity.AirportPickSearchActivity;
import com.android.pig.travel.activity.BaseActivity;
import com.android.pig.travel.util.AnalyticsTracker;
import com.android.pig.travel.util.ImageUtils;
import com.android.pig.travel.util.RouterUtils;
import com.android.pig.travel.view.ListGridView;
import com.obririx.api.business.protobuf.HomeJourneyType;
import com.obririx.api.business.protobuf.JourneyType;

import java.util.List;

public class HomeCategoryView extends FrameLayout {

    private ListGridView gridView;
    private ItemAdapter adapter;
    private Context context;
    private List<HomeJourneyType> journeyTypes;

    public HomeCategoryView(Context context) {
        super(context);
        // Fills the parent's width and wraps the grid's height.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                .WRAP_CONTENT));
        inflate(getContext(), R.layout.layout_home_item_category, this);
        gridView = findViewById(R.id.category_item_container);
        this.context = context;
        adapter = new ItemAdapter();
        gridView.setAdapter(adapter);
    }

    public final void setJourneyTypes(List<HomeJourneyType> journeyTypes) {
        // A null list is ignored, so the previous categories stay on screen.
        if (journeyTypes != null) {
            this.journeyTypes = journeyTypes;
            // Fewer than six items get one column each, so 5 items fit in one row of 5. Six or
            // more use four columns, so 7 items become rows of 4 and 3.
            if (this.journeyTypes.size() < 6) {
                gridView.setNumColumns(this.journeyTypes.size());
            } else {
                gridView.setNumColumns(4);
            }
            adapter.notifyDataSetChanged();
        }
    }

    private final class ItemAdapter extends BaseAdapter {

        @Override
        public final int getCount() {
            return journeyTypes != null ? journeyTypes.size() : 0;
        }

        @Override
        public final Object getItem(int position) {
            // Returns null when the list is null or empty.
            if (journeyTypes != null && journeyTypes.size() > 0) {
                return journeyTypes.get(position);
            }
            return null;
        }

        @Override
        public final long getItemId(int position) {
            return position;
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            final HomeJourneyType item = (HomeJourneyType) getItem(position);
            CategoryViewHolder holder;

            // A fresh cell gets a new holder stored in its tag; a recycled cell reuses the holder
            // from its tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.layout_category_item_view, parent,
                        false);
                holder = new CategoryViewHolder();
                convertView.setTag(holder);
            } else {
                holder = (CategoryViewHolder) convertView.getTag();
            }
            // The child views are looked up again on every call, including for recycled cells, so
            // the holder never carries stale references.
            holder.image = convertView.findViewById(R.id.home_category_image);
            holder.title = convertView.findViewById(R.id.home_category_title);
            ImageUtils.displayImageWithPlaceholder(context, holder.image, item.imgUrl);
            holder.title.setText(item.name);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A non-empty actionUrl takes precedence over journeyType. An item with
                    // neither does nothing when tapped.
                    if (!TextUtils.isEmpty(item.actionUrl)) {
                        RouterUtils.openUrl(context, item.actionUrl, false, 0);
                        AnalyticsTracker.trackHomeGameplayClick(context, item.name, item.actionUrl);
                    } else if (item.journeyType != null) {
                        // journeyType is an integer compared with the enum's value. The airport
                        // screen is started from the current activity, not from this view's
                        // context.
                        if (item.journeyType == JourneyType.JOURNEY_TYPE_TRAFFIC.getValue()) {
                            Activity activity = BaseActivity.getCurrent();
                            activity.startActivity(new Intent(activity, AirportPickSearchActivity.class));
                        } else {
                            // For every other type, the journey list URL is built with an empty
                            // first argument, 0L and the enum converted from the stored value.
                            RouterUtils.openPage(context, RouterUtils.journeyListUrl("", 0L, JourneyType.fromValue(item.journeyType)));
                        }
                        AnalyticsTracker.trackHomeGameplayClick(context, item.name, item.journeyType.toString());
                    }
                }
            });
            return convertView;
        }
    }

    private final class CategoryViewHolder {
        ImageView image;
        TextView title;
    }
}
