/*
 * Butter Knife binding for SelectCountryActivity: the constructor binds the required
 * ExpandableListView with id list_view, and unbind clears it and the target. A second unbind
 * throws IllegalStateException.
 */
package com.android.pig.travel.activity;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.pig.travel.R;

public class SelectCountryActivity_ViewBinding implements Unbinder {
    private SelectCountryActivity target;

    public SelectCountryActivity_ViewBinding(SelectCountryActivity target, View source) {
        this.target = target;
        target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ExpandableListView.class);
    }

    @Override
    public void unbind() {
        SelectCountryActivity target = this.target;
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
        this.target = null;

        target.listView = null;
    }
}
