/*
 * Loads a guide's basic info by user id and shows it through GuideBasicInfoView. That view
 * interface is declared inside this presenter and extends BaseView.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.BaseView;
import com.android.pig.travel.callback.WeakCallbackList;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.GuideBasicInfoResponse;
import com.obririx.api.business.protobuf.GuideDetailRequest;
import com.squareup.wire.Message;

public final class GuideBasicInfoPresenter extends BaseHandler<GuideBasicInfoPresenter.GuideBasicInfoView>
{
   public interface GuideBasicInfoView extends BaseView
   {
      void showGuideBasicInfo(GuideBasicInfoResponse response);
   }

   public final void loadGuideBasicInfo(Long userId)
   {
      // The id is taken as a boxed Long and placed into the request unchanged.
      GuideDetailRequest guideDetailRequest = new GuideDetailRequest(userId);
      send(Cmd.GetGuideBasicInfo, guideDetailRequest);
   }

   @Override
   public final void onResponse(int type, Message request, final Message response)
   {
      // Listeners are notified even for a null reply. The null check sits inside invoke, so for a
      // null reply nothing is shown.
      notifyListeners(new WeakCallbackList.CallbackAction<GuideBasicInfoView>()
      {
         @Override
         public void invoke(GuideBasicInfoView guideBasicInfoView)
         {
            if(response != null)
            {
               // A non-null reply is cast to GuideBasicInfoResponse without a type check.
               guideBasicInfoView.showGuideBasicInfo((GuideBasicInfoResponse) response);
            }
         }
      });
   }
}
