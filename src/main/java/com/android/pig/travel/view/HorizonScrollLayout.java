/*
 * Pages its children horizontally: onLayout places them in a row, and each page is one view width
 * of scroll offset. Touches pass through onInterceptTouchEvent, which decides whether a gesture is
 * a horizontal drag. They then reach onTouchEvent, which drags the content and, on release, flings
 * or snaps to a page by starting the Scroller. computeScroll steps the Scroller each frame through
 * scrollTo and reports drag, scroll and idle states to the OnPageChangeListener. In loop mode,
 * scrollTo wraps the offset by one content width and dispatchDraw draws the last and first pages
 * side by side, so paging continues past either end.
 */
package com.android.pig.travel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

public class HorizonScrollLayout extends ViewGroup {

	/**
	 * Last x and y passed to super.scrollTo after any loop wrapping; every page animation starts
	 * from offsetX.
	 */
	int offsetX;
	int offsetY;
	private int currentPage = 0;
	private int initialPage = 0;

	/**
	 * -999 means no page animation is pending; dispatchDraw draws only the current page when this
	 * is -999 and no drag is claimed, and computeScroll resets it only when the Scroller finishes
	 * while a listener is set.
	 */
	private int targetPage = -999;
	/**
	 * When true, scrollTo wraps offsets, drags ignore the min/max bounds, flings past either end
	 * wrap around, and dispatchDraw draws neighbouring pages by hand.
	 */
	boolean loop = false;

	private Scroller scroller;
	private VelocityTracker velocityTracker;

	private int viewWidth = 0;
	private int contentWidth = 0;

	private float lastTouchX;
	private float lastTouchY;

	/**
	 * 0 is idle. 1 means a horizontal drag has been claimed. 2 means the gesture was judged
	 * vertical and left to others; onInterceptTouchEvent sets 1 and 2, and onTouchEvent sets 1
	 * when it handles a drag itself.
	 */
	private int touchState = 0;
	private int touchSlop = 24;
	/**
	 * A move counts as horizontal when dy/dx is below this value; 0.577 is about tan 30°, so the
	 * finger must stay within roughly 30° of horizontal.
	 */
	private float angleThreshold = 0.577f;

	/**
	 * Drag bounds set in onLayout; outside loop mode a drag step is applied only when the new
	 * scrollX lies strictly between them.
	 */
	private float minScrollX = 0;
	private float maxScrollX = 0;

	private float lastScrollX = 0;

	/**
	 * When true, onLayout lets drags overscroll by a quarter of the view width at each end.
	 */
	private boolean edgeOffsetEnabled = false;
	/**
	 * Last state sent to the listener, so each state change is reported once rather than on every
	 * frame.
	 */
	private int scrollState = OnPageChangeListener.IDLE;
	private boolean touchEnabled = true;

	/**
	 * When true, every intercept check asks the parent not to intercept, so ancestors never take
	 * gestures from this view.
	 */
	private boolean parentDisallowIntercept = false;

	private OnPageChangeListener listener = null;

	/**
	 * The scaled touch slop replaces the default of 24 so the drag threshold follows screen
	 * density.
	 */
	public HorizonScrollLayout(Context context) {
		super(context);
		scroller = new Scroller(context);
		currentPage = initialPage;
		final ViewConfiguration configuration = ViewConfiguration
				.get(getContext());
		touchSlop = configuration.getScaledTouchSlop();
	}

