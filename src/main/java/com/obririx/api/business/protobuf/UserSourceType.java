/*
 * Wire enum of user source types in which each constant carries its protobuf number (0 or 1),
 * which ADAPTER reads and writes through getValue.
 */
package com.obririx.api.business.protobuf;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum UserSourceType implements WireEnum {
    USER_SOURCE_TYPE_8PIG(0),
    USER_SOURCE_TYPE_TUNIU(1);
    
    public static final ProtoAdapter<UserSourceType> ADAPTER = ProtoAdapter.newEnumAdapter(UserSourceType.class);
    private final int value;

    private UserSourceType(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return this.value;
    }

    /**
     * Maps a wire number back to its constant; any number other than 0 or 1 returns null instead
     * of throwing.
     */
    public static UserSourceType fromValue(int value) {
        switch (value) {
            case 0:
                return USER_SOURCE_TYPE_8PIG;
            case 1:
                return USER_SOURCE_TYPE_TUNIU;
            default:
                return null;
        }
    }
}
