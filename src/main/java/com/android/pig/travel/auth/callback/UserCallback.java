/*
 * Extends BaseView with one hook that receives a User.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;
import com.obririx.api.business.protobuf.User;

public interface UserCallback extends BaseView {
    void onUserLoaded(User user);
}
