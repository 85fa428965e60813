/*
 * Titled info row. The title comes from the uiv_title attribute and is set once in the
 * constructor. The content line is filled through setContent or setDetail, which differ only in
 * text colour: color_21 versus color_6.
 */
package com.android.pig.travel.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.pig.travel.R;

public final class UserInfoView extends RelativeLayout {
    TextView contentView;

    private String title;

    public UserInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.UserInfoView);
        title = array.getString(R.styleable.UserInfoView_uiv_title);
        array.recycle();
        // Inflated without a parent and then added, so the child's XML layout params are not
        // applied and addView gives it default ones.
        View view = inflate(context, R.layout.adapter_user_info, null);
        contentView = view.findViewById(R.id.content_detail);
        TextView titleView = view.findViewById(R.id.title);
        titleView.setText(title);
        addView(view);
    }

    public final void setContent(String content){
        contentView.setTextColor(getContext().getResources()
                .getColor(R.color.color_21));
        contentView.setText(content);
    }

    public final void setDetail(String detail) {
        contentView.setText(detail);
        contentView.setTextColor(getContext().getResources()
                .getColor(R.color.color_6));
    }

    /**
     * Clears drawables on all four sides of the content text; nothing in this class restores them.
     */
    public final void clearDrawables() {
        contentView.setCompoundDrawables(null, null, null, null);
    }
}
