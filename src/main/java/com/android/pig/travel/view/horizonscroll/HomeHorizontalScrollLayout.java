/*
 * A horizontal pager that lays its children side by side, sizes itself from the first child, and
 * settles scrolling on whole pages. onInterceptTouchEvent sorts a gesture into horizontal
 * (touchState 1) or vertical (2) using touchSlop and horizontalRatio. onTouchEvent then drags the
 * content with scrollBy inside minScrollX..maxScrollX, and on release picks a page from fling
 * velocity or the nearest position. scrollToPage starts a Scroller animation that computeScroll
 * applies frame by frame through scrollTo, which keeps the scrollX/scrollY copies current.
 * onLayout must run before paging, since it sets pageWidth and the scroll bounds.
 */
package com.android.pig.travel.view.horizonscroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;

public class HomeHorizontalScrollLayout extends ViewGroup{

    /**
     * Obtained lazily on the first handled touch event, then recycled and set to null on up or
     * cancel, so each gesture starts with a fresh tracker.
     */
    private VelocityTracker velocityTracker;

    /**
     * Mirror of the last offset passed to scrollTo; scrollToPage and the release snapping read
     * scrollX instead of calling getScrollX.
     */
    int scrollX;
    int scrollY;
    private int contentWidth;
    /**
     * Width of one child plus its left and right margins, taken from the last visible child in
     * onLayout, so every page is assumed to have the same width.
     */
    private int pageWidth;
    /**
     * Half the child's left margin; scrollToPage shortens the run to the last page by twice this
     * value.
     */
    private int edgeOffset;

    private int selectedPage;
    /**
     * Page the last animation headed for; onLayout jumps back to it, and a fling moves one page
     * from it.
     */
    private int targetPage;

    private Scroller scroller;
    private float lastScrollX;
    private int touchSlop;
    /**
     * Largest dy/dx slope at which a move past touchSlop still counts as horizontal.
     */
    private float horizontalRatio;
    private float minScrollX;
    private float maxScrollX;
    /**
     * 0 means undecided, 1 a horizontal drag this view owns, and 2 a vertical gesture it ignores
     * until the next down, up or cancel.
     */
    private int touchState;

    private float lastTouchX;
    private float lastTouchY;
    private boolean touchEnabled;
    /**
     * When set, onLayout lets a drag run a quarter page past each end instead of stopping at the
     * first and last page.
     */
    private boolean loopLayout;
    /**
     * freeScroll drops the drag bounds; together with wrapAround it also makes scrollTo wrap the
     * offset.
     */
    boolean freeScroll;
    boolean wrapAround;
    private boolean parentDisallowIntercept;

    protected HomeHorizontalScrollLayout(Context context) {
        super(context);
        scroller = new Scroller(context);
    }

    /**
     * Children sit in one row at the top padding, each shifted by its own margins. For example,
     * 300 px children with 10 px side margins land at x 10 and 330, which gives pageWidth 320 and
     * edgeOffset 5.
     */
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        int paddingLeft = this.getPaddingLeft();
        int paddingTop = this.getPaddingTop();
        int childLeft = paddingLeft;
        int childTop = paddingTop;
        int childTopMargin;

        int count = this.getChildCount();
        int width;
        for(int i = 0; i < count; ++i) {
            View child = this.getChildAt(i);
            // Gone children take no horizontal space.
            if (child.getVisibility() != View.GONE) {
                width = child.getMeasuredWidth();
                MarginLayoutParams lp = (MarginLayoutParams)child.getLayoutParams();
                int childLeftMargin = childLeft + lp.leftMargin;
                childTopMargin = childTop + lp.topMargin;
                child.layout(childLeftMargin, childTopMargin, childLeftMargin + width, childTopMargin + child.getMeasuredHeight());
                childLeft += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                this.pageWidth = width + lp.leftMargin + lp.rightMargin;
                this.edgeOffset = lp.leftMargin / 2;
            }
        }

