package com.android.pig.travel.monitor.event;

import com.obririx.api.business.protobuf.Favorite;

/**
 * Pairs a favorite record with its index; both are public and mutable.
 */
public final class FavoriteEvent {

    public int index;
    public Favorite favorite;

    public FavoriteEvent(int index, Favorite favorite) {
        this.index = index;
        this.favorite = favorite;
    }

}
