/*
 * Shared base for the city-picker column adapters. It binds each CityItem into a column-specific
 * CityViewHolder and forwards row taps to a single ItemClickListener, passing the item and its
 * position. Subclasses supply onCreateViewHolder and must return a CityViewHolder, because
 * onBindViewHolder casts every holder to that type.
 */
package com.android.pig.travel.view.selectcityview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.pig.travel.adapter.recyclerview.BaseListAdapter;

public abstract class BaseSelectCityAdapter extends BaseListAdapter<CityItem> {
    public interface ItemClickListener {
        void onItemClick(CityItem item, int position);
    }

    protected abstract class CityViewHolder extends RecyclerView.ViewHolder {
        public CityViewHolder(View itemView) {
            super(itemView);
        }

        protected abstract void bind(CityItem item);
    }

    /**
     * Stays null until setItemClickListener is called; until then, row taps do nothing.
     */
    private ItemClickListener itemClickListener;

    public BaseSelectCityAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CityViewHolder viewHolder = (CityViewHolder) holder;
        final CityItem item = getItem(position);
        viewHolder.bind(item);
        // The item and position are captured at bind time, but the listener field is read at click
        // time, so a listener set after binding still receives taps.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(item, position);
                }
            }
        });
    }

    public final void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
