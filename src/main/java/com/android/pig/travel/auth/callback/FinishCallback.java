/*
 * Extends BaseView with a single no-argument hook, onFinish.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;

public interface FinishCallback extends BaseView {
    void onFinish();
}
