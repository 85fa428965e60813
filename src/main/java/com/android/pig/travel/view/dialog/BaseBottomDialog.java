/*
 * Base for dialogs that slide in from the bottom: subclasses supply the layout, the view that
 * slides and the height. The constructor inflates the layout, sets it as content and finds the
 * sliding view. onStart slides that view up from the dialog height to its place. dismiss slides it
 * down by its measured height and closes the dialog only when the animation ends, unless
 * skipAnimation is set.
 */
package com.android.pig.travel.view.dialog;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import com.android.pig.travel.R;

/**
 * 自定义Dialog基类
 */

public abstract class BaseBottomDialog extends Dialog {

    private View contentView, slideView;
    private int dialogHeight = 0;
    private int animDuration = 400;
    private boolean skipAnimation = false;

    public BaseBottomDialog(Context context) {
        super(context, R.style.CommonDialog);
        // getLayoutRes, shouldDismissOnTouchOutside and findSlideView are called from this
        // constructor, before subclass fields are initialised, so overrides must not rely on those
        // fields.
        contentView = LayoutInflater.from(getContext()).inflate(getLayoutRes(), null);
        if (shouldDismissOnTouchOutside()) {
            // Any touch that reaches the root view itself closes the dialog. Returning false lets
            // the event carry on as usual.
            contentView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    dismiss();
                    return false;
                }
            });
        }
        this.setContentView(contentView);
        slideView = findSlideView(contentView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The height is read on every start, so each showing uses the subclass's current value.
        dialogHeight = getDialogHeight();
        // The view starts dialogHeight pixels lower and moves to 0; for example, it travels 1280
        // px up over 400 ms.
        ObjectAnimator.ofFloat(slideView, "translationY", dialogHeight, 0)
                .setDuration(animDuration).start();
    }

    @Override
    public void dismiss() {
        // When skipping, the dialog closes at once with no slide.
        if (skipAnimation) {
            super.dismiss();
            return;
        }
        ObjectAnimator dismissAnim = ObjectAnimator
                .ofFloat(slideView, "translationY", 0, slideView.getMeasuredHeight());
        dismissAnim.setDuration(animDuration).addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The real dismiss runs only when the animation ends, so the dialog stays visible
                // while it slides.
                BaseBottomDialog.super.dismiss();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        dismissAnim.start();
    }

    protected abstract View findSlideView(View contentView);

    /**
     * 获取布局的layout
     */
    protected abstract int getLayoutRes();

    /**
     * 设置高度
     **/
    protected abstract int getDialogHeight();

    /**
     * @return 是否点击其他地方dismiss，默认可以
     */
    protected boolean shouldDismissOnTouchOutside() {
        // Dismissing on touch is the default; return false to keep the dialog open.
        return true;
    }

    public final View getContentView() {
        return contentView;
    }

    public final void setSkipAnimation(boolean skipAnimation) {
        this.skipAnimation = skipAnimation;
    }
}
