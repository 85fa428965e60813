/*
 * Wraps a ChooseDestinationView in a full-screen, dimmed drop-down window that closes on touch.
 * Callers fill and read the columns through the exposed view.
 */
package com.android.pig.travel.view.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.android.pig.travel.view.ChooseDestinationView;

public final class ChooseDestinationWindow extends BaseDropDownWindow {

    private ChooseDestinationView destinationView;

    public ChooseDestinationWindow(Context context) {
        super(context);

        destinationView = new ChooseDestinationView(context);
        // Returning false after dismissing leaves the event unconsumed, so the view's own touch
        // handling still runs.
        destinationView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                dismiss();
                return false;
            }
        });
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(destinationView);

        setBackgroundDrawable(new ColorDrawable(0x66000000));
        setFocusable(true);
    }

    /**
     * Callers fill the columns and attach item listeners through this view; the window itself sets
     * no data.
     */
    public final ChooseDestinationView getDestinationView() {
        return destinationView;
    }

}
