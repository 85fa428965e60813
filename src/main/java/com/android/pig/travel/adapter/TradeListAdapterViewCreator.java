/*
 * Binds one trade record as a row with title, time, state and a signed amount. The record's fields
 * are copied at construction, so later changes to the record do not reach the row. The sign of the
 * amount picks both the prefix and the color.
 */
package com.android.pig.travel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.obririx.api.business.protobuf.TradeRecord;

public final class TradeListAdapterViewCreator extends ItemViewCreator {

    private float amount;
    private String title;
    private String time;
    private String state;

    public TradeListAdapterViewCreator(TradeRecord record) {
        this.amount = record.amount;
        this.title = record.name;
        this.time = record.createTime;
        this.state = record.state;
    }

    @Override
    public View createView(Context context, LayoutInflater layoutInflater, ViewGroup parent) {
        return layoutInflater.inflate(R.layout.adapter_trade_list, parent, false);
    }

    @Override
    public SparseArray<View> collectViews(View view) {
        SparseArray<View> views = new SparseArray<>();
        views.put(R.id.title, view.findViewById(R.id.title));
        views.put(R.id.time, view.findViewById(R.id.time));
        views.put(R.id.amount_view, view.findViewById(R.id.amount_view));
        views.put(R.id.state, view.findViewById(R.id.state));
        return views;
    }

    @Override
    public void bindView(Context context, View view, SparseArray<View> views) {
        TextView titleView = (TextView) views.get(R.id.title);
        TextView timeView = (TextView) views.get(R.id.time);
        TextView amountView = (TextView) views.get(R.id.amount_view);
        TextView stateView = (TextView)views.get(R.id.state);
        titleView.setText(title);
        timeView.setText(time);
        stateView.setText(state);
        // A positive amount gets "+ " and the first color. Zero or a negative amount gets "- ",
        // the absolute value and the second color. For example, -12.5 shows "- 12.5" and 0 shows
        // "- 0.0".
        if (amount > 0) {
            amountView.setText("+ " + String.valueOf(amount));
            amountView.setTextColor(Color.parseColor("#F57A7B"));
        }else {
            amountView.setText("- " + String.valueOf(Math.abs(amount)));
            amountView.setTextColor(Color.parseColor("#5ac65c"));
        }
    }
}
