/*
 * Lists the days of a journey schedule, labelling each row with its 1-based day number and showing
 * the day's title and description. A day with neither a title nor a description shows a default
 * title in the app's red colour and hides the description. Otherwise the title uses the main text
 * colour and both texts are shown. Click and long-click handlers pass the day and its position to
 * an optional listener, which is read when the event fires.
 */
package com.android.pig.travel.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.obririx.api.business.protobuf.JourneyScheduleDay;

public final class JourneyScheduleDayListAdapter extends BaseListAdapter<JourneyScheduleDay> {
    /**
     * Optional receiver of row presses; while it is null, clicks do nothing and long presses are
     * not consumed.
     */
    private JourneyScheduleDayListener listener;

    public JourneyScheduleDayListAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_journey_schedule_day,
                parent, false);
        return new JourneyScheduleDayViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        JourneyScheduleDayViewHolder viewHolder = (JourneyScheduleDayViewHolder) holder;
        final JourneyScheduleDay scheduleDay = getItem(position);
        // The position is zero-based, so the row at position 0 is formatted through
        // schedule_day_index as day 1.
        String dayTitle = getContext().getResources().getString(R.string.schedule_day_index,
                position + 1);
        viewHolder.dayView.setText(dayTitle);
        // The default title is used only when both fields are empty; if just one is empty, the
        // else branch shows the other text beside an empty view.
        if (TextUtils.isEmpty(scheduleDay.title) && TextUtils.isEmpty(scheduleDay.description)) {
            viewHolder.titleView.setText(R.string.default_journey_schedule_day_title);
            viewHolder.descView.setVisibility(View.GONE);
            viewHolder.titleView.setTextColor(getContext().getResources().getColor(R.color.app_red));
        } else {
            // Restoring the main colour and the description's visibility here removes the
            // default-title styling that a recycled holder may still carry.
            viewHolder.titleView.setTextColor(getContext().getResources().getColor(R.color
                    .main_text_color));
            viewHolder.descView.setVisibility(View.VISIBLE);
            viewHolder.titleView.setText(scheduleDay.title);
            viewHolder.descView.setText(scheduleDay.description);
        }

        // Handlers are set on every bind so that a recycled row reports its current day and
        // position.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(scheduleDay, position);
                }
            }
        });

        viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (listener != null) {
                    listener.onItemLongClick(scheduleDay, position);
                }
                // The long press is consumed while a listener is set, so the item click does not
                // also fire.
                return listener != null;
            }
        });
    }

    public void setListener(JourneyScheduleDayListener listener) {
        this.listener = listener;
    }

    private final class JourneyScheduleDayViewHolder extends RecyclerView.ViewHolder {
        TextView dayView;
        TextView titleView;
        TextView descView;

        public JourneyScheduleDayViewHolder(View itemView) {
            super(itemView);
            dayView = itemView.findViewById(R.id.tv_day);
            titleView = itemView.findViewById(R.id.tv_title);
            descView = itemView.findViewById(R.id.tv_desc);
        }
    }

    public interface JourneyScheduleDayListener {

        void onItemClick(JourneyScheduleDay scheduleDay, int position);

        void onItemLongClick(JourneyScheduleDay scheduleDay, int position);
    }
}
