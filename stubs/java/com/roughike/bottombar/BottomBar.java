// Stand-in for the bottom bar library (com.roughike.bottombar, not served by any registry): a row
// of tabs read from an XML resource (<tabs><tab id="@id/.." title=".." icon="@drawable/.."/>),
// one selected at a time; the listener hears the selected tab when set and on every change.
package com.roughike.bottombar;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.List;

public class BottomBar extends LinearLayout {
    private final List<BottomBarTab> tabs = new ArrayList<>();
    private int current = -1;
    private OnTabSelectListener listener;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the constructor's attributes reach LinearLayout in this stub, so the bar's own XML
        // attributes, such as a tab resource or tab colours, are ignored; the library's BottomBar
        // reads them here.
        setOrientation(HORIZONTAL);
    }

    public void setItems(int xmlRes) {
        removeAllViews();
        tabs.clear();
        current = -1;
        try {
            XmlResourceParser parser = getResources().getXml(xmlRes);
            for (int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
                if (e == XmlPullParser.START_TAG && "tab".equals(parser.getName())) {
                    // Only the id, icon and title of each tab are read here; the library also
                    // reads per-tab colour attributes from the same XML.
                    int id = parser.getAttributeResourceValue(null, "id", 0);
                    int icon = parser.getAttributeResourceValue(null, "icon", 0);
                    int titleRes = parser.getAttributeResourceValue(null, "title", 0);
                    String title = titleRes != 0 ? getResources().getString(titleRes)
                            : parser.getAttributeValue(null, "title");
                    addTab(new BottomBarTab(getContext(), id, icon, title));
                }
            }
            parser.close();
        } catch (Exception ex) {
            throw new IllegalArgumentException("bad tab resource " + xmlRes, ex);
        }
        if (!tabs.isEmpty()) {
            current = 0;
            tabs.get(0).setTabSelected(true);
        }
    }

    private void addTab(BottomBarTab tab) {
        final int position = tabs.size();
        tabs.add(tab);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTabAtPosition(position);
            }
        });
        addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    /** The listener hears the current tab at once, as on every later change. */
    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
        if (listener != null && current >= 0) {
            listener.onTabSelected(tabs.get(current).getId());
        }
    }

    public void selectTabAtPosition(int position) {
        if (position < 0 || position >= tabs.size() || position == current) {
            return;
        }
        if (current >= 0) {
            tabs.get(current).setTabSelected(false);
        }
        current = position;
        tabs.get(position).setTabSelected(true);
        if (listener != null) {
            listener.onTabSelected(tabs.get(position).getId());
        }
    }

    /** -1 when no tab has that id. */
    public int findPositionForTabWithId(int tabId) {
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i).getId() == tabId) {
                return i;
            }
        }
        return -1;
    }

    public BottomBarTab getTabWithId(int tabId) {
        int position = findPositionForTabWithId(tabId);
        return position < 0 ? null : tabs.get(position);
    }
}
