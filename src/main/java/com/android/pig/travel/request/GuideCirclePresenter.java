/*
 * Pages through three circle lists, ten items per request. Two go through GuideCircleList: the
 * general guide list with target user 0, and one user's list. The third is the new-journey list
 * through NewJourneyList. All three share one page counter that advances on each valid reply, so
 * mixing lists on one instance pages them through the same counter. The refresh methods restart
 * from page 1 and raise a flag that views can read to tell a refresh from a next-page load.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.auth.callback.CircleInfoCallback;
import com.obririx.api.business.protobuf.CircleInfoListRequest;
import com.obririx.api.business.protobuf.CircleInfoListResponse;
import com.obririx.api.business.protobuf.Cmd;
import com.squareup.wire.Message;

public final class GuideCirclePresenter extends BaseHandler<CircleInfoCallback>
{
   /**
    * Page sent with the next load. It starts at 1, both refresh methods reset it, and onResponse
    * increments it.
    */
   private int page = 1;
   /**
    * True from refreshGuideCircles until the next loadCircleListByUser or loadGuideCircles call.
    * onResponse does not clear it, so a view checking it during onCircleListLoaded sees whether
    * the list came from a refresh.
    */
   private boolean isGuideRefresh = false;
   private boolean isJourneyRefresh = false;

   /**
    * 加载用户圈子动态
    *
    * @param targetUserId 目的用户id
    */
   public final void loadCircleListByUser(long targetUserId)
   {
      // Clearing the flag marks this as a next-page load, even if a refresh was the previous
      // request.
      isGuideRefresh = false;
      CircleInfoListRequest circleInfoListRequest = new CircleInfoListRequest(targetUserId, page, 10);
      send(Cmd.GuideCircleList, circleInfoListRequest);
   }

   public final void loadGuideCircles()
   {
      isGuideRefresh = false;
      // Target user id 0 here, unlike the explicit id in loadCircleListByUser.
      CircleInfoListRequest circleInfoListRequest = new CircleInfoListRequest(0l, page, 10);
      send(Cmd.GuideCircleList, circleInfoListRequest);
   }

   public final void loadNewJourneys()
   {
      isJourneyRefresh = false;
      CircleInfoListRequest circleInfoListRequest = new CircleInfoListRequest(0l, page, 10);
      send(Cmd.NewJourneyList, circleInfoListRequest);
   }

   @Override
   public final void onResponse(int type, Message request, Message response)
   {
      // A null reply or one of another type leaves page unchanged, so the same page is asked for
      // again. Example: page 1 is requested and answered, and page becomes 2 before views are
      // notified; a failing reply for page 2 leaves it at 2.
      if (response != null && response instanceof CircleInfoListResponse)
      {
         // 根据报文正确性，确定页数
         page++;
         final CircleInfoListResponse circleInfoListResponse = (CircleInfoListResponse) response;
         notifyListeners(new WeakCallbackList.CallbackAction<CircleInfoCallback>()
         {
            @Override
            public void invoke(CircleInfoCallback circleInfoCallback)
            {
               circleInfoCallback.onCircleListLoaded(circleInfoListResponse);
            }
         });
      }
   }

   public final int getPage()
   {
      return page;
   }

   public final void refreshGuideCircles()
   {
      // Reset before the request is built, so a refresh always fetches page 1 and its reply moves
      // page to 2. isJourneyRefresh is left as it was.
      page = 1;
      isGuideRefresh = true;
      CircleInfoListRequest circleInfoListRequest = new CircleInfoListRequest(0l, page, 10);
      send(Cmd.GuideCircleList, circleInfoListRequest);
   }

   public final boolean isGuideRefreshing()
   {
      return isGuideRefresh;
   }

   public final void refreshNewJourneys()
   {
      // Same reset as refreshGuideCircles, but this one raises the journey flag and leaves
      // isGuideRefresh untouched.
      page = 1;
      isJourneyRefresh = true;
      CircleInfoListRequest circleInfoListRequest = new CircleInfoListRequest(0l, page, 10);
      send(Cmd.NewJourneyList, circleInfoListRequest);
   }

   public final boolean isJourneyRefreshing()
   {
      return isJourneyRefresh;
   }
}
