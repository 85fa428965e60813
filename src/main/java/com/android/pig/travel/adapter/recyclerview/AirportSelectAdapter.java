/*
 * Shows airports in a RecyclerView, one row per airport with its Chinese name, and passes the
 * tapped airport to a listener given through setListener. Rows come from BaseListAdapter's
 * getItem, and each bind attaches a new click listener tied to that row's airport.
 */
package com.android.pig.travel.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.obririx.api.business.protobuf.Airport;

/**
 * 机场列表Adapter
 */
public final class AirportSelectAdapter extends BaseListAdapter<Airport> {

    /**
     * Callback for the row the user taps; it receives the Airport item bound to that row.
     */
    public interface AirportSelectListener {

        void onAirportSelected(Airport airport);
    }

    /**
     * Optional and read at tap time, so setting it after binding still takes effect; taps are
     * ignored while it is null.
     */
    private AirportSelectListener listener;

    public AirportSelectAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.item_airport_select, parent, false);
        return new AirportHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AirportHolder airportHolder = (AirportHolder) holder;
        final Airport airport = getItem(position);

        airportHolder.titleView.setText(airport.nameCn);
        // A new listener on every bind keeps a recycled row from reporting the airport it showed
        // before.
        airportHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onAirportSelected(airport);
                }
            }
        });
    }

    public void setListener(AirportSelectListener listener) {
        this.listener = listener;
    }

    private final class AirportHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        ImageView checkedView;

        public AirportHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.tv_title);
            checkedView = itemView.findViewById(R.id.iv_checked);
        }
    }

}
