/*
 * Extends BaseView with a single no-argument hook, onDone.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;

public interface ActionCallback extends BaseView {
    void onDone();
}
