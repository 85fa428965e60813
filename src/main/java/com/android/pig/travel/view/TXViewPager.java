/*
 * Renames three ViewPager calls: setPagerAdapter, setCurrentPage and addPageChangeListener each
 * delegate directly. All paging behaviour, including animation, is the base class's.
 */
package com.android.pig.travel.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 大图浏览的ViewPager。
 */
public class TXViewPager extends ViewPager {

    public TXViewPager(Context context) {
        super(context);
    }

    public TXViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagerAdapter(PagerAdapter adapter) {
        setAdapter(adapter);
    }

    /**
     * The one-argument setCurrentItem leaves the choice of smooth scrolling to ViewPager.
     */
    public void setCurrentPage(int page) {
        setCurrentItem(page);
    }

    public void addPageChangeListener(OnPageChangeListener listener) {
        addOnPageChangeListener(listener);
    }
}
