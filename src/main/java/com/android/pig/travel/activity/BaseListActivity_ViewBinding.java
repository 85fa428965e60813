/*
 * Finds the required TXGetMoreListView with id list_view and stores it in
 * BaseListActivity.listView. unbind sets that field to null and clears the target, so calling
 * unbind twice throws IllegalStateException.
 */
package com.android.pig.travel.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.pig.travel.R;
import com.android.pig.travel.view.TXGetMoreListView;

public class BaseListActivity_ViewBinding implements Unbinder {
  private BaseListActivity target;

  public BaseListActivity_ViewBinding(BaseListActivity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", TXGetMoreListView.class);
  }

  @Override
  public void unbind() {
    BaseListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
