/*
 * Backs the vertical month list with six CalendarMonth grids starting at the current month; each
 * row hosts a seven-column RecyclerView with its own CalendarDayAdapter. The selection is held as
 * startDate and endDate. A tap changes them by a small state machine, sets CalendarDay selected
 * flags across months, redraws the list and reports through SelectionListener. In single mode a
 * tap replaces the start. In range mode the first tap sets the start, the second sets the end (or
 * replaces the start if it is earlier), and a third starts over, so setRangeMode must run before
 * the first tap.
 */
package com.travel.calendar;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.pig.travel.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 日历月份列表所使用的Adapter.
 */
public final class CalendarMonthAdapter extends BaseAdapter {
    private Context context;
    private List<CalendarMonth> months = new ArrayList<>();
    /**
     * Range mode applies until setRangeMode says otherwise.
     */
    private boolean rangeMode = true;

    private SelectionListener listener; /* 日历回调接口 */
    private SelectedDate startDate = null;
    private SelectedDate endDate = null;

    /**
     * Month and year of the first listed month; indexOfMonth measures each date's list index from
     * these.
     */
    private int startMonth;
    private int startYear;

    public CalendarMonthAdapter(Context context) {
        this.context = context;
        initMonths();
    }

    private void initMonths() {
        Calendar cursor = Calendar.getInstance();
        // CalendarMonth expects the 1st at midnight, and adding one month to the 1st never spills
        // into a later month.
        cursor.set(Calendar.DAY_OF_MONTH, 1);
        cursor.set(Calendar.HOUR_OF_DAY, 0);
        cursor.set(Calendar.MINUTE, 0);
        cursor.set(Calendar.SECOND, 0);
        cursor.set(Calendar.MILLISECOND, 0);

        startMonth = cursor.get(Calendar.MONTH);
        startYear = cursor.get(Calendar.YEAR);

        for (int i = 0; i < 6; i++) {
            // Cloned because CalendarMonth advances the Calendar it is given.
            CalendarMonth month = new CalendarMonth((Calendar) cursor.clone());
            months.add(month);
            cursor.add(Calendar.MONTH, 1);
        }
    }

    public final void setRangeMode(boolean rangeMode) {
        this.rangeMode = rangeMode;
    }

    @Override
    public final int getCount() {
        return months.size();
    }

