/*
 * Shows itinerary sections as rows, each with a title above a nested vertical list of that
 * section's items. The holder sets up its nested RecyclerView once, when onCreateViewHolder
 * inflates the row. onBindViewHolder then fills in the title and gives the nested list a new
 * ItineraryItemAdapter built from the section's position and its items.
 */
package com.android.pig.travel.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.adapter.recyclerview.BaseListAdapter;
import com.android.pig.travel.adapter.recyclerview.BottomDividerDecoration;
import com.android.pig.travel.adapter.recyclerview.ItineraryItemAdapter;
import com.obririx.api.business.protobuf.ItinerarySection;

/**
 * 行程数据
 */
public final class ItinerarySectionAdapter extends BaseListAdapter<ItinerarySection> {
    public ItinerarySectionAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(
            R.layout.item_itinerary_section, parent, false);
        return new ItineraryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (null == holder) {
            return;
        }
        // A new child adapter is made on every bind, so a recycled row never keeps the items of
        // the section it showed before.
        ItinerarySection section = getItem(position);
        ItineraryViewHolder viewHolder = (ItineraryViewHolder) holder;
        viewHolder.titleView.setText(section.title);
        ItineraryItemAdapter adapter = new ItineraryItemAdapter(getContext(), position);
        viewHolder.listView.setAdapter(adapter);
        // The items are handed over only after the adapter is attached to the nested list.
        adapter.replaceAll(section.itineraryItems);
    }

    private final class ItineraryViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        RecyclerView listView;

        public ItineraryViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.itinerary_section_title);
            listView = itemView.findViewById(R.id.itinerary_section_list);
            // The layout manager and divider are added only here, when the holder is created;
            // adding the decoration in onBindViewHolder would stack one more divider on each
            // rebind.
            listView.setLayoutManager(new LinearLayoutManager(getContext()));
            listView.addItemDecoration(new BottomDividerDecoration());
        }
    }
}
