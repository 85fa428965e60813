/*
 * Lets the user pick a departure date, and also a return date when the starting intent carries a
 * true is_need_end_time extra, from the month list built by CalendarMonthAdapter, then hands the
 * choice back to the caller. The adapter reports taps through its SelectionListener, and the
 * callbacks copy them into startCalendar and endCalendar while rewriting the two header labels.
 * The reset handler clears the adapter's selection together with these fields, so the two stay in
 * step. Saving stays on the screen until every required date is set, then returns RESULT_OK with
 * the dates as epoch milliseconds.
 */
package com.travel.calendar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.pig.travel.R;
import com.android.pig.travel.activity.ToolbarActivity;

import java.util.Calendar;

public class CalendarChooseActivity extends ToolbarActivity {
    TextView startTimeView;
    TextView backTimeView;
    private ImageView dividerView;

    boolean isNeedEndTime = false; /* 是否需要结束时间, 默认不需要 */

    /**
     * Mirrors the adapter's current start. It is set by every selection callback and read by the
     * save handler; null means nothing is chosen.
     */
    Calendar startCalendar = null; /* 去程时间. */
    /**
     * Mirrors the adapter's end date. It is only set by onRangeEnd and is nulled again when a new
     * range starts or on reset.
     */
    Calendar endCalendar = null;   /* 回程时间. */

