/*
 * Maps the twelve journey detail item kinds to fixed protobuf numbers 1 to 12 and back, for use by
 * Wire message adapters.
 */
package com.obririx.api.business.protobuf;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum JourneyDetailItemType implements WireEnum {
    ITEM_TYPE_JOURNEY_PRICE(1),

    ITEM_TYPE_TITLE(2),

    ITEM_TYPE_TEXT(3),

    ITEM_TYPE_IMG(4),

    ITEM_TYPE_MULTI_IMG(5),

    ITEM_TYPE_COMMENT_TITLE(6),

    ITEM_TYPE_COMMENT(7),

    ITEM_TYPE_RELATED_JOURNEY(8),

    ITEM_TYPE_MULTI_RELATED_JOURNEY(9),

    ITEM_TYPE_DAY(10),

    ITEM_TYPE_DIVIDER(11),

    ITEM_TYPE_ICON_TITLE(12);

    /**
     * Wire enum adapter that writes getValue() and reads numbers back into constants. A number
     * with no constant makes decoding throw EnumConstantNotFoundException, as JourneyDetail
     * handles for JourneyType.
     */
    public static final ProtoAdapter<JourneyDetailItemType> ADAPTER = ProtoAdapter.newEnumAdapter(JourneyDetailItemType.class);

    private final int value;

    JourneyDetailItemType(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return value;
    }

    /**
     * Returns null for any number outside 1 to 12, such as 0 or 13, so callers must check the
     * result for null.
     */
    public static JourneyDetailItemType fromValue(int value) {
        switch (value) {
            case 1: return ITEM_TYPE_JOURNEY_PRICE;
            case 2: return ITEM_TYPE_TITLE;
            case 3: return ITEM_TYPE_TEXT;
            case 4: return ITEM_TYPE_IMG;
            case 5: return ITEM_TYPE_MULTI_IMG;
            case 6: return ITEM_TYPE_COMMENT_TITLE;
            case 7: return ITEM_TYPE_COMMENT;
            case 8: return ITEM_TYPE_RELATED_JOURNEY;
            case 9: return ITEM_TYPE_MULTI_RELATED_JOURNEY;
            case 10: return ITEM_TYPE_DAY;
            case 11: return ITEM_TYPE_DIVIDER;
            case 12: return ITEM_TYPE_ICON_TITLE;
            default: return null;
        }
    }
}