    @Override
    public final Object getItem(int position) {
        return months.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        MonthViewHolder viewHolder;
        // Row views are recycled. The inner grid, its decoration and its click listener are set up
        // once per new view, and only the title and days are rebound. The listener reads the
        // tapped CalendarDay and the adapter's fields, so a reused row still reports correctly.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.calendar_chooser_item_month_view, parent, false);
            viewHolder = new MonthViewHolder(); /* 封装View对象 */
            viewHolder.daysContainer = convertView.findViewById(R.id.days_container);
            viewHolder.title = convertView.findViewById(R.id.month_title);
            viewHolder.daysContainer.setLayoutManager(new GridLayoutManager(context, 7));
            viewHolder.daysContainer.addItemDecoration(new DayItemDecoration());
            // Nested scrolling is turned off so the inner grid does not join in the outer list's
            // scrolling.
            viewHolder.daysContainer.setNestedScrollingEnabled(false);

            CalendarDayAdapter adapter = new CalendarDayAdapter(context);
            adapter.setOnDayClickListener(new CalendarDayAdapter.OnDayClickListener() {
                @Override
                public void onDayClick(CalendarDay day, int position) {
                    Calendar date = day.getDate();
                    if (startDate == null) { /* 第一次进来, 没有选择开始时间 */
                        startDate = new SelectedDate(date, position);
                        updateSelection(startDate, null);
                    } else if (rangeMode) { /* 一般第二次点击的时候, 第三次点击的话, 会将第一次第二次的时间(去程和回程时间)清空 */
                        if (endDate == null) {
                            if (date.before(startDate.getDate())) { /* 第二次点击的时候, 如果第二次点击的时间比第一次去程的时间还早, 那么这里替换掉去程的时间(由于这样的话, 回程时间就比去程时间还早了, 回程时间不合理, 这时候将去程时间替换了) */
                                SelectedDate oldStart = startDate;
                                startDate = new SelectedDate(date, position);
                                updateSelection(startDate, oldStart);
                            } else { /* 一般第二次点击的时候为回程时间 */
                                endDate = new SelectedDate(date, position);
                                // Marks each selectable cell from start to end inclusive, across
                                // month boundaries, before the list redraws.
                                setRangeSelected(startDate, endDate, true);
                                notifyDataSetChanged();

                                if (listener != null) {
                                    listener.onRangeEnd(endDate.getDate()); /* 回程时间 */
                                }
                            }
                        } else { /* 第三次点击的时候, 会将第一次第二次的时间(去程和回程时间)清空 */
                            SelectedDate oldStart = startDate;
                            startDate = new SelectedDate(date, position);
                            SelectedDate oldEnd = endDate;
                            endDate = null;

                            // The old range is cleared before the new start is marked. In the
                            // reverse order, a new start inside the old range would be unmarked
                            // again.
                            setRangeSelected(oldStart, oldEnd, false);
                            setDateSelected(startDate, true);

                            notifyDataSetChanged();

                            if (listener != null) {
                                listener.onRangeStart(startDate.getDate());
                            }
                        }
                    } else {
                        // Single mode: each tap moves the one selection and reports it through
                        // onDateSelected.
                        SelectedDate oldDate = startDate;
                        startDate = new SelectedDate(date, position);
                        updateSelection(startDate, oldDate);
                    }
                }
            });

            viewHolder.daysContainer.setAdapter(adapter);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MonthViewHolder) convertView.getTag();
        }

        CalendarMonth month = months.get(position);
        viewHolder.title.setText(month.getTitle());
        ((CalendarDayAdapter) viewHolder.daysContainer.getAdapter()).setDays(month.getDays());

        return convertView;
    }

    private void setDateSelected(SelectedDate selectedDate, boolean selected) {
        if (selectedDate != null) {
            final int index = indexOfMonth(selectedDate);
            final int position = selectedDate.getPosition();
            // Dates outside the six listed months, or positions past the month's cells, are
            // skipped instead of throwing.
            if (index >= 0 && index < months.size() && position >= 0 && position < months.get(index).getDays().size()) {
                months.get(index).getDays().get(position).setSelected(selected);
            }
        }
    }

    /**
     * Expects start no later than end, which the tap logic ensures. For example, with start at
     * month 0, position 30 and end at month 1, position 5, month 0 is walked from 30 to its size
     * and month 1 from 0 to 5. Padding and disabled cells in that span keep their flag.
     */
    private void setRangeSelected(SelectedDate start, SelectedDate end, boolean selected) {
        int startIndex = indexOfMonth(start);
        int endIndex = indexOfMonth(end);

        int startPosition = start.getPosition();
        int endPosition = end.getPosition();

        for (int index = startIndex; index <= endIndex; index++) {
            int itemStartPosition = 0;
            int itemEndPosition;

            if (index == endIndex) {
                if (startIndex == endIndex) {
                    itemStartPosition = startPosition;
                }

                itemEndPosition = endPosition;
            } else {
                if (index == startIndex) {
                    itemStartPosition = startPosition;
                }

                // One past the last index; the size check below skips it.
                itemEndPosition = months.get(index).getDays().size();
            }

            for (int position = itemStartPosition; position <= itemEndPosition; position++) {

                if (position < months.get(index).getDays().size()) {
                    final CalendarDay day = months.get(index).getDays().get(position);
                    if (day.isSelectable()) {
                        day.setSelected(selected);
                    }
                }
            }
        }
    }

    /**
     * Handles dates up to one year boundary past the first month, which six months always stay
     * within. For example, with startMonth 10 (November), a February date (MONTH 1) gives 1 + 12 −
     * 10 = 3.
     */
    private int indexOfMonth(SelectedDate date) {
        int indexOfMonth;

        if (date.getDate().get(Calendar.YEAR) > startYear) {
            indexOfMonth = date.getDate().get(Calendar.MONTH) + 12 - startMonth;
        } else {
            indexOfMonth = date.getDate().get(Calendar.MONTH) - startMonth;
        }

        return indexOfMonth;
    }

    private void updateSelection(SelectedDate newDate, SelectedDate oldDate) {
        setDateSelected(oldDate, false);
        setDateSelected(newDate, true);
        // The redraw lets the day grids pick up the changed flags. The listener hears
        // onDateSelected here, never onRangeStart.
        notifyDataSetChanged();

        if (listener != null) { /* 去程时间 */
            listener.onDateSelected(newDate.getDate());
        }
    }

    /**
     * 清空所选择的日期.
     */
    public final void clearSelection() { /* 重选 */
        if (startDate != null && endDate != null) { /* 已经选择了去程和回程时间 */
            setRangeSelected(startDate, endDate, false);
            notifyDataSetChanged();
        } else if (startDate != null) { /* 单选, 只有去程时间 */
            setDateSelected(startDate, false);
            notifyDataSetChanged();
        }

        // Nulling both makes the next tap a first pick in either mode.
        startDate = null;
        endDate = null;
    }

    public final void setOnDateSelectListener(SelectionListener listener) { /* 日历回调接口 */
        this.listener = listener;
    }

    public interface SelectionListener {
        void onDateSelected(Calendar date);
        void onRangeStart(Calendar start); /* 去程时间 */
        void onRangeEnd(Calendar end);     /* 回程时间 */
    }

    public final class MonthViewHolder {
        TextView title;
        RecyclerView daysContainer;
    }
}
