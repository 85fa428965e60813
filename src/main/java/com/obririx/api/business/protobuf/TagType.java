/*
 * Two comment-tag kinds, each bound to the number it has in encoded messages; ADAPTER converts
 * between the constant and that number.
 */
package com.obririx.api.business.protobuf;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Whether a comment tag praises or criticises.
 */
public enum TagType implements WireEnum {
    /**
     * These numbers are what goes on the wire; changing one would make stored or received values
     * read as the other kind.
     */
    POSITIVE(1),
    NEGATIVE(2);

    public static final ProtoAdapter<TagType> ADAPTER = ProtoAdapter.newEnumAdapter(TagType.class);

    private final int value;

    TagType(int value) {
        this.value = value;
    }

    /**
     * Returns null for any unlisted number.
     */
    public static TagType fromValue(int value) {
        switch (value) {
            case 1: return POSITIVE;
            case 2: return NEGATIVE;
            default: return null;
        }
    }

    @Override
    public int getValue() {
        return value;
    }
}
