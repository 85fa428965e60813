package com.android.pig.travel.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.pig.travel.R;

public class PriceDescView extends FrameLayout {

    private TextView titleView;
    private TextView descView;

    /**
     * Code-created instances have no attributes, so only the layout title shows.
     */
    public PriceDescView(Context context) {
        super(context);

        initView(context, null);
    }

    public PriceDescView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context, attrs);
    }

    public PriceDescView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initView(context, attrs);
    }

    /**
     * The title may come from XML, the pdv_title attribute. If it is absent, the layout's own
     * text stays. recycle returns the TypedArray for reuse and must follow the last read.
     */
    private void initView(Context context, AttributeSet attrs) {
        inflate(context, R.layout.layout_price_desc, this);
        titleView = findViewById(R.id.tv_title);
        descView = findViewById(R.id.tv_desc);
        if (null != attrs) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.PriceDescView);
            String title = array.getString(R.styleable.PriceDescView_pdv_title);
            if (null != title) {
                titleView.setText(title);
            }

            array.recycle();
        }

    }

    public final void setDesc(String desc) {
        descView.setText(desc);
    }

}
