/*
 * Holds a single checked flag that subclasses inherit for selectable list rows.
 */
package com.android.pig.travel.module;

public class CheckableItem {
    private boolean checked;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
