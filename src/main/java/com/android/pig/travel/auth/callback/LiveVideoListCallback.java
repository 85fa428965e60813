/*
 * Extends BaseView with one hook that receives a LiveVideoListResponse as its argument.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;
import com.obririx.api.business.protobuf.LiveVideoListResponse;

public interface LiveVideoListCallback extends BaseView {
    void onLiveVideoListLoaded(LiveVideoListResponse response);
}
