/*
 * Enum of order states with fixed wire numbers, converted to and from integers by getValue and
 * fromValue; ADAPTER writes getValue() as a varint and reports an integer for which fromValue
 * returns null as EnumConstantNotFoundException.
 */
package com.obririx.api.business.protobuf;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum OrderState implements WireEnum {
    CONFIRMING(1),
    PAYING(2),
    SUBCRIBED(3),
    TRAVELING(4),
    FINISH(5),
    CANCEL(6),
    REFUNDING(7),
    REFUND(8),
    UNSUBCRIBING(9),
    PAYTIMEOUT(10),
    CONSULT(18),
    CONSULT_REFUSE(19),
    CONSULT_ACCEPT(20),
    CONSULT_TIMEOUT(21),
    GUIDE_QUICK_ORDER(24);
    
    public static final ProtoAdapter<OrderState> ADAPTER = ProtoAdapter.newEnumAdapter(OrderState.class);
    private final int value;

    private OrderState(int value2) {
        this.value = value2;
    }

    public final int getValue() {
        return this.value;
    }

    /**
     * Looks up the constant through two switches: 1 to 10 in the first, and 18 to 21 and 24 in the
     * nested one. So fromValue(19) gives CONSULT_REFUSE, while 11 to 17, 22, 23 and any other
     * number return null.
     */
    public static OrderState fromValue(int value2) {
        switch (value2) {
            case 1:
                return CONFIRMING;
            case 2:
                return PAYING;
            case 3:
                return SUBCRIBED;
            case 4:
                return TRAVELING;
            case 5:
                return FINISH;
            case 6:
                return CANCEL;
            case 7:
                return REFUNDING;
            case 8:
                return REFUND;
            case 9:
                return UNSUBCRIBING;
            case 10:
                return PAYTIMEOUT;
            default:
                switch (value2) {
                    case 18:
                        return CONSULT;
                    case 19:
                        return CONSULT_REFUSE;
                    case 20:
                        return CONSULT_ACCEPT;
                    case 21:
                        return CONSULT_TIMEOUT;
                    case 24:
                        return GUIDE_QUICK_ORDER;
                    default:
                        return null;
                }
        }
    }
}
