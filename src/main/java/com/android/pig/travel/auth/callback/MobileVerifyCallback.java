/*
 * Callback with an argument-free onSuccess; no response data reaches the implementer.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;

/**
 * MobileVerifyApi 的回调.
 */
public interface MobileVerifyCallback extends BaseView {
    void onSuccess();
}
