/*
 * Callback receiving a ComputeChannelFeeResponse; the fee result reaches the implementer in one
 * call, extending BaseView.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;
import com.obririx.api.business.protobuf.ComputeChannelFeeResponse;

/**
 * ChannelFeeRequester 的回调.
 */
public interface ChannelFeeListener extends BaseView {
    void onChannelFeeComputed(ComputeChannelFeeResponse computeChannelFeeResponse);
}
