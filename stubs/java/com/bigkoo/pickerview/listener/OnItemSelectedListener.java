// Stand-in for the picker library's wheel listener (com.bigkoo.pickerview, not served by any
// registry).
package com.bigkoo.pickerview.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
