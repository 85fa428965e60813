/*
 * Maps PhotoPreviewActivity's launch mode to a preview style: 1 gives the delete icon, 2 gives the
 * select-toggle icon and marks the style selectable, and any other value gives null.
 */
package com.android.pig.travel.photopicker;

import com.android.pig.travel.R;

public final class PreviewStyles {

    private static PreviewStyle deleteStyle = new PreviewStyle() {
        @Override
        public final int getIconRes() {
            return R.drawable.photo_preview_delete_btn;
        }
    };

    /**
     * The preview reads getIconRes for its toolbar icon and uses isSelectable to show the bottom
     * bar with its commit button.
     */
    private static PreviewStyle selectStyle = new PreviewStyle() {
        @Override
        public final int getIconRes() {
            return R.drawable.photo_picker_select_view_selector;
        }

        @Override
        public final boolean isSelectable() {
            return true;
        }
    };

    public static PreviewStyle forMode(int mode) {
        if (mode == 1) return deleteStyle;
        if (mode == 2) return selectStyle;
        return null;
    }
}
