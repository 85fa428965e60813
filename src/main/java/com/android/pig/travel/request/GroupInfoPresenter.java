/*
 * Shared presenter that fetches a group's details by group id and passes the GroupInfo reply to
 * its GroupInfoView listeners. Requests are sent only for a non-empty id, and only replies of type
 * GroupInfo reach listeners. Callers get the single instance through getInstance.
 */
package com.android.pig.travel.request;

import android.text.TextUtils;

import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.auth.callback.GroupInfoView;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.GetGroupInfoRequest;
import com.obririx.api.business.protobuf.GroupInfo;
import com.squareup.wire.Message;

public class GroupInfoPresenter extends BaseHandler<GroupInfoView>
{
   private static volatile GroupInfoPresenter instance = null;

   private GroupInfoPresenter()
   {
   }

   /**
    * Double-checked locking on the class monitor. The volatile field keeps the unlocked first
    * check from seeing a half-built instance.
    */
   public static GroupInfoPresenter getInstance()
   {
      if (instance == null)
      {
         synchronized (GroupInfoPresenter.class)
         {
            if (instance == null)
            {
               instance = new GroupInfoPresenter();
            }
         }
      }

      return instance;
   }

   public final void loadGroupInfo(String groupId)
   {
      // TextUtils.isEmpty is true for both null and an empty string. For either one nothing is
      // sent, so no response or callback follows.
      if (!TextUtils.isEmpty(groupId))
      {
         GetGroupInfoRequest groupInfoRequest = new GetGroupInfoRequest(groupId);
         send(Cmd.GetGroupInfo, groupInfoRequest);
      }
   }

   @Override
   public final void onResponse(int type, Message request, final Message response)
   {
      // A null reply or one of another type is dropped, and views keep whatever they showed
      // before.
      if (response != null && response instanceof GroupInfo)
      {
         final GroupInfo groupInfo = (GroupInfo) response;
         notifyListeners(new WeakCallbackList.CallbackAction<GroupInfoView>()
         {
            @Override
            public void invoke(GroupInfoView groupInfoView)
            {
               groupInfoView.showGroupInfo(groupInfo);
            }
         });
      }
   }
}
