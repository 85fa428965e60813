/*
 * A FrameLayout whose onMeasure runs the normal measuring pass, then replaces the result with the
 * width and height fields.
 */
package com.android.pig.travel.view;

import android.widget.FrameLayout;

/**
 * 目的地Item.
 */
public final class HotDestView extends FrameLayout {
    private int width;
    private int height;

    protected HotDestView() {
        super(null);
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }
}
