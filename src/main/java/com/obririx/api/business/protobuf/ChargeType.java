/*
 * Wire protobuf enum of charge types with wire numbers 1, 2, 3 and 6; fromValue maps a number back
 * to its constant.
 */
package com.obririx.api.business.protobuf;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum ChargeType implements WireEnum {
    WX(1),
    ALIPAY(2),
    WX_PUB(3),
    UNION(6);

    public static final ProtoAdapter<ChargeType> ADAPTER = ProtoAdapter.newEnumAdapter(ChargeType.class);
    private final int value;

    ChargeType(int value) {
        this.value = value;
    }

    public static ChargeType fromValue(int value) {
        switch(value) {
            case 1:
                return WX;
            case 2:
                return ALIPAY;
            case 3:
                return WX_PUB;
            // 4, 5 and any number that matches none of the four constants return null, so callers
            // must handle a null result.
            case 4:
            case 5:
            default:
                return null;
            case 6:
                return UNION;
        }
    }

    @Override
    public final int getValue() {
        return this.value;
    }
}
