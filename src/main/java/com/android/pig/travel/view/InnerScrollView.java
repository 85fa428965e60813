/*
 * ScrollView used inside another scrolling container through InnerScrollable: it reports whether
 * it has left the top and can scroll back up by a given distance. Each scrollTo to a non-zero y
 * also gathers the view height, child height, requested position and resulting scrollY.
 */
package com.android.pig.travel.view;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import com.android.pig.travel.util.LogUtil;

public class InnerScrollView extends ScrollView implements InnerScrollable {


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(ev);
    }

    @Override
    public final boolean isScrolledDown() {
        // Any scrollY other than 0 counts as scrolled down from the top.
        return getScrollY() != 0;
    }

    @Override
    public final void scrollUpBy(int distance) {
        // ScrollView clamps the target to its scroll range, so a distance larger than scrollY
        // stops at the top.
        scrollTo(getScrollX(), getScrollY() - distance);
    }

    @Override
    public void scrollTo(int x, int y) {

        // Only non-zero targets are logged; a request for y = 0 is passed straight to
        // ScrollView.
        if (y != 0) {
            // Requires a child; its height is the content height next to the viewport height.
            View childView = getChildAt(0);

            super.scrollTo(x, y);

            // Read after super.scrollTo, so it holds the clamped position rather than the
            // requested y.
            int scrollY = getScrollY();

            int height = getHeight();

            int children = childView.getHeight();

            StringBuilder builder = new StringBuilder();
            builder.append(height);
            builder.append("|");
            builder.append(children);
            builder.append("|");
            builder.append(x);
            builder.append("|");
            builder.append(y);
            builder.append("|");
            builder.append(scrollY);
            LogUtil.log();
        } else {
            super.scrollTo(x, y);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    protected InnerScrollView() {
        super(null);
    }
}
