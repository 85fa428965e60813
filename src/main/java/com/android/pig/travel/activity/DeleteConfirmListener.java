/*
 * Runs when the user confirms a delete. It removes the row at the stored position and then
 * re-arranges the remaining rows through the adapter. An exception from either step is printed and
 * not rethrown.
 */
package com.android.pig.travel.activity;

import android.content.DialogInterface;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    private final ScheduleDayActivity activity;
    private final int position;

    DeleteConfirmListener(ScheduleDayActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        try {
            activity.scheduleAdapter.removeAt(position);
            activity.scheduleAdapter.arrangeSchedule(activity.scheduleAdapter.getItems());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
