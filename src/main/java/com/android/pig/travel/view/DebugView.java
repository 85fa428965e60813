/*
 * Builds a small debug row by inflating debug_view into this RelativeLayout, setting its title
 * and, when a listener is given, wiring that listener to the button; the result text view is only
 * looked up.
 */
package com.android.pig.travel.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.pig.travel.R;

public final class DebugView extends RelativeLayout {
    private final LayoutInflater inflater;
    private Context context;
    private TextView           titleView;
    private Button             button;
    private TextView           resultView;

    public DebugView(Context context, String title, View.OnClickListener onClickListener) {
        super(context, null);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // Passing this view as the root attaches the inflated layout to it and returns this view,
        // so the lookups below search that layout.
        View root = this.inflater.inflate(R.layout.debug_view, this);
        this.titleView = root.findViewById(R.id.title);
        this.button = root.findViewById(R.id.button);
        this.resultView = root.findViewById(R.id.result_view);
        this.titleView.setText(title);
        // A null listener leaves the button without a click handler.
        if (onClickListener == null) {
            return;
        }
        this.button.setOnClickListener(onClickListener);
    }
}
