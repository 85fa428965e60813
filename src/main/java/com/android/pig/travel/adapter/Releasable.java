package com.android.pig.travel.adapter;

/**
 * Something that holds listeners, views or caches and lets them go when its owner ends (an
 * activity's onDestroy, an adapter's release). List items let go in recycle, which the adapter
 * calls; release comes to recycle unless a class gives its own.
 */
public interface Releasable {

    default void release() {
        recycle();
    }

    default void recycle() {
    }
}
