/*
 * Lists the order-share states as protobuf enum constants, each bound to a wire number. The
 * adapter writes a constant as its getValue() number, and fromValue() maps a number back to its
 * constant.
 */
package com.obririx.api.business.protobuf;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum OrderShareInfoState implements WireEnum {
    ORDER_SHARE_CLOSE(1),
    ORDER_SHARE_OPEN(2),
    ORDER_SHARE_ACCEPT(3),
    ORDER_SHARE_REJECT(4),
    ORDER_SHARE_SUBSCRIBED(5),
    ORDER_SHARE_TIME_OUT(6);

    public static final ProtoAdapter<OrderShareInfoState> ADAPTER = ProtoAdapter.newEnumAdapter(OrderShareInfoState.class);
    private final int value;

    private OrderShareInfoState(int value) {
        this.value = value;
    }

    /**
     * Returns null for any number outside 1 to 6, such as 0 or 7, so callers must handle an
     * unrecognised state.
     */
    public static OrderShareInfoState fromValue(int value) {
        switch (value) {
            case 1:
                return ORDER_SHARE_CLOSE;
            case 2:
                return ORDER_SHARE_OPEN;
            case 3:
                return ORDER_SHARE_ACCEPT;
            case 4:
                return ORDER_SHARE_REJECT;
            case 5:
                return ORDER_SHARE_SUBSCRIBED;
            case 6:
                return ORDER_SHARE_TIME_OUT;
            default:
                return null;
        }
    }

    @Override
    public final int getValue() {
        return this.value;
    }
}
