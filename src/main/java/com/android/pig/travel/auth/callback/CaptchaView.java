/*
 * Callback adding one no-argument notification to BaseView; no data comes with it.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;

/**
 * CaptchaPresenter, RegisterCaptchaPresenter 的回调.
 */
public interface CaptchaView extends BaseView {
    void onCaptchaSent();
}
