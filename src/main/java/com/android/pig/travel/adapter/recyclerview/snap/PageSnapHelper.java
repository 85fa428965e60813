/*
 * Makes a RecyclerView settle page by page by handing LinearSnapHelper's choice of snap view and
 * snap distance to SnapDistanceHelper. The one-argument constructor leaves last-item snapping off.
 */
package com.android.pig.travel.adapter.recyclerview.snap;

import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class PageSnapHelper extends LinearSnapHelper {
  private SnapDistanceHelper snapHelper;

  public PageSnapHelper(int align) {
    this(align, false);
  }

  public PageSnapHelper(int align, boolean snapLastItem) {
    snapHelper = new SnapDistanceHelper(align, snapLastItem);
  }

  @Override
  public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
    return snapHelper.calculateDistanceToSnap(layoutManager, targetView);
  }

  @Override
  public View findSnapView(RecyclerView.LayoutManager layoutManager) {
    return snapHelper.findSnapView(layoutManager);
  }
}
