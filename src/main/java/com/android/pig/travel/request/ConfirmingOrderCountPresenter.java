/*
 * Shared presenter that asks for the count of confirming orders and passes the count field of a
 * ConfirmingOrderResponse to its ConfirmingOrderView listeners. The request carries no parameters,
 * and only a reply of the expected type produces a callback.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.auth.callback.ConfirmingOrderView;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.ConfirmingOrderResponse;
import com.squareup.wire.Message;

public class ConfirmingOrderCountPresenter extends BaseHandler<ConfirmingOrderView>
{
   private static volatile ConfirmingOrderCountPresenter instance = null;

   private ConfirmingOrderCountPresenter()
   {
   }

   /**
    * Double-checked locking on the class monitor. The volatile field guarantees that a thread
    * skipping the lock still sees a fully built presenter.
    */
   public static ConfirmingOrderCountPresenter getInstance()
   {
      if (instance == null)
      {
         synchronized (ConfirmingOrderCountPresenter.class)
         {
            if (instance == null)
            {
               instance = new ConfirmingOrderCountPresenter();
            }
         }
      }

      return instance;
   }

   public final void loadConfirmingOrderCount()
   {
      send(Cmd.GetConfirmingOrderCount);
   }

   @Override
   public final void onResponse(int type, Message request, final Message response)
   {
      // A null reply or one of another type leaves listeners uninformed, so a view showing an old
      // count keeps it.
      if (response != null && response instanceof ConfirmingOrderResponse)
      {
         notifyListeners(new WeakCallbackList.CallbackAction<ConfirmingOrderView>()
         {
            @Override
            public void invoke(ConfirmingOrderView confirmingOrderView)
            {
               // The response parameter is final so the anonymous class can read it. The outer
               // instanceof check already guarantees the cast succeeds.
               confirmingOrderView.showConfirmingOrderCount(((ConfirmingOrderResponse) response).count);
            }
         });
      }
   }
}
