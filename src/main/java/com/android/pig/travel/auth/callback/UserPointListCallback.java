/*
 * Extends BaseView with one hook that receives a UserPointListResponse as its argument.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;
import com.obririx.api.business.protobuf.UserPointListResponse;

public interface UserPointListCallback extends BaseView {
    void onUserPointListLoaded(UserPointListResponse response);
}
