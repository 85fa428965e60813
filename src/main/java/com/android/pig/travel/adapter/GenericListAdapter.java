/*
 * Base adapter that owns a typed item list and leaves getItem, getItemId and getView to
 * subclasses; replaceItems swaps the whole contents and then notifies the list.
 */
package com.android.pig.travel.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class GenericListAdapter<T> extends BaseAdapter {

    private List<T> items = new ArrayList<>();
    protected Context context;

    public GenericListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public final void replaceItems(Collection<T> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list, so changes made through it are not shown until
     * notifyDataSetChanged is called.
     */
    public final List<T> getItems() {
        return items;
    }
}
