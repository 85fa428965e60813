/*
 * AspectJ around-closure. When the statistics advice proceeds, run returns the view built by the
 * static OrderListFragment.inflateTabView, which receives the fragment as an explicit argument
 * instead of being called on it.
 */
package com.android.pig.travel.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Passes state entries 0 to 2, fragment, inflater and container, to OrderListFragment.inflateTabView.
 */
public final class OrderListFragmentViewCreator extends org.aspectj.runtime.internal.AroundClosure {
    public OrderListFragmentViewCreator(Object[] objArr) {
        super(objArr);
    }

    public Object run(Object[] args) {
        Object[] objArr = this.state;
        return OrderListFragment.inflateTabView((OrderListFragment) objArr[0], (LayoutInflater) objArr[1], (ViewGroup) objArr[2]);
    }
}
