/*
 * Binds EditForResultActivity's input field, done button and limit counter, and routes debounced
 * clicks on the done button to saveResult. unbind clears all three fields and the click listener.
 */
package com.android.pig.travel.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.pig.travel.R;

public class EditForResultActivity_ViewBinding implements Unbinder {
  private EditForResultActivity target;

  private View doneView;

  public EditForResultActivity_ViewBinding(final EditForResultActivity target, View source) {
    this.target = target;

    View view;
    target.mInputView = Utils.findRequiredViewAsType(source, R.id.activity_edit_input_view, "field 'mInputView'", EditText.class);
    // The button view is kept in doneView so that unbind can detach its listener after the
    // target's fields are cleared.
    view = Utils.findRequiredView(source, R.id.activity_edit_done_btn, "field 'mDoneBtn' and method 'saveResult'");
    target.mDoneBtn = Utils.castView(view, R.id.activity_edit_done_btn, "field 'mDoneBtn'", Button.class);
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.saveResult(clicked);
      }
    });
    // Bound whether or not the screen uses a limit.
    target.limitView = Utils.findRequiredViewAsType(source, R.id.activity_edit_input_text_number_limit, "field 'limitView'", TextView.class);
  }

  @Override
  public void unbind() {
    EditForResultActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputView = null;
    target.mDoneBtn = null;
    target.limitView = null;

    doneView.setOnClickListener(null);
    doneView = null;
  }
}
