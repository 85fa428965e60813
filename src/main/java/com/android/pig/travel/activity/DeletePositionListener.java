/*
 * Called when the position guard reports a matched position. It shows a confirmation dialog, and
 * pressing its button hands that same position to the delete listener.
 */
package com.android.pig.travel.activity;

import com.android.pig.travel.manager.PositionGuard;
import com.android.pig.travel.util.DialogUtils;

final class DeletePositionListener implements PositionGuard.OnPositionMatchListener {
    private final ScheduleDayActivity activity;
    DeletePositionListener(ScheduleDayActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onPositionMatched(int matchedPosition) {
        DialogUtils.showConfirmDialog("提示", "是否删除?", new DeleteConfirmListener(activity, matchedPosition)).show();
    }
}
