package com.android.pig.travel.view.ratingbar;

/**
 * Callback interface for rating changes.
 */
public interface RatingChangeListener {
}
