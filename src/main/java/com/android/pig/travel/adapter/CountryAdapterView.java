/*
 * Displays one destination as a list cell with its Chinese and English names, and opens that
 * destination's page when tapped. createView inflates the row. createViews looks up its two text
 * views and keys them by resource id. bindViews reads them back by the same ids to fill in the
 * text.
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

/**
 * 国家item.
 */
public final class CountryAdapterView extends AdapterItem {
    // 国家信息.
    private Destination destination = null;

    public CountryAdapterView(Destination destination) {
        this.destination = destination;
    }

    @Override
    public final View createView(Context context, LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.destnation_item_view, parent, false);
    }

    @Override
    public final SparseArray<View> createViews(View view) {
        SparseArray<View> views = new SparseArray<View>();

        views.put(R.id.destnation_name, view.findViewById(R.id.destnation_name));
        views.put(R.id.destnation_name_en, view.findViewById(R.id.destnation_name_en));

        return views;
    }

    @Override
    public final void bindViews(Context context, View view, SparseArray<View> views) {
        ((TextView)views.get(R.id.destnation_name)).setText(destination.nameCn);
        ((TextView)views.get(R.id.destnation_name_en)).setText(destination.nameEn);

        // A new listener is set on every bind and replaces the previous one, so a reused row
        // always routes to the destination this item holds.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                RouterUtils.openUrl(v.getContext(), RouterUtils.buildDestinationUrl(destination.nameCn, destination.id));
            }
        });
    }
}
