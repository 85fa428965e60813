/*
 * Mutable holder for a named item with a label, a count and an icon URL; each field stays null or
 * zero until its setter is called.
 */
package com.android.pig.travel.module;

public final class ItemInfo {
    private String name;
    private String label;
    private int count;
    private String iconUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Returns 0 unless setCount has been called.
     */
    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
