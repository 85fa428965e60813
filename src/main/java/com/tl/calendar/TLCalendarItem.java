/*
 * A single day cell for the calendar grid: it inflates its layout, shows the day-of-month number
 * for the date it is given, disables itself when that date falls before a cutoff one day behind
 * creation time, and switches between a selected and a plain look when a caller asks.
 */
package com.tl.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.pig.travel.R;

import java.util.Calendar;

public final class TLCalendarItem extends FrameLayout {

	private TextView dayText;
	private TextView tipsText;

	/**
	 * Set once in init, so the cutoff is fixed relative to when the cell was built, not when the
	 * date is set.
	 */
	private Calendar today;
	private Calendar date;

	public TLCalendarItem(Context context) {
		super(context);
		init();
	}

	public TLCalendarItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public TLCalendarItem(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init() {
		today = Calendar.getInstance();

		inflate(getContext(), R.layout.tl_calendar_item, this);
		// Dates before this point (one day back) are shown as disabled
		today.add(Calendar.DAY_OF_MONTH, -1);
		dayText = findViewById(R.id.day_of_month);
		tipsText = findViewById(R.id.select_tips);

	}

	/**
	 * Null until setDate has been called.
	 */
	public Calendar getDate() {
		return date;
	}

	/**
	 * The enabled flag is only cleared here, never set back, so a cell that was once given a past
	 * date stays disabled.
	 */
	public void setDate(Calendar date) {
		this.date = date;
		dayText.setText(String.valueOf(this.date.get(Calendar.DAY_OF_MONTH)));

		// The cutoff keeps the time of day: if the cell is built at 10:00 on the 15th, a date of
		// the 14th at 00:00 is disabled, while the 14th at 12:00 is not.
		if (this.date.before(today)) {
			dayText.setEnabled(false);
			setEnabled(false);
		}
	}

	public void select() {
		dayText.setSelected(true);
		dayText.setTextColor(getResources().getColor(R.color.white));
		tipsText.setText(getResources().getString(R.string.calendar_item_select_text));
	}

	public void deselect() {
		dayText.setSelected(false);
		dayText.setTextColor(getResources().getColor(R.color.black));
		tipsText.setText("");
	}

}
