/*
 * Binds EditSexActivity's list view from the source view when constructed and nulls it on unbind;
 * unbind works only once, and a second call throws IllegalStateException.
 */
package com.android.pig.travel.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.pig.travel.R;

public class EditSexActivity_ViewBinding implements Unbinder {
  private EditSexActivity target;

  public EditSexActivity_ViewBinding(EditSexActivity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    EditSexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
