/*
 * Supplies rows for the picker's second column, and SelectCityView also uses it for the third.
 * Each row inflates item_select_city_second_column and binds the item's name and selected flag
 * into the TextView with id text_view.
 */
package com.android.pig.travel.view.selectcityview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.pig.travel.R;

public final class SecondColumnAdapter extends BaseSelectCityAdapter {
    public SecondColumnAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(
                R.layout.item_select_city_second_column, parent, false);
        return new SecondColumnViewHolder(view);
    }

    public final class SecondColumnViewHolder extends CityViewHolder {
        TextView textView;

        public SecondColumnViewHolder(View itemView) {
            super(itemView);
            // Unlike the first column, the text view is looked up by id, so the row layout may
            // wrap it in other views.
            textView = itemView.findViewById(R.id.text_view);
        }

        @Override protected void bind(CityItem item) {
            textView.setText(item.getName());
            textView.setSelected(item.isSelected());
        }
    }
}
