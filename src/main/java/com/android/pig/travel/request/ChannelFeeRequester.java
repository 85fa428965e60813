/*
 * Asks the server for the fee a payment channel charges on an amount and forwards the computed
 * result to listeners.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.auth.callback.ChannelFeeListener;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.ComputeChannelFeeRequest;
import com.obririx.api.business.protobuf.ComputeChannelFeeResponse;
import com.squareup.wire.Message;

/**
 * 获取通道手续费
 */
public final class ChannelFeeRequester extends BaseHandler<ChannelFeeListener> {

    public final void queryChannelFee(long channelId, float amount) {
        ComputeChannelFeeRequest req = new ComputeChannelFeeRequest(channelId, amount);
        // Cmd.ChannelFeel is the command paired with ComputeChannelFeeRequest here.
        send(Cmd.ChannelFeel, req);
    }

    @Override public final void onResponse(int cmd, Message request, final Message response) {
        // Only a non-null ComputeChannelFeeResponse reaches listeners; other responses are dropped
        // with no callback, so a screen waiting on the fee gets nothing on a mismatched reply.
        if (response != null && response instanceof ComputeChannelFeeResponse) {
            final ComputeChannelFeeResponse voucher = (ComputeChannelFeeResponse) response;
            notifyListeners(new WeakCallbackList.CallbackAction() {
                @Override public void invoke(Object listener) {
                    ((ChannelFeeListener) listener).onChannelFeeComputed(voucher);
                }
            });
        }
    }
}
