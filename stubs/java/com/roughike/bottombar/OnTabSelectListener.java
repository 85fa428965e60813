// Stand-in for the bottom bar library's listener (com.roughike.bottombar, not served by any
// registry).
package com.roughike.bottombar;

public interface OnTabSelectListener {
    void onTabSelected(int tabId);
}
