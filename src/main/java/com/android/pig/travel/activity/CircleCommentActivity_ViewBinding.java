/*
 * Connects the three view fields of CircleCommentActivity to views under a given root and routes
 * send-button clicks to onSendBtnClick. The constructor does the lookups, which fail if a view is
 * missing or has the wrong type. unbind undoes them and may be called only once.
 */
package com.android.pig.travel.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.pig.travel.R;

public class CircleCommentActivity_ViewBinding implements Unbinder {

  private CircleCommentActivity target;

  private View sendBtnView;

  public CircleCommentActivity_ViewBinding(final CircleCommentActivity target, View source) {
    this.target = target;

    View view;

    target.mInputBar = Utils.findRequiredView(source, R.id.activity_circle_input_bar, "field 'mInputBar'");

    target.mInputView = Utils.findRequiredViewAsType(source, R.id.input_bar_input_view, "field 'mInputView'", EditText.class);

    view = Utils.findRequiredView(source, R.id.input_bar_send_btn, "field 'mSendBtn' and method 'onSendBtnClick'");

    target.mSendBtn = Utils.castView(view, R.id.input_bar_send_btn, "field 'mSendBtn'", TextView.class);

    sendBtnView = view;

    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a rapid double
    // tap calls onSendBtnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View v) {

        target.onSendBtnClick();
      }
    });
  }

  @Override
  public void unbind() {

    CircleCommentActivity target = this.target;

    // target is set to null on the first call, so a second unbind throws.
    if (target == null) {

      throw new IllegalStateException("Bindings already cleared.");
    }

    this.target = null;

    target.mInputBar = null;

    target.mInputView = null;

    target.mSendBtn = null;

    sendBtnView.setOnClickListener(null);
    sendBtnView = null;
  }
}
