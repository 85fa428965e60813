/*
 * Callback adding a single no-argument notification to BaseView; no response data reaches the
 * implementer.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;

/**
 * AddAccountPresenter 的回调.
 */
public interface AddAccountView extends BaseView {
    void onAccountAdded();
}
