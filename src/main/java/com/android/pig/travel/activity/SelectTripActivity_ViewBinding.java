/*
 * Binds the list_view view into SelectTripActivity.listView and clears it on unbind.
 */
package com.android.pig.travel.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.pig.travel.R;

public class SelectTripActivity_ViewBinding implements Unbinder {
  private SelectTripActivity target;

  public SelectTripActivity_ViewBinding(SelectTripActivity target, View source) {
    this.target = target;

    // Butter Knife throws if the required view is missing or has the wrong type.
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    SelectTripActivity target = this.target;
    // The target is nulled below, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
