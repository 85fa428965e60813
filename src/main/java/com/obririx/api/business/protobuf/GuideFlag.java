/*
 * Lists five authentication flags, each tied to a distinct power of two from 1 to 16, with an
 * adapter for protocol buffer enum encoding.
 */
package com.obririx.api.business.protobuf;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum GuideFlag implements WireEnum {
    ID_AUTH(1),
    EMAIL_AUTH(2),
    PHONE_AUTN(4),
    LICENSE_AUTH(8),
    QUA_AUTH(16);

    public static final ProtoAdapter<GuideFlag> ADAPTER = ProtoAdapter.newEnumAdapter(GuideFlag.class);
    private final int value;

    GuideFlag(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    /**
     * Maps only the five exact values; a combined value such as 3 (1 | 2), or any other number,
     * returns null.
     */
    public static GuideFlag fromValue(int value) {
        switch(value) {
            case 1:
                return ID_AUTH;
            case 2:
                return EMAIL_AUTH;
            case 4:
                return PHONE_AUTN;
            case 8:
                return LICENSE_AUTH;
            case 16:
                return QUA_AUTH;
            default:
                return null;
        }
    }
}
