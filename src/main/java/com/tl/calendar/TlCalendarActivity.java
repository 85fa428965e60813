/*
 * Screen that lets the user pick one start day, or a start and an end day, from the calendar list
 * and hands the choice back to the caller. start() launches it with the is_need_end_time flag,
 * which subOnCreate reads before wiring the adapter's click listener to onDayClicked. onDayClicked
 * keeps startDate and selectedItem between clicks and ends through finishWithResult. That method
 * packs the dates as milliseconds and closes the screen. The action-bar button clears the start
 * choice.
 */
package com.tl.calendar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.activity.BaseActivity;

import java.util.Calendar;

public class TlCalendarActivity extends BaseActivity {

	private CalendarAdapter adapter;
	private ListView dayListView;
	private Calendar startDate;
	private Calendar endDate;
	/**
	 * Stays false when there is no intent or the extra is absent, which makes a single click end
	 * the screen.
	 */
	private boolean needEndTime = false;
	private TextView tipsView;
	private TLCalendarItem selectedItem;

	@Override
	public int getActionBarMenu() {
		return R.layout.action_bar_filter_reset;
	}

	@Override
	protected void subOnCreate(Bundle arg0) {
		setContentView(R.layout.activity_calendar_select_activity2);
		dayListView = (ListView) findViewById(R.id.day_list_view);
		tipsView = (TextView) findViewById(R.id.tips);
		adapter = new CalendarAdapter(mContext);
		Intent intent = getIntent();
		if (intent != null) {
			needEndTime = intent.getBooleanExtra("is_need_end_time", false);
		}
		adapter.setItemClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (v instanceof TLCalendarItem) {
					onDayClicked((TLCalendarItem) v);
				}

			}
		});
		dayListView.setAdapter(adapter);
	}

	/**
	 * Disabled cells are ignored. The first click sets the start; without an end date the screen
	 * closes at once. A later click on an earlier day moves the start there; a click on the same
	 * or a later day becomes the end and closes the screen. Example: start on the 10th, click the
	 * 8th and the start becomes the 8th; then click the 12th and the 12th is the end.
	 */
	public void onDayClicked(TLCalendarItem item) {
		if (!item.isEnabled()) {
			return;
		}
		if (startDate == null) {
			item.select();
			startDate = item.getDate();
			selectedItem = item;
			if (!needEndTime) {
				finishWithResult();
			} else {
				tipsView.setText(R.string.choose_back_time_title);
			}
		
		} else {
			if (startDate.after(item.getDate())) {
				selectedItem.deselect();
				item.select();
				startDate = item.getDate();
				selectedItem = item;
				tipsView.setText(R.string.choose_back_time_title);
				if (!needEndTime) {
					finishWithResult();
				}
			} else {
				endDate = item.getDate();
				finishWithResult();
			}
		}
	}

	/**
	 * Uses request code 0; any exception while starting is printed and not passed to the caller.
	 */
	public static void start(Activity activity, boolean isNeedEndTime) {

		try {
			Intent intent = new Intent();
			intent.putExtra("is_need_end_time", isNeedEndTime);
			intent.setClass(activity, TlCalendarActivity.class);
			activity.startActivityForResult(intent, 0);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * An extra is left out when its date is null, so a single-day result carries only
	 * key_start_time. The caller receives result code 192.
	 */
	private void finishWithResult() {
		Intent intent = new Intent();
		if (startDate != null) {
			intent.putExtra("key_start_time", startDate.getTimeInMillis());
		}
		if (endDate != null) {
			intent.putExtra("key_end_time", endDate.getTimeInMillis());
		}
		setResult(192, intent);
		finish();
	}

	@Override
	public View.OnClickListener getActionBarOnclickListener() {

		// Reset clears the highlighted cell and the start date so the next click starts over;
		// endDate is left unchanged.
		return new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (startDate != null && selectedItem != null) {
					selectedItem.deselect();
					startDate = null;
				}

			}
		};
	}

}
