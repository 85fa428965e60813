/*
 * Sends a keyword search for destinations and passes the returned Destination message to
 * DestinationCallback listeners. The class has a public default constructor and no shared
 * instance, so each holder has its own listeners.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.auth.callback.DestinationCallback;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.Destination;
import com.obririx.api.business.protobuf.SearchKeywordRequest;
import com.squareup.wire.Message;

public final class DestinationSearchPresenter extends BaseHandler<DestinationCallback>
{
   public final void searchDestination(final String keyword)
   {
      final SearchKeywordRequest searchKeywordRequest = new SearchKeywordRequest(keyword);
      send(Cmd.GetDestinationByKeyword, searchKeywordRequest);
   }

   @Override
   public final void onResponse(int type, Message request, final Message response)
   {
      // There is no type or null check. A null reply is delivered to onDestinationLoaded as null,
      // and the cast assumes any other reply is a Destination.
      final Destination destinationList = (Destination) response;

      notifyListeners(new WeakCallbackList.CallbackAction<DestinationCallback>()
      {
         @Override
         public void invoke(DestinationCallback destinationCallback)
         {
            destinationCallback.onDestinationLoaded(destinationList);
         }
      });
   }
}
