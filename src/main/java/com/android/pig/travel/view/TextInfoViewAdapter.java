/*
 * Builds a two-column row in code and binds a fixed name and value into it. createView makes the
 * row, createHolder records its two TextViews by key, and bindView fills them. The holder depends
 * on the order of the children, so createView and createHolder must stay in step.
 */
package com.android.pig.travel.view;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.pig.travel.adapter.InfoItem;

/**
 * 信息列表中的一行：左边名称，右边内容。
 */
public final class TextInfoViewAdapter extends InfoItem {
    /**
     * Keys into the holder SparseArray; they equal the child indices read in createHolder.
     */
    private static final int NAME = 0;
    private static final int VALUE = 1;

    private final String name;
    private final String value;

    public TextInfoViewAdapter(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup parent) {
        LinearLayout row = new LinearLayout(context);
        // These padding values are raw pixels, not dp, so the row's spacing varies with screen
        // density.
        row.setPadding(24, 16, 24, 16);
        TextView nameView = new TextView(context);
        // A minimum width of five ems lines up the value column across rows that have short names.
        nameView.setMinEms(5);
        row.addView(nameView);
        // Zero width with weight 1 gives the value view all the remaining width.
        row.addView(new TextView(context), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return row;
    }

    @Override
    public SparseArray<View> createHolder(View view) {
        ViewGroup row = (ViewGroup) view;
        SparseArray<View> holder = new SparseArray<View>();
        // Child 0 is the name and child 1 the value, the order in which createView added them.
        holder.put(NAME, row.getChildAt(0));
        holder.put(VALUE, row.getChildAt(1));
        return holder;
    }

    /**
     * The casts assume the holder was built by createHolder from a row made by createView.
     */
    @Override
    public void bindView(Context context, View view, SparseArray<View> holder) {
        ((TextView) holder.get(NAME)).setText(name);
        ((TextView) holder.get(VALUE)).setText(value);
    }
}
