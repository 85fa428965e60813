/*
 * Wraps a list of protobuf Destination messages in a Serializable holder so the whole list can be
 * passed where a Serializable is needed; the list is stored as given, without copying.
 */
package com.android.pig.travel.module;

import com.obririx.api.business.protobuf.Destination;

import java.io.Serializable;
import java.util.List;

public final class DestinationListExtra implements Serializable {

    private List<Destination> destinations;

    public DestinationListExtra(List<Destination> destinations) {
        this.destinations = destinations;
    }

    public List<Destination> getDestinations() {
        return destinations;
    }
}
