/*
 * Settings row with a title, a detail text and a right arrow. These are set from the cli_title,
 * cli_content and cli_show_arrow attributes, or later through setTitle and setContent.
 */
package com.android.pig.travel.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.pig.travel.R;

public class CommonListItem extends FrameLayout {
    private TextView titleView;
    private TextView contentView;
    private ImageView arrowView;

    public CommonListItem(Context context) {
        // Passes null attributes, so the inflated layout's texts and arrow visibility stay as they
        // are.
        this(context, null);
    }

    public CommonListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public CommonListItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        inflate(context, R.layout.item_title_text_view, this);

        titleView = findViewById(R.id.title);
        arrowView = findViewById(R.id.iv_arrow_right);
        contentView = findViewById(R.id.content_detail);

        if (attrs != null) {
            // 将在xml中配置的属性保存
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CommonListItem);
            String title = ta.getString(R.styleable.CommonListItem_cli_title);
            String content = ta.getString(R.styleable.CommonListItem_cli_content);
            // When attributes are given but this one is absent, the arrow is shown.
            boolean showArrow = ta.getBoolean(R.styleable.CommonListItem_cli_show_arrow, true);
            // Empty attribute values keep the layout's text instead of clearing it.
            if (!TextUtils.isEmpty(title)) {
                titleView.setText(title);
            }
            if (!TextUtils.isEmpty(content)) {
                contentView.setText(content);
            }
            arrowView.setVisibility(showArrow ? View.VISIBLE : View.GONE);

            ta.recycle();
        }
    }

    public final void setTitle(String title) {
        // Unlike the attribute path, any value is applied here, empty ones included.
        titleView.setText(title);
    }

    public final void setContent(String content) {
        contentView.setText(content);
    }
}
