/*
 * Shows a notice screen whose confirm button is enabled only while the agree checkbox is ticked;
 * confirming sets RESULT_OK and closes, so a caller that started it for a result learns the user
 * agreed.
 */
package com.android.pig.travel.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.view.View;

import com.android.pig.travel.R;

public class ShareCarNoticeActivity extends ToolbarActivity {

	@Override
	protected final int getLayoutId() {
		return R.layout.activity_share_car_notice;
	}

	@Override
	protected final void initViews(Bundle savedInstanceState) {
		super.initViews(savedInstanceState);
		agreeCheckBox = findViewById(R.id.chx_agree);
		confirmButton = findViewById(R.id.btn_ok);
		// Starts disabled because the checkbox begins unticked, and the listener below keeps the
		// two in step.
		confirmButton.setEnabled(false);
		agreeCheckBox
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(
							CompoundButton compoundButton, boolean b) {
						confirmButton.setEnabled(b);
					}
				});

		confirmButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The box is checked again here rather than relying on the button's enabled state
				// alone.
				if (agreeCheckBox.isChecked()) {
					setResult(Activity.RESULT_OK);
					finish();
				}
			}
		});
	}

	CheckBox agreeCheckBox;
	Button confirmButton;
}