    @Override
    protected final void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            // A missing intent or missing extra leaves single-date mode, which hides the return
            // label and the divider below.
            isNeedEndTime = intent.getBooleanExtra("is_need_end_time", false);
        }

        startTimeView = findViewById(R.id.start_time_view);
        backTimeView = findViewById(R.id.back_time_view);
        dividerView = findViewById(R.id.divider_view);

        if (!isNeedEndTime) {
            startTimeView.setText(getResources().getString(R.string.default_only_select_start_time_text));
            dividerView.setVisibility(View.GONE);
            backTimeView.setVisibility(View.GONE);
        } else {
            startTimeView.setText(getResources().getString(R.string.default_select_start_time_text));
        }

        ListView listView = findViewById(R.id.list_view);

        final CalendarMonthAdapter adapter = new CalendarMonthAdapter(this);
        // Range mode must match isNeedEndTime. Only range mode fires onRangeEnd, which is the only
        // way endCalendar becomes non-null, so with a mismatch save would either never pass the
        // end check or ignore a second date.
        adapter.setRangeMode(isNeedEndTime);
        adapter.setOnDateSelectListener(new CalendarMonthAdapter.SelectionListener() {

            @Override
            public void onDateSelected(Calendar date) { /* 选中开始时间的回调 */
                if (date != null) {
                    int year = date.get(Calendar.YEAR);
                    // Calendar.MONTH is zero-based, so a June date reads 5 and is shown as 6.
                    int month = date.get(Calendar.MONTH) + 1;
                    int day = date.get(Calendar.DAY_OF_MONTH);
                    String timeFormat;

                    if (!isNeedEndTime) {
                        timeFormat = getResources().getString(R.string.date_only_start_time_text, year, month, day);
                    } else {
                        timeFormat = getResources().getString(R.string.date_time_text, year, month, day);
                    }
                    startTimeView.setText(timeFormat);
                    startTimeView.setTextColor(getResources().getColor(R.color.app_red)); /* 设置字体颜色 */
                }

                // Assigned even when date is null, so the field always equals the adapter's latest
                // start.
                startCalendar = date;

                // A new start makes any shown return date meaningless, so the return label goes
                // back to its grey prompt.
                if (isNeedEndTime) { /* isNeedEndTime 为 true 说明有回程时间 */
                    backTimeView.setText(getResources().getString(R.string.default_select_back_time_text));
                    backTimeView.setTextColor(getResources().getColor(R.color.text_color_666)); /* 设置字体颜色 */
                }
            }

            @Override
            public void onRangeStart(Calendar start) { /* 去程时间 */
                if (start != null) {
                    int year = start.get(Calendar.YEAR);
                    int month = start.get(Calendar.MONTH) + 1;
                    int day = start.get(Calendar.DAY_OF_MONTH);
                    String startDateFormat;

                    if (!isNeedEndTime) {
                        startDateFormat = getResources().getString(R.string.date_only_start_time_text, year, month, day);
                    } else {
                        startDateFormat = getResources().getString(R.string.date_time_text, year, month, day);
                    }

                    startTimeView.setText(startDateFormat);

                    startTimeView.setTextColor(getResources().getColor(R.color.app_red)); /* 设置字体颜色 */
                }

                startCalendar = start;

                if (isNeedEndTime) { /* isNeedEndTime 为 true 说明有回程时间 */
                    backTimeView.setText(getResources().getString(R.string.default_select_back_time_text));
                    backTimeView.setTextColor(getResources().getColor(R.color.text_color_666)); /* 设置字体颜色 */
                    // A third tap in range mode starts a new range. Dropping the old return date
                    // here keeps save from accepting a stale return that may fall before the new
                    // start.
                    endCalendar = null;
                }
            }

            @Override
            public void onRangeEnd(Calendar end) { /* 回程时间 */
                if (end != null) {
                    int year = end.get(Calendar.YEAR);
                    int month = end.get(Calendar.MONTH) + 1;
                    int day = end.get(Calendar.DAY_OF_MONTH);
                    String endDateFormat;

                    if (!isNeedEndTime) {
                        endDateFormat = getResources().getString(R.string.date_only_start_time_text, year, month, day);
                    } else {
                        endDateFormat = getResources().getString(R.string.date_time_text, year, month, day);
                    }

                    backTimeView.setText(endDateFormat);

                    backTimeView.setTextColor(getResources().getColor(R.color.app_red)); /* 设置字体颜色 */
                }

                endCalendar = end;
            }
        });
        listView.setAdapter(adapter);

        /* 重选按钮 */
        setLeftClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The adapter's cell flags and its start/end state are cleared first, and the
                // fields below are nulled afterwards, so the next tap counts as a fresh first pick
                // on both sides.
                adapter.clearSelection();
                String startTimeText;
                if (isNeedEndTime) {
                    startTimeText = getResources().getString(R.string.default_select_start_time_text);
                } else {
                    startTimeText =  getResources().getString(R.string.default_only_select_start_time_text);
                }
                startTimeView.setText(startTimeText);
                startTimeView.setTextColor(getResources().getColor(R.color.text_color_666)); /* 设置字体颜色 */
                if (isNeedEndTime) {
                    backTimeView.setText(getResources().getString(R.string.default_select_back_time_text));
                    backTimeView.setTextColor(getResources().getColor(R.color.text_color_666)); /* 设置字体颜色 */
                }

                startCalendar = null;
                endCalendar = null;
            }
        });

        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { /* 保存回调 */
                // Checks run in a fixed order: start first, then the end in range mode only. Each
                // failure shows its own toast and returns without finishing.
                if (startCalendar == null) { /* 未选择开始时间的提示 */
                    if (isNeedEndTime) {
                        Toast.makeText(CalendarChooseActivity.this, R.string.choose_start_time_toast, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(CalendarChooseActivity.this, R.string.only_choose_start_time_toast, Toast.LENGTH_SHORT).show();
                    }
                    return;
                }

                if (isNeedEndTime && endCalendar == null) { /* 未选择结束时间的提示 */
                    Toast.makeText(CalendarChooseActivity.this, R.string.choose_end_time_toast, Toast.LENGTH_SHORT).show();
                    return;
                }

                Intent intent = new Intent();
                // The start day sits at local midnight, because CalendarMonth clones each day from
                // a cursor zeroed to midnight, and it leaves as epoch milliseconds.
                intent.putExtra("key_start_time", startCalendar.getTimeInMillis());

                if (isNeedEndTime) {
                    // This extra is only present in range mode; in single-date mode only
                    // key_start_time is set.
                    intent.putExtra("key_end_time", endCalendar.getTimeInMillis());
                }

                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_calendar_choose;
    }
}
