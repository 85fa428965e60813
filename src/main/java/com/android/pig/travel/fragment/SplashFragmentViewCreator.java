/*
 * AspectJ around-closure built by SplashFragment.onCreateView. When the advice proceeds, run
 * passes slots 0 to 2 to inflateSplashView, which inflates the layout and fills the fragment's
 * view fields.
 */
package com.android.pig.travel.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public final class SplashFragmentViewCreator extends org.aspectj.runtime.internal.AroundClosure {
    public SplashFragmentViewCreator(Object[] objArr) {
        super(objArr);
    }

    public Object run(Object[] args) {
        Object[] objArr = this.state;
        return SplashFragment.inflateSplashView((SplashFragment) objArr[0], (LayoutInflater) objArr[1], (ViewGroup) objArr[2]);
    }
}
