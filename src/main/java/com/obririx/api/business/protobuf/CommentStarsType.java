/*
 * Lists the two rating categories with the numbers they carry on the wire, 1 and 2, and maps
 * numbers back to constants.
 */
package com.obririx.api.business.protobuf;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum CommentStarsType implements WireEnum {
    JOURNEY_IMPRESSED(1),
    GUIDE_SERVICE(2);
    
    public static final ProtoAdapter<CommentStarsType> ADAPTER = ProtoAdapter.newEnumAdapter(CommentStarsType.class);
    private final int value;

    private CommentStarsType(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return this.value;
    }

    /**
     * Any number other than 1 or 2, including 0, returns null instead of throwing.
     */
    public static CommentStarsType fromValue(int value) {
        switch (value) {
            case 1:
                return JOURNEY_IMPRESSED;
            case 2:
                return GUIDE_SERVICE;
            default:
                return null;
        }
    }
}
