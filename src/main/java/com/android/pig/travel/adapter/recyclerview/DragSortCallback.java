/*
 * Drives vertical drag-to-reorder for a RecyclerView through ItemTouchHelper and reports each step
 * to an AdapterPositionListener. The start of a drag goes to onItemSelected, each swap of two rows
 * to onItemMove, and the drop to onItemChanged once the helper clears the view. While a row is
 * drawn, its vertical offset is clamped so the row at firstPosition cannot move up and the last
 * movable row cannot move down. pinLastItem moves that last movable row one place up. Swiping is
 * off, and long-press does not start a drag.
 */
package com.android.pig.travel.adapter.recyclerview;

import android.graphics.Canvas;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.android.pig.travel.util.LogUtil;

/**
 * Drag & Sort callback.
 *
 */
public final class DragSortCallback extends ItemTouchHelper.Callback {

    private AdapterPositionListener listener;
    /**
     * When true, the final adapter row counts as fixed, so the downward clamp applies to the row
     * before it.
     */
    private boolean lastItemPinned = false;
    private int firstPosition = 0;

    public DragSortCallback(AdapterPositionListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // Drags have to be started by calling startDrag on the ItemTouchHelper, for example from a
        // handle's touch listener.
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // 向上向下拖动
        return makeMovementFlags(ItemTouchHelper.DOWN | ItemTouchHelper.UP, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        final int fromPosition = source.getAdapterPosition();
        final int toPosition = target.getAdapterPosition();
        LogUtil.debug();
        listener.onItemMove(fromPosition, toPosition);
        return true;
    }

    /**
     * 被选中时.
     *
     * @param viewHolder   the selected viewHolder.
     * @param actionState  the newly selected actionState.
     */
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (ItemTouchHelper.ACTION_STATE_DRAG == actionState) {
            LogUtil.debug();
            int startPosition = viewHolder.getAdapterPosition();
            LogUtil.debug();
            listener.onItemSelected(startPosition);
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView,
                            RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean
                                    isCurrentlyActive) {

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int orientation = linearLayoutManager.getOrientation();
            if (orientation == LinearLayoutManager.VERTICAL) {
                int itemPosition = viewHolder.getLayoutPosition();
                //固定了只让第一个和最后一个不能拖动
                int lastPosition;
                if (lastItemPinned) {
                    lastPosition = recyclerView.getAdapter().getItemCount() - 2;
                } else {
                    lastPosition = recyclerView.getAdapter().getItemCount() - 1;
                }
                // In this ternary, the first row has only upward offsets zeroed; otherwise only a
                // downward offset on lastPosition is zeroed. Example: 6 items with the last one
                // pinned give lastPosition 4, so dragging row 4 down with dY 30 draws it at dY 0.
                if (itemPosition == firstPosition ? dY < 0 : itemPosition == lastPosition && dY > 0) {
                    dY = 0;
                }
            }
        }
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        LogUtil.debug();
        super.clearView(recyclerView, viewHolder);
        LogUtil.debug();
        // Reports the final position only after the base class has reset the view's drawn state.
        listener.onItemChanged(viewHolder.getAdapterPosition());
    }

    public void resetFirstPosition() {
        firstPosition = 0;
    }

    public void pinLastItem() {
        lastItemPinned = true;
    }

}
