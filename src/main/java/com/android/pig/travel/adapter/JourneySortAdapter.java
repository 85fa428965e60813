/*
 * Lists sort option labels as text rows and marks the chosen row by disabling it. Callers fill the
 * list with setItems or addItem and pick a row with setSelectedPosition. Each of these calls
 * notifyDataSetChanged so the list redraws.
 */
package com.android.pig.travel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.pig.travel.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 行程排序adapter
 */
public final class JourneySortAdapter extends BaseAdapter {
    private Context context;
    private List<String> items = new ArrayList<>();

    /**
     * -1 means no row is chosen, so every row starts out enabled.
     */
    private int selectedPosition = -1;

    public JourneySortAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return null != items ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        if (position < items.size()) {
            return items.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SortViewHolder viewHolder;
        if (null == convertView) {
            final View itemView = LayoutInflater.from(context).inflate(
                    R.layout.journey_sort_text_view,
                    parent, false);
            viewHolder = new SortViewHolder();
            itemView.setTag(viewHolder);
            convertView = itemView;
        } else {
            viewHolder = (SortViewHolder) convertView.getTag();
        }
        // The inflated layout is itself the TextView, so the holder just keeps the row view.
        viewHolder.textView = (TextView) convertView;
        viewHolder.textView.setText(items.get(position));
        // Only the chosen row is disabled, which lets the layout's disabled state show it as
        // selected.
        viewHolder.textView.setEnabled(selectedPosition != position);
        return convertView;
    }

    public void setItems(List<String> newItems) {
        // A null list is ignored and the current items stay; an empty list clears them.
        if (null != newItems) {
            items.clear();
            items.addAll(newItems);
            notifyDataSetChanged();
        }
    }

    public void addItem(String text) {
        items.add(text);
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        if (position != this.selectedPosition) {
            // Positions at or past the item count are ignored; negative values are accepted, so -1
            // clears the choice.
            if (position < getCount()) {
                this.selectedPosition = position;
                notifyDataSetChanged();
            }
        }
    }

    private static final class SortViewHolder {
        TextView textView;
    }
}
