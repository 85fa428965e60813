/*
 * Enumerates four content kinds with fixed wire numbers 1 to 4. getValue gives the number written
 * on the wire, fromValue maps a number back and returns null for anything else, and ADAPTER is the
 * enum adapter ContentItem uses for its tag 1.
 */
package com.obririx.api.business.protobuf;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * 内容类型
 */
public enum ContentType implements WireEnum {
    /**
     * 图文
     */
    PICTURE(1),

    /**
     * 只文字
     */
    TEXT(2),

    /**
     * 穿插
     */
    MIXTURE(3),

    /**
     * 天数模式
     */
    DAY(4);

    public static final ProtoAdapter<ContentType> ADAPTER = ProtoAdapter.newEnumAdapter(ContentType.class);

    private final int value;

    ContentType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    public static ContentType fromValue(int value) {
        switch (value) {
            case 1: return PICTURE;
            case 2: return TEXT;
            case 3: return MIXTURE;
            case 4: return DAY;
            default: return null;
        }
    }
}
