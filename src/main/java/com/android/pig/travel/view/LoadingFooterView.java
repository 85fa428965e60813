/*
 * A footer built in code for the pull-to-load scroll base: one TextView inside a LinearLayout. The
 * base drives it through state callbacks. Pull, refreshing, releasing and reset all show pullText,
 * and only loadingComplete switches to releaseText. Its size follows the pull: onPull sets its
 * width and setPullDistance sets its height.
 */
package com.android.pig.travel.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

public class LoadingFooterView extends TXLoadingLayoutBase {
  private TextView statusView;
  private LinearLayout contentLayout;
  private CharSequence pullText;
  private CharSequence releaseText;

  protected LoadingFooterView(Context context, TXScrollViewBase.ScrollDirection scrollDirection, TXScrollViewBase.PullMode mode,
      CharSequence pullText, CharSequence releaseText) {
    super(context, scrollDirection, mode);
    this.pullText = pullText;
    this.releaseText = releaseText;
    contentLayout = new LinearLayout(context);
    statusView = new TextView(context);
    contentLayout.addView(statusView);
    addView(contentLayout);
  }

  @Override
  public final void reset() {
    statusView.setText(pullText);
  }

  @Override
  public final void pullToRefresh() {
    statusView.setText(pullText);
  }

  @Override
  public final void refreshing() {
    statusView.setText(pullText);
  }

  @Override
  public final void releasing() {
    statusView.setText(pullText);
  }

  @Override
  public final void pullComplete() {
  }

  @Override
  public final void loadingComplete() {
    statusView.setText(releaseText);
  }

  @Override
  public final void hideLoading() {
  }

  @Override
  public final void onPull(int scrollX) {
    // Changes the existing layout params, so the view must already have them from being added to a
    // parent; requestLayout then applies the new width.
    getLayoutParams().width = scrollX;
    requestLayout();
  }

  @Override
  public final int getContentHeight() {
    // Reports the inner content's height, which is 0 until it has been laid out.
    return contentLayout.getHeight();
  }

  @Override
  public final void setPullDistance(int distance) {
    getLayoutParams().height = distance;
    requestLayout();
  }
}
