package com.obririx.api.business.protobuf;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Level of a destination in the continent / country / city tree.
 */
public enum DestinationType implements WireEnum {
    CONTINENT(1),
    COUNTRY(2),
    CITY(3);

    public static final ProtoAdapter<DestinationType> ADAPTER = ProtoAdapter.newEnumAdapter(DestinationType.class);

    private final int value;

    DestinationType(int value) {
        this.value = value;
    }

    /**
     * Returns null for any unlisted number.
     */
    public static DestinationType fromValue(int value) {
        switch (value) {
            case 1: return CONTINENT;
            case 2: return COUNTRY;
            case 3: return CITY;
            default: return null;
        }
    }

    @Override
    public int getValue() {
        return value;
    }
}
