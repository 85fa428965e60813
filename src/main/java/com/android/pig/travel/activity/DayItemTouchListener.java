/*
 * Routes taps and long presses on the schedule list. A tap on a row that sits between two places
 * opens a sheet with four traffic-mode buttons, each backed by its own listener for that row. A
 * long press on a place row hands the view holder to the activity's item touch helper, which
 * starts a drag. Other row types ignore both gestures.
 */
package com.android.pig.travel.activity;

import android.support.v7.widget.RecyclerView;

import com.android.pig.travel.adapter.recyclerview.RecyclerItemTouchListener;
import com.android.pig.travel.view.ActionSheetDialog;

final class DayItemTouchListener extends RecyclerItemTouchListener {
    private final ScheduleDayActivity activity;
    DayItemTouchListener(ScheduleDayActivity activity, RecyclerView recyclerView) {
        super(recyclerView);
        this.activity = activity;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder vh) {
        // This is the adapter position at tap time. Each mode listener keeps it, and reads the
        // neighbouring rows at that index only when its button is pressed.
        int position = vh.getAdapterPosition();
        // view types 3 and 2 sit between two places and let the user pick a traffic mode
        if (activity.scheduleAdapter.getItemViewType(position) == 3 || activity.scheduleAdapter.getItemViewType(position) == 2) {
            final ActionSheetDialog dialog = new ActionSheetDialog(activity);
            dialog.addButton("驾车", 0, new DrivingClickListener(activity, dialog, position));
            dialog.addButton("公共交通", 0, new TransitClickListener(activity, dialog, position));
            dialog.addButton("自行车", 0, new BicyclingClickListener(activity, dialog, position));
            dialog.addButton("步行", 0, new WalkingClickListener(activity, dialog, position));
            dialog.show();
        }
    }

    @Override
    public void onItemLongPress(RecyclerView.ViewHolder vh) {
        int position = vh.getAdapterPosition();
        // only place items (view type 1) can be dragged
        if (activity.scheduleAdapter.getItemViewType(position) == 1) {
            activity.itemTouchHelper.startDrag(vh);
        }
    }
}
