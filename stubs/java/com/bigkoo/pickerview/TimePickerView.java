// Stand-in for the picker library's time picker (com.bigkoo.pickerview, not served by any
// registry): wheels for year, month, day, hour and minute, those of the chosen Type shown; OK hands
// the picked time to the listener. Built on the project's picker base,
// com.bigkoo.pickerview.view.BasePickerView.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimePickerView extends com.bigkoo.pickerview.view.BasePickerView {
    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;

    public enum Type {
        ALL, YEAR_MONTH_DAY, HOURS_MINS, MONTH_DAY_HOUR_MIN, YEAR_MONTH, YEAR_MONTH_DAY_HOUR_MIN
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private Type type = Type.ALL;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }

    private final OnTimeSelectListener listener;
    // year, month (1-12), day, hour, minute
    final WheelView[] wheels = new WheelView[5];

    TimePickerView(Builder builder) {
        super(builder.context);
        listener = builder.listener;
        initViews();
        initAnim();
        Context context = builder.context;
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(backgroundColor);
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(topBarColor);
        TextView cancel = button(context, "取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView submit = button(context, "确定");
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTimeSelect(getTime());
                }
                dismiss();
            }
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        panel.addView(bar);
        LinearLayout row = new LinearLayout(context);
        String[] labels = {"年", "月", "日", "时", "分"};
        for (int i = 0; i < wheels.length; i++) {
            wheels[i] = new WheelView(context);
            wheels[i].setLabel(labels[i]);
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        panel.addView(row);
        contentContainer.addView(panel);

        wheels[0].setAdapter(new ArrayWheelAdapter<>(range(START_YEAR, END_YEAR)));
        wheels[1].setAdapter(new ArrayWheelAdapter<>(range(1, 12)));
        wheels[3].setAdapter(new ArrayWheelAdapter<>(range(0, 23)));
        wheels[4].setAdapter(new ArrayWheelAdapter<>(range(0, 59)));
        setDate(Calendar.getInstance());
        OnItemSelectedListener daysFollow = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                updateDays();
            }
        };
        wheels[0].setOnItemSelectedListener(daysFollow);
        wheels[1].setOnItemSelectedListener(daysFollow);

        Type type = builder.type;
        boolean date = type != Type.HOURS_MINS;
        boolean time = type != Type.YEAR_MONTH_DAY && type != Type.YEAR_MONTH;
        wheels[0].setVisibility(date && type != Type.MONTH_DAY_HOUR_MIN ? View.VISIBLE : View.GONE);
        wheels[1].setVisibility(date ? View.VISIBLE : View.GONE);
        wheels[2].setVisibility(date && type != Type.YEAR_MONTH ? View.VISIBLE : View.GONE);
        wheels[3].setVisibility(time ? View.VISIBLE : View.GONE);
        wheels[4].setVisibility(time ? View.VISIBLE : View.GONE);
    }

    private static TextView button(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 24, 0, 24);
        return view;
    }

    private static List<Integer> range(int from, int to) {
        List<Integer> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(i);
        }
        return list;
    }

    /** Turns the wheels to the given time. */
    public void setDate(Calendar date) {
        wheels[0].setCurrentItem(date.get(Calendar.YEAR) - START_YEAR);
        wheels[1].setCurrentItem(date.get(Calendar.MONTH));
        updateDays();
        wheels[2].setCurrentItem(date.get(Calendar.DAY_OF_MONTH) - 1);
        wheels[3].setCurrentItem(date.get(Calendar.HOUR_OF_DAY));
        wheels[4].setCurrentItem(date.get(Calendar.MINUTE));
    }

    /** The day wheel holds the days of the chosen month; the day is kept within them. */
    private void updateDays() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(START_YEAR + wheels[0].getCurrentItem(), wheels[1].getCurrentItem(), 1);
        int day = wheels[2].getCurrentItem();
        wheels[2].setAdapter(new ArrayWheelAdapter<>(range(1, month.getActualMaximum(Calendar.DAY_OF_MONTH))));
        wheels[2].setCurrentItem(day);
    }

    /** The time the wheels show; hidden wheels keep the time the picker was opened at. */
    Date getTime() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(START_YEAR + wheels[0].getCurrentItem(), wheels[1].getCurrentItem(),
                wheels[2].getCurrentItem() + 1, wheels[3].getCurrentItem(), wheels[4].getCurrentItem());
        return c.getTime();
    }
}
