/*
 * Shows each Destination as a row with its Chinese and English names, inflated from
 * item_schedule_city, and forwards a long press on a row to an optional OnCityLongClickListener as
 * that row's position. Rows are created in onCreateViewHolder and filled in onBindViewHolder,
 * which also installs the long-press handler. The handler reads the listener field when the press
 * happens, so setListener may be called before or after the rows are bound.
 */
package com.android.pig.travel.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.obririx.api.business.protobuf.Destination;

/**
 * 目的地列表
 */
public final class CityAdapter extends BaseListAdapter<Destination> {

    private OnCityLongClickListener listener;

    public CityAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.item_schedule_city, parent, false);
        return new CityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final Destination data = getItem(position);
        final CityViewHolder viewHolder = (CityViewHolder) holder;

        viewHolder.nameView.setText(data.nameCn);
        viewHolder.nameEnView.setText(data.nameEn);

        // The handler reports the position given to this bind and returns false, so the long press
        // is not marked as consumed even when a listener ran.
        viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (listener != null) {
                    listener.onCityLongClick(position);
                }
                return false;
            }
        });
    }

    private final class CityViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView nameEnView;

        public CityViewHolder(View itemView) {
            super(itemView);

            this.nameView = itemView.findViewById(R.id.tv_name);
            this.nameEnView = itemView.findViewById(R.id.tv_name_en);
        }
    }

    public void setListener(OnCityLongClickListener listener) {
        this.listener = listener;
    }

    public interface OnCityLongClickListener {
        void onCityLongClick(int position);
    }
}
