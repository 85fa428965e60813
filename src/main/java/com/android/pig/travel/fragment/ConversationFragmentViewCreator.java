/*
 * AspectJ around-closure. When the statistics advice proceeds, run returns the view built by the
 * static inflateRootView; the fragment held in slot 0 is not passed to it.
 */
package com.android.pig.travel.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Passes state entries 1 and 2, inflater and container, to ConversationFragment.inflateRootView.
 */
public final class ConversationFragmentViewCreator extends org.aspectj.runtime.internal.AroundClosure {
    public ConversationFragmentViewCreator(Object[] objArr) {
        super(objArr);
    }

    public Object run(Object[] args) {
        Object[] objArr = this.state;
        return ConversationFragment.inflateRootView((LayoutInflater) objArr[1], (ViewGroup) objArr[2]);
    }
}
