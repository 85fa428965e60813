/*
 * Shared presenter that asks the server for the auto-reply setting with a bare GetAutoReply
 * command and passes the returned AutoReplySetting to its AutoReplyView listeners. It is reached
 * only through getInstance, so all callers share one listener set.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.auth.callback.AutoReplyView;
import com.obririx.api.business.protobuf.AutoReplySetting;
import com.obririx.api.business.protobuf.Cmd;
import com.squareup.wire.Message;

public class AutoReplyPresenter extends BaseHandler<AutoReplyView>
{

   private static volatile AutoReplyPresenter instance = null;

   private AutoReplyPresenter()
   {
   }

   /**
    * Double-checked locking on the class monitor. The volatile field lets the unlocked first check
    * see a fully built instance, and the second check inside the lock keeps two racing threads
    * from each creating one.
    */
   public static AutoReplyPresenter getInstance()
   {
      if (instance == null)
      {
         synchronized (AutoReplyPresenter.class)
         {
            if (instance == null)
            {
               instance = new AutoReplyPresenter();
            }
         }
      }

      return instance;
   }

   public final void loadAutoReply()
   {
      send(Cmd.GetAutoReply);
   }

   @Override
   public final void onResponse(int cmdType, Message request, final Message response)
   {
      notifyListeners(new WeakCallbackList.CallbackAction<AutoReplyView>()
      {
         @Override
         public void invoke(AutoReplyView autoReplyView)
         {
            autoReplyView.showAutoReply((AutoReplySetting) response);
         }
      });
   }
}
