/*
 * Callback with one argument-free onSuccess, extending the BaseView contract.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;

/**
 * 无返回数据的请求(保存、删除、修改等)的回调.
 */
public interface RequestCallback extends BaseView {
    /**
     * A class implementing this and another no-argument onSuccess callback gets one shared method
     * for both.
     */
    void onSuccess();
}
