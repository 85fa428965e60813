/*
 * Extends BaseView with a single no-argument hook, onRefreshed.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;

public interface RefreshCallback extends BaseView {
    void onRefreshed();
}
