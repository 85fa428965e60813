/*
 * Lists the travel modes a route can use, each paired with its wire number; ADAPTER encodes
 * getValue and fromValue turns a number back into a constant.
 */
package com.obririx.api.business.protobuf;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Means of travel for a route between two places.
 */
public enum PoiTrafficType implements WireEnum {
    TYPE_DRIVING(1),
    TYPE_TRANSIT(2),
    TYPE_WALKING(3),
    TYPE_BICYCLING(4);

    public static final ProtoAdapter<PoiTrafficType> ADAPTER = ProtoAdapter.newEnumAdapter(PoiTrafficType.class);

    private final int value;

    PoiTrafficType(int value) {
        this.value = value;
    }

    /**
     * Returns null for any unlisted number.
     */
    public static PoiTrafficType fromValue(int value) {
        // Only 1 to 4 match; an unset int of 0 is not a mode and maps to null.
        switch (value) {
            case 1: return TYPE_DRIVING;
            case 2: return TYPE_TRANSIT;
            case 3: return TYPE_WALKING;
            case 4: return TYPE_BICYCLING;
            default: return null;
        }
    }

    @Override
    public int getValue() {
        return value;
    }
}
