/*
 * Shows filter items as rows, each a title above a strip of option views, and keeps the chosen
 * options as position pairs in one shared list. setItems rebuilds that list from the options
 * already flagged as selected. Taps on an option go through toggle, which edits the list and
 * redraws the tapped row, and binding reads the list to mark each option view. The pairs are
 * positions, so they only describe the item list they were built for.
 */
package com.android.pig.travel.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.obririx.api.business.protobuf.FilterItem;
import com.obririx.api.business.protobuf.FilterItemType;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选项列表：每行一个筛选项的标题和它的选项。复选项可选多个，其余类型每项只选一个。
 * 选中的选项按点选的先后记在 selections 里。
 */
public final class FilterAdapter extends BaseListAdapter<FilterItem> {

    /**
     * Indexes into the adapter's items and into that item's options.
     */
    public static final class FilterSelection {
        public final int itemPosition;
        public final int optionPosition;

        FilterSelection(int itemPosition, int optionPosition) {
            this.itemPosition = itemPosition;
            this.optionPosition = optionPosition;
        }
    }

    private final List<FilterSelection> selections = new ArrayList<>();

    public FilterAdapter(Context context) {
        super(context);
    }

    /**
     * Replaces the items; options that come marked as selected start selected.
     */
    public final void setItems(List<FilterItem> items) {
        // Old pairs point at the previous list, so they go first. For example, item 0 with options
        // [a selected, b] and item 1 with [c selected] leave (0,0) and (1,0).
        selections.clear();
        for (int i = 0; i < items.size(); i++) {
            for (int j = 0; j < items.get(i).options.size(); j++) {
                // A null flag counts as not selected.
                if (Boolean.TRUE.equals(items.get(i).options.get(j).selected)) {
                    selections.add(new FilterSelection(i, j));
                }
            }
        }
        replaceAll(items);
    }

    /**
     * Returns the adapter's own list, not a copy, so later taps change what the caller holds.
     */
    public final List<FilterSelection> getSelections() {
        return selections;
    }

    public final void clearSelections() {
        selections.clear();
        notifyDataSetChanged();
    }

    /**
     * Linear scan over the pairs; returns -1 when the option is not chosen.
     */
    private int indexOf(int itemPosition, int optionPosition) {
        for (int i = 0; i < selections.size(); i++) {
            FilterSelection s = selections.get(i);
            if (s.itemPosition == itemPosition && s.optionPosition == optionPosition) {
                return i;
            }
        }
        return -1;
    }

    /**
     * A chosen option is unchosen; otherwise it is chosen, and unless the item is a checkbox the
     * item's other option is unchosen.
     */
    final void toggle(int itemPosition, int optionPosition) {
        // For example, take a non-checkbox item 2 with (2,0) chosen. Tapping option 1 removes
        // (2,0) and adds (2,1). Tapping option 1 again removes (2,1), leaving item 2 with nothing
        // chosen.
        int index = indexOf(itemPosition, optionPosition);
        if (index >= 0) {
            selections.remove(index);
        } else {
            if (getItem(itemPosition).type != FilterItemType.FILTER_ITEM_TYPE_CHECKBOX) {
                // The scan runs backward so removing a pair does not shift the ones still to be
                // checked.
                for (int i = selections.size() - 1; i >= 0; i--) {
                    if (selections.get(i).itemPosition == itemPosition) {
                        selections.remove(i);
                    }
                }
            }
            selections.add(new FilterSelection(itemPosition, optionPosition));
        }
        notifyItemChanged(itemPosition);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FilterHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_filter, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final FilterHolder filterHolder = (FilterHolder) holder;
        FilterItem item = getItem(position);
        filterHolder.title.setText(item.title);
        // A recycled holder still has the previous item's option views, so they are removed before
        // new ones are added.
        filterHolder.options.removeAllViews();
        for (int i = 0; i < item.options.size(); i++) {
            TextView option = (TextView) LayoutInflater.from(getContext())
                    .inflate(R.layout.item_filter_option, filterHolder.options, false);
            option.setText(item.options.get(i).title);
            option.setSelected(indexOf(position, i) >= 0);
            final int optionPosition = i;
            option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row position is read at tap time instead of using the bound position, so
                    // a row that has since moved still toggles its own item.
                    toggle(filterHolder.getAdapterPosition(), optionPosition);
                }
            });
            filterHolder.options.addView(option);
        }
    }

    private static final class FilterHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final LinearLayout options;

        FilterHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.filter_item_title);
            options = itemView.findViewById(R.id.filter_item_options);
        }
    }
}
