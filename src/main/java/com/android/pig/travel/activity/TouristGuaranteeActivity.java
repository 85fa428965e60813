/*
 * Shows a guarantee agreement for an order: the confirm button is enabled only while the agree box
 * is ticked, and confirming returns RESULT_OK. Tapping the guarantee text opens the configured
 * guarantee URL, filled in with the order_no extra, through Navigator.openUrlLoginRequired.
 * Details of another reception, when they are passed in, appear in a text line.
 */
package com.android.pig.travel.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.android.pig.travel.AstApp;
import com.android.pig.travel.R;
import com.android.pig.travel.util.Navigator;
import com.android.pig.travel.util.StringUtils;

public class TouristGuaranteeActivity extends ToolbarActivity implements
		View.OnClickListener {
	private CheckBox agreeCheckBox;
	private String orderNo;

	@Override
	protected final int getLayoutId() {
		return R.layout.activity_tourist_guarantee;
	}

	@Override
	protected final void initViews(Bundle savedInstanceState) {
		super.initViews(savedInstanceState);
		// Kept for the guarantee link, and read only when tv_guarantee is tapped.
		orderNo = getIntent().getStringExtra("order_no");
		confirmButton = findViewById(R.id.btn_ok);
		agreeCheckBox = findViewById(R.id.cb_agree_guarantee);
		confirmButton.setOnClickListener(this);
		findViewById(R.id.tv_guarantee).setOnClickListener(this);
		confirmButton.setEnabled(false);
		agreeCheckBox
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(
							CompoundButton compoundButton, boolean b) {
						confirmButton.setEnabled(b);
					}
				});
		TextView textView = findViewById(R.id.tv_3);
		String otherReceptionName = getIntent().getStringExtra(
				"other_reception_name");
		String otherReceptionReason = getIntent().getStringExtra(
				"other_reception_reason");
		// The reason is shown only together with a name. With both name and reason set, the text
		// is the name label, a newline, then the reason label. With no name the line is hidden,
		// even if a reason was passed.
		if (!TextUtils.isEmpty(otherReceptionName)) {
			String reception = getResources().getString(
					R.string.label_other_reception_name, otherReceptionName);
			if (!TextUtils.isEmpty(otherReceptionReason)) {
				String reason = getResources().getString(
						R.string.label_other_reception_reason,
						otherReceptionReason);
				reception += "\n" + reason;
			}
			textView.setText(reception);
		} else {
			textView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_ok:
			if (agreeCheckBox.isChecked()) {
				setResult(RESULT_OK);
				finish();
			}
			break;
		case R.id.tv_guarantee:
			Navigator.openUrlLoginRequired(this, StringUtils.formatArgs(
					AstApp.getInstance().getConfig().getGuaranteeUrl(),
					new String[]{orderNo}));
			break;
		default:
			break;
		}
	}

	Button confirmButton;
}
