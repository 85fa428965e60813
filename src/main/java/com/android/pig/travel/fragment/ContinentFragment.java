/*
 * Builds the full destination list: an optional picture item for the featured destinations at the
 * top, then one row per continent. newInstance stores both lists in the fragment arguments.
 * onCreateView reads them back each time the view is created and feeds the combined item list to a
 * single CachedItemAdapter on the ListView.
 */
package com.android.pig.travel.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.android.pig.travel.R;
import com.android.pig.travel.adapter.ItemViewCreator;
import com.android.pig.travel.adapter.DestinationAdapterView;
import com.android.pig.travel.adapter.DestinationPicAdapter;
import com.android.pig.travel.adapter.CachedItemAdapter;
import com.obririx.api.business.protobuf.ContinentDestinations;
import com.obririx.api.business.protobuf.Destination;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 全部大洲Fragment类.
 */
public class ContinentFragment extends BaseFragment {
    // 目的地列表.
    private List<Destination> destinations;

    // 大洲地址列表.
    private List<ContinentDestinations> continents;

    // ListView列表.
    private ListView listView;

    // 实例初始化的adapter数据
    private CachedItemAdapter adapter = null;

    public static ContinentFragment newInstance(List<ContinentDestinations> continentDestinations,
                                                List<Destination> hotestDestinations) {
        ContinentFragment loopDetailFragment = new ContinentFragment();

        continentDestinations.toArray();

        Bundle bundle = new Bundle();

        // Both lists are cast to Serializable, so the callers' list types must implement it.
        bundle.putSerializable("continents", (Serializable) continentDestinations);
        bundle.putSerializable("destinations", (Serializable) hotestDestinations);

        loopDetailFragment.setArguments(bundle);

        return loopDetailFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_continent, container, false);

        // 大洲、目的地列表.
        listView = (ListView)view.findViewById(R.id.destination_list);

        // 大洲所属国家列表.
        continents = (List<ContinentDestinations>)getArguments().getSerializable("continents");

        // 目的地列表.
        destinations = (List<Destination>)getArguments().getSerializable("destinations");

        // The order items are added here is the row order on screen. Example: 3 featured
        // destinations and 7 continents give 8 items. The picture item comes first, because
        // DestinationPicAdapter takes the whole featured list as one item.
        List<ItemViewCreator> items = new ArrayList<ItemViewCreator>();

        // 目的地图片.
        if (destinations != null && destinations.size()>0) {
            items.add(new DestinationPicAdapter(getActivity(), destinations));
        }

        // 大洲数据.
        if (continents != null && continents.size()>0) {
            for (ContinentDestinations continentDestinations : continents) {
                items.add(new DestinationAdapterView(continentDestinations));
            }
        }

        // Either list may be null or empty, in which case its section is left out. With both
        // missing, the list is empty.
        adapter = new CachedItemAdapter(getActivity());
        adapter.setItems(items);
        listView.setAdapter(adapter);

        return view;
    }
}
