/*
 * Wire enum of client kinds, each tied to a fixed protobuf number from 1 to 5; getValue() gives
 * the number and fromValue() maps it back, returning null for any other number, 0 included.
 */
package com.obririx.api.business.protobuf;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum ClientType implements WireEnum {
    IOS(1),
    ANDROID(2),
    PC(3),
    H5(4),
    MANAGER(5);

    public static final ProtoAdapter<ClientType> ADAPTER = ProtoAdapter.newEnumAdapter(ClientType.class);
    private final int value;

    private ClientType(int i) {
        this.value = i;
    }

    public static ClientType fromValue(int i) {
        switch (i) {
            case 1:
                return IOS;
            case 2:
                return ANDROID;
            case 3:
                return PC;
            case 4:
                return H5;
            case 5:
                return MANAGER;
            default:
                return null;
        }
    }

    public final int getValue() {
        return this.value;
    }
}