        // count includes GONE children, so contentWidth still reserves a page for each of them.
        this.contentWidth = this.pageWidth * count;
        if(this.loopLayout) {
            // pageWidth >> 2 is a quarter page. With pageWidth 320 and 4 pages, minScrollX is -80
            // and maxScrollX is 1280 - 320 + 80 = 1040.
            this.minScrollX = (float)(-(this.pageWidth >> 2));
            this.maxScrollX = (float)(this.contentWidth - this.pageWidth) - this.minScrollX;
        } else {
            this.minScrollX = 0.0F;
            this.maxScrollX = (float)(this.contentWidth - this.pageWidth);
        }

        // After a size change the old offset no longer lines up with pages, so any running
        // animation is stopped and the view jumps straight to targetPage at the new pageWidth.
        if(changed) {
            if(!this.scroller.isFinished()) {
                this.scroller.abortAnimation();
            }

            this.scrollTo(this.targetPage * this.pageWidth, 0);
        }

    }

    /**
     * Unless a dimension is EXACTLY, the size is the first child's size times the
     * page count plus padding. For example, a 300 px child, 4 pages and 10 px side padding give a
     * width of 1220.
     */
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);

        int width = widthSpecSize;
        int height = heightSpecSize;
        // Children are measured before getChildAt(0) is read, because the computed size comes from
        // that child's measured size.
        this.measureChildren(widthMeasureSpec, heightMeasureSpec);
        int pageCount = this.getChildCount();
        if(pageCount != 0) {
            width = this.getChildAt(0).getMeasuredWidth() * pageCount + this.getPaddingLeft() + this.getPaddingRight();
            height = this.getChildAt(0).getMeasuredHeight() + this.getPaddingTop() + this.getPaddingBottom();
            if(widthSpecMode == MeasureSpec.EXACTLY) {
                width = widthSpecSize;
            }

            if(heightSpecMode == MeasureSpec.EXACTLY) {
                height = heightSpecSize;
            }
        }

        this.setMeasuredDimension(width, height);
    }

    /**
     * All three factories return MarginLayoutParams, because onLayout casts every child's params
     * to that type.
     */
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(this.getContext(), attrs);
    }

    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    /**
     * Clamps the page to 0..childCount-1 (page 5 of 4 becomes 3), then animates from scrollX.
     * Duration is atan(|π·delta/1000|)·1000 ms, which stays below about 1571 ms. For example,
     * delta 320 gives about 788 ms. When scrollX already equals the target, only selectedPage
     * changes.
     */
    private void scrollToPage(int page) {
        page = Math.max(0, Math.min(page, this.getChildCount() - 1));
        this.selectedPage = page;
        if(this.scrollX != this.pageWidth * page) {
            int delta = this.pageWidth * page - this.scrollX;
            // Applies only to the last page when there is more than one page; the run stops
            // 2·edgeOffset px short of page·pageWidth.
            if(page > 0 && page == this.getChildCount() - 1) {
                delta -= this.edgeOffset * 2;
            }

            int duration = (int)(Math.atan(Math.abs(Math.PI * (double)delta / 1000.0D)) * 1000.0D);
            this.scroller.startScroll(this.scrollX, 0, delta, 0, duration);
            this.targetPage = page;
            View view = this.getChildAt(this.targetPage);
            if(view != null) {
                view.requestLayout();
            }

            this.invalidate();
        }

    }

    /**
     * Called during drawing. While the Scroller is still running, it routes the current position
     * through scrollTo and posts another invalidate so the next frame continues the animation.
     */
    public void computeScroll() {
        if(this.scroller.computeScrollOffset()) {
            this.scrollTo(this.scroller.getCurrX(), this.scroller.getCurrY());
            this.postInvalidate();
        }

        if(this.lastScrollX != (float)this.getScrollX()) {
            this.lastScrollX = (float)this.getScrollX();
        }

    }

    /**
     * Consumes every event, even when touch is disabled, so events never pass through to views
     * behind this one.
     */
    public boolean onTouchEvent(MotionEvent ev) {
        if(!this.touchEnabled) {
            return true;
        } else {
            if(this.velocityTracker == null) {
                this.velocityTracker = VelocityTracker.obtain();
            }

            this.velocityTracker.addMovement(ev);
            int action = ev.getAction();
            float x = ev.getX();
            switch(action) {
                case MotionEvent.ACTION_DOWN:
                    if(!this.scroller.isFinished()) {
                        this.scroller.abortAnimation();
                    }

                    this.lastTouchX = x;
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    VelocityTracker velocityTacker = this.velocityTracker;
                    velocityTacker.computeCurrentVelocity(1000);
                    int velocityX = (int)velocityTacker.getXVelocity();
                    // Velocity is in px/s, and positive means the finger moved right, so a fling
                    // beyond ±600 steps back or forward one page from targetPage. Otherwise the
                    // view rounds to the nearest page: scrollX 500 with pageWidth 320 gives (500 +
                    // 160) / 320 = 2.
                    if(velocityX > 600 && this.targetPage >= 0) {
                        this.scrollToPage(this.targetPage - 1);
                    } else if(velocityX < -600 && this.targetPage <= this.getChildCount() - 1) {
                        this.scrollToPage(this.targetPage + 1);
                    } else {
                        this.scrollToPage((this.scrollX + this.pageWidth / 2) / this.pageWidth);
                    }

                    if(this.velocityTracker != null) {
                        this.velocityTracker.recycle();
                        this.velocityTracker = null;
                    }

                    this.touchState = 0;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Vertical gestures are left alone. Otherwise the parent is told not to
                    // intercept, so it cannot take the drag away mid-gesture.
                    if(this.touchState != 2) {
                        if(this.getParent() != null) {
                            this.getParent().requestDisallowInterceptTouchEvent(true);
                        }

                        // Positive when the finger moves left, which advances toward later pages.
                        // A move that would land on or past a bound is dropped whole rather than
                        // clamped.
                        int deltaX = (int)((float)((int)(this.lastTouchX - x)));
                        this.lastTouchX = x;
                        int futureX = this.getScrollX() + deltaX;
                        if(this.freeScroll || (float)futureX > this.minScrollX && (float)futureX < this.maxScrollX) {
                            this.scrollBy(deltaX, 0);
                        }
                    }
            }

            return true;
        }
    }

    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(this.parentDisallowIntercept) {
            this.getParent().requestDisallowInterceptTouchEvent(true);
        }

        if(!this.touchEnabled) {
            return false;
        } else {
            int action = ev.getAction();
            // Once a horizontal drag is decided, every later move is taken without re-examining
            // it.
            if(action == MotionEvent.ACTION_MOVE && this.touchState == 1) {
                return true;
            } else {
                float x = ev.getX();
                float y = ev.getY();
                switch(action) {
                    case MotionEvent.ACTION_DOWN:
                        this.lastTouchX = x;
                        this.lastTouchY = y;
                        // A down during a running animation claims the gesture at once, so the
                        // user can catch the content mid-scroll.
                        this.touchState = this.scroller.isFinished()?0:1;
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        this.touchState = 0;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if(this.touchState != 2) {
                            float diffX = Math.abs(this.lastTouchX - x);
                            float diffY = Math.abs(this.lastTouchY - y);
                            // The gesture is classified only after horizontal travel exceeds
                            // touchSlop. With horizontalRatio 0.5, dx 20 and dy 8 give 0.4, which
                            // counts as horizontal.
                            if(diffX > (float)this.touchSlop) {
                                if(diffY / diffX < this.horizontalRatio) {
                                    this.touchState = 1;
                                } else {
                                    this.touchState = 2;
                                }
                            }
                        }
                }

                return this.touchState == 1;
            }
        }
    }

    /**
     * View.scrollBy goes through scrollTo, so this override also sees drag moves, and scrollX
     * stays in step for every scroll source.
     */
    public void scrollTo(int x, int y) {
        int newX;
        // Wrap around once scrolled half a page past either end
        if(this.freeScroll && this.wrapAround) {
            // The wrap distance uses the view's own width, not pageWidth. With width 300 and 4
            // children, x at or below -150 gains 1200, and x at or above 1050 loses 1200.
            newX = this.getWidth();
            int pageCount = this.getChildCount();
            if(x <= -(newX / 2)) {
                x += newX * pageCount;
            } else if(x >= newX * pageCount - newX / 2) {
                x -= newX * pageCount;
            }
        }

        this.scrollX = x;
        this.scrollY = y;
        super.scrollTo(x, y);
    }
}
