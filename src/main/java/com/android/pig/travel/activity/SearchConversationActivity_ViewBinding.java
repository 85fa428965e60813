/*
 * Connects SearchConversationActivity to its layout. The constructor finds the search input, the
 * history list and the cancel button in source, and stores the first two in the target's fields.
 * It gives the button a debounced listener that calls onCancleBtnClick. unbind undoes this once by
 * clearing the fields and detaching the listener, and a second call throws.
 */
package com.android.pig.travel.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.pig.travel.R;

public class SearchConversationActivity_ViewBinding implements Unbinder {
    private SearchConversationActivity target;

    /**
     * Kept so unbind can detach the click listener after the lookup.
     */
    private View cancelBtnView;

    public SearchConversationActivity_ViewBinding(final SearchConversationActivity target, View source) {
        this.target = target;

        View view;
        target.searchInput = Utils.findRequiredViewAsType(source, R.id.search_input, "field 'searchInput'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.search_history_list, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'onCancleBtnClick'");
        cancelBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onCancleBtnClick();
            }
        });
    }

    @Override
    public void unbind() {
        SearchConversationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the views are released, so a repeated unbind reaches the throw above
        // instead of touching the already nulled views.
        this.target = null;

        target.searchInput = null;
        target.recyclerView = null;

        cancelBtnView.setOnClickListener(null);
        cancelBtnView = null;
    }
}
