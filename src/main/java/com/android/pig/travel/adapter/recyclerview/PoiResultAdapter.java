/*
 * Lists MapAddressItem results as rows from item_poi_result, each showing the item's name and
 * detailed address, and hands the tapped item itself to an optional OnPoiClickListener. The click
 * handler is rebuilt on every bind and closes over that bind's item, so a recycled row reports the
 * item it was last bound to. The listener field is read at click time, so setListener may come
 * before or after binding.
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

/**
 * POI地点列表
 */
public final class PoiResultAdapter extends BaseListAdapter<MapAddressItem> {

    private OnPoiClickListener listener;

    public PoiResultAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_poi_result, parent, false);
        return new PoiResultViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final PoiResultViewHolder viewHolder = (PoiResultViewHolder) holder;
        final MapAddressItem data = getItem(position);

        viewHolder.nameView.setText(data.name);
        viewHolder.detailView.setText(data.detailAddress);

        // A tap does nothing when no listener is set, which covers setListener never being called
        // or being passed null.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onPoiClick(data);
                }
            }
        });

    }

    private final class PoiResultViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView detailView;

        public PoiResultViewHolder(View itemView) {
            super(itemView);
            this.nameView = itemView.findViewById(R.id.tv_name);
            this.detailView = itemView.findViewById(R.id.tv_desc);
        }
    }

    public void setListener(OnPoiClickListener listener) {
        this.listener = listener;
    }

    public interface OnPoiClickListener {
        void onPoiClick(MapAddressItem data);
    }
}
