/*
 * Callback that receives a SchedulingListResponse through a single method added to BaseView.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;
import com.obririx.api.business.protobuf.SchedulingListResponse;

/**
 * 请求 的回调.
 */
public interface SchedulingListCallback extends BaseView {
    void onSchedulingListLoaded(SchedulingListResponse schedulingListResponse);
}
