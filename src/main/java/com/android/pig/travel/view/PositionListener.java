/*
 * Callback that reports a selected position as an int index.
 */
package com.android.pig.travel.view;

public interface PositionListener {
    void onPositionSelected(int position);
}
