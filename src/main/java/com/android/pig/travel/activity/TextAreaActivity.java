/*
 * Reuses TextInputActivity's prefilling and save logic, changing only the layout resource.
 */
package com.android.pig.travel.activity;

import com.android.pig.travel.R;

public class TextAreaActivity extends TextInputActivity {
	@Override
	protected final int getLayoutId() {
		return R.layout.activity_text_area;
	}
}
