/*
 * Callback that receives one FlashScreen message, extending the BaseView contract.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;
import com.obririx.api.business.protobuf.FlashScreen;

/**
 * FlashDataPresenter 的回调.
 */
public interface FlashView extends BaseView {
    void onFlashLoaded(FlashScreen flashScreen);
}
