/*
 * Lists saved Scheduling entries as rows from item_schedule_list showing title, schedulingDay
 * text, last update time and a finished or unfinished state, and reports taps and long presses to
 * an optional ScheduleListener. A tap passes the entry, and a long press passes the entry and its
 * position as bound. Handlers are installed on every bind and read the listener field when the
 * gesture happens, so setListener may come before or after binding.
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
import com.squareup.wire.Wire;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 行程列表
 */
public final class ScheduleListAdapter extends BaseListAdapter<Scheduling> {

    private ScheduleListener listener;

    public ScheduleListAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_schedule_list, parent, false);
        return new ScheduleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Scheduling data = getItem(position);
        // The position is copied into a final local so the long-press handler can report it later.
        final int index = position;
        final ScheduleViewHolder viewHolder = (ScheduleViewHolder) holder;
        viewHolder.titleView.setText(data.title);
        viewHolder.dayView.setText(data.schedulingDay);
        // updateTime is treated as seconds and multiplied by 1000L to get the milliseconds Date
        // expects; the long literal makes the product a long, so large second counts do not
        // overflow int. The result is formatted in the device's default time zone as
        // year.month.day hour:minute.
        viewHolder.updateTimeView.setText(getContext().getResources().getString(R.string.label_schedule_update_time,
                new SimpleDateFormat("yyyy.MM.dd HH:mm").format(new Date(data.updateTime * 1000L))));
        // Wire.get returns false when isFinished is null, so an entry without the flag shows as
        // unfinished.
        viewHolder.stateView.setText(Wire.get(data.isFinished, false)  ? "已完成" : "未完成");

        viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.onScheduleLongClick(data, index);
                }
                // Consuming the long press while a listener is set keeps lifting the finger from
                // also firing onScheduleClick.
                return listener != null;
            }
        });

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onScheduleClick(data);
                }
            }
        });
    }

    private final class ScheduleViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView stateView;
        TextView updateTimeView;
        TextView dayView;

        public ScheduleViewHolder(View itemView) {
            super(itemView);

            this.dayView = itemView.findViewById(R.id.tv_schedule_day);
            this.stateView = itemView.findViewById(R.id.tv_schedule_state);
            this.updateTimeView = itemView.findViewById(R.id.tv_update_time);
            this.titleView = itemView.findViewById(R.id.tv_title);
        }
    }

    public void setListener(ScheduleListener listener) {
        this.listener = listener;
    }

    public interface ScheduleListener {
        void onScheduleClick(Scheduling data);
        void onScheduleLongClick(Scheduling data, int position);
    }
}
