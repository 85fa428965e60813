package com.android.pig.travel.activity;

import com.android.pig.travel.adapter.recyclerview.ServiceAreaAdapter;

final class ServiceAreaActivity$1 implements ServiceAreaAdapter.DeleteListener {
    final ServiceAreaActivity activity;

    ServiceAreaActivity$1(ServiceAreaActivity serviceAreaActivity) {
        activity = serviceAreaActivity;
    }

    @Override
    public final void onItemDelete(int i) {
        try {
            activity.adapter.removeAt(i);
            activity.selectedIds.remove(i);
            activity.selectedNames.remove(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
