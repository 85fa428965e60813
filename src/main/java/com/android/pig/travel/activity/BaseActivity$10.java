package com.android.pig.travel.activity;

import com.android.pig.travel.R;
import com.android.pig.travel.util.PermissionHelper;

/**
 * Asks the given activity for storage write permission under request code 194, with a rationale
 * text.
 */
final class BaseActivity$10 implements Runnable {
    private final BaseActivity activity;

    BaseActivity$10(BaseActivity activity2) {
        this.activity = activity2;
    }

    public final void run() {
        PermissionHelper.requestPermissionWithRationale(this.activity, "android.permission.WRITE_EXTERNAL_STORAGE", 194,
                this.activity.getString(R.string.storage_permission_tips));
    }
}
