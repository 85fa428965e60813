/*
 * AspectJ around-closure built by WalletFragment.onCreateView. When the advice proceeds, run
 * passes the inflater and container from slots 1 and 2 to inflateWalletView and returns the
 * inflated layout.
 */
package com.android.pig.travel.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public final class WalletFragmentViewCreator extends org.aspectj.runtime.internal.AroundClosure {
    public WalletFragmentViewCreator(Object[] objArr) {
        super(objArr);
    }

    public Object run(Object[] args) {
        Object[] objArr = this.state;
        return WalletFragment.inflateWalletView((LayoutInflater) objArr[1], (ViewGroup) objArr[2]);
    }
}
