/*
 * Bottom action sheet: the constructor inflates the layout and finds its views, addButton and
 * addButtonById append styled buttons with dividers, and onStart measures the content panel and
 * slides it up from below. dismiss is overridden to slide the panel back down by the same height
 * and only then close the dialog, so the cancel button and taps on the root layout both play the
 * exit animation. Buttons should be added before the dialog is shown, because onStart picks the
 * first button's background from the final count.
 */
package com.android.pig.travel.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.util.ScreenUtils;

import java.util.ArrayList;

public final class ActionSheetDialog extends Dialog {
	private LinearLayout customContainer;
	private RelativeLayout rootLayout;
	private TextView titleView;
	private Button cancelButton;
	private ArrayList<Button> buttons;
	private LinearLayout contentLayout;
	/**
	 * Natural height of the content panel, measured in onStart and reused by dismiss as the slide
	 * distance; it stays 0 until the first onStart.
	 */
	private int contentHeight = 0;

	public ActionSheetDialog(Context context) {
		super(context, R.style.CommonDialog);
		buttons = new ArrayList<Button>();
		rootLayout = (RelativeLayout)getLayoutInflater().inflate(R.layout.common_dialog_commondialg, null);
		customContainer = rootLayout.findViewById(R.id.common_dialog_custom_container);
		titleView = rootLayout.findViewById(R.id.common_dialog_title);
		contentLayout = rootLayout.findViewById(R.id.common_dialog_layout);
		cancelButton = rootLayout.findViewById(R.id.common_dialog_cancel);
	}
	
	@Override
	protected final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(rootLayout);
		// Taps that reach the root layout close the sheet through the animated dismiss.
		rootLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ActionSheetDialog.this.dismiss();
			}
		});
	}
	
	@Override
	protected final void onStart() {
		super.onStart();
		// MeasureSpec value 0 is UNSPECIFIED, so the panel reports its full wrap-content height
		// even before layout.
		contentLayout.measure(0, 0);
		// Finishes the background scheme that addButton starts: one button gets the single rounded
		// shape, and with more buttons the first gets the top shape while the rest already hold
		// center or bottom shapes.
		if (buttons.size() == 1) {
			buttons.get(0).setBackgroundResource(R.drawable.common_dialog_btn_one);
		} else if (buttons.size() > 1) {
			buttons.get(0).setBackgroundResource(R.drawable.common_dialog_btn_top);
		}
		contentHeight = contentLayout.getMeasuredHeight();
		// Starts the panel one full height below its place and moves it to 0 over 300 ms.
		ObjectAnimator animator = ObjectAnimator.ofFloat(contentLayout, "translationY", contentHeight, 0);
		animator.setDuration(300);
		animator.start();
		contentLayout.setVisibility(View.VISIBLE);
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ActionSheetDialog.this.dismiss();
			}
		});
	}
	
	@Override
	public final void setTitle(int resId) {
		titleView.setVisibility(View.VISIBLE);
		titleView.setText(resId);
	}
	
	public final void setTitleText(String title) {
		titleView.setVisibility(View.VISIBLE);
		titleView.setText(title);
	}
	
	/**
	 * @param style 0、1 蓝色 2 红色
	 */
	public final void addButtonById(int title, int style, View.OnClickListener listener) {
		addButton(this.getContext().getString(title), style, listener);
	}
	
	public final void addButton(String title, int style, View.OnClickListener listener) {
		customContainer.setVisibility(View.VISIBLE);

		Button button = new Button(this.getContext());
		button.setText(title);
		button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		button.setLayoutParams(new LinearLayout.LayoutParams( 
				LinearLayout.LayoutParams.MATCH_PARENT, 
				ScreenUtils.dipToPx(this.getContext(), 48)));
		// Styles 0 and 1 share one text color, 2 uses another, and any other value keeps the
		// default color.
		switch(style) {
			case 0:
				button.setTextColor(0xff407acd);
				break;
			case 1:
				button.setTextColor(0xff407acd);
				break;
			case 2:
				button.setTextColor(0xfffa364a);
				break;
		}
		// Each new button takes the bottom shape, and from the third button on, the previous last
		// one becomes a center piece. Example with three buttons: first top (set in onStart),
		// second center, third bottom.
		button.setBackgroundResource(R.drawable.common_dialog_btn_bottom);
		if (buttons.size() > 1) {
			buttons.get(buttons.size() - 1).setBackgroundResource(R.drawable.common_dialog_btn_center);
		}
		if (null != listener) {
			button.setOnClickListener(listener);
		}
		buttons.add(button);
		// A divider 1 pixel high goes before every button except the first.
		if (buttons.size()>1) {
			View view = new View(this.getContext());
			view.setLayoutParams(new LinearLayout.LayoutParams( 
					LinearLayout.LayoutParams.MATCH_PARENT, 
					1));
			view.setBackgroundColor(0xffc8c8c8);
			customContainer.addView(view);
		}
		customContainer.addView(button);
	}
	
	@Override
	public final void dismiss() {
		// Reverses the entry animation; Dialog.dismiss runs only in onAnimationEnd.
		ObjectAnimator animator = ObjectAnimator.ofFloat(contentLayout, "translationY", 0, contentHeight);
		animator.setDuration(300);
		animator.addListener(new Animator.AnimatorListener() {
			@Override
			public final void onAnimationStart(Animator arg0) {}
			
			@Override
			public final void onAnimationRepeat(Animator arg0) {}
			
			@Override
			public final void onAnimationEnd(Animator arg0) {
				ActionSheetDialog.super.dismiss();
			}
			
			@Override
			public final void onAnimationCancel(Animator arg0) {}
		});
		animator.start();
	}
}
