package com.android.pig.travel.photopicker;

/**
 * The preview screen's toolbar button in one mode (PreviewStyles holds one per mode): its icon,
 * and whether it selects photos rather than deleting them.
 */
public abstract class PreviewStyle {

    public abstract int getIconRes();

    public boolean isSelectable() {
        return false;
    }
}
