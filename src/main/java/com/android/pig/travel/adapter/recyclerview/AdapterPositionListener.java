package com.android.pig.travel.adapter.recyclerview;

/**
 * Told by DragSortCallback as a row is dragged: when a drag starts, at each move, and when the
 * row is dropped.
 */
public interface AdapterPositionListener {

    void onItemMove(int fromPosition, int toPosition);

    void onItemSelected(int position);

    void onItemChanged(int position);
}
