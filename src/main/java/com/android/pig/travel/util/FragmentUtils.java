/*
 * Shows one fragment from a fixed set inside R.id.extra_info_container and hides every other added
 * one, all in one transaction.
 */
package com.android.pig.travel.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.android.pig.travel.R;

public final class FragmentUtils {

    public static void switchFragment(FragmentManager fragmentManager, Fragment[] allFragments, Fragment targetFragment) {
        try {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            for (int i = 0; i < allFragments.length; ++i) {
                if (allFragments[i] != targetFragment && allFragments[i].isAdded()) {
                    ft.hide(allFragments[i]);
                }
            }
            // When ListUtils reports that the manager holds no fragments, the target is added
            // directly. Otherwise an added but hidden target is shown, a never-added one is added
            // with its tag, and an already visible one needs no step.
            if (ListUtils.isListEmpty(fragmentManager.getFragments())) {
                ft.add(R.id.extra_info_container, targetFragment);
            } else {
                if (!targetFragment.isVisible()) {
                    if (targetFragment.isAdded()) {
                        ft.show(targetFragment);
                    } else {
                        ft.add(R.id.extra_info_container, targetFragment, targetFragment.getTag());
                    }
                }
            }
            // commitAllowingStateLoss lets the switch run even after the activity has saved its
            // state, so the change can be lost on restore. Any exception, such as a null entry in
            // allFragments, abandons the whole switch.
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
