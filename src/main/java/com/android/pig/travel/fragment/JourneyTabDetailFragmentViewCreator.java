package com.android.pig.travel.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Passes state entries 1 and 2, inflater and container, to
 * JourneyTabDetailFragment.inflateTabView.
 */
public final class JourneyTabDetailFragmentViewCreator extends org.a.b.a.a_2 {
    public JourneyTabDetailFragmentViewCreator(Object[] objArr) {
        super(objArr);
    }

    public Object a() {
        Object[] objArr = this.a;
        return JourneyTabDetailFragment.inflateTabView((LayoutInflater) objArr[1], (ViewGroup) objArr[2]);
    }
}
