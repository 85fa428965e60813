/*
 * Two-value enum of order kinds with wire numbers 0 and 1; fromValue maps 0 and 1 to their
 * constants and returns null for every other integer.
 */
package com.obririx.api.business.protobuf;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum OrderType implements WireEnum {
    ORDER_TYPE_DEFAULT(0),
    ORDER_TYPE_ORDER_SHARE(1);
    
    public static final ProtoAdapter<OrderType> ADAPTER = ProtoAdapter.newEnumAdapter(OrderType.class);
    private final int value;

    private OrderType(int value2) {
        this.value = value2;
    }

    public final int getValue() {
        return this.value;
    }

    public static OrderType fromValue(int value2) {
        if (value2 == 0) {
            return ORDER_TYPE_DEFAULT;
        }
        if (value2 != 1) {
            return null;
        }
        return ORDER_TYPE_ORDER_SHARE;
    }
}
