/*
 * Lists the seventeen item kinds with protobuf numbers 1 to 17 and converts between constants and
 * numbers. ADAPTER writes a constant through getValue, and fromValue maps a number back. The
 * numbers in the constructor calls and those in the switch must stay in step.
 */
package com.obririx.api.business.protobuf;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * How an itinerary item is shown and edited. The value doubles as the list view type, so 0 stays unused.
 */
public enum ItineraryItemType implements WireEnum {
    ITINERARY_ITEM_TYPE_TEXT(1),
    ITINERARY_ITEM_TYPE_TEXT_AREA(2),
    ITINERARY_ITEM_TYPE_NUMBER(3),
    ITINERARY_ITEM_TYPE_CHECKBOX(4),
    ITINERARY_ITEM_TYPE_SELECT(5),
    ITINERARY_ITEM_TYPE_DATE(6),
    ITINERARY_ITEM_TYPE_DATETIME(7),
    ITINERARY_ITEM_TYPE_TIME(8),
    ITINERARY_ITEM_TYPE_SCHEDULE(9),
    ITINERARY_ITEM_TYPE_ACTION(10),
    ITINERARY_ITEM_TYPE_UPLOAD_IMG(11),
    ITINERARY_ITEM_TYPE_UPLOAD_MULTI_IMG(12),
    ITINERARY_ITEM_TYPE_SWITCH(13),
    ITINERARY_ITEM_TYPE_AVATAR(14),
    ITINERARY_ITEM_TYPE_TEXT_READ_ONLY(15),
    ITINERARY_ITEM_TYPE_BTN_ADD_DAY(16),
    ITINERARY_ITEM_TYPE_TRAVEL_SCHEDULE(17);

    /**
     * Decoding a number outside 1 to 17 through this adapter throws EnumConstantNotFoundException
     * rather than returning null as fromValue does.
     */
    public static final ProtoAdapter<ItineraryItemType> ADAPTER = ProtoAdapter.newEnumAdapter(ItineraryItemType.class);

    private final int value;

    ItineraryItemType(int value) {
        this.value = value;
    }

    /**
     * Returns null for any unlisted number.
     */
    public static ItineraryItemType fromValue(int value) {
        // Each case must equal the number passed to its constant; for example, 12 gives
        // ITINERARY_ITEM_TYPE_UPLOAD_MULTI_IMG, and 0 or 18 give null.
        switch (value) {
            case 1: return ITINERARY_ITEM_TYPE_TEXT;
            case 2: return ITINERARY_ITEM_TYPE_TEXT_AREA;
            case 3: return ITINERARY_ITEM_TYPE_NUMBER;
            case 4: return ITINERARY_ITEM_TYPE_CHECKBOX;
            case 5: return ITINERARY_ITEM_TYPE_SELECT;
            case 6: return ITINERARY_ITEM_TYPE_DATE;
            case 7: return ITINERARY_ITEM_TYPE_DATETIME;
            case 8: return ITINERARY_ITEM_TYPE_TIME;
            case 9: return ITINERARY_ITEM_TYPE_SCHEDULE;
            case 10: return ITINERARY_ITEM_TYPE_ACTION;
            case 11: return ITINERARY_ITEM_TYPE_UPLOAD_IMG;
            case 12: return ITINERARY_ITEM_TYPE_UPLOAD_MULTI_IMG;
            case 13: return ITINERARY_ITEM_TYPE_SWITCH;
            case 14: return ITINERARY_ITEM_TYPE_AVATAR;
            case 15: return ITINERARY_ITEM_TYPE_TEXT_READ_ONLY;
            case 16: return ITINERARY_ITEM_TYPE_BTN_ADD_DAY;
            case 17: return ITINERARY_ITEM_TYPE_TRAVEL_SCHEDULE;
            default: return null;
        }
    }

    /**
     * Returns the wire number, for example 5 for ITINERARY_ITEM_TYPE_SELECT.
     */
    @Override
    public int getValue() {
        return value;
    }
}
