/*
 * Compound view showing an icon, a title and a numeric badge inflated into this RelativeLayout.
 * Each constructor runs initView, which finds the three views and applies the optional title and
 * icon XML attributes. setBadgeCount later shows or hides the badge.
 */
package com.android.pig.travel.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.pig.travel.R;

public class ImageTextIndicatorView extends RelativeLayout {

    private ImageView iconView;
    private TextView titleView;
    private TextView indicatorView;

    public ImageTextIndicatorView(Context context) {
        super(context);
        initView(context, null);
    }

    public ImageTextIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);

    }

    public ImageTextIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Attaches the layout to this view; the three lookups depend on its image, text and
        // indicator ids.
        inflate(context, R.layout.layout_image_and_text,this);
        iconView = findViewById(R.id.image);
        titleView = findViewById(R.id.text);
        indicatorView = findViewById(R.id.indicator);

        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ImageTextIndicatorView);
            if (array != null) {
                String title = array.getString(R.styleable.ImageTextIndicatorView_itiv_title);
                // A missing or empty title keeps the layout's text, and a missing icon keeps the
                // layout's image.
                if (!TextUtils.isEmpty(title)) {
                    titleView.setText(title);
                }

                Drawable drawable = array.getDrawable(R.styleable.ImageTextIndicatorView_itiv_icon);
                if (drawable != null) {
                    iconView.setImageDrawable(drawable);
                }
                // The TypedArray is recycled only after both attributes are read.
                array.recycle();
            }
        }
    }

    /**
     * A positive count shows its number (3 shows "3"); zero or a negative count clears the text
     * and sets GONE, so the badge takes no space.
     */
    public final void setBadgeCount(int count) {
        if (count > 0) {
            indicatorView.setVisibility(View.VISIBLE);
            indicatorView.setText(String.valueOf(count));
        } else {
            indicatorView.setText("");
            indicatorView.setVisibility(View.GONE);
        }
    }
}
