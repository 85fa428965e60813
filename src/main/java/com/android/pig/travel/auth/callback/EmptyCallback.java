/*
 * Extends BaseView with a single no-argument hook, onEmpty.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;

public interface EmptyCallback extends BaseView {
    void onEmpty();
}
