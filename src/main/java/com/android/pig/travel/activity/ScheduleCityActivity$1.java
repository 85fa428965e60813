package com.android.pig.travel.activity;

import com.android.pig.travel.adapter.recyclerview.CityAdapter;
import com.android.pig.travel.view.dialog.OperationDialog;

/**
 * Long-click handler for city rows: shows a one-item delete dialog for the row at pos.
 */
final class ScheduleCityActivity$1 implements CityAdapter.OnCityLongClickListener {
    final ScheduleCityActivity activity;

    ScheduleCityActivity$1(ScheduleCityActivity scheduleCityActivity) {
        this.activity = scheduleCityActivity;
    }

    @Override
    public final void onCityLongClick(int pos) {
        // 弹出删除该城市的选项
        OperationDialog.Builder builder = new OperationDialog.Builder();
        builder.setContext(this.activity.context);
        // pos is captured now and used later, when the option is tapped.
        builder.setItemClickListener(new ScheduleCityActivity$4(this.activity, pos));
        builder.create(new String[]{"删除"}).show();
    }
}
