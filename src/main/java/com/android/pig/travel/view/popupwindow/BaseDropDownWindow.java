/*
 * Replaces the standard drop-down placement of a popup window on newer Android versions. On those
 * versions it computes a screen position below the anchor and shows the window there; on older
 * versions it defers to the stock behaviour.
 */
package com.android.pig.travel.view.popupwindow;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

public class BaseDropDownWindow extends PopupWindow {

    public BaseDropDownWindow(Context context) {
        super(context);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        // From API 24 on, the window is placed manually right below the anchor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            // The top edge is the anchor's screen y plus its height plus yoff, and x is fixed at
            // 0. For example, an anchor at screen y 200 that is 120 tall, with yoff 0, puts the
            // window top at 320.
            showAtLocation(anchor, Gravity.NO_GRAVITY, 0,
                    location[1] + anchor.getHeight() + yoff);
        } else {
            // Below API 24 the framework places the window and applies both xoff and yoff.
            super.showAsDropDown(anchor, xoff, yoff);
        }
    }

}
