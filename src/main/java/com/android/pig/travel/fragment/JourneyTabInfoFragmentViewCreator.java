/*
 * AspectJ around-closure. When the statistics advice proceeds, run passes the inflater and
 * container in slots 1 and 2 to the static JourneyTabInfoFragment.inflateTabView.
 */
package com.android.pig.travel.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public final class JourneyTabInfoFragmentViewCreator extends org.aspectj.runtime.internal.AroundClosure {
    public JourneyTabInfoFragmentViewCreator(Object[] objArr) {
        super(objArr);
    }

    public Object run(Object[] args) {
        Object[] objArr = this.state;
        return JourneyTabInfoFragment.inflateTabView((LayoutInflater) objArr[1], (ViewGroup) objArr[2]);
    }
}
