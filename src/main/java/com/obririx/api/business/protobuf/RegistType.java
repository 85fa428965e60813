/*
 * Wire-protobuf enum for how an account registers: each constant carries its wire number, getValue
 * returns it, and fromValue maps a number back to its constant.
 */
package com.obririx.api.business.protobuf;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * What a new account registers with.
 */
public enum RegistType implements WireEnum {
    /**
     * Numbers start at 1, and the switch in fromValue must list each one.
     */
    REGIST_TYPE_MOBILE(1),
    REGIST_TYPE_EMAIL(2);

    public static final ProtoAdapter<RegistType> ADAPTER = ProtoAdapter.newEnumAdapter(RegistType.class);

    private final int value;

    RegistType(int value) {
        this.value = value;
    }

    /**
     * Returns null for any unlisted number.
     */
    public static RegistType fromValue(int value) {
        // For example, 2 gives REGIST_TYPE_EMAIL.
        switch (value) {
            case 1: return REGIST_TYPE_MOBILE;
            case 2: return REGIST_TYPE_EMAIL;
            default: return null;
        }
    }

    @Override
    public int getValue() {
        return value;
    }
}
