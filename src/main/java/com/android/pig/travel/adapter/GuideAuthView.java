/*
 * Declares a final FrameLayout subclass with one protected no-argument constructor.
 */
package com.android.pig.travel.adapter;

import android.widget.FrameLayout;

final public class GuideAuthView extends FrameLayout {
    protected GuideAuthView() {
        super(null);
    }
}
