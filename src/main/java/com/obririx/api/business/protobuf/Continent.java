/*
 * Enumerates seven continents with wire numbers 1 to 7, used by ContinentDestinations for its
 * required continent field.
 */
package com.obririx.api.business.protobuf;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * 大洲
 */
public enum Continent implements WireEnum {
    /**
     * 欧洲
     */
    EUROPE(1),

    /**
     * 北美
     */
    NORTHAMERICA(2),

    /**
     * 南美洲
     */
    SOUTHAMERICA(3),

    /**
     * 亚洲
     */
    ASIA(4),

    /**
     * 大洋洲
     */
    OCEANIA(5),

    /**
     * 非洲
     */
    AFRICA(6),

    /**
     * 南极洲
     */
    ANTARCTICA(7);

    /**
     * Built from the enum class; an unmapped number read through it surfaces as
     * EnumConstantNotFoundException, which ContinentDestinations catches.
     */
    public static final ProtoAdapter<Continent> ADAPTER = ProtoAdapter.newEnumAdapter(Continent.class);

    private final int value;

    Continent(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    /**
     * Inverse of getValue: 1 gives EUROPE, 7 gives ANTARCTICA, and 0, negatives or 8 upward give
     * null.
     */
    public static Continent fromValue(int value) {
        switch (value) {
            case 1: return EUROPE;
            case 2: return NORTHAMERICA;
            case 3: return SOUTHAMERICA;
            case 4: return ASIA;
            case 5: return OCEANIA;
            case 6: return AFRICA;
            case 7: return ANTARCTICA;
            default: return null;
        }
    }
}
