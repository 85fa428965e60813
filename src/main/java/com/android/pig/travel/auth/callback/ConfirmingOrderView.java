/*
 * Callback that receives a single int count, extending the BaseView contract.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;

/**
 * ConfirmingOrderCountPresenter 的回调.
 */
public interface ConfirmingOrderView extends BaseView {
    void showConfirmingOrderCount(int count);
}
