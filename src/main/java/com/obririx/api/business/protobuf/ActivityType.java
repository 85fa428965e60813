/*
 * Lists the activity kinds with their protobuf numbers 0 to 2, used by the enum adapter through
 * getValue and fromValue.
 */
package com.obririx.api.business.protobuf;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum ActivityType implements WireEnum {
    NORMAL(0),
    NEW(1),
    OFFICIAL(2);

    public static final ProtoAdapter<ActivityType> ADAPTER;
    private final int value;

    static {
        ADAPTER = ProtoAdapter.newEnumAdapter(ActivityType.class);
    }

    private ActivityType(int value) {
        this.value = value;
    }

    /**
     * Numbers outside 0 to 2 return null rather than throwing.
     */
    public static ActivityType fromValue(int value) {
        switch (value) {
            case 0:
                return NORMAL;
            case 1:
                return NEW;
            case 2:
                return OFFICIAL;
            default:
                return null;
        }
    }

    public final int getValue() {
        return this.value;
    }
}
