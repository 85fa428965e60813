/*
 * Tab header showing a title whose colour follows the selected state, plus a red-dot badge that
 * can be shown or hidden. The colour switch comes from the ColorStateList, so selecting the tab
 * recolours the title without further code here.
 */
package com.android.pig.travel.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.pig.travel.R;

public class OrderListTabView extends FrameLayout {
    //tab item view的title
    private TextView titleView;
    //是否显示"红点"的图片
    private ImageView redHintView;
    //用来改变titleview的文字颜色
    private ColorStateList textColors;

    public OrderListTabView(Context context, String title) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.order_list_custom_tab_view, this, true);
        titleView = findViewById(R.id.tab_view_title);
        redHintView = findViewById(R.id.tab_view_red_hint);

        int colorSecondaryText = getContext().getResources().getColor(R.color.text_color_333);
        int colorActive = getContext().getResources().getColor(R.color.color_21);
        //选中状态用第一个颜色,其余状态用第二个颜色
        textColors = new ColorStateList(new int[][]{
                new int[]{android.R.attr.state_selected},
                new int[]{}
        }, new int[]{
                colorActive,
                colorSecondaryText
        });
        titleView.setTextColor(textColors);
        titleView.setText(title);

    }

    public final void showRedHint() {
        // isShown is false when this tab or any ancestor is hidden or detached, so in those cases
        // the dot is still set to VISIBLE.
        if (!redHintView.isShown()) {
            redHintView.setVisibility(View.VISIBLE);
        }
    }

    public final void hideRedHint() {
        // Checks for GONE specifically, so an INVISIBLE dot is also switched to GONE.
        if (redHintView.getVisibility() != View.GONE) {
            redHintView.setVisibility(View.GONE);
        }
    }
}
