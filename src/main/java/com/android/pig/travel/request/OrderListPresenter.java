/*
 * Pages through the user's orders, ten per request, filtered by order state and app type. Each
 * non-null OrderListResponse updates the public hasNext flag and sends its orderList to
 * OrderListCallback listeners. The page counter advances on every reply, and resetPage returns it
 * to 1.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.auth.callback.OrderListCallback;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.OrderListRequest;
import com.obririx.api.business.protobuf.OrderListResponse;
import com.obririx.api.business.protobuf.OrderStateRequestType;
import com.squareup.wire.Message;

import java.util.ArrayList;

public final class OrderListPresenter extends BaseHandler<OrderListCallback>
{
   /**
    * Next page to request, starting at 1. onResponse moves it forward and resetPage sets it back.
    */
   private int page = 1;
   /**
    * Public and read directly by callers. It is false until the first non-null reply, then copies
    * that reply's hasNext.
    */
   public boolean hasNext = false;

   public final void loadOrders(OrderStateRequestType orderStateRequestType, int appType)
   {
      // The last argument is a new empty Integer list for every request.
      final OrderListRequest orderListRequest = new OrderListRequest(page, 10, orderStateRequestType, appType, new ArrayList<Integer>());
      send(Cmd.GetOrderList, orderListRequest);
   }

   @Override
   public final void onResponse(int cmdType, Message request, Message response)
   {
      // The page advances before the null check, so even a null reply moves on. Example: page 1 is
      // sent and the reply is null, so page becomes 2 and hasNext keeps its old value.
      page += 1;
      if (response != null)
      {
         // A non-null reply is cast to OrderListResponse without a type check.
         final OrderListResponse orderListResponse = (OrderListResponse) response;
         hasNext = orderListResponse.hasNext;
         notifyListeners(new WeakCallbackList.CallbackAction<OrderListCallback>()
         {
            @Override
            public void invoke(OrderListCallback orderListCallback)
            {
               orderListCallback.onOrderListLoaded(orderListResponse.orderList);
            }
         });
      }
   }

   public final void resetPage()
   {
      page = 1;
   }
}
