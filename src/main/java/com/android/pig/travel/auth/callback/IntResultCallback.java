/*
 * Extends BaseView with one hook that receives a single int.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;

public interface IntResultCallback extends BaseView {
    void onIntResult(int count);
}
