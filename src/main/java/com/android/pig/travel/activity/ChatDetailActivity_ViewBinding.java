/*
 * Binds ChatDetailActivity's member grid by id from a root view and fails if it is missing; unbind
 * clears the field again and throws if it is called twice.
 */
package com.android.pig.travel.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.pig.travel.R;
import com.android.pig.travel.view.ExpandableGridView;

public class ChatDetailActivity_ViewBinding implements Unbinder {
  private ChatDetailActivity target;

  public ChatDetailActivity_ViewBinding(ChatDetailActivity target, View source) {
    this.target = target;

    target.gridView = Utils.findRequiredViewAsType(source, R.id.gride_view, "field 'gridView'", ExpandableGridView.class);
  }

  @Override
  public void unbind() {
    ChatDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
  }
}
