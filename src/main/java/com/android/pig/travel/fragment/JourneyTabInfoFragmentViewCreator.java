package com.android.pig.travel.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Passes state entries 1 and 2, inflater and container, to JourneyTabInfoFragment.inflateTabView.
 */
public final class JourneyTabInfoFragmentViewCreator extends org.a.b.a.a_2 {
    public JourneyTabInfoFragmentViewCreator(Object[] objArr) {
        super(objArr);
    }

    public Object a() {
        Object[] objArr = this.a;
        return JourneyTabInfoFragment.inflateTabView((LayoutInflater) objArr[1], (ViewGroup) objArr[2]);
    }
}
