/*
 * Listener that receives a loaded UserInfoTemplate, along with BaseView's request-start and error
 * hooks.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;
import com.obririx.api.business.protobuf.UserInfoTemplate;

/**
 * UserInfoTemplateApi 的回调.
 */
public interface UserInfoTemplateCallback extends BaseView {
    void onSuccess(UserInfoTemplate template);
}
