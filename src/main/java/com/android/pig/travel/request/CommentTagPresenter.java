/*
 * Shared presenter that loads the comment tags with one GetAllCommentTag command. It hands the
 * commentTag list from a CommentTagResponse to its CommentListCallback listeners.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.auth.callback.CommentListCallback;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.CommentTagResponse;
import com.squareup.wire.Message;

public class CommentTagPresenter extends BaseHandler<CommentListCallback>
{
   private static volatile CommentTagPresenter instance = null;

   private CommentTagPresenter()
   {
   }

   /**
    * Double-checked locking on the class monitor, with a volatile field so the unlocked check sees
    * a complete object.
    */
   public static CommentTagPresenter getInstance()
   {
      if (instance == null)
      {
         synchronized (CommentTagPresenter.class)
         {
            if (instance == null)
            {
               instance = new CommentTagPresenter();
            }
         }
      }

      return instance;
   }

   public final void loadCommentTags()
   {
      send(Cmd.GetAllCommentTag);
   }

   @Override
   public final void onResponse(int type, Message request, Message response)
   {
      // A null reply or one of another type is dropped without notifying anyone, so listeners get
      // no signal at all in that case.
      if (response != null && response instanceof CommentTagResponse)
      {
         // Held in a final local so the anonymous action can capture it.
         final CommentTagResponse tagResponse = (CommentTagResponse) response;
         notifyListeners(new WeakCallbackList.CallbackAction<CommentListCallback>()
         {
            @Override
            public void invoke(CommentListCallback commentListCallback)
            {
               commentListCallback.onCommentTagsLoaded(tagResponse.commentTag);
            }
         });
      }
   }
}
