/*
 * Selectable-entry contract: a display name, a numeric id, and a mutable selected flag.
 */
package com.android.pig.travel.view.selectcityview;

/**
 * 选择城市各列中的一项：显示的名称、上报的id，以及是否选中。
 */
public interface CityItem {
    String getName();

    long getId();

    boolean isSelected();

    void setSelected(boolean selected);
}
