/*
 * Requests the launch-screen data with a bare FlashData command. When the reply is a FlashScreen,
 * it passes that reply to FlashView listeners, the way SplashPresenter consumes it.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.auth.callback.FlashView;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.FlashScreen;
import com.squareup.wire.Message;

public final class FlashDataPresenter extends BaseHandler<FlashView>
{
   public final void loadFlashData()
   {
      send(Cmd.FlashData);
   }

   @Override
   public final void onResponse(int cmdType, Message request, Message response)
   {
      // Null and other reply types are ignored, so a listener waiting on onFlashLoaded hears
      // nothing for them.
      if (response != null && response instanceof FlashScreen)
      {
         final FlashScreen flashScreen = (FlashScreen) response;
         notifyListeners(new WeakCallbackList.CallbackAction<FlashView>()
         {
            @Override
            public void invoke(FlashView flashView)
            {
               flashView.onFlashLoaded(flashScreen);
            }
         });
      }
   }
}
