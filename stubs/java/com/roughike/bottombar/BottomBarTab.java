// Stand-in for the bottom bar library's tab (com.roughike.bottombar, not served by any registry):
// an icon, a title and a badge with an unread count.
package com.roughike.bottombar;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BottomBarTab extends LinearLayout {
    private final ImageView icon;
    private final TextView title;
    private final TextView badge;

    BottomBarTab(Context context, int tabId, int iconRes, String titleText) {
        super(context);
        setId(tabId);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setPadding(0, 8, 0, 8);
        icon = new ImageView(context);
        if (iconRes != 0) {
            icon.setImageResource(iconRes);
        }
        addView(icon);
        title = new TextView(context);
        title.setText(titleText);
        title.setGravity(Gravity.CENTER);
        addView(title);
        badge = new TextView(context);
        badge.setTextColor(Color.WHITE);
        badge.setBackgroundColor(Color.RED);
        badge.setVisibility(GONE);
        addView(badge);
        setTabSelected(false);
    }

    public void setTabSelected(boolean selected) {
        setSelected(selected);
        icon.setSelected(selected);
        // The colours are fixed in this stub, while the library takes active and inactive tab
        // colours from the bar's settings.
        title.setTextColor(selected ? Color.rgb(0xff, 0x8a, 0x00) : Color.GRAY);
    }

    /** Zero or less hides the badge. */
    public void setBadgeCount(int count) {
        badge.setText(String.valueOf(count));
        badge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }
}
