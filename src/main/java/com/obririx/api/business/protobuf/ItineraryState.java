/*
 * Maps the four itinerary states to protobuf numbers 1 to 4 and back, via getValue for writing and
 * fromValue for reading.
 */
package com.obririx.api.business.protobuf;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Whether an order still needs its itinerary filled in.
 */
public enum ItineraryState implements WireEnum {
    NOT_NEED(1),
    NOT_COMPLETE(2),
    UNCOMPLETED(3),
    COMPLETED(4);

    /**
     * Throws on an unknown number when decoding, unlike fromValue.
     */
    public static final ProtoAdapter<ItineraryState> ADAPTER = ProtoAdapter.newEnumAdapter(ItineraryState.class);

    private final int value;

    ItineraryState(int value) {
        this.value = value;
    }

    /**
     * Returns null for any unlisted number.
     */
    public static ItineraryState fromValue(int value) {
        // Number 0, or anything above 4, matches no case and yields null.
        switch (value) {
            case 1: return NOT_NEED;
            case 2: return NOT_COMPLETE;
            case 3: return UNCOMPLETED;
            case 4: return COMPLETED;
            default: return null;
        }
    }

    @Override
    public int getValue() {
        return value;
    }
}
