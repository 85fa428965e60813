package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.android.pig.travel.R;
import com.bigkoo.pickerview.utils.PickerViewAnimateUtil;

/**
 * Picker base shown either as a Dialog, when isDialog() returns true, or as a panel added to the
 * activity's content view.
 */
public class BasePickerView {
	private Context context;

	protected ViewGroup contentContainer;
	private ViewGroup activityContent;
	private ViewGroup panelView;//附加View 的 ViewGroup
	private ViewGroup dialogView;
	private Animation outAnim;
	private Animation inAnim;
	private boolean showing;
	private boolean dismissing;
	private final FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);


	//在dialg模式下生效
	private boolean cancelable;
	private Dialog dialog;

	/** some udefined attrs **/
	protected int buttonColor = 0xFF057DFF;
	protected int buttonPressedColor = 0xFFC2DAF5;
	protected int topBarColor = 0xFFF5F5F5;

	protected int titleColor = 0xFF000000;
	protected int backgroundColor = 0xFFFFFFFF;

	/** end 属性**/
	
	private int gravity = Gravity.BOTTOM;//只有在非dialog模式下生效
	public BasePickerView(Context context) {
		this.context = context;
	}

	/**
	 * Builds the views; show(), dismiss() and findViewById(int) rely on contentContainer,
	 * activityContent and panelView set here. In panel mode context must be an Activity, or the cast
	 * below throws.
	 */
	protected final void initViews(){
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		if (isDialog()) {
			this.dialogView = (ViewGroup) layoutInflater
					.inflate(R.layout.layout_basepickerview, null, false);
			this.dialogView.setBackgroundColor(Color.TRANSPARENT);

			this.contentContainer = dialogView.findViewById(R.id.content_container);

			// Dialog mode insets the content 30 pixels on each side; the shared params object
			// keeps these margins.
			contentParams.leftMargin = 30;
			contentParams.rightMargin = 30;
			contentContainer.setLayoutParams(contentParams);

			if(this.dialogView!=null){
				dialog = new Dialog(context, R.style.PickerDialog);
				// Cancelability is read here, so setDialogCancelable(boolean) only takes effect if
				// called before initViews().
				dialog.setCancelable(cancelable);
				dialog.setContentView(this.dialogView);
				dialog.getWindow().setWindowAnimations(R.style.PickerDialogAnimation);
				dialog.setOnDismissListener(new DialogDismissListener(this));
			}
			dialogView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dismiss();
				}
			});
		} else {
			//底部显示
			this.activityContent = ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
			// Inflated against activityContent for layout params but not attached;
			// show() attaches it.
			this.panelView = (ViewGroup) layoutInflater.inflate(R.layout.layout_basepickerview, activityContent, false);
			panelView.setLayoutParams(new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT,
					FrameLayout.LayoutParams.MATCH_PARENT));
			this.contentContainer = panelView.findViewById(R.id.content_container);

			contentContainer.setLayoutParams(contentParams);
		}

		ViewGroup viewGroup = isDialog()?dialogView:panelView;
		// Focus lets the back key reach backKeyListener.
		viewGroup.setFocusable(true);
		viewGroup.setFocusableInTouchMode(true);
		viewGroup.setOnKeyListener(backKeyListener);
	}
	protected final void initAnim() {
		// Loads the enter and exit animations for gravity; show() and dismiss() start them in panel mode,
		// so this must run first.
		inAnim = AnimationUtils.loadAnimation(context, PickerViewAnimateUtil.getAnimationResource(gravity, true));

		outAnim = AnimationUtils.loadAnimation(context, PickerViewAnimateUtil.getAnimationResource(gravity, false));
	}

	/**
	 * Panel mode only; panelView is null in dialog mode.
	 */
	protected final BasePickerView setOutsideCancelable(boolean touchable) {
		if (panelView != null) {
			View view = panelView.findViewById(R.id.outside_container);
			if (touchable) {
				view.setOnTouchListener(outsideTouchListener);
			} else {
				view.setOnTouchListener(null);
			}
		}
		return this;
	}

	// KEY事件
	private View.OnKeyListener backKeyListener = new View.OnKeyListener() {
		@Override
		public boolean onKey(View v, int keyCode, KeyEvent event) {
			// Consumes back only while the panel is shown, otherwise leaves it to others.
			if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && isShowing()) {
				dismiss();
				return true;
			}
			return false;
		}
	};

	// 外部触摸事件
	private final View.OnTouchListener outsideTouchListener = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				dismiss();
			}
			// False lets the touch carry on to other views.
			return false;
		}
	};

	public final void show() {
		if (isDialog()) {
			if(dialog!=null){
				dialog.show();
			}
		} else if (isShowing()) {
			// Already shown: a second addView would throw, since panelView already has a parent.
			return;
		}else {
			// Set before addView so isShowing() reports shown at once.
			showing = true;
			activityContent.addView(panelView);
			contentContainer.startAnimation(inAnim);
			panelView.requestFocus();

		}
	}

	/**
	 * @return 是否可见
	 */
	public final boolean isShowing() {
		if(isDialog()){
			return false;
		}
		// Shown if attached or a show has begun. Always false in dialog mode, so backKeyListener
		// leaves the back key to the Dialog.
		return (panelView.getParent() != null || showing);
	}

	public final void dismiss() {
		if (isDialog()){
			if(dialog!=null){
				dialog.dismiss();
			}
		} else {
			// Ignores repeat calls while the exit animation runs.
			if (dismissing) {
				return;
			}
			dismissing = true;
			// 消失动画
			outAnim.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {

				}

				@Override
				public void onAnimationEnd(Animation animation) {
					// Removal is posted so the view is not taken out during the animation callback
					// in the draw pass.
					activityContent.post(new Runnable() {
						@Override
						public void run() {
							dismissImmediately();
						}
					});
				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}
			});
			contentContainer.startAnimation(outAnim);
		}
	}

	/**
	 * 立即关闭
	 */
	public final void dismissImmediately() {
		// Removes at once without animation and resets both flags so show() can show again.
		activityContent.removeView(panelView);
		showing = false;
		dismissing = false;

	}

	/**
	 * False selects panel mode; return true to use the dialog.
	 */
	public boolean isDialog(){
		return false;
	}

	public final void setDialogCancelable(boolean cancelable) {
		this.cancelable = cancelable;
	}

	public final View findViewById(int id) {

		// Works only after initViews() has set contentContainer.
		return contentContainer.findViewById(id);
	}

	/**
	 * Dismiss listener for the dialog; it takes no action.
	 */
	private static final class DialogDismissListener implements DialogInterface.OnDismissListener {
		final BasePickerView picker;

		DialogDismissListener(BasePickerView outer) {
			super();
			this.picker = outer;
		}

		@Override
		public void onDismiss(DialogInterface dialog) {
		};
	}
}
