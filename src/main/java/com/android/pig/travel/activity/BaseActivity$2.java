package com.android.pig.travel.activity;

import com.android.pig.travel.R;
import com.android.pig.travel.util.PermissionHelper;

/**
 * Asks the given activity for phone state permission under request code 197, with a rationale
 * text.
 */
final class BaseActivity$2 implements Runnable {
    private final BaseActivity activity;

    BaseActivity$2(BaseActivity activity2) {
        this.activity = activity2;
    }

    public final void run() {
        PermissionHelper.requestPermissionWithRationale(this.activity, "android.permission.READ_PHONE_STATE", 197,
                this.activity.getString(R.string.phone_state_permission_tips));
    }
}
