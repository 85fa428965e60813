/*
 * A single-choice text list that inflates its rows from the first-column text layout; all item and
 * selection handling comes from SingleChoiceAdapter.
 */
package com.android.pig.travel.adapter;

import android.content.Context;

import com.android.pig.travel.R;

public final class FirstColumnTextAdapter extends SingleChoiceAdapter {

    public FirstColumnTextAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.first_cloumn_text_view;
    }
}
