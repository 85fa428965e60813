/*
 * Callback that receives a DestinationDetailResponse in one call, extending the BaseView contract.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;
import com.obririx.api.business.protobuf.DestinationDetailResponse;

/**
 * 请求 的回调.
 */
public interface DestinationDetailView extends BaseView {
    void onDetailLoaded(DestinationDetailResponse destinationDetailResponse);
}
