/*
 * Inflates a layout with a name and a value text field and fills both through setData.
 */
package com.android.pig.travel.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.pig.travel.R;

public final class GuideStaticView extends FrameLayout {
    public GuideStaticView(Context context) {
        super(context);

        // Inflating with this as root attaches the layout here, so setData can find both text
        // views by id.
        LayoutInflater.from(getContext()).inflate(R.layout.guide_statics_view, this);
    }

    /** 显示一项统计：名称和数值。 */
    public final void setData(String name, String value) {
        ((TextView) findViewById(R.id.wv_static_name)).setText(name);
        ((TextView) findViewById(R.id.wv_static_value)).setText(value);
    }
}
