/*
 * Binds the activity's list view and consult button from a view tree. Clicks on the button go
 * through a debouncing listener to toConsultation.
 */
package com.android.pig.travel.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.pig.travel.R;

public class GuideDetailActivity_ViewBinding implements Unbinder {
    private GuideDetailActivity target;

    private View consultView;

    public GuideDetailActivity_ViewBinding(final GuideDetailActivity target, View source) {
        this.target = target;

        View view;
        target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
        view = Utils.findRequiredView(source, R.id.btn_consult, "field 'btnConsult' and method 'toConsultation'");
        target.btnConsult = Utils.castView(view, R.id.btn_consult, "field 'btnConsult'", Button.class);
        // The button is kept here so unbind can still detach its click listener after the target's
        // fields are cleared.
        consultView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toConsultation();
            }
        });
    }

    @Override
    public void unbind() {
        GuideDetailActivity target = this.target;
        // unbind works once. A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
        target.btnConsult = null;

        consultView.setOnClickListener(null);
        consultView = null;
    }
}
