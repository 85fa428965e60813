/*
 * Extends BaseView with a single no-argument hook, onComplete.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;

public interface CompleteCallback extends BaseView {
    void onComplete();
}
