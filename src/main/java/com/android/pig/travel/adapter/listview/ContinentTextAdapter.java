/*
 * Reuses SingleChoiceAdapter unchanged except for the row layout that getLayoutId returns.
 */
package com.android.pig.travel.adapter.listview;

import android.content.Context;

import com.android.pig.travel.R;
import com.android.pig.travel.adapter.SingleChoiceAdapter;

public final class ContinentTextAdapter extends SingleChoiceAdapter{
	public ContinentTextAdapter(Context context) {
		super(context);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.destination_search_continent_text_view;
	}
	
	
}
