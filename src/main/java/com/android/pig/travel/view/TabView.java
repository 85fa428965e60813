/*
 * A centered AppCompatTextView; setTitle only sets its text, and selection uses the inherited
 * selected flag with no extra state.
 */
package com.android.pig.travel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * 筛选页上可选中的标签，选中状态即View的selected。
 */
public class TabView extends android.support.v7.widget.AppCompatTextView {

    public TabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setTitle(String title) {
        setText(title);
    }
}
