/*
 * Edits a single text value: the field is prefilled from itineraryItem, and a non-empty entry is
 * handed to saveItem.
 */
package com.android.pig.travel.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.android.pig.travel.R;

public class TextInputActivity extends EditUserIntoItemActivity {
	/**
	 * Left overridable so a subclass can swap the layout while keeping the final initViews.
	 */
	@Override
	protected int getLayoutId() {
		return R.layout.activity_text_input;
	}

	@Override
	protected final void initViews(Bundle savedInstanceState) {
		super.initViews(savedInstanceState);
		inputView = findViewById(R.id.et_content);
		if (itineraryItem != null) {
			String value = itineraryItem.value;
			String placeholder = itineraryItem.placeholder;
			setToolbarTitle(itineraryItem.title);
			inputView.setHint(placeholder);
			if (value != null) {
				inputView.setText(itineraryItem.value);
				// Puts the cursor after the existing text, e.g. at index 5 for "Paris".
				inputView.setSelection(value.length());
			}
		}
		setLeftClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				String input = inputView.getText().toString();
				// Empty input does nothing; otherwise the same string is passed as both arguments
				// to saveItem.
				if (TextUtils.isEmpty(input)) {
					return;
				} else {
					saveItem(input, input);
				}
			}
		});
	}

	EditText inputView;
}
