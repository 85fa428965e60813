/*
 * Builds a horizontal filter bar of equal-width FilterMenuItemView cells inside an inflated
 * container and reports taps by index. The items list holds the cells in the order addItem added
 * them to the container. That order is the index used by setItemTitle, by selectItem and by the
 * listener.
 */
package com.android.pig.travel.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.android.pig.travel.R;
import com.android.pig.travel.util.ScreenUtils;

import java.util.ArrayList;

public class FilterMenuView extends RelativeLayout {

    private LinearLayout container;
    private ArrayList<FilterMenuItemView> items = new ArrayList<>();
    private OnMenuItemClickListener menuItemListener;

    public FilterMenuView(Context context) {
        super(context);
        initView(context);
    }

    public FilterMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.layout_filter_banner_view, this);
        container = findViewById(R.id.container);
    }

    public final void addItem(String title) {
        FilterMenuItemView item = new FilterMenuItemView(getContext());
        item.setTitle(title);
        // Zero width with weight 1 splits the container's width equally among all cells. Each cell
        // after the first gets a 1 dp left margin, which leaves a thin gap between the white
        // cells.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        params.weight = 1f;
        if (items.size() > 0)
            params.leftMargin = ScreenUtils.dp2px(1);
        item.setLayoutParams(params);
        item.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        container.addView(item);

        items.add(item);

        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (menuItemListener != null) {
                    // The index and the listener are both read at click time. A tap on the third
                    // added cell reports 2, and a listener set after addItem still receives
                    // clicks.
                    int index = items.indexOf(view);
                    menuItemListener.onItemSelected(index);
                }
            }
        });
    }

    /**
     * An index out of range is ignored without error, and selectItem does the same.
     */
    public final void setItemTitle(int index, String title) {
        if (index < 0 || index >= items.size())
            return;

        items.get(index).setTitle(title);
    }

    /**
     * Only the chosen cell is recoloured, so cells highlighted earlier keep their colour.
     */
    public final void selectItem(int index) {
        if (index < 0 || index >= items.size())
            return;

        items.get(index).highlight();
    }

    public final void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        menuItemListener = onMenuItemClickListener;
    }

    public interface OnMenuItemClickListener {
        void onItemSelected(int index);
    }
}
