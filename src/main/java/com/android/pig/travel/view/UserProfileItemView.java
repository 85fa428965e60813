/*
 * Profile row showing a title, a description and a trailing arrow, all set only from upi_* XML
 * attributes when the view is created. A missing or empty title or description leaves the layout's
 * own text. The arrow is visible unless upi_show_arrow is false. No setters are offered, so this
 * class gives no way to change the row after inflation.
 */
package com.android.pig.travel.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.pig.travel.R;

public class UserProfileItemView extends RelativeLayout {

    private TextView titleView;
    private TextView descView;
    private ImageView arrowView;

    public UserProfileItemView(Context context) {
        this(context, null);
    }

    public UserProfileItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With this as root the layout attaches directly, so the returned view is this row itself
        // and the lookups search it.
        View view = LayoutInflater.from(context).inflate(R.layout.user_profile_item_layout, this);
        titleView = view.findViewById(R.id.user_profile_item_title);
        descView = view.findViewById(R.id.user_profile_item_desc);
        arrowView = view.findViewById(R.id.user_profile_item_arrow);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, //
                R.styleable.UserProfileItemView);
        if (typedArray != null) {
            String title = typedArray
                    .getString(R.styleable.UserProfileItemView_upi_title);
            if (!TextUtils.isEmpty(title)) {
                titleView.setText(title);
            }

            String desc = typedArray
                    .getString(R.styleable.UserProfileItemView_upi_desc);
            if (!TextUtils.isEmpty(desc)) {
                descView.setText(desc);
            }

            boolean visible = typedArray
                    .getBoolean(R.styleable.UserProfileItemView_upi_show_arrow, true);
            arrowView.setVisibility(visible ? View.VISIBLE : View.GONE);
            typedArray.recycle();
        }
    }
}
