package com.android.pig.travel.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Passes state entries 0 to 2, fragment, inflater and container, to
 * DestinationFragment.createView.
 */
public final class DestinationFragmentViewCreator extends org.a.b.a.a_2 {
    public DestinationFragmentViewCreator(Object[] objArr) {
        super(objArr);
    }

    public Object a() {
        Object[] objArr = this.a;
        return DestinationFragment.createView((DestinationFragment) objArr[0], (LayoutInflater) objArr[1], (ViewGroup) objArr[2]);
    }
}
