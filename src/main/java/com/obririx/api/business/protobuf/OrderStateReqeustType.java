/*
 * Lists the kinds of order state a request can ask for, each with an explicit wire number, where 6
 * is not assigned. ADAPTER encodes each constant by that number.
 */
package com.obririx.api.business.protobuf;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum OrderStateReqeustType implements WireEnum {
    ALL(1),
    FINISHED(2),
    NOT_FINISHED(3),
    NOT_COMMENT(4),
    FINAL(5),
    SUBSCRIBED(7),
    FOLLOW(8);
    
    public static final ProtoAdapter<OrderStateReqeustType> ADAPTER = ProtoAdapter.newEnumAdapter(OrderStateReqeustType.class);
    private final int value;

    private OrderStateReqeustType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return this.value;
    }

    /**
     * Maps a wire number back to its constant and returns null for numbers not listed, including 0
     * and 6, so callers must handle null.
     */
    public static OrderStateReqeustType fromValue(int value) {
        switch (value) {
            case 1:
                return ALL;
            case 2:
                return FINISHED;
            case 3:
                return NOT_FINISHED;
            case 4:
                return NOT_COMMENT;
            case 5:
                return FINAL;
            case 7:
                return SUBSCRIBED;
            case 8:
                return FOLLOW;
            default:
                return null;
        }
    }
}
