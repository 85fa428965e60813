/*
 * Binds ChatActivity's chat container, timezone row, time tips and time value, operation area,
 * order button and time icon from a root view by id; unbind nulls the same fields.
 */
package com.android.pig.travel.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.pig.travel.R;

public class ChatActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, and it also serves as the marker for
   * whether the bindings are already cleared.
   */
  private ChatActivity target;

  public ChatActivity_ViewBinding(ChatActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is missing or the view has
    // another type, so the layout must contain all seven views.
    target.mChatContainer = Utils.findRequiredViewAsType(source, R.id.activity_chat_container, "field 'mChatContainer'", FrameLayout.class);
    target.mTimezoneLayout = Utils.findRequiredViewAsType(source, R.id.activity_chat_timezone, "field 'mTimezoneLayout'", RelativeLayout.class);
    target.timeTips = Utils.findRequiredViewAsType(source, R.id.time_tips, "field 'timeTips'", TextView.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.times, "field 'timeView'", TextView.class);
    target.mOperationLayout = Utils.findRequiredViewAsType(source, R.id.chat_operation_layout, "field 'mOperationLayout'", FrameLayout.class);
    target.lookOrderBtn = Utils.findRequiredViewAsType(source, R.id.activity_chat_look_up_order_btn, "field 'lookOrderBtn'", TextView.class);
    target.timeIcon = Utils.findRequiredViewAsType(source, R.id.time_icon, "field 'timeIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChatActivity target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChatContainer = null;
    target.mTimezoneLayout = null;
    target.timeTips = null;
    target.timeView = null;
    target.mOperationLayout = null;
    target.lookOrderBtn = null;
    target.timeIcon = null;
  }
}
