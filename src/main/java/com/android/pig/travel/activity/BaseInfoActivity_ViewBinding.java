/*
 * Binds the required list_view into BaseInfoActivity.mListView at construction, and unbind sets it
 * to null again. Because unbind also clears the stored target, a second unbind throws
 * IllegalStateException.
 */
package com.android.pig.travel.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.pig.travel.R;

public class BaseInfoActivity_ViewBinding implements Unbinder {
  private BaseInfoActivity target;

  public BaseInfoActivity_ViewBinding(BaseInfoActivity target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
  }

  @Override
  public void unbind() {
    BaseInfoActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
  }
}
