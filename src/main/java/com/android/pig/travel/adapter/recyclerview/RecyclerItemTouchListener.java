/*
 * Turns raw touches on a RecyclerView into per-item tap and long-press callbacks. Each touch event
 * the list passes in is fed to one gesture detector. The detector's listener finds the child view
 * under the touch point and hands that child's view holder to onItemClick or onItemLongPress.
 * Subclasses must implement onItemClick; long press is optional and does nothing by default.
 */
package com.android.pig.travel.adapter.recyclerview;

import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * 实现点击
 */
public abstract class RecyclerItemTouchListener implements RecyclerView.OnItemTouchListener {

    /**
     * Kept so the gesture callbacks can map touch coordinates back to a child view of this list.
     */
    private RecyclerView recyclerView;
    private GestureDetectorCompat gestureDetector;

    public RecyclerItemTouchListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.gestureDetector = new GestureDetectorCompat(recyclerView.getContext(), new GestureListener());
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
        // Returning false never claims the gesture, so the list keeps scrolling and child views
        // keep their own clicks, while the detector still sees every event.
        return false;
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
    }

    public abstract void onItemClick(RecyclerView.ViewHolder view);

    /**
     * An empty default, so subclasses that only need taps do not have to override it.
     */
    public void onItemLongPress(RecyclerView.ViewHolder view) {

    }

    private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public final boolean onSingleTapUp(MotionEvent event) {
            // A tap on empty space, with no child under it, finds no view and triggers no
            // callback, yet the tap is still reported as handled.
            View childView = recyclerView.findChildViewUnder(event.getX(), event.getY());
            if (childView != null) {
                RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(childView);
                onItemClick(viewHolder);
            }
            return true;
        }

        @Override
        public final void onLongPress(MotionEvent event) {
            // A long press over empty space is ignored in the same way as a tap.
            View childView = recyclerView.findChildViewUnder(event.getX(), event.getY());
            if (childView != null) {
                RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(childView);
                onItemLongPress(viewHolder);
            }
        }
    }
}
