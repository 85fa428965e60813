package com.android.pig.travel.fragment.callback;

/**
 * Implemented by BaseActivity, which so hosts the fragments.
 */
public interface FragmentListener extends FragmentHost {
}
