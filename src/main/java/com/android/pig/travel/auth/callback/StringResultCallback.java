/*
 * Extends BaseView with one hook that receives a single String.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;

public interface StringResultCallback extends BaseView {
    void onStringResult(String newMd5);
}
