/*
 * Holds the item list behind a RecyclerView adapter and pairs each change with the matching notify
 * call. Subclasses then only create and bind rows, reading data through getItem or getItems.
 * Incoming collections have their elements added into the adapter's own list; the caller's
 * collection object is never kept.
 */
package com.android.pig.travel.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * RecyclerView Adapter base class holding a list of items
 *
 * @param <T> Model class type
 */
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter {
    private List<T> items = new ArrayList<>();
    protected Context context;

    public BaseListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final void replaceAll(Collection<T> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list, not a copy. Changing it directly skips the notify calls the
     * other methods make.
     */
    public final List<T> getItems() {
        return items;
    }

    /**
     * Returns null instead of throwing for out-of-range positions, e.g. getItem(-1) or
     * getItem(getItemCount()).
     */
    public final T getItem(int position) {
        if (position < 0 || position >= items.size()) {
            return null;
        }
        return items.get(position);
    }

    /**
     * The notified range starts at the old size. With 3 items, adding 2 reports an insert at
     * positions 3 and 4. Nothing is notified when addAll reports no change, as with an empty
     * collection.
     */
    public final void addAll(Collection<T> items) {
        int wasSize = this.items.size();
        if (this.items.addAll(items)) {
            notifyItemRangeInserted(wasSize, items.size());
        }
    }

    public final void add(T item) {
        int wasSize = items.size();
        if (items.add(item)) {
            notifyItemRangeInserted(wasSize, 1);
        }
    }

    /**
     * Inserting at index 0 shifts every existing row down by one, and the single insert notice at
     * position 0 tells RecyclerView exactly that.
     */
    public final void addFirst(T item) {
        items.add(0, item);
        notifyItemRangeInserted(0, 1);
    }

    /**
     * Unlike getItem, set throws IndexOutOfBoundsException for a position outside the list.
     */
    public final void setItem(int position, T item) {
        this.items.set(position, item);
        notifyDataSetChanged();
    }

    public final void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public final T removeAt(int position) {
        T item = items.remove(position);
        if (item != null) {
            notifyDataSetChanged();
        }
        return item;
    }

    protected final Context getContext() {
        return context;
    }
}
