package com.android.pig.travel.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Passes state entries 0 to 2, fragment, inflater and container, to DiscoverFragment.createView.
 */
public final class DiscoverFragmentViewCreator extends org.aspectj.runtime.internal.AroundClosure {
    public DiscoverFragmentViewCreator(Object[] objArr) {
        super(objArr);
    }

    public Object run(Object[] args) {
        Object[] objArr = this.state;
        return DiscoverFragment.createView((DiscoverFragment) objArr[0], (LayoutInflater) objArr[1], (ViewGroup) objArr[2]);
    }
}
