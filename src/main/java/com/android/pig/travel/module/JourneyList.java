/*
 * Holds a list of protobuf Journey messages plus a separately stored total and a loaded flag.
 * Replacing resets the list to a new batch and appending adds a batch at the end. getCount reports
 * only the items held, while total is whatever the caller stored and is never derived from the
 * list.
 */
package com.android.pig.travel.module;

import com.obririx.api.business.protobuf.Journey;

import java.util.ArrayList;
import java.util.List;

public final class JourneyList {
    private List<Journey> journeys = new ArrayList<>();

    private int total;

    private boolean loaded;

    public int getCount() {
        if (journeys != null) {
            return journeys.size();
        }
        return 0;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    /**
     * Throws IndexOutOfBoundsException unless 0 <= i < getCount().
     */
    public Journey getJourney(int i) {
        return journeys.get(i);
    }

    /**
     * A null argument leaves the list empty rather than failing.
     */
    public void replaceJourneys(List<Journey> journeys) {
        this.journeys.clear();
        if (journeys != null) {
            this.journeys.addAll(journeys);
        }
    }

    /**
     * A null argument is ignored, so the current items stay unchanged.
     */
    public void appendJourneys(List<Journey> journeys) {
        if (journeys != null) {
            this.journeys.addAll(journeys);
        }
    }

    public void clearJourneys() {
        journeys.clear();
    }
}
