/*
 * AspectJ around-closure for BaseListFragment. When the statistics advice proceeds, run takes the
 * inflater and container from state slots 1 and 2 and returns the view from inflateBaseLayout.
 */
package com.android.pig.travel.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public final class BaseListFragmentViewCreator extends org.aspectj.runtime.internal.AroundClosure {
    public BaseListFragmentViewCreator(Object[] objArr) {
        super(objArr);
    }

    public Object run(Object[] args) {
        Object[] objArr = this.state;
        return BaseListFragment.inflateBaseLayout((LayoutInflater) objArr[1], (ViewGroup) objArr[2]);
    }
}
