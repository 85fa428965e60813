/*
 * Enumerates the kinds of circle content with their protobuf wire numbers 1 through 5. getValue
 * supplies the number written on the wire, and ADAPTER reads and writes a constant as that number.
 * fromValue maps a number back to its constant and returns null for any other number, such as 0 or
 * 6.
 */
package com.obririx.api.business.protobuf;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * 圈子 动态的类型
 */
public enum CircleContentType implements WireEnum {
    /**
     * 文本
     */
    CONTENT_TYPE_TEXT(1),

    /**
     * 图片
     */
    CONTENT_TYPE_IMG(2),

    /**
     * 链接
     */
    CONTENT_TYPE_LINK(3),

    /**
     * 标题
     */
    CONTENT_TYPE_TITLE(4),

    /**
     * 视频
     */
    CONTENT_TYPE_VIDEO(5);

    public static final ProtoAdapter<CircleContentType> ADAPTER = ProtoAdapter.newEnumAdapter(CircleContentType.class);

    private final int value;

    private CircleContentType(int value) {
        this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static CircleContentType fromValue(int value) {
        switch(value) {
            case 1:
                return CONTENT_TYPE_TEXT;
            case 2:
                return CONTENT_TYPE_IMG;
            case 3:
                return CONTENT_TYPE_LINK;
            case 4:
                return CONTENT_TYPE_TITLE;
            case 5:
                return CONTENT_TYPE_VIDEO;
            default:
                return null;
        }
    }

    @Override
    public int getValue() {
        return value;
    }
}
