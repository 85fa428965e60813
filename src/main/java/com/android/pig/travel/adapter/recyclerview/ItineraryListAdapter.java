/*
 * Lists the itineraries of an order. Each row shows a name, a description and a square thumbnail,
 * and a title view appears above the first row only. A tap on the row passes its OrderItinerary to
 * an optional listener.
 */
package com.android.pig.travel.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.util.ImageUtils;
import com.obririx.api.business.protobuf.OrderItinerary;

/**
 * Order itinerary list adapter.
 *
 */
public final class ItineraryListAdapter extends BaseListAdapter<OrderItinerary> {

    private OnItineraryClickListener clickListener;

    public ItineraryListAdapter(Context context) {
        super(context);
    }

    public void setClickListener(OnItineraryClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.item_itinerary_list, parent, false);
        return new ItineraryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder == null) {
            return;
        }
        final OrderItinerary itinerary = getItem(position);
        ItineraryViewHolder holder = (ItineraryViewHolder) viewHolder;
        holder.nameView.setText(itinerary.name);
        holder.descView.setText(itinerary.description);

        // The thumbnail edge in pixels comes from a dimension resource and is used for both width
        // and height. For example, a 120px dimension requests a 120 by 120 image.
        int iconSize = getContext().getResources().getDimensionPixelSize(R.dimen.item_order_share_image_size);
        String iconUrl = ImageUtils.buildThumbnailUrl(itinerary.icon, iconSize, iconSize);
        ImageUtils.displayImageWithPlaceholder(getContext(), holder.icon, iconUrl);
        // Set on every bind in both directions because holders are recycled; without the GONE
        // branch, a reused first-row holder would show the title further down the list.
        holder.titleView.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        // Taps are taken from the item_layout view rather than the root itemView, and the
        // itinerary is captured fresh on each bind.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onItinerarySelected(itinerary);
                }
            }
        });
    }

    /**
     * Receives the tapped itinerary; it is called only while a listener is set.
     */
    public interface OnItineraryClickListener {
        void onItinerarySelected(OrderItinerary itinerary);
    }

    private final class ItineraryViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView nameView;
        private TextView descView;
        private TextView titleView;
        private View itemLayout;

        public ItineraryViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_item_itinerary_icon);
            nameView = itemView.findViewById(R.id.tv_item_itinerary_name);
            descView = itemView.findViewById(R.id.tv_item_itinerary_desc);
            titleView = itemView.findViewById(R.id.tv_title);
            itemLayout = itemView.findViewById(R.id.item_layout);
        }
    }
}
