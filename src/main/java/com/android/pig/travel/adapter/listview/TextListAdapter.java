/*
 * Shows a list of strings with one text view per row, reusing recycled row views through a holder
 * stored in each view's tag. A null list counts as empty, and getItem then returns null.
 */
package com.android.pig.travel.adapter.listview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.pig.travel.R;

import java.util.List;

/**
 * 简单的文本列表adapter。
 */
public final class TextListAdapter extends BaseAdapter {

    private Context context;
    private List<String> items;

    public TextListAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public final int getCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @Override
    public final Object getItem(int position) {
        if (items != null) {
            // Returns the string at the position, which is also what each row displays.
            return items.get(position);
        }
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        TextViewHolder holder;
        // The row layout is inflated and its text view looked up only when no recycled view is
        // passed in.
        if (convertView == null) {
            holder = new TextViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_base_list_text, parent, false);
            holder.textView = convertView.findViewById(R.id.tv_text);
            convertView.setTag(holder);
        } else {
            holder = (TextViewHolder) convertView.getTag();
        }

        // The list is read directly, so getView relies on being called only for positions below
        // getCount.
        String name = items.get(position);
        holder.textView.setText(name);
        return convertView;
    }

    private final class TextViewHolder {
        TextView textView;
    }
}
