// Stand-in for the picker library's animation helper (com.bigkoo.pickerview, not served by any
// registry): the picker panel slides in from and out to the bottom, with the app's animations.
package com.bigkoo.pickerview.utils;

import com.android.pig.travel.R;

public final class PickerViewAnimateUtil {
    private PickerViewAnimateUtil() {
    }

    public static int getAnimationResource(int gravity, boolean isInAnimation) {
        return isInAnimation ? R.anim.bottom_in : R.anim.bottom_out;
    }
}
