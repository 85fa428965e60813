package com.android.pig.travel.manager;

import com.android.pig.travel.adapter.recyclerview.AdapterPositionListener;

/**
 * Sits between a drag helper and the list it sorts: moves and changes pass on to the list, and a
 * drag that ends at the row where it began (a long press without a move) is reported as a match
 * of that position.
 */
public final class PositionGuard implements AdapterPositionListener {
    private final AdapterPositionListener target;
    private OnPositionMatchListener listener;
    private int selectedPosition = -1;
    private boolean moved;

    public PositionGuard(AdapterPositionListener target) {
        this.target = target;
    }

    public void setOnPositionMatchListener(OnPositionMatchListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        moved = true;
        target.onItemMove(fromPosition, toPosition);
    }

    @Override
    public void onItemSelected(int position) {
        selectedPosition = position;
        moved = false;
        target.onItemSelected(position);
    }

    @Override
    public void onItemChanged(int position) {
        target.onItemChanged(position);
        if (!moved && position >= 0 && position == selectedPosition && listener != null) {
            listener.onPositionMatched(position);
        }
        selectedPosition = -1;
    }

    public interface OnPositionMatchListener {
        void onPositionMatched(int matchedPosition);
    }
}
