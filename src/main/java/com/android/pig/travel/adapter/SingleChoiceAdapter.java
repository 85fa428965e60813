/*
 * A string list in which one position can be marked. The marked row is disabled rather than
 * highlighted, so the row layout's state styling shows the choice. Subclasses choose the row
 * layout through getLayoutId. setItems clears the mark, and setSelectedPosition moves it.
 */
package com.android.pig.travel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public abstract class SingleChoiceAdapter extends BaseAdapter {

    private Context context;
    private List<String> items = new ArrayList<>();
    /**
     * -1 means nothing is selected; setItems resets the mark to -1.
     */
    private int selectedPosition = -1;

    public SingleChoiceAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Positions past the end return null instead of throwing; a negative position still
        // throws.
        return position < items.size() ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
            holder = new ViewHolder();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The layout's root must be a TextView; it is cast again on every bind.
        holder.textView = (TextView) convertView;
        holder.textView.setText(items.get(position));
        // Only the selected row is disabled.
        holder.textView.setEnabled(position != selectedPosition);
        return convertView;
    }

    protected abstract int getLayoutId();

    public final void setItems(List<String> items) {
        // A null list is ignored, and the current items and selection stay as they are.
        if (items != null) {
            selectedPosition = -1;
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    public final void setSelectedPosition(int position) {
        // A position past the end, or the current one, is ignored without a redraw. Passing -1
        // while something is selected clears the mark, because -1 is less than any count.
        if (position != selectedPosition && position < getCount()) {
            selectedPosition = position;
            notifyDataSetChanged();
        }
    }

    private static final class ViewHolder {
        TextView textView;
    }
}
