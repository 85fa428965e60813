/*
 * AspectJ around-closure. The statistics advice calls run to proceed, and run returns the
 * fragment's own onCreateView result, passing null in place of the saved-state Bundle.
 */
package com.android.pig.travel.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Passes state entries 0 to 2, fragment, inflater and container, to ChatMoreInfoFragment.onCreateView.
 */
public final class ChatMoreInfoFragmentViewCreator extends org.aspectj.runtime.internal.AroundClosure {
    public ChatMoreInfoFragmentViewCreator(Object[] objArr) {
        super(objArr);
    }

    public Object run(Object[] args) {
        Object[] objArr = this.state;
        return ((ChatMoreInfoFragment) objArr[0]).onCreateView((LayoutInflater) objArr[1], (ViewGroup) objArr[2], null);
    }
}
