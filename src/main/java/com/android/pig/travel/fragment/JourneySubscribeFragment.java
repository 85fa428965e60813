/*
 * Shows a journey's items as a plain vertical list. newInstance stores the items in the arguments
 * only when the list is non-null. onCreateView reads them back and hands them straight to a
 * JourneyItemAdapter, reusing the extra-detail layout and RecyclerView id.
 */
package com.android.pig.travel.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.pig.travel.R;
import com.android.pig.travel.adapter.recyclerview.JourneyItemAdapter;
import com.obririx.api.business.protobuf.JourneyItem;

import java.io.Serializable;
import java.util.List;

/**
 * Journey subscribe detail list
 */
public class JourneySubscribeFragment extends BaseFragment {

    public static JourneySubscribeFragment newInstance(List<JourneyItem> journeyItems) {
        JourneySubscribeFragment fragment = new JourneySubscribeFragment();
        if (journeyItems != null) {
            Bundle args = new Bundle();
            args.putSerializable("journey_data", (Serializable) journeyItems);
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_journey_extra_detail, container, false);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.journey_extra_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        List<JourneyItem> journeyItems = (List<JourneyItem>) getArguments().getSerializable("journey_data");
        JourneyItemAdapter adapter = new JourneyItemAdapter(getActivity(), journeyItems);
        // Unlike the extra-detail screen, the adapter is set directly with no LoadMoreAdapter
        // wrapper, so this list has no header or footer.
        recyclerView.setAdapter(adapter);
        return view;
    }

}
