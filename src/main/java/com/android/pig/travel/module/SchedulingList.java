/*
 * Serializable wrapper around a list of protobuf Scheduling messages, stored as given without
 * copying.
 */
package com.android.pig.travel.module;

import com.obririx.api.business.protobuf.Scheduling;

import java.io.Serializable;
import java.util.List;

public final class SchedulingList implements Serializable {

    private List<Scheduling> schedulings;

    public SchedulingList(List<Scheduling> destinations) {
        this.schedulings = destinations;
    }

    public List<Scheduling> getSchedulings() {
        return schedulings;
    }
}
