/*
 * Binds the views of EditAutoReplyActivity. It fills the text field and save button fields and
 * routes clicks on the button to save through a debouncing listener. unbind clears those fields
 * and the listener, and it may run only once.
 */
package com.android.pig.travel.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.pig.travel.R;

public class EditAutoReplyActivity_ViewBinding implements Unbinder {
  private EditAutoReplyActivity target;

  private View saveView;

  public EditAutoReplyActivity_ViewBinding(final EditAutoReplyActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is missing from the layout, naming the field in the
    // message.
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.edit_auto_reply, "field 'mContentView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.auto_reply_save, "field 'mSaveBtn' and method 'save'");
    target.mSaveBtn = Utils.castView(view, R.id.auto_reply_save, "field 'mSaveBtn'", Button.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.save(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    EditAutoReplyActivity target = this.target;
    // A second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentView = null;
    target.mSaveBtn = null;

    saveView.setOnClickListener(null);
    saveView = null;
  }
}
