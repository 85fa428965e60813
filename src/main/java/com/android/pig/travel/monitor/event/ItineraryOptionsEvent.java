package com.android.pig.travel.monitor.event;

import com.obririx.api.business.protobuf.ItineraryItemOption;

import java.util.List;

/**
 * Carries a position, a count and a list of itinerary item options, all public fields set by the
 * constructor.
 */
public final class ItineraryOptionsEvent {
    public int position;
    public int count;
    public List<ItineraryItemOption> options;

    public ItineraryOptionsEvent(int position, int count, List<ItineraryItemOption> options) {
        this.position = position;
        this.count = count;
        this.options = options;
    }
}
