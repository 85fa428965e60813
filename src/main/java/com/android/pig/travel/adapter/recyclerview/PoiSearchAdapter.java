/*
 * Lists MapAddressItem places as rows from item_poi_search, each with a colored type label in
 * front of the name, and reports a tapped row's item to an optional OnPoiSearchClickListener.
 * onBindViewHolder maps the item's placeType to both the label text and its background color, then
 * installs a click handler that closes over that bind's item. The listener is read at click time,
 * so it may be set before or after the rows bind.
 */
package com.android.pig.travel.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.obririx.api.business.protobuf.MapAddressItem;
import com.obririx.api.business.protobuf.PoiPlaceType;

/**
 * POI地点列表
 */
public final class PoiSearchAdapter extends BaseListAdapter<MapAddressItem> {

    private OnPoiSearchClickListener listener;

    public PoiSearchAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_poi_search, parent, false);
        return new PoiSearchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final PoiSearchViewHolder viewHolder = (PoiSearchViewHolder) holder;
        final MapAddressItem data = getItem(position);

        // Five place types get a label: feature spot, repast, shopping, hotel and traffic. Any
        // other placeType, including null, passes null text, so the type label is left empty.
        viewHolder.typeView.setText(data.placeType == PoiPlaceType.PLACE_TYPE_FEATURE_SPOT ? "景点"
                : (data.placeType == PoiPlaceType.PLACE_TYPE_REPAST ? "餐饮"
                : (data.placeType == PoiPlaceType.PLACE_TYPE_SHOPPING ? "购物点"
                : (data.placeType == PoiPlaceType.PLACE_TYPE_HOTEL ? "酒店"
                : (data.placeType == PoiPlaceType.PLACE_TYPE_TRAFFIC ? "交通"
                : null)))));
        // The colors follow the same five cases, but an unmatched placeType falls back to the
        // feature-spot color, so an unknown type shows an empty label in that color.
        viewHolder.typeView.setBackgroundColor(data.placeType == PoiPlaceType.PLACE_TYPE_FEATURE_SPOT ? getContext().getResources().getColor(R.color.schedule_spot_color)
                : (data.placeType == PoiPlaceType.PLACE_TYPE_REPAST ? getContext().getResources().getColor(R.color.schedule_repast_color)
                : (data.placeType == PoiPlaceType.PLACE_TYPE_SHOPPING ? getContext().getResources().getColor(R.color.schedule_shopping_color)
                : (data.placeType == PoiPlaceType.PLACE_TYPE_HOTEL ? getContext().getResources().getColor(R.color.schedule_hotel_color)
                : (data.placeType == PoiPlaceType.PLACE_TYPE_TRAFFIC ? getContext().getResources().getColor(R.color.schedule_traffic_color)
                : getContext().getResources().getColor(R.color.schedule_spot_color))))));
        viewHolder.nameView.setText(data.name);

        // A tap is ignored while no listener is set.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onPoiClick(data);
                }
            }
        });

    }

    private final class PoiSearchViewHolder extends RecyclerView.ViewHolder {
        TextView typeView;
        TextView nameView;

        public PoiSearchViewHolder(View itemView) {
            super(itemView);
            this.typeView = itemView.findViewById(R.id.tv_type);
            this.nameView = itemView.findViewById(R.id.tv_name);
        }
    }

    public void setListener(OnPoiSearchClickListener listener) {
        this.listener = listener;
    }

    public interface OnPoiSearchClickListener {
        void onPoiClick(MapAddressItem data);
    }
}
