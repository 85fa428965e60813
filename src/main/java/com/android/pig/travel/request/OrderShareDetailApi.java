/*
 * Looks up one shared order review by its string id and delivers the OrderShareInfoDetail to
 * listeners.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.auth.callback.OrderShareDetailListener;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.OrderShareInfoDetail;
import com.obririx.api.business.protobuf.OrderShareInfoDetailRequest;
import com.squareup.wire.Message;

/**
 * 订单评论 详情
 */
public final class OrderShareDetailApi extends BaseHandler<OrderShareDetailListener> {

    public final void requestDetail(String id) {
        // The id is sent as given; a null or empty id is not screened here.
        OrderShareInfoDetailRequest detailRequest = new OrderShareInfoDetailRequest(id);
        send(Cmd.ShareOrderDetail, detailRequest);
    }


    @Override
    public final void onResponse(int requestId, Message request, Message response) {
        // A null reply or one of another type is dropped, so listeners waiting for a detail get no
        // call at all in that case.
        if (response != null && response instanceof OrderShareInfoDetail) {
            final OrderShareInfoDetail detail = (OrderShareInfoDetail) response;
            notifyListeners(new WeakCallbackList.CallbackAction<OrderShareDetailListener>() {
                @Override
                public void invoke(OrderShareDetailListener listener) {
                    listener.onSuccess(detail);
                }
            });
        }
    }
}
