/*
 * Renders one month's CalendarDay list as square text cells in a row's RecyclerView and passes
 * taps on selectable cells to an OnDayClickListener, together with the cell's index in that list.
 * CalendarMonthAdapter creates one per month row, installs the listener and feeds it through
 * setDays on every bind. Selection is not tracked here; it is read from each CalendarDay's flags
 * while binding, so flag changes appear when the month list redraws and calls setDays again.
 */
package com.travel.calendar;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 单月日历的item的日历, 即每个月的日历显示.
 */
public final class CalendarDayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnDayClickListener listener;
    private List<CalendarDay> days = new ArrayList<>();
    private Context context;

    public CalendarDayAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.calendar_chooser_item_day_view, parent, false);
        return new DayViewHolder(v);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder == null) {
            return;
        }

        DayViewHolder dayViewHolder = (DayViewHolder) holder;
        final CalendarDay day = days.get(position);
        dayViewHolder.dayText.setText(day.getDayText());
        dayViewHolder.dayText.setEnabled(day.isEnabled());
        dayViewHolder.dayText.setSelected(day.isSelected());

        dayViewHolder.dayText.setOnClickListener(new View.OnClickListener() { /* 单击日历回调 */

            @Override
            public void onClick(View view) {
                // Padding and past days are ignored, so the listener only gets cells with a date.
                // position counts padding cells too, and SelectedDate keeps it for
                // setRangeSelected.
                if (day.isSelectable() && listener != null) {
                    listener.onDayClick(day, position);
                }
            }
        });
    }

    @Override
    public final int getItemCount() {
        return days.size();
    }

    public final void setDays(List<CalendarDay> list) {
        // A null list keeps the old days. Otherwise the same CalendarDay objects are copied into
        // this adapter's list, so flag changes made on them show on the next bind.
        if (list != null) {
            days.clear();
            days.addAll(list);
            notifyDataSetChanged();
        }
    }

    public final void setOnDayClickListener(OnDayClickListener listener) {
        this.listener = listener;
    }

    public interface OnDayClickListener { /* 日历单击接口 */
        void onDayClick(CalendarDay day, int position);
    }

    private final class DayViewHolder extends RecyclerView.ViewHolder {
        TextView dayText;

        public DayViewHolder(View itemView) {
            super(itemView);
            dayText = itemView.findViewById(R.id.day_of_month);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)dayText.getLayoutParams();
            // Cell side = (screen width − 6 × 16dp) / 7, fitting seven squares per row. For
            // example, if dpToPx(16f) returns 48 on a 1080 px screen, each side is (1080 − 288) /
            // 7 = 113 px after integer division.
            layoutParams.height = layoutParams.width = (ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(16f)*6)/7;
        }
    }
}
