/*
 * Single-choice list adapter whose rows use the second-column text layout; all other behaviour
 * comes from SingleChoiceAdapter.
 */
package com.android.pig.travel.adapter;

import android.content.Context;

import com.android.pig.travel.R;

public final class SecondColumnTextAdapter extends SingleChoiceAdapter {
    public SecondColumnTextAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.second_cloumn_text_view;
    }
}
