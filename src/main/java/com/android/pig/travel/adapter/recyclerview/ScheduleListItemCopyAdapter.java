/*
 * Shows a list of Scheduling entries, one title per row, and reports a tapped row to an optional
 * listener. The adapter inflates item_schedule_list_copy rows and puts each item's title into the
 * holder's text view. Each bind attaches a new click handler that forwards the bound Scheduling
 * object. The handler reads the listener field only when tapped, so a listener set after the rows
 * are bound still receives their clicks.
 */
package com.android.pig.travel.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.obririx.api.business.protobuf.Scheduling;

public final class ScheduleListItemCopyAdapter extends BaseListAdapter<Scheduling> {

    private ItemClickListener itemClickListener;

    public ScheduleListItemCopyAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.item_schedule_list_copy, parent, false);
        return new ScheduleListItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The item is captured as final so the click handler forwards the object bound at this
        // moment; a later rebind of this holder replaces the handler with one for the new item.
        final Scheduling scheduling = getItem(position);
        ScheduleListItemViewHolder viewHolder = (ScheduleListItemViewHolder) holder;
        viewHolder.titleView.setText(scheduling.title);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, a tap is ignored.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(scheduling);
                }
            }
        });
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private final class ScheduleListItemViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;

        public ScheduleListItemViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
        }
    }

    public interface ItemClickListener {
        void onItemClick(Scheduling scheduling);
    }
}
