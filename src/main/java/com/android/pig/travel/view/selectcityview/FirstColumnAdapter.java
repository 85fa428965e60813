/*
 * Supplies rows for the picker's first column by inflating item_select_city_first_column. The root
 * of that layout must itself be a TextView, because the holder casts itemView to TextView
 * directly.
 */
package com.android.pig.travel.view.selectcityview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.pig.travel.R;

public final class FirstColumnAdapter extends BaseSelectCityAdapter {
    public FirstColumnAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(
                R.layout.item_select_city_first_column, parent, false);
        return new FirstColumnViewHolder(view);
    }

    public final class FirstColumnViewHolder extends CityViewHolder {
        TextView textView;

        public FirstColumnViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView;
        }

        /**
         * Called from BaseSelectCityAdapter.onBindViewHolder; copying the item's selected flag
         * onto the view lets the row's state-dependent drawables or colors mark the chosen entry.
         */
        @Override protected void bind(CityItem item) {
            textView.setText(item.getName());
            textView.setSelected(item.isSelected());
        }
    }
}
