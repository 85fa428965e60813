/*
 * Books a place on a shared order. bookShareOrder packs the booking fields into an
 * OrderShareSubscribeRequest and sends it, and onResponse forwards the returned Order to each
 * OrderUpdateCallback that notifyListeners invokes.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.auth.callback.OrderUpdateCallback;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.net.BaseHandler;
import com.obririx.api.business.protobuf.ClientType;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.Order;
import com.obririx.api.business.protobuf.OrderShareSubscribeRequest;
import com.squareup.wire.Message;

public final class BookShareOrderPresenter extends BaseHandler<OrderUpdateCallback> {
    public BookShareOrderPresenter() {

    }


    public final void bookShareOrder(String orderId, int peopleCount, String contactName,
                               String phoneNumber, String remarks) {
        // The argument order follows the request type, so ClientType.ANDROID sits between
        // phoneNumber and remarks.
        OrderShareSubscribeRequest request = new OrderShareSubscribeRequest(orderId, peopleCount, contactName, phoneNumber,
                ClientType.ANDROID, remarks);
        send(Cmd.BookShareOrder, request);
    }
    @Override
    public final void onResponse(int cmd, Message request, final Message response) {
        // A reply that is not an Order, including null, is dropped and no listener is called.
        if (response != null && (response instanceof Order)) {
            final Order order = (Order) response;
            notifyListeners(new WeakCallbackList.CallbackAction<OrderUpdateCallback>() {
                @Override
                public void invoke(OrderUpdateCallback o) {
                    o.onOrderUpdated(order);
                }
            });
        }

    }
}
