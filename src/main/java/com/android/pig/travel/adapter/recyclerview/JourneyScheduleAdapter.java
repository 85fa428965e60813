/*
 * Shows a journey's schedule entries as rows of title and description text. Each bind sets both
 * texts from the item at that position. It then attaches a click handler that reports the entry
 * and a long-click handler that reports the entry with its position. Both go to an optional
 * listener that is read only when the event fires.
 */
package com.android.pig.travel.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.obririx.api.business.protobuf.JourneySchedule;

public final class JourneyScheduleAdapter extends BaseListAdapter<JourneySchedule> {
    /**
     * Optional receiver of row presses; while it is null, clicks are ignored and long presses are
     * not consumed.
     */
    private JourneyScheduleListener listener;

    public JourneyScheduleAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_journey_schedule,
                parent, false);
        return new JourneyScheduleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        JourneyScheduleViewHolder viewHolder = (JourneyScheduleViewHolder) holder;
        final JourneySchedule schedule = getItem(position);
        viewHolder.titleView.setText(schedule.title);
        viewHolder.descView.setText(schedule.description);
        // Handlers are replaced on each bind, so a recycled row reports its current entry rather
        // than the one it showed before.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(schedule);
                }
            }
        });

        viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (listener != null) {
                    // The position passed is the one captured when this row was bound.
                    listener.onItemLongClick(schedule, position);
                }
                // The long press is consumed while a listener is set, so the item click does not
                // also fire.
                return listener != null;
            }
        });
    }

    public void setListener(JourneyScheduleListener listener) {
        this.listener = listener;
    }

    private final class JourneyScheduleViewHolder extends RecyclerView.ViewHolder {

        TextView descView;
        TextView titleView;

        public JourneyScheduleViewHolder(View itemView) {
            super(itemView);
            descView = itemView.findViewById(R.id.tv_desc);
            titleView = itemView.findViewById(R.id.tv_title);
        }
    }

    public interface JourneyScheduleListener {
        /**
         * A click reports only the entry; a long click also reports the entry's position from bind
         * time.
         */
        void onItemClick(JourneySchedule schedule);

        void onItemLongClick(JourneySchedule schedule, int position);
    }
}
