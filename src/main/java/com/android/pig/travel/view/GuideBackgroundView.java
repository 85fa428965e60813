/*
 * A final frame layout whose protected constructor hands a null context to its parent.
 */
package com.android.pig.travel.view;

import android.widget.FrameLayout;

public final class GuideBackgroundView extends FrameLayout {
    protected GuideBackgroundView() {
        super(null);
    }
}
