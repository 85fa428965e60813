/*
 * Renders one continent as a list row with three parts: a title made of the continent's localized
 * name plus an English label, a continent icon, and a nested grid with one country cell per
 * destination. bindViews does all of this on every call. It builds a fresh grid adapter of
 * CountryAdapterView items from the continent's destination list. It works on the views that
 * createViews looked up and keyed by resource id.
 */
package com.android.pig.travel.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.pig.travel.AstApp;
import com.android.pig.travel.R;
import com.android.pig.travel.util.StringUtils;
import com.android.pig.travel.view.ExpandableGridView;
import com.obririx.api.business.protobuf.Continent;
import com.obririx.api.business.protobuf.ContinentDestinations;
import com.obririx.api.business.protobuf.Destination;

import java.util.ArrayList;
import java.util.List;

/**
 * 每个大区的目的地Item.
 */
public final class DestinationAdapterView extends AdapterItem {
    // 大洲国家信息.
    private ContinentDestinations continentDestinations = null;

    // 国家列表adapter.
    private CachedItemAdapter adapter = null;

    public DestinationAdapterView(ContinentDestinations continentDestinations) {
        this.continentDestinations = continentDestinations;
    }

    @Override
    public final View createView(Context context, LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.destnation_adapter_view, parent, false);
    }

    @Override
    public final SparseArray<View> createViews(View view) {
        SparseArray<View> views = new SparseArray<View>();

        views.put(R.id.dest_title, view.findViewById(R.id.dest_title));
        views.put(R.id.list_view, view.findViewById(R.id.list_view));
        views.put(R.id.icon, view.findViewById(R.id.icon));

        return views;
    }

    @Override
    public final void bindViews(Context context, View view, SparseArray<View> views) {
        // The cast only succeeds if the layout declares this id as an ExpandableGridView;
        // otherwise it throws ClassCastException.
        ExpandableGridView listView = (ExpandableGridView)views.get(R.id.list_view);

        // 设置大区名字.
        TextView title = (TextView)views.get(R.id.dest_title);
        // The continent must be non-null because equals is called on it. Example: for
        // Continent.ASIA the title becomes StringUtils.continentName(ASIA), then a space, then
        // "Asia". A continent outside the seven listed gets an empty English label after the
        // space.
        title.setText(StringUtils.continentName(continentDestinations.continent)+" "+
                (continentDestinations.continent.equals(Continent.EUROPE) ? "Europe" :
                        continentDestinations.continent.equals(Continent.AFRICA) ? "Afraia" :
                                continentDestinations.continent.equals(Continent.ASIA) ? "Asia" :
                                        continentDestinations.continent.equals(Continent.NORTHAMERICA) ? "Noth America" :
                                                continentDestinations.continent.equals(Continent.ANTARCTICA) ? "Antarctica" :
                                                        continentDestinations.continent.equals(Continent.OCEANIA) ? "Ocean" :
                                                                continentDestinations.continent.equals(Continent.SOUTHAMERICA) ? "South America" :
                                                                        ""));

        // 设置每个大区图标(LOGO).
        ImageView imageView = (ImageView)views.get(R.id.icon);
        Continent item = continentDestinations.continent;
        // Drawables come from the application's resources through AstApp, not from the context
        // passed to bindViews.
        Resources resources = AstApp.getInstance().getResources();
        // Uses the same seven-way match as the title. Any other continent yields null, which
        // clears whatever icon the row showed before.
        Drawable drawable = item.equals(Continent.EUROPE) ? resources.getDrawable(R.drawable.europe) :
                item.equals(Continent.AFRICA) ? resources.getDrawable(R.drawable.africa) :
                        item.equals(Continent.ASIA) ? resources.getDrawable(R.drawable.asia) :
                                item.equals(Continent.NORTHAMERICA) ? resources.getDrawable(R.drawable.northamerica) :
                                        item.equals(Continent.ANTARCTICA) ? resources.getDrawable(R.drawable.antarctica) :
                                                item.equals(Continent.OCEANIA) ? resources.getDrawable(R.drawable.oceania) :
                                                        item.equals(Continent.SOUTHAMERICA) ? resources.getDrawable(R.drawable.southamerica) :
                                                                null;
        imageView.setImageDrawable(drawable);

        // 将国家item填充国家数据.
        adapter = new CachedItemAdapter(context);
        // Every bind replaces the adapter field with a new adapter, so a rebound row rebuilds its
        // grid instead of reusing the previous country items. The adapter is attached first and
        // filled afterwards.
        listView.setAdapter(adapter);
        List<ItemViewCreator> items = new ArrayList<ItemViewCreator>();
        // Each destination becomes one CountryAdapterView, in list order; an empty list leaves the
        // grid empty.
        for (Destination destination : continentDestinations.destinationList) {
            items.add(new CountryAdapterView(destination));
        }
        adapter.setItems(items);
    }
}
