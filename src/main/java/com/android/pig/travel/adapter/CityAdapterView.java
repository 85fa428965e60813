/*
 * Shows one destination as a row with its Chinese and English names, and opens the destination's
 * action URL through the router when the row is tapped. The destination is fixed at construction
 * and read both at bind and at tap time.
 */
package com.android.pig.travel.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.util.RouterUtils;
import com.obririx.api.business.protobuf.Destination;

public class CityAdapterView extends ItemViewCreator {
    private Destination destination;

    public CityAdapterView(Destination destination) {
        this.destination = destination;
    }

    @Override
    public final View createView(Context context, LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.city_item_view, parent, false);
    }

    @Override
    public final SparseArray<View> collectViews(View view) {
        SparseArray<View> views = new SparseArray<>();
        views.put(R.id.city_name, view.findViewById(R.id.city_name));
        views.put(R.id.city_name_en, view.findViewById(R.id.city_name_en));
        return views;
    }

    @Override
    public final void bindView(final Context context, View view, SparseArray<View> views) {
        TextView cityName = (TextView) views.get(R.id.city_name);
        TextView cityNameEn = (TextView) views.get(R.id.city_name_en);
        // Both names are written on every bind, so a recycled row never keeps another city's text.
        cityName.setText(destination.nameCn);
        cityNameEn.setText(destination.nameEn);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL is read from the held destination when the tap happens, not captured at
                // bind.
                RouterUtils.openUrl(context, destination.actionUrl, false, 0);
            }
        });
    }
}
