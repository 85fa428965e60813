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

/**
 * Picker base shown either as a Dialog, when a() returns true, or as a panel added to the
 * activity's content view.
 */
public class BasePickerView {
	private Context h;

	protected ViewGroup b;
	private ViewGroup i;
	private ViewGroup j;//附加View 的 ViewGroup
	private ViewGroup k;
	private Animation m;
	private Animation n;
	private boolean o;
	private boolean l;
	private final FrameLayout.LayoutParams a = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);


	//在dialg模式下生效
	private boolean r;
	private Dialog q;

	/** some udefined attrs **/
	protected int c = 0xFF057DFF;
	protected int d_3 = 0xFFC2DAF5;
	protected int e_3 = 0xFFF5F5F5;

	protected int f_3 = 0xFF000000;
	protected int g = 0xFFFFFFFF;

	/** end 属性**/
	
	private int p = Gravity.BOTTOM;//只有在非dialog模式下生效
	public BasePickerView(Context context) {
		this.h = context;
	}

	/**
	 * Builds the views; show(), dismiss() and a(int) rely on b, i and j set here. In panel mode h must be
	 * an Activity, or the cast below throws.
	 */
	protected final void b(){
		LayoutInflater layoutInflater = LayoutInflater.from(h);
		if (a()) {
			this.k = (ViewGroup) layoutInflater
					.inflate(R.layout.a, null, false);
			this.k.setBackgroundColor(Color.TRANSPARENT);

			this.b = (ViewGroup) k.findViewById(R.id.c);

			// Dialog mode insets the content 30 pixels on each side; the shared params object
			// keeps these margins.
			a.leftMargin = 30;
			a.rightMargin = 30;
			b.setLayoutParams(a);

			if(this.k!=null){
				q = new Dialog(h, R.style.a);
				// Cancelability is read here, so b(boolean) only takes effect if called before
				// b().
				q.setCancelable(r);
				q.setContentView(this.k);
				q.getWindow().setWindowAnimations(R.style.b);
				q.setOnDismissListener(new DialogDismissListener(this));
			}
			k.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dismiss();
				}
			});
		} else {
			//底部显示
			Activity act = (Activity) h;
			this.i = (ViewGroup) act.getWindow().getDecorView().findViewById(android.R.id.content);
			// Inflated against i for layout params but not attached; show() attaches it.
			this.j = (ViewGroup) layoutInflater.inflate(R.layout.a, i, false);
			j.setLayoutParams(new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT,
					FrameLayout.LayoutParams.MATCH_PARENT));
			this.b = (ViewGroup) j.findViewById(R.id.c);

			b.setLayoutParams(a);
		}

		ViewGroup viewGroup = a()?k:j;
		// Focus lets the back key reach listener s.
		viewGroup.setFocusable(true);
		viewGroup.setFocusableInTouchMode(true);
		viewGroup.setOnKeyListener(s);
	}
	protected final void c() {
		// Loads the enter and exit animations for gravity p; show() and dismiss() start them in panel mode,
		// so this must run first.
		int inAnimResId = com.bigkoo.pickerview.utils.PickerViewAnimateUtil.getAnimationResource(p , true);
		n = AnimationUtils.loadAnimation(h, inAnimResId);

		int outAnimResId = com.bigkoo.pickerview.utils.PickerViewAnimateUtil.getAnimationResource(p, false);
		m = AnimationUtils.loadAnimation(h, outAnimResId);
	}

	/**
	 * Panel mode only; j is null in dialog mode.
	 */
	protected final BasePickerView a(boolean touchable) {
		if (j != null) {
			View view = j.findViewById(R.id.l);
			if (touchable) {
				view.setOnTouchListener(t);
			} else {
				view.setOnTouchListener(null);
			}
		}
		return this;
	}

	// KEY事件
	private View.OnKeyListener s = new View.OnKeyListener() {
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
	private final View.OnTouchListener t = new View.OnTouchListener() {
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
		if (a()) {
			if(q!=null){
				q.show();
			}
		} else if (isShowing()) {
			// Already shown: a second addView would throw, since j already has a parent.
			return;
		}else {
			// Set before addView so isShowing() reports shown at once.
			o = true;
			i.addView(j);
			b.startAnimation(n);
			j.requestFocus();

		}
	}

	/**
	 * @return 是否可见
	 */
	public final boolean isShowing() {
		if(a()){
			return false;
		}
		// Shown if attached or a show has begun. Always false in dialog mode, so listener s leaves
		// the back key to the Dialog.
		return (j.getParent() != null || o);
	}

	public final void dismiss() {
		if (a()){
			if(q!=null){
				q.dismiss();
			}
		} else {
			// Ignores repeat calls while the exit animation runs.
			if (l) {
				return;
			}
			l = true;
			// 消失动画
			m.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {

				}

				@Override
				public void onAnimationEnd(Animation animation) {
					// Removal is posted so the view is not taken out during the animation callback
					// in the draw pass.
					i.post(new Runnable() {
						@Override
						public void run() {
							g();
						}
					});
				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}
			});
			b.startAnimation(m);
		}
	}

	/**
	 * 立即关闭
	 */
	public final void g() {
		// Removes at once without animation and resets both flags so show() can show again.
		i.removeView(j);
		o = false;
		l = false;

	}

	/**
	 * False selects panel mode; return true to use the dialog.
	 */
	public boolean a(){
		return false;
	}

	public final void b(boolean cancelable) {
		this.r = cancelable;
	}

	public final View a(int id) {

		// Works only after b() has set b.
		return b.findViewById(id);
	}

	/**
	 * Dismiss listener for the dialog; it takes no action.
	 */
	private static final class DialogDismissListener implements DialogInterface.OnDismissListener {
		final BasePickerView this$0;

		DialogDismissListener(BasePickerView outer) {
			super();
			this.this$0 = outer;
		}

		@Override
		public void onDismiss(DialogInterface dialog) {
		};
	}
}
