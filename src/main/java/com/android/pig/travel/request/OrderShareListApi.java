/*
 * Pages through shared order reviews, ten per request. requestPage sends the current page. Each
 * response delivered to listeners moves page forward by one, so repeated requestPage calls walk
 * the list in order. Nothing rewinds page.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.auth.callback.OrderShareListListener;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.OrderShareInfoListRequest;
import com.obririx.api.business.protobuf.OrderShareInfoListResponse;
import com.squareup.wire.Message;

/**
 * 订单分享列表
 */
public final class OrderShareListApi extends BaseHandler<OrderShareListListener> {

    private final int pageSize = 10;
    private int page = 1;


    public final void requestPage() {
        // page is read when the request is sent, so two calls made before a reply both ask for the
        // same page.
        OrderShareInfoListRequest listRequest = new OrderShareInfoListRequest("",page,pageSize);
        send(Cmd.ShareOrderList,listRequest);
    }

    @Override
    public final void onResponse(int requestId, Message request, Message response) {
        if (response!=null&&response instanceof OrderShareInfoListResponse){
             final OrderShareInfoListResponse listResponse= (OrderShareInfoListResponse) response;
             notifyListeners(new WeakCallbackList.CallbackAction<OrderShareListListener>() {
                 // Stops one response from advancing page once per listener; with two listeners,
                 // page still goes only from 1 to 2.
                 private boolean advanced = false;

                 @Override
                 public void invoke(OrderShareListListener listener) {
                     listener.onSuccess(listResponse);
                     if (!advanced) {
                         advanced = true;
                         page++;
                     }
                 }
             });
        }
    }

    /**
     * Returns the page that the next requestPage will ask for, which stays 1 until a list has been
     * delivered.
     */
    public final int getPage() {
        return page;
    }
}
