/*
 * Adds nothing to ViewPager beyond the two standard constructors, so it behaves exactly like the
 * base class.
 */
package com.android.pig.travel.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 图片预览用的ViewPager。
 */
public class EightPigViewPager extends ViewPager {

    public EightPigViewPager(Context context) {
        super(context);
    }

    public EightPigViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