	public HorizonScrollLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		scroller = new Scroller(context);
		currentPage = initialPage;
		final ViewConfiguration configuration = ViewConfiguration
				.get(getContext());
		touchSlop = configuration.getScaledTouchSlop();
	}

	public HorizonScrollLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		scroller = new Scroller(context);
		currentPage = initialPage;
		final ViewConfiguration configuration = ViewConfiguration
				.get(getContext());
		touchSlop = configuration.getScaledTouchSlop();
	}

	public final void clearEdgeOffset() {
		edgeOffsetEnabled = false;
	}

	/**
	 * Raises the limit to 1.75, so steeper moves still count as horizontal; for example, dx 30 and
	 * dy 40 give 1.33, which is accepted now but refused under 0.577.
	 */
	public final void relaxAngleThreshold() {
		angleThreshold = 1.75f;
	}

	@Override
	protected void onLayout(boolean changeSize, int l, int t, int r, int b) {
		int childLeft = getPaddingLeft();
		final int childTop = getPaddingTop();
		final int count = getChildCount();
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			if (child.getVisibility() != View.GONE) {
				final int childWidth = child.getMeasuredWidth();
				final MarginLayoutParams lp = (MarginLayoutParams) child
						.getLayoutParams();
				final int x = childLeft + lp.leftMargin;
				final int y = childTop + lp.topMargin;
				child.layout(x, y, x + childWidth, y + child.getMeasuredHeight());
				childLeft += child.getMeasuredWidth() + lp.leftMargin
						+ lp.rightMargin;
			}
		}
		viewWidth = getWidth();
		contentWidth = (viewWidth * count);
		if (edgeOffsetEnabled) {
			minScrollX = -(viewWidth >> 2);
			maxScrollX = contentWidth - viewWidth - minScrollX;
		} else {
			minScrollX = 0;
			maxScrollX = contentWidth - viewWidth;
		}
		if (changeSize) {
			if (!scroller.isFinished()) {
				scroller.abortAnimation();
			}
			// After a size change, any animation is dropped and the view jumps to the current page
			// so pages line up with the new width.
			scrollTo(currentPage * getWidth(), 0);
		}
	}
	
	private void requestChildLayout(int position){
		final View currentChild = getChildAt(position);
		if (currentChild != null) {
			currentChild.requestLayout();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		final int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
		final int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
		final int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
		final int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
		measureChildren(widthMeasureSpec, heightMeasureSpec);
		int measuredWidth = widthSpecSize;
		int measuredHeight = heightSpecSize;
		final int count = getChildCount();
		if (count != 0) {
			if (widthSpecMode != MeasureSpec.EXACTLY) {
				measuredWidth = getChildAt(0).getMeasuredWidth() * count
						+ getPaddingLeft() + getPaddingRight();
			}
			if (heightSpecMode != MeasureSpec.EXACTLY) {
				measuredHeight = getChildAt(0).getMeasuredHeight()
						+ getPaddingTop() + getPaddingBottom();
			}
		}
		setMeasuredDimension(measuredWidth, measuredHeight);
	}

	@Override
	public LayoutParams generateLayoutParams(AttributeSet attrs) {
		// onLayout casts every child's params to MarginLayoutParams, so all three generators must
		// produce that type.
		return new MarginLayoutParams(getContext(), attrs);
	}

	@Override
	protected LayoutParams generateDefaultLayoutParams() {
		return new MarginLayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
	}

	@Override
	protected LayoutParams generateLayoutParams(
			android.view.ViewGroup.LayoutParams p) {
		return new MarginLayoutParams(p);
	}

	/**
	 * The page is clamped to the valid range; if the offset is already there, nothing animates and
	 * no callback fires. Duration is atan(|delta|·π/1000)·1000 ms, which rises quickly and stays
	 * below about 1571 ms; delta 400 gives atan(1.2566)·1000 ≈ 898 ms. The listener hears
	 * onPageSelected when the animation starts.
	 */
	private void scrollToPage(int page) {
		page = Math.max(0, Math.min(page, getChildCount() - 1));
		targetPage = page;
		if (offsetX != getWidth() * page) {
			if (listener != null && currentPage != page) {
				listener.onPageSelected(page);
			}
			int delta = getWidth() * page - offsetX;
			int duration = (int) (Math.atan(Math.abs(delta * Math.PI / 1000)) * 1000);
			scroller.startScroll(offsetX, 0, delta, 0, duration);
			currentPage = page;
			requestChildLayout(currentPage);
			invalidate();
		}
	}

	protected final void scrollToStart() {
		targetPage = 0;
		int page = targetPage;
		if (offsetX != 0) {
			if (listener != null) {
				listener.onPageSelected(page);
			}
			// In loop mode, when the last page is showing, the offset is moved one content width to the left,
			// landing just left of page 0. The animation then runs forward to 0 instead of back
			// across every page. wrapEnabled is cleared so scrollTo keeps the shifted value.
			if (loop && offsetX > getWidth() * (getChildCount() - 1) - 1
					&& offsetX < getWidth() * getChildCount() - getWidth() / 2) {
				offsetX -= getWidth() * getChildCount();
				wrapEnabled = false;
				scrollTo(offsetX, offsetY);
				wrapEnabled = true;
			}
			// With width 400 and 3 pages, an offset of 900 is first shifted to -300, so delta is
			// +300 forward instead of -900 back.
			int delta = 0 - offsetX;
			int duration = (int) (Math.atan(Math.abs(delta * Math.PI / 1000)) * 1000);
			scroller.startScroll(offsetX, 0, delta, 0, duration);
			currentPage = targetPage;
			requestChildLayout(currentPage);
			invalidate();
		}
	}

	/**
	 * After the last page it goes to page 0 through scrollToStart, which in loop mode animates
	 * forward rather than back across all pages.
	 */
	public final void scrollToNext() {
		if (currentPage < getChildCount() - 1) {
			scrollToPage(currentPage + 1);
		} else {
			scrollToStart();
		}
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			postInvalidate();
			if (listener != null) {
				if (!scroller.isFinished()) {
					if (scrollState != OnPageChangeListener.SCROLLING) {
						listener.onScrollStateChanged(OnPageChangeListener.SCROLLING);
						scrollState = OnPageChangeListener.SCROLLING;
					}
				} else {
					if (scrollState != OnPageChangeListener.IDLE) {
						listener.onScrollStateChanged(OnPageChangeListener.IDLE);
						scrollState = OnPageChangeListener.IDLE;
					}
					targetPage = -999;
				}
			}
		} else {
			if (listener != null && scrollState != OnPageChangeListener.DRAGGING
					&& touchState == 1) {
				listener.onScrollStateChanged(OnPageChangeListener.DRAGGING);
				scrollState = OnPageChangeListener.DRAGGING;
			}
		}
		if (lastScrollX != getScrollX()) {
			lastScrollX = getScrollX();
			if (listener != null) {
				getScrollX();
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!touchEnabled) {
			return true;
		}
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(event);
		final int action = event.getAction();
		final float x = event.getX();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			if (!scroller.isFinished()) {
				scroller.abortAnimation();
			}
			lastTouchX = x;
			break;
		case MotionEvent.ACTION_MOVE:
			if (touchState != 2) {
				touchState = 1;
				if (getParent() != null) {
					getParent().requestDisallowInterceptTouchEvent(true);
				}
				// Positive when the finger moves left, which raises scrollX toward higher pages.
				final int deltaX = (int) (lastTouchX - x);
				lastTouchX = x;
				int nextScrollX = getScrollX() + deltaX;
				// Outside loop mode, an out-of-bounds step is dropped, not clamped: with max 800,
				// scrollX 790 and delta 20, the result 810 is not below 800, so the view does not
				// move.
				if (loop || nextScrollX > minScrollX && nextScrollX < maxScrollX) {
					scrollBy(deltaX, 0);
				}
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			final VelocityTracker velocityTracker = this.velocityTracker;
			velocityTracker.computeCurrentVelocity(1000);
			final int velocityX = (int) velocityTracker.getXVelocity();
			// A rightward fling faster than 600 px/s goes to the previous page; in loop mode from
			// page 0, it goes to the last page.
			if (velocityX > 600 && currentPage >= 0) {
				int nextPage = currentPage - 1;
				if (loop && nextPage < 0) {
					int p = getChildCount();
					if(p!=0){
						p -= 1;
						int page = p;
						targetPage = page;
						if (offsetX != getWidth() * page) {
							if (listener != null) {
								listener.onPageSelected(page);
							}
							// With width 400 and 3 pages, an offset of -150 becomes 1050, so the
							// animation runs from 1050 to 800 (delta -250) next to the last page.
							if (offsetX < 0 && offsetX > 0 - getWidth() / 2) {
								offsetX += getChildCount() * getWidth();
								wrapEnabled = false;
								scrollTo(offsetX, offsetY);
								wrapEnabled = true;
							}
							int delta = 0 - (offsetX - getWidth() * page);
							int duration = (int) (Math.atan(Math.abs(delta * Math.PI / 1000)) * 1000);
							scroller.startScroll(offsetX, 0, delta, 0, duration);
							currentPage = targetPage;
							requestChildLayout(currentPage);
							invalidate();
						}
					}
				} else {
					scrollToPage(nextPage);
				}
			} else if (velocityX < -600 && currentPage <= getChildCount() - 1) {
				int nextPage = currentPage + 1;
				if (loop && nextPage > getChildCount() - 1) {
					scrollToStart();
				} else {
					scrollToPage(nextPage);
				}
			} else {
				// snap to the nearest page
				int width = getWidth();
				// Rounds to the nearest page: with width 400, offsetX 650 gives (650+200)/400 = 2.
				int curPage = (offsetX + width / 2) / width;
				scrollToPage(curPage);
			}
			if (this.velocityTracker != null) {
				this.velocityTracker.recycle();
				this.velocityTracker = null;
			}
			touchState = 0;
			break;
		}
		return true;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (parentDisallowIntercept) {
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		if (!touchEnabled) {
			return false;
		}
		final int action = event.getAction();
		if (action == MotionEvent.ACTION_MOVE && touchState == 1) {
			return true;
		}
		final float x = event.getX();
		final float y = event.getRawY();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			// lastTouchX is not updated on MOVE here, so dx is measured from the DOWN point; it is
			// also the reference onTouchEvent drags from after taking over.
			lastTouchX = x;
			lastTouchY = y;
			touchState = scroller.isFinished() ? 0 : 1;
			break;
		case MotionEvent.ACTION_MOVE:
			if (touchState != 2) {
				final float dx = Math.abs(lastTouchX - x);
				final float dy = Math.abs(lastTouchY - y);
				// Only after the slop is passed does the angle decide: dx 30 and dy 10 give 0.33,
				// below 0.577, so the drag is claimed.
				if (dx > touchSlop) {
					if (dy / dx < angleThreshold) {
						touchState = 1;
					} else {
						touchState = 2;
					}
				}
			}
			break;
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			touchState = 0;
			break;
		}
		return touchState == 1;
	}

	public final void setPageChangeListener(OnPageChangeListener listener) {
		this.listener = listener;
	}

	/**
	 * Page animations clear this around a single scrollTo so a deliberately shifted offset is kept
	 * unwrapped.
	 */
	boolean wrapEnabled = true;

	@Override
	public void scrollTo(int x, int y) {
		if (loop && wrapEnabled) {
			int width = getWidth();
			int count = getChildCount();
			if (x <= 0 - width / 2) {
				x += width * count;
			} else if (x >= count * width - width / 2) {
				x -= count * width;
			}
		}
		this.offsetX = x;
		this.offsetY = y;
		super.scrollTo(x, y);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		if (loop
				&& currentPage < getChildCount()
				&& currentPage >= 0) {
			if (touchState != 1 && targetPage == -999) {
				// at rest only the current page is visible
				drawChild(canvas, getChildAt(currentPage), getDrawingTime());
				return;
			}
			long drawingTime = getDrawingTime();
			int width = getWidth();
			int scrollx = getScrollX();
			// With width 400, 3 pages and scrollX 900, fIndex is 2.25, so page 2 is drawn in place
			// and page 0 is drawn shifted to 1200.
			float fIndex = (float) scrollx / (float) width;
			int count = getChildCount();

			int index1 = 0;
			int index2 = 0;
			boolean predicted = true;
			if (fIndex < 0f) {
				predicted = false;
				index1 = count - 1;
			} else {
				index1 = Math.min((int) fIndex, count - 1);
				index2 = (index1 + 1) % count;
			}

			if (isValidPage(index1)) {
				if (index2 == 0 && !predicted) {
					int offset = -width * count;
					canvas.translate(offset, 0);
					drawChild(canvas, getChildAt(index1), drawingTime);
					canvas.translate(-offset, 0);
				} else {
					drawChild(canvas, getChildAt(index1), drawingTime);
				}
			}
			// The neighbour is skipped when the scroll is within 0.01 page of index1, since it
			// would not be visible.
			if (Math.abs(fIndex - index1) > 0.01 && isValidPage(index2)) {
				if (index2 == 0 && predicted) {
					int offset = width * count;
					canvas.translate(offset, 0);
					drawChild(canvas, getChildAt(index2), drawingTime);
					canvas.translate(-offset, 0);
					return;
				} else {
					drawChild(canvas, getChildAt(index2), drawingTime);
				}
			}
		} else {
			super.dispatchDraw(canvas);
		}
	}

	private boolean isValidPage(int index) {
		return index >= 0 && index < getChildCount() ? true : false;
	}

	/**
	 * onPageSelected fires when an animation toward a page starts, not when it ends; states are
	 * IDLE, DRAGGING and SCROLLING.
	 */
	public interface OnPageChangeListener {

		public static final int IDLE = 0;
		public static final int DRAGGING = 1;
		public static final int SCROLLING = 2;

		public void onScrollStateChanged(int state);

		public void onPageSelected(int page);
	}

}
