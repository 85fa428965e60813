/*
 * Enum of order filters, each tied to a fixed wire number that getValue returns and fromValue maps
 * back; ADAPTER uses these numbers for encoding.
 */
package com.obririx.api.business.protobuf;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum OrderStateRequestType implements WireEnum {
    ALL(1),
    FINISHED(2),
    NOT_FINISHED(3),
    NOT_COMMENT(4),
    FINAL(5),
    SUBSCRIBED(7),
    FOLLOWED(8),
    GUIDE_UNDEPARTURE(9),
    GUIDE_TRAVELING(10),
    GUIDE_FINAL(11);
    
    public static final ProtoAdapter<OrderStateRequestType> ADAPTER = ProtoAdapter.newEnumAdapter(OrderStateRequestType.class);
    private final int value;

    private OrderStateRequestType(int value2) {
        this.value = value2;
    }

    public final int getValue() {
        return this.value;
    }

    /**
     * 11 is checked before the switches, and 1 to 5 and 7 to 10 map to their constants. 6 and any
     * number outside 1 to 11 return null, so fromValue(6) gives null and fromValue(9) gives
     * GUIDE_UNDEPARTURE.
     */
    public static OrderStateRequestType fromValue(int value2) {
        if (value2 == 11) {
            return GUIDE_FINAL;
        }
        switch (value2) {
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
            default:
                switch (value2) {
                    case 7:
                        return SUBSCRIBED;
                    case 8:
                        return FOLLOWED;
                    case 9:
                        return GUIDE_UNDEPARTURE;
                    case 10:
                        return GUIDE_TRAVELING;
                    default:
                        return null;
                }
        }
    }
}
