/*
 * Butter Knife binding for SelectConversationActivity: the constructor assigns the required
 * ListView with id list_view, and unbind clears it and the target reference. A second unbind
 * throws IllegalStateException.
 */
package com.android.pig.travel.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.pig.travel.R;

public class SelectConversationActivity_ViewBinding implements Unbinder {
    private SelectConversationActivity target;

    public SelectConversationActivity_ViewBinding(SelectConversationActivity target, View source) {
        this.target = target;
        target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
    }

    @Override
    public void unbind() {
        SelectConversationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListView = null;
    }
}
