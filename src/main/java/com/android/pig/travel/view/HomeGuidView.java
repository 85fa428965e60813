/*
 * A LinearLayout subclass whose only constructor passes a null Context.
 */
package com.android.pig.travel.view;

import android.widget.LinearLayout;

public final class HomeGuidView extends LinearLayout {
    protected HomeGuidView() {
        super(null);
    }
}
