/*
 * Callback with one argument-free notification, extending the BaseView contract.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;

/**
 * UserRegister 的回调.
 */
public interface RegisterView extends BaseView {
    void onRegistered();
}
