/*
 * Lists Car records, one row each, with a formatted title, a subtitle for seats and baggage, and
 * an edit button. A row click and an edit click both pass the bound Car object to the listener set
 * through setListener. The listener decides what each action does.
 */
package com.android.pig.travel.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.obririx.api.business.protobuf.Car;

/**
 * 车辆信息列表Adapter
 *
 */
public final class CarAdapter extends BaseListAdapter<Car> {
    private OnCarActionListener listener;

    public CarAdapter(Context context) {
        super(context);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(getContext())
                .inflate(R.layout.item_car, parent, false);
        return new CarHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder != null) {
            CarHolder carHolder = (CarHolder) holder;
            // getItem returns null only for a bad position. Here the position comes from
            // RecyclerView and lies within getItemCount.
            final Car car = getItem(position);

            // Each nullable field falls back to a default before formatting. A car with no model
            // and no year gets a title built from an empty string and 0; missing seats or baggages
            // become 0 in the subtitle.
            String model = car.model != null ? car.model : "";
            int year = car.year != null ? car.year : 0;
            int seats = car.seats != null ? car.seats : 0;
            int baggages = car.baggages != null ? car.baggages : 0;

            // The values are format arguments to string resources, so the wording and the order of
            // values are set in those resources, not here.
            String title = getContext().getResources()
                    .getString(R.string.label_car_item_title, model, year);
            carHolder.titleView.setText(title);

            String subTitle = getContext().getResources()
                    .getString(R.string.label_car_item_sub_title, seats, baggages);
            carHolder.subTitleView.setText(subTitle);

            // The Car is captured as final, so each click reports the car bound at that moment.
            // The listener field is read on click, and a null listener makes both row and edit
            // clicks do nothing.
            carHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onCarClick(car);
                    }
                }
            });
            carHolder.editButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onCarEdit(car);
                    }
                }
            });
        }
    }

    private final class CarHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private TextView subTitleView;
        private Button editButton;

        public CarHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.tv_title);
            subTitleView = itemView.findViewById(R.id.tv_sub_title);
            editButton = itemView.findViewById(R.id.btn_edit);
        }
    }

    /**
     * Replaces any earlier listener; passing null turns off both the row and edit callbacks.
     */
    public final void setListener(OnCarActionListener listener) {
        this.listener = listener;
    }

    /**
     * Row click and edit callbacks, each passed the Car instance held in the adapter's list.
     */
    public interface OnCarActionListener {
        void onCarClick(Car car);

        void onCarEdit(Car car);
    }
}
