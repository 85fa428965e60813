/*
 * Lists two kinds with the fixed protobuf numbers 1 and 2, and maps those numbers back to
 * constants.
 */
package com.obririx.api.business.protobuf;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum GuideType implements WireEnum {
    COMMON_GUIDE(1),
    PROFESSIONAL_GUIDE(2);

    /**
     * Wire's enum adapter, which writes and reads the numbers that getValue() returns.
     */
    public static final ProtoAdapter<GuideType> ADAPTER = ProtoAdapter.newEnumAdapter(GuideType.class);

    private final int value;

    GuideType(int value) {
        this.value = value;
    }

    /**
     * Returns null for any number other than 1 or 2, so callers have to handle values they do not
     * recognize.
     */
    public static GuideType fromValue(int value) {
        switch (value) {
            case 1: return COMMON_GUIDE;
            case 2: return PROFESSIONAL_GUIDE;
            default: return null;
        }
    }

    @Override
    public final int getValue() {
        return value;
    }
}
