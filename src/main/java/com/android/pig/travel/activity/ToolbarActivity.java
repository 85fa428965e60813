/*
 * Base for screens that have a ToolbarView. initViews inflates the subclass's layout, finds the
 * toolbar and wires its left button to onBackPressed, and the protected helpers then forward calls
 * to that toolbar. Subclasses must call super.initViews before using any helper, because the
 * toolbar field stays null until then.
 */
package com.android.pig.travel.activity;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.android.pig.travel.R;
import com.android.pig.travel.view.ToolbarView;

public abstract class ToolbarActivity extends BaseActivity {

	@Override
	protected void initViews(Bundle savedInstanceState) {
		setContentView(getLayoutId());
		this.toolbarView = findViewById(R.id.tool_bar);
		// A layout without a tool_bar view fails here at once, instead of on the first helper
		// call.
		if (this.toolbarView == null) {
			throw new NullPointerException(
					"Can't ToolBarView in your layout named tool_bar");
		}
		toolbarView.setLeftClickListener(createBackClickListener());
	}

	protected abstract int getLayoutId();

	protected final ToolbarView getToolbarView() {
		return toolbarView;
	}

	public final void setToolbarTitle(String title) {
		toolbarView.setTitle(title);
		// The title is cached so getToolbarTitle can return it, and both title setters keep the
		// cache in step with the view.
		this.title = title;
	}

	protected final void setToolbarTitleRes(int resid) {
		toolbarView.setTitle(resid);
		// Resolves the resource to text so the cached title is a string in either case.
		this.title = getString(resid);
	}

	protected final String getToolbarTitle() {
		return title;
	}

	protected final void setCloseIcon() {
		Resources res = getResources();
		Drawable drawable = res.getDrawable(R.drawable.btn_close);
		toolbarView.setLeftIcon(drawable);
	}

	protected final void setRightIconRes(int resid) {
		Resources res = getResources();
		Drawable drawable = res.getDrawable(resid);
		toolbarView.setRightIcon(drawable);
	}

	protected final void setRightTextRes(int resid) {
        toolbarView.setRightText(resid);
    }

    /**
     * Looks the view up by id on every call, and returns null if the layout has no
     * tool_bar_right_iv.
     */
    public final ImageView getRightIconView() {
        return (ImageView) findViewById(R.id.tool_bar_right_iv);
    }
	
	protected final void setRightText(String text) {
		toolbarView.setRightText(text);
	}

	/**
	 * Attaches the listener to the toolbar's right click target through setRightClickListener.
	 */
	protected final void setLeftClickListener(View.OnClickListener listener) {
		toolbarView.setRightClickListener(listener);
	}

	protected final void hideRightButton() {
		toolbarView.hideRightContainer();
	}

	protected final void showRightButton() {
		toolbarView.showRightContainer();
	}

	protected final void hideBackButton() {
		toolbarView.hideDivider();
	}

	protected final void showBackButton() {
		toolbarView.showDivider();
	}

	protected final void setToolbarBackgroundColor(int color) {
		toolbarView.setBackgroundColor(color);
	}

	protected final void setRightView(View view) {
		toolbarView.setRightView(view);
	}

	protected final void setLeftView(View view) {
		toolbarView.setCustomTitle(view);
	}

	protected final void setRightClickListener(View.OnClickListener listener) {
		toolbarView.setTitleClickListener(listener);
	}

	protected final void setLeftVisible(boolean visible) {
		toolbarView.setRightTextEnabled(visible);
	}

	/**
	 * Overridable so a subclass can replace the default back behaviour that initViews wires in.
	 */
	protected View.OnClickListener createBackClickListener() {
		return new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onBackPressed();
			}
		};
	}

	private ToolbarView toolbarView;

	private String title;
}
