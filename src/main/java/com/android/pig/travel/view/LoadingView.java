/*
 * A frame that inflates the loading layout into itself with attachToRoot true, so its children are
 * the layout's views. Each constructor calls initView, so the view has the same content whether it
 * is created from XML or in code.
 */
package com.android.pig.travel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.android.pig.travel.R;

public final class LoadingView extends FrameLayout {

  public LoadingView(Context context) {
    super(context);
    initView();
  }

  public LoadingView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView();
  }

  private void initView() {
    LayoutInflater.from(getContext()).inflate(R.layout.load_fragment, this, true);
  }
}
