package com.android.pig.travel.fragment.callback;

/**
 * The activity that hosts the app's fragments (BaseFragment keeps it as its host).
 */
public interface FragmentHost {
}
