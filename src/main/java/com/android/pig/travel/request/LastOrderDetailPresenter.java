/*
 * Shared presenter that requests the latest order detail by an int order id and delivers the Order
 * reply to OrderDetailView listeners. It uses a single request command, and each reply produces a
 * callback.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.auth.callback.OrderDetailView;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.ConsultOrderDetailLastRequest;
import com.obririx.api.business.protobuf.Order;
import com.squareup.wire.Message;

/**
 * 加载最近订单详细信息Presenter
 */
public class LastOrderDetailPresenter extends BaseHandler<OrderDetailView>
{
   private static volatile LastOrderDetailPresenter instance = null;

   private LastOrderDetailPresenter()
   {
   }

   /**
    * Double-checked locking on the class monitor. The volatile field makes the unlocked first
    * check see a fully built instance.
    */
   public static LastOrderDetailPresenter getInstance()
   {
      if (instance == null)
      {
         synchronized (LastOrderDetailPresenter.class)
         {
            if (instance == null)
            {
               instance = new LastOrderDetailPresenter();
            }
         }
      }

      return instance;
   }

   public final void loadLastOrderDetail(int orderId)
   {
      // The int id goes into the request unchanged, and no range or zero check is made here.
      ConsultOrderDetailLastRequest orderRequest = new ConsultOrderDetailLastRequest(orderId);
      send(Cmd.LastOrderDetail, orderRequest);
   }

   @Override
   public final void onResponse(int type, Message request, final Message response)
   {
      // Unlike the type-checked presenters here, a null response is still delivered as
      // onDetailLoaded(null), so views can show an empty state.
      notifyListeners(new WeakCallbackList.CallbackAction<OrderDetailView>()
      {
         @Override
         public void invoke(OrderDetailView orderDetailView)
         {
            if(response != null)
            {
               // A non-null reply is cast to Order without a type check, so it is assumed to be an
               // Order.
               orderDetailView.onDetailLoaded((Order) response);
            }
            else
            {
               orderDetailView.onDetailLoaded(null);
            }
         }
      });
   }
}
