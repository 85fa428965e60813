/*
 * Requests the item pinned at the top of the IM list and passes the SystemImTopItemResponse to
 * ImTopItemView listeners.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.auth.callback.ImTopItemView;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.SystemImTopItemResponse;
import com.squareup.wire.Message;

public final class ImTopItemPresenter extends BaseHandler<ImTopItemView>
{
   public final void loadImTopItem()
   {
      send(Cmd.GetIMTopItem);
   }

   @Override
   public final void onResponse(int cmdType, Message request, final Message response)
   {
      // The cast has no check, so a null reply reaches showImTopItem as null.
      final SystemImTopItemResponse imTopItem = (SystemImTopItemResponse) response;
      notifyListeners(new WeakCallbackList.CallbackAction<ImTopItemView>()
      {
         @Override
         public void invoke(ImTopItemView imTopItemView)
         {
            imTopItemView.showImTopItem(imTopItem);
         }
      });
   }
}
