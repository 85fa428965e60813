/*
 * Callback that receives a SystemImTopItemResponse through a single method added to BaseView.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;
import com.obririx.api.business.protobuf.SystemImTopItemResponse;

/**
 * ImTopItemPresenter 的回调.
 */
public interface ImTopItemView extends BaseView {
    void showImTopItem(SystemImTopItemResponse systemImTopItemResponse);
}
