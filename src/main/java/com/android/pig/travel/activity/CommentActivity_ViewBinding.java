/*
 * Connects CommentActivity's annotated fields to views found under the given root and sends
 * submit-button clicks to submitComment. Any missing required view makes the constructor fail.
 * unbind clears the fields and the click listener, and it may run only once.
 */
package com.android.pig.travel.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.pig.travel.R;
import com.android.pig.travel.view.CommentStartView;
import com.android.pig.travel.view.CommentTagLayout;
import com.android.pig.travel.view.JourneyCoverView;

public class CommentActivity_ViewBinding implements Unbinder {
  private CommentActivity target;

  private View submitBtnView;

  public CommentActivity_ViewBinding(final CommentActivity target, View source) {
    this.target = target;

    View view;
    target.journeyCoverImg = Utils.findRequiredViewAsType(source, R.id.journey_cover_img, "field 'journeyCoverImg'", JourneyCoverView.class);
    target.journeyComment = Utils.findRequiredViewAsType(source, R.id.journey_comment, "field 'journeyComment'", CommentStartView.class);
    target.guideComment = Utils.findRequiredViewAsType(source, R.id.guide_comment, "field 'guideComment'", CommentStartView.class);
    target.commentContent = Utils.findRequiredViewAsType(source, R.id.comment_content, "field 'commentContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'submitComment'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", Button.class);
    submitBtnView = view;
    // ButterKnife's debouncing listener drops a click that comes right after another, so a double
    // tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submitComment(v);
      }
    });
    target.imageContainer = Utils.findRequiredViewAsType(source, R.id.comment_image_gridview, "field 'imageContainer'", GridView.class);
    target.mCommentTagLayout = Utils.findRequiredViewAsType(source, R.id.comment_tag_layout, "field 'mCommentTagLayout'", CommentTagLayout.class);
  }

  @Override
  public void unbind() {
    CommentActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.journeyCoverImg = null;
    target.journeyComment = null;
    target.guideComment = null;
    target.commentContent = null;
    target.submitBtn = null;
    target.imageContainer = null;
    target.mCommentTagLayout = null;

    // Clearing the listener stops the button from keeping the activity reachable.
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
