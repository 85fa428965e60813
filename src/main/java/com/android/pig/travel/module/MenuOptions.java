/*
 * Serializable bean for one menu row. It is built with the no-argument constructor and filled
 * through setters, and fields not set keep Java defaults such as null, 0 and false.
 */
package com.android.pig.travel.module;

import java.io.Serializable;

public final class MenuOptions implements Serializable {

    private int iconResId;

    private String title;

    /**
     * Kept as a CharSequence rather than a String, so styled text can serve as the summary.
     */
    private CharSequence summary;

    /**
     * Stays 0 until setCount is called, just as checked stays false until setChecked is called.
     */
    private int count;

    private boolean checked;

    /**
     * Arbitrary string carried with the row; nothing in this class reads it.
     */
    private String tag;

    public MenuOptions() {

    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public CharSequence getSummary() {
        return summary;
    }

    public void setSummary(CharSequence summary) {
        this.summary = summary;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

}
