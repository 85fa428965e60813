/*
 * Extends BaseView with one hook that receives a MyPoint message.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;
import com.obririx.api.business.protobuf.MyPoint;

public interface MyPointCallback extends BaseView {
    void onMyPointLoaded(MyPoint myPoint);
}
