/*
 * AspectJ around-closure. When the statistics advice proceeds, run passes the inflater and
 * container in slots 1 and 2 to the static JourneyTabDetailFragment.inflateTabView.
 */
package com.android.pig.travel.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public final class JourneyTabDetailFragmentViewCreator extends org.aspectj.runtime.internal.AroundClosure {
    public JourneyTabDetailFragmentViewCreator(Object[] objArr) {
        super(objArr);
    }

    public Object run(Object[] args) {
        Object[] objArr = this.state;
        return JourneyTabDetailFragment.inflateTabView((LayoutInflater) objArr[1], (ViewGroup) objArr[2]);
    }
}
