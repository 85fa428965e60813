/*
 * Binds ReplyCommentActivity's text box and submit button by id and routes button clicks, through
 * a debouncing listener, to summit. unbind clears both fields and the listener and throws if
 * called again.
 */
package com.android.pig.travel.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.pig.travel.R;

public class ReplyCommentActivity_ViewBinding implements Unbinder {
  private ReplyCommentActivity target;

  private View viewCommentReplyBtn;

  public ReplyCommentActivity_ViewBinding(final ReplyCommentActivity target, View source) {
    this.target = target;

    View view;
    target.mCommentContent = Utils.findRequiredViewAsType(source, R.id.comment_reply, "field 'mCommentContent'", EditText.class);
    // One lookup serves both the mSummitBtn field and the click handler; the raw view is kept so
    // unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.comment_reply_btn, "field 'mSummitBtn' and method 'summit'");
    target.mSummitBtn = Utils.castView(view, R.id.comment_reply_btn, "field 'mSummitBtn'", Button.class);
    viewCommentReplyBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.summit(v);
      }
    });
  }

  @Override
  public void unbind() {
    ReplyCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommentContent = null;
    target.mSummitBtn = null;

    viewCommentReplyBtn.setOnClickListener(null);
    viewCommentReplyBtn = null;
  }
}
