package com.android.pig.travel.activity;

import com.android.pig.travel.R;
import com.android.pig.travel.util.PermissionHelper;

/**
 * Asks the given activity for audio recording permission under request code 195, with a rationale
 * text.
 */
final class BaseActivity$11 implements Runnable {
    private final BaseActivity activity;

    BaseActivity$11(BaseActivity activity2) {
        this.activity = activity2;
    }

    public final void run() {
        PermissionHelper.requestPermissionWithRationale(this.activity, "android.permission.RECORD_AUDIO", 195,
                this.activity.getString(R.string.record_permission_tips));
    }
}
