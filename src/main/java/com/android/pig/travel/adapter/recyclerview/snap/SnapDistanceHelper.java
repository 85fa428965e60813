/*
 * Works out page-style snapping for a LinearLayoutManager. findSnapView chooses the child to
 * settle on from how much of the first visible child remains on screen. calculateDistanceToSnap
 * returns the scroll that brings that child's start to the padded container start plus
 * alignOffset, with the offset skipped for position 0. The OrientationHelpers are built lazily
 * from the first layout manager passed and reused after that.
 */
package com.android.pig.travel.adapter.recyclerview.snap;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class SnapDistanceHelper {
  private OrientationHelper verticalHelper, horizontalHelper;
  private boolean snapLastItem;
  private int alignOffset;

  public SnapDistanceHelper(int alignOffset, boolean snapLastItem) {
    this.alignOffset = alignOffset;
    this.snapLastItem = snapLastItem;
  }

  public int[] calculateDistanceToSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
    int[] out = new int[2];
    // Each axis is computed only if the layout manager scrolls along it; the other entry stays 0.
    if (layoutManager.canScrollHorizontally()) {
      out[0] =
        calculateDistance(targetView, getHorizontalHelper(layoutManager), getOffsetForView(layoutManager, targetView));
    } else {
      out[0] = 0;
    }

    if (layoutManager.canScrollVertically()) {
      out[1] =
        calculateDistance(targetView, getVerticalHelper(layoutManager), getOffsetForView(layoutManager, targetView));
    } else {
      out[1] = 0;
    }
    return out;
  }

  public View findSnapView(RecyclerView.LayoutManager layoutManager) {
    View snapView = null;
    // Horizontal is checked first, so a manager that scrolls both ways snaps by its horizontal
    // position.
    if (layoutManager.canScrollHorizontally()) {
      snapView = findSnapViewInOrientation(layoutManager, getHorizontalHelper(layoutManager));
    } else if (layoutManager.canScrollVertically()) {
      snapView = findSnapViewInOrientation(layoutManager, getVerticalHelper(layoutManager));
    }

    return snapView;
  }

  private View findSnapViewInOrientation(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
    if (layoutManager instanceof LinearLayoutManager) {
      LinearLayoutManager llayoutManager = (LinearLayoutManager) layoutManager;
      int firstVisible = llayoutManager.findFirstVisibleItemPosition();

      // -1 means no item is visible, as in an empty list, so there is nothing to snap to.
      if (firstVisible == -1) {
        return null;
      }

      View firstChild = layoutManager.findViewByPosition(firstVisible);
      // Decorated end over full decorated size: a 300 px child ending at 200 px gives 0.67, so
      // more than half of it is still shown.
      float ratio = (float) helper.getDecoratedEnd(firstChild) / (helper.getDecoratedMeasurement(firstChild));

      boolean lastIsVisible =
        llayoutManager.findLastCompletelyVisibleItemPosition() == (layoutManager.getItemCount() - 1);
      // With more than half shown the list snaps back to the first child. Once the last item is
      // fully visible, it snaps to the first child only with snapLastItem and otherwise not at
      // all. In every other case it snaps to the next child, e.g. at ratio 0.4.
      if (ratio > 0.5f && !lastIsVisible) {
        return firstChild;
      } else if (snapLastItem && lastIsVisible) {
        return firstChild;
      } else if (lastIsVisible) {
        return null;
      } else {
        return layoutManager.findViewByPosition(firstVisible + 1);
      }
    }

    // Layout managers that are not LinearLayoutManager get no snap target.
    return null;
  }

  private static int calculateDistance(View targetView, OrientationHelper helper, int alignOffset) {
    int childStart = helper.getDecoratedStart(targetView);
    int containerStart = helper.getStartAfterPadding();
    // A positive result scrolls forward: a child starting at 250 px with 16 px padding and a 20 px
    // offset needs 214 px.
    return childStart - containerStart - alignOffset;
  }

  private OrientationHelper getHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
    // Created once from the first layout manager passed and reused on later calls, even if a
    // different manager is passed.
    if (horizontalHelper == null) {
      horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
    }

    return horizontalHelper;
  }

  private OrientationHelper getVerticalHelper(RecyclerView.LayoutManager layoutManager) {
    if (verticalHelper == null) {
      verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
    }
    return verticalHelper;
  }

  // 第一项不加偏移，其余项按 alignOffset 对齐
  private int getOffsetForView(RecyclerView.LayoutManager layoutManager, View view) {
    int result = 0;
    // A zero offset or a null view skips the adapter position lookup and yields 0.
    if (alignOffset != 0 && view != null) {
      result = layoutManager.getPosition(view) > 0 ? alignOffset : 0;
    }
    return result;
  }

}
