/*
 * Shows one city's name above a grid of its destinations. newInstance packs the name and the list
 * into the fragment arguments. onCreate unpacks them into fields, and onCreateView turns each
 * destination into a CityAdapterView cell.
 */
package com.android.pig.travel.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.adapter.ItemViewCreator;
import com.android.pig.travel.adapter.CityAdapterView;
import com.android.pig.travel.adapter.CachedItemAdapter;
import com.obririx.api.business.protobuf.Destination;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 城市Fragment.
 */
public class CityFragment extends BaseFragment {
    // 城市名.
    private String cityName;

    // 城市信息.
    private List<Destination> destinations;

    public static CityFragment newInstance(String cityName, List<Destination> destinations) {
        CityFragment cityFragment = new CityFragment();

        Bundle bundle = new Bundle();

        bundle.putString("name", cityName);
        // The list is cast to Serializable, so the caller's list implementation must be
        // serializable, or this throws ClassCastException.
        bundle.putSerializable("destination_list", (Serializable) destinations);

        cityFragment.setArguments(bundle);

        return cityFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The arguments are read here, so the fragment must be built through newInstance;
        // otherwise getArguments() returns null.
        cityName = getArguments().getString("name");
        destinations = (List<Destination>) getArguments().getSerializable("destination_list");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_city, container, false);

        ((TextView)view.findViewById(R.id.city_name)).setText(cityName);
        // 城市内容列表.
        GridView gridView = (GridView)view.findViewById(R.id.city_container);
        CachedItemAdapter adapter = new CachedItemAdapter(getActivity());
        List<ItemViewCreator> items = new ArrayList<ItemViewCreator>();
        // destinations must be non-null at this point. Grid cells follow the order of the list.
        for (Destination destination : destinations) {
            items.add(new CityAdapterView(destination));
        }
        adapter.setItems(items);
        gridView.setAdapter(adapter);

        return view;
    }
}
