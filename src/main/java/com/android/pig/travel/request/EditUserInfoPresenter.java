/*
 * Sends edited user info to the server. When the reply arrives, it stores that user in UserSession
 * under the current login type, tells EmptyCallback listeners and posts a sync request through
 * EventDispatcher.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.manager.UserSession;
import com.android.pig.travel.monitor.EventDispatcher;
import com.android.pig.travel.auth.callback.EmptyCallback;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.User;
import com.squareup.wire.Message;

public final class EditUserInfoPresenter extends BaseHandler<EmptyCallback>
{
   /**
    * Last user passed to editUserInfo. onResponse falls back to it when the request it receives is
    * not a User.
    */
   private User user;

   public final void editUserInfo(User user)
   {
      this.user = user;
      send(Cmd.EditUserInfo, user);
   }

   @Override
   public final void onResponse(int type, Message request, Message response)
   {
      // The request this reply belongs to is preferred, so a later editUserInfo call that
      // overwrote the field does not change what is saved for an earlier reply.
      User sent = request instanceof User ? (User) request : user;
      UserSession.getInstance().saveLogin(sent, UserSession.getInstance().getLoginType());

      notifyListeners(new WeakCallbackList.CallbackAction<EmptyCallback>()
      {
         @Override
         public void invoke(EmptyCallback emptyCallback)
         {
            emptyCallback.onEmpty();
         }
      });
      // Posted only after the session has been saved and the listeners notified.
      EventDispatcher.postSyncRequest();
   }
}
