/*
 * Swaps the incoming height spec for a near-unbounded AT_MOST limit, so ListView measures and
 * reports the height of all rows. The nested interface has no methods and only tags the classes
 * that implement it.
 */
package com.android.pig.travel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 放在ScrollView里的ListView：按全部条目的高度测量，不自己滚动。
 */
public class ListViewForScrollView extends ListView {

    /** 由外层滚动带动的条目与适配器所实现的标记接口。 */
    public interface ScrollChangeListener {
    }

    public ListViewForScrollView(Context context) {
        super(context);
    }

    public ListViewForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Shifting right by two keeps the value inside a MeasureSpec's size bits; a larger value
        // would spill into the mode bits.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
