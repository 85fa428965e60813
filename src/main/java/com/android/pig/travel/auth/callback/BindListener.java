/*
 * Callback with one argument-free notification added to the BaseView contract.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;

/**
 * BindWechatManager 的回调.
 */
public interface BindListener extends BaseView {
    void onBindSuccess();
}
