/*
 * Fragment that only inflates the journey_detail_tab_fragment layout into its container, with no
 * data or listeners. onCreate and onViewCreated just defer to BaseFragment.
 */
package com.android.pig.travel.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.pig.travel.R;

public class JourneyTabDetailFragment extends BaseFragment {

    @Override public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        return inflateTabView(inflater, container);

    }

    @Override public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Static helper used by onCreateView. Passing false for attachToRoot leaves attaching the view
     * to the fragment machinery.
     */
    static final View inflateTabView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.journey_detail_tab_fragment, container, false);
    }

    @Override
    public void onViewCreated(final View view, @Nullable final android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

}
