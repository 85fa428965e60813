/*
 * Fragment that inflates the same journey_detail_tab_fragment layout as JourneyTabDetailFragment,
 * with no data or listeners. Its lifecycle overrides only call BaseFragment.
 */
package com.android.pig.travel.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.pig.travel.R;

public class JourneyTabInfoFragment extends BaseFragment{

    @Override public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflateTabView(inflater, container);
    }

    @Override public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Static helper used by onCreateView. With attachToRoot false, the container only supplies
     * layout parameters.
     */
    static final View inflateTabView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.journey_detail_tab_fragment, container, false);
    }

    @Override
    public void onViewCreated(final View view, @Nullable final android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

}
