/*
 * Extends BaseView with one hook that receives a CircleInfoItem.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;
import com.obririx.api.business.protobuf.CircleInfoItem;

public interface CircleInfoItemCallback extends BaseView {
    void onCircleInfoItemLoaded(CircleInfoItem response);
}
