package com.android.pig.travel.adapter;

import android.content.Context;

import com.android.pig.travel.R;

/**
 * Single-choice list that differs from its base only in the row layout.
 */
public final class SecondColumnTextAdapter2 extends SingleChoiceAdapter {
	public SecondColumnTextAdapter2(final Context context) {
		super(context);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.second_cloumn_text_view;
	}

}
