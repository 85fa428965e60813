/*
 * Listener that receives a UserTipsResponse, with BaseView's request-start and error hooks.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;
import com.obririx.api.business.protobuf.UserTipsResponse;

/**
 * UserTipsApi 的回调.
 */
public interface UserTipsCallback extends BaseView {
    void onSuccess(UserTipsResponse userTipsResponse);
}
