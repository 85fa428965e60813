/*
 * Shows a journey's item list, optionally followed by recommended journeys. newInstance packs the
 * items and, when given, the recommendations into the arguments. onCreateView builds a
 * JourneyItemAdapter over the items, wraps it in a LoadMoreAdapter, and appends a
 * JourneyDetailFooter only when there is at least one recommendation.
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
import com.android.pig.travel.view.JourneyDetailFooter;
import com.colin.library.loadmore.LoadMoreAdapter;
import com.obririx.api.business.protobuf.Journey;
import com.obririx.api.business.protobuf.JourneyItem;

import java.io.Serializable;
import java.util.List;

/**
 * Journey 详情 extra
 */
public class JourneyExtraDetailFragment extends BaseFragment {

    /**
     * Assigned in onCreateView and kept for the fragment's lifetime; journeyItems is the same list
     * the adapter is built from.
     */
    private RecyclerView recyclerView;
    private List<JourneyItem> journeyItems;

    /**
     * Items are required for any arguments to be set at all; recommendations are optional, and
     * their key is simply absent when null. Both lists are cast to Serializable, so they must be
     * serializable List implementations.
     */
    public static JourneyExtraDetailFragment newInstance(List<JourneyItem> journeyItems, List<Journey> recommendedJourneys) {
        JourneyExtraDetailFragment fragment = new JourneyExtraDetailFragment();
        if (journeyItems != null) {
            Bundle args = new Bundle();
            args.putSerializable("journey_data", (Serializable) journeyItems);
            if(recommendedJourneys != null){
                args.putSerializable("journey_recommend", (Serializable) recommendedJourneys);
            }
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_journey_extra_detail, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.journey_extra_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        journeyItems = (List<JourneyItem>) getArguments().getSerializable("journey_data");
        JourneyItemAdapter adapter = new JourneyItemAdapter(getActivity(), journeyItems);
        LoadMoreAdapter wrapper = new LoadMoreAdapter(adapter);
        List<Journey> recommendedJourneys = (List<Journey>) getArguments().getSerializable("journey_recommend");
        // A null or empty recommendation list leaves the wrapper with no footer, so only the items
        // show.
        if(recommendedJourneys != null && recommendedJourneys.size() > 0){
            JourneyDetailFooter footer = new JourneyDetailFooter(getActivity());
            footer.setJourneys(recommendedJourneys);
            wrapper.addFooterView(footer);
        }
        // The footer is added before the wrapper is attached, so the first layout already includes
        // it.
        recyclerView.setAdapter(wrapper);
        return view;
    }


}
