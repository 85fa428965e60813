/*
 * Shared presenter that asks for the guide background images with a bare GetGuideBg command. It
 * hands the urls list of a UserBgResponse to its GuideBgView listeners, and it logs every reply
 * before checking its type.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.auth.callback.GuideBgView;
import com.android.pig.travel.util.LogUtil;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.UserBgResponse;
import com.squareup.wire.Message;

public final class GuideBgPresenter extends BaseHandler<GuideBgView>
{
   private static volatile GuideBgPresenter instance = null;

   private GuideBgPresenter()
   {
   }

   /**
    * Double-checked locking on the class monitor, with a volatile field so the unlocked read sees
    * a complete object.
    */
   public static GuideBgPresenter getInstance()
   {
      if (instance == null)
      {
         synchronized (GuideBgPresenter.class)
         {
            if (instance == null)
            {
               instance = new GuideBgPresenter();
            }
         }
      }

      return instance;
   }

   public final void loadGuideBg()
   {
      send(Cmd.GetGuideBg);
   }

   @Override
   public final void onResponse(int type, Message request, final Message response)
   {
      // Runs for every reply, including null ones and ones of another type.
      LogUtil.logResponse();

      // Only a UserBgResponse reaches the views, and of it only the urls list is passed on.
      if (response != null && response instanceof UserBgResponse)
      {
         notifyListeners(new WeakCallbackList.CallbackAction<GuideBgView>()
         {
            @Override
            public void invoke(GuideBgView guideBgView)
            {
               guideBgView.showGuideBg(((UserBgResponse) response).urls);
            }
         });
      }
   }
}
