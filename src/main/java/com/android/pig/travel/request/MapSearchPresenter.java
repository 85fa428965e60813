/*
 * Searches map addresses by keyword, location id and place type through the GoogleSearch command,
 * and hands each MapAddressListResponse to MapAddressCallback listeners. Paging uses a token
 * rather than a page number: callers store the next token with setNextPageToken before the
 * following search, and reset starts over. The local page counter is never sent and only feeds
 * isFirstPage.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.auth.callback.MapAddressCallback;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.MapAddressListRequest;
import com.obririx.api.business.protobuf.MapAddressListResponse;
import com.obririx.api.business.protobuf.PoiPlaceType;
import com.squareup.wire.Message;

public final class MapSearchPresenter extends BaseHandler<MapAddressCallback>
{
   /**
    * Counts responses delivered to at least one view, starting at 1. Its only reader is
    * isFirstPage.
    */
   private int page = 1;
   private String nextPageToken;

   public final void searchMapAddress(final String keyword, final long locationId, final PoiPlaceType poiPlaceType)
   {
      // The token comes from setNextPageToken: null until set, an empty string after reset.
      final MapAddressListRequest searchKeywordRequest = new MapAddressListRequest(keyword, nextPageToken, locationId, poiPlaceType);
      send(Cmd.GoogleSearch, searchKeywordRequest);
   }

   public final void setNextPageToken(String nextPageToken)
   {
      this.nextPageToken = nextPageToken;
   }

   @Override
   public final void onResponse(int type, Message request, final Message response)
   {
      // The cast has no check, so a null reply is shown as null.
      final MapAddressListResponse mapAddressResponse = (MapAddressListResponse) response;
      notifyListeners(new WeakCallbackList.CallbackAction<MapAddressCallback>()
      {
         // Flag kept for one response, so page advances once no matter how many views receive it.
         // Example: after reset, the first response shown to two views moves page from 1 to 2, and
         // isFirstPage turns false exactly once.
         private boolean advanced = false;

         @Override
         public void invoke(MapAddressCallback mapAddressCallback)
         {
            mapAddressCallback.showMapAddresses(mapAddressResponse);
            if (!advanced)
            {
               advanced = true;
               page++;
            }
         }
      });
   }

   /**
    * Call before a new search so isFirstPage is true again and the previous token is cleared.
    */
   public final void reset()
   {
      page = 1;
      nextPageToken = "";
   }

   /**
    * True after construction or reset until some view has received a response.
    */
   public final boolean isFirstPage()
   {
      return page == 1;
   }
}
