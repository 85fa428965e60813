/*
 * VerifyState lists the verification states with their wire numbers: NOTYET is -1, ING is 0,
 * SUCCESS is 1 and FAIL is 2. ADAPTER reads and writes them as protobuf enum values.
 */
package com.obririx.api.business.protobuf;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum VerifyState implements WireEnum {
    NOTYET(-1),
    ING(0),
    SUCCESS(1),
    FAIL(2);

    public static final ProtoAdapter<VerifyState> ADAPTER = ProtoAdapter.newEnumAdapter(VerifyState.class);
    private final int value;

    VerifyState(int value) {
        this.value = value;
    }

    /**
     * Maps a wire number back to its constant and returns null for any other number, such as 3.
     */
    public static VerifyState fromValue(int value) {
        switch (value) {
            case -1:
                return NOTYET;
            case 0:
                return ING;
            case 1:
                return SUCCESS;
            case 2:
                return FAIL;
            default:
                return null;
        }
    }

    @Override
    public final int getValue() {
        return this.value;
    }
}
