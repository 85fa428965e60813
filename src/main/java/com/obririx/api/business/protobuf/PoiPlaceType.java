/*
 * Lists the place kinds a search can ask for, each tied to the number sent on the wire; ADAPTER
 * writes getValue and fromValue maps a number back to a constant.
 */
package com.obririx.api.business.protobuf;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Kind of place in a map search; PLACE_TYPE_ALL asks for every kind.
 */
public enum PoiPlaceType implements WireEnum {
    PLACE_TYPE_ALL(1),
    PLACE_TYPE_FEATURE_SPOT(2),
    PLACE_TYPE_REPAST(3),
    PLACE_TYPE_SHOPPING(4),
    PLACE_TYPE_HOTEL(5),
    PLACE_TYPE_TRAFFIC(6);

    public static final ProtoAdapter<PoiPlaceType> ADAPTER = ProtoAdapter.newEnumAdapter(PoiPlaceType.class);

    private final int value;

    PoiPlaceType(int value) {
        this.value = value;
    }

    /**
     * Returns null for any unlisted number.
     */
    public static PoiPlaceType fromValue(int value) {
        // Only 1 through 6 match; no constant uses 0, so an unset int of 0 maps to null just like
        // 7 does.
        switch (value) {
            case 1: return PLACE_TYPE_ALL;
            case 2: return PLACE_TYPE_FEATURE_SPOT;
            case 3: return PLACE_TYPE_REPAST;
            case 4: return PLACE_TYPE_SHOPPING;
            case 5: return PLACE_TYPE_HOTEL;
            case 6: return PLACE_TYPE_TRAFFIC;
            default: return null;
        }
    }

    @Override
    public int getValue() {
        return value;
    }
}
