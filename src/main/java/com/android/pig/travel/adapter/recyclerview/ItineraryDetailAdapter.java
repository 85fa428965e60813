/*
 * Lists itinerary detail entries from the BaseListAdapter items, each bound as a title and a
 * content text view in one shared row layout.
 */
package com.android.pig.travel.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.obririx.api.business.protobuf.ItineraryDetailItem;

/**
 * Itinerary detail adapter.
 *
 */
public final class ItineraryDetailAdapter extends BaseListAdapter<ItineraryDetailItem> {

    public ItineraryDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.item_itinerary_detail, parent, false);
        return new ItineraryDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder == null) {
            return;
        }
        // Items are read by adapter position. The holder cast holds because onCreateViewHolder
        // only creates ItineraryDetailViewHolder.
        final ItineraryDetailItem item = getItem(position);
        ItineraryDetailViewHolder viewHolder = (ItineraryDetailViewHolder) holder;
        viewHolder.title.setText(item.title);
        viewHolder.content.setText(item.content);
    }

    /**
     * Looks up the title and content views once per inflated row, so rebinding only sets text.
     */
    private final class ItineraryDetailViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        TextView content;

        public ItineraryDetailViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
            content = itemView.findViewById(R.id.tv_content);
        }
    }
}
