/*
 * Pages through the user's favorites of the journey-and-text type, 15 per request. Each
 * FavoriteListResponse goes to FavoriteView listeners, and the page number moves forward only
 * after at least one view has received the response.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.auth.callback.FavoriteView;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.FavoriteListRequest;
import com.obririx.api.business.protobuf.FavoriteListResponse;
import com.obririx.api.business.protobuf.FavoriteType;
import com.squareup.wire.Message;

public final class FavoritePresenter extends BaseHandler<FavoriteView>
{
   /**
    * Next page to request, starting at 1. Nothing in this class lowers it again, so it only grows
    * for the life of the instance.
    */
   private int page = 1;

   public final void loadFavorites()
   {
      final FavoriteListRequest request = new FavoriteListRequest(FavoriteType.FAVORITE_TYPE_JOURNEY_AND_TEXT, page, 15);
      send(Cmd.ListFav, request);
   }

   @Override
   public final void onResponse(int type, Message request, Message msg)
   {
      // A null reply or one of another type neither notifies views nor moves the page, so the same
      // page is requested next time.
      if (msg != null && msg instanceof FavoriteListResponse)
      {
         final FavoriteListResponse favoriteListResponse = (FavoriteListResponse) msg;
         notifyListeners(new WeakCallbackList.CallbackAction<FavoriteView>()
         {
            // Flag kept for one response, so the page advances once even if invoke runs for
            // several views, and not at all if no view receives it. Example: page 1 is answered
            // and two views are notified, so page becomes 2, not 3.
            private boolean advanced = false;

            @Override
            public void invoke(FavoriteView favoriteView)
            {
               favoriteView.showFavorites(favoriteListResponse);
               if (!advanced)
               {
                  advanced = true;
                  page++;
               }
            }
         });
      }
   }

   public final int getPage()
   {
      return page;
   }
}
