/*
 * Maps the wire numbers 1 to 6 to enum constants so the type can serve as a protobuf enum in Wire.
 */
package com.obririx.api.business.protobuf;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum OperationType implements WireEnum {
    DESTINATION(1),
    TOPIC(2),
    GUIDE(3),
    JOURNEY(4),
    WEB(5),
    JOURNAL_LIST(6);

    /**
     * Wire's enum adapter reads and writes each constant's number through getValue.
     */
    public static final ProtoAdapter<OperationType> ADAPTER = ProtoAdapter.newEnumAdapter(OperationType.class);
    private final int value;

    private OperationType(int value) {
        this.value = value;
    }

    /**
     * This is the inverse of getValue; any number outside 1 to 6 returns null rather than
     * throwing.
     */
    public static OperationType fromValue(int value) {
        switch (value) {
            case 1:
                return DESTINATION;
            case 2:
                return TOPIC;
            case 3:
                return GUIDE;
            case 4:
                return JOURNEY;
            case 5:
                return WEB;
            case 6:
                return JOURNAL_LIST;
            default:
                return null;
        }
    }

    public final int getValue() {
        return this.value;
    }
}
