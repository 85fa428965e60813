/*
 * Sends an add-account command carrying the given UserAccount and, once a reply comes back, tells
 * the registered AddAccountView listeners that the account was added.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.auth.callback.AddAccountView;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.UserAccount;
import com.squareup.wire.Message;

public final class AddAccountPresenter extends BaseHandler<AddAccountView>
{
   public final void addAccount(UserAccount account)
   {
      send(Cmd.AddAccount, account);
   }

   @Override
   public final void onResponse(int cmdType, Message request, Message response)
   {
      notifyListeners(new WeakCallbackList.CallbackAction<AddAccountView>()
      {
         @Override
         public void invoke(AddAccountView addAccountView)
         {
            addAccountView.onAccountAdded();
         }
      });
   }
}
