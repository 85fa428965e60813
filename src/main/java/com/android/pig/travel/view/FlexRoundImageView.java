package com.android.pig.travel.view;

import android.content.Context;
import android.widget.ImageView;

/**
 * 圆形图片.
 */
public class FlexRoundImageView extends ImageView {
    /**
     * Only subclasses or package code can construct it, passing their Context.
     */
    protected FlexRoundImageView(Context context) {
        super(context);
    }
}
