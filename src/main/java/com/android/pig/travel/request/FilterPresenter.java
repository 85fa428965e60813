/*
 * Loads filter items for either a guide or a journey through the same FilterList command. Each
 * request is tagged with the filter condition type and the id. Both loaders share one onResponse
 * that passes the FilterItemListResponse to FilterCallback listeners without checking which loader
 * sent the request.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.auth.callback.FilterCallback;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.FilterConditionType;
import com.obririx.api.business.protobuf.FilterItemListRequest;
import com.obririx.api.business.protobuf.FilterItemListResponse;
import com.squareup.wire.Message;

public final class FilterPresenter extends BaseHandler<FilterCallback>
{

   public final void loadGuideFilters(long guideId)
   {
      final FilterItemListRequest request = new FilterItemListRequest(FilterConditionType.FILTER_CONDITION_TYPE_GUIDE, guideId);
      send(Cmd.FilterList, request);
   }

   public final void loadJourneyFilters(long journeyId)
   {
      final FilterItemListRequest request = new FilterItemListRequest(FilterConditionType.FILTER_CONDITION_TYPE_JOURNEY, journeyId);
      send(Cmd.FilterList, request);
   }

   @Override
   public final void onResponse(int cmdType, Message request, final Message response)
   {
      // The cast assumes a FilterItemListResponse, and a null reply reaches onFilterLoaded as
      // null.
      final FilterItemListResponse filterItemListResponse = (FilterItemListResponse) response;
      notifyListeners(new WeakCallbackList.CallbackAction<FilterCallback>()
      {
         @Override
         public void invoke(FilterCallback filterCallback)
         {
            filterCallback.onFilterLoaded(filterItemListResponse);
         }
      });
   }
}
