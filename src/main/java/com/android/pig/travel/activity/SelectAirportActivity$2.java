package com.android.pig.travel.activity;

import com.android.pig.travel.adapter.recyclerview.AirportSelectAdapter;
import com.obririx.api.business.protobuf.Airport;

final class SelectAirportActivity$2 implements AirportSelectAdapter.AirportSelectListener {
    final SelectAirportActivity activity;

    SelectAirportActivity$2(SelectAirportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAirportSelected(Airport airport) {
        // Picking from the list finishes the screen with the same result as adding a new airport.
        activity.finishWithAirport(airport);
    }
}
