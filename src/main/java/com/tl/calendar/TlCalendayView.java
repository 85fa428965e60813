/*
 * Custom FrameLayout that places TLCalendarItem cells of one month in a seven-column grid. addView
 * accepts only those cells, sizes each to one column by one row, and grows the row count from each
 * cell's week row. onMeasure reports the screen width and rowCount times rowHeight, ignoring the
 * parent's specs. onLayout positions each cell by its weekday column and weekRow, and onDraw draws
 * a divider under every row. Each cell's date must be set before it is added, since addView reads
 * it.
 */
package com.tl.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.android.pig.travel.R;
import com.android.pig.travel.util.ScreenUtils;
import com.android.pig.travel.util.LogUtil;

import java.util.Calendar;

public final class TlCalendayView extends FrameLayout {

	private Drawable divider;

	/**
	 * One more than the highest week row among the added cells; it drives both the view height and
	 * the number of divider lines.
	 */
	private int rowCount = 0;
	private float viewHeight;
	private float viewWidth;
	private float rowHeight = 0;
	private float itemWidth;

	public TlCalendayView(Context context) {
		super(context);
		init();
	}

	public TlCalendayView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public TlCalendayView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Each line starts one pixel above the row's bottom edge and is three pixels tall: with a
		// rowHeight of 100, row 0 gets a line from y 99 to 102.
		for (int i = 0; i < rowCount; i++) {
			int temp = (int) (rowHeight * (i + 1) - 1);
			LogUtil.log();
			divider.setBounds(0, temp, (int) viewWidth, temp + 3);
			divider.draw(canvas);
		}
	}

	private void init() {
		// Float width of one column; with a 1080-pixel screen it is about 154.29, and the int
		// casts in addView and onLayout truncate it.
		itemWidth = ScreenUtils.getScreenWidth() / 7f;
		rowHeight = getContext().getResources().getDimension(R.dimen.height_3);
		viewWidth = ScreenUtils.getScreenWidth();
		divider = getResources().getDrawable(R.drawable.divid_line_drawable);

	}

	@Override
	public void addView(View child) {
		
		// Any other kind of child is dropped without being added.
		if (child instanceof TLCalendarItem) {
			super.addView(child, new ViewGroup.LayoutParams((int) itemWidth, (int) rowHeight));			
			rowCount = Math.max(weekRow(((TLCalendarItem) child).getDate()) + 1, rowCount);
			viewHeight = rowCount * rowHeight;

			LogUtil.debug();
		}

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {		
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		setMeasuredDimension((int) viewWidth, (int) viewHeight);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		final int count = getChildCount();
		for (int i = 0; i < count; i++) {
			// The cast relies on addView admitting only TLCalendarItem children.
			TLCalendarItem child = (TLCalendarItem) getChildAt(i);
			Calendar date = child.getDate();
			int dayOfWeek = 0;
			int weekOfMonth = 0;
		
			// Column 0 is Sunday through 6 for Saturday. The row is the Sunday-first week of the month, from 0.
			dayOfWeek = date.get(Calendar.DAY_OF_WEEK) - 1;
			weekOfMonth = weekRow(date);

			int startX = (int) (dayOfWeek * itemWidth);
			int startY = (int) (weekOfMonth * rowHeight);
			LogUtil.log();
			child.layout(startX, startY, (int) (startX + itemWidth), (int) (startY + rowHeight));
		}
	}

	/**
	 * Finds the column of the 1st of the month by stepping back dayIndex days from this date's
	 * weekday; the extra +7 and %7 keep a negative remainder in 0..6. Example: the 10th on a
	 * Wednesday (column 3) gives dayIndex 9, (3 - 9) % 7 = -6, then (-6 + 7) % 7 = 1, so the 1st
	 * is a Monday and the row is (9 + 1) / 7 = 1.
	 */
	private static int weekRow(Calendar date) {
		int dayIndex = date.get(Calendar.DAY_OF_MONTH) - 1;
		int firstColumn = ((date.get(Calendar.DAY_OF_WEEK) - 1 - dayIndex) % 7 + 7) % 7;
		return (dayIndex + firstColumn) / 7;
	}
}
