/*
 * Maps each guide journey category to its protobuf enum number, 1 through 5, and back: ADAPTER
 * writes a constant's number through getValue, and fromValue turns a number into a constant.
 */
package com.obririx.api.business.protobuf;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Which of a guide's own journeys a list asks for.
 */
public enum GuideJourneyCategory implements WireEnum {
    GUIDE_JOURNEY_CATEGORY_ALL(1),
    GUIDE_JOURNEY_CATEGORY_PUBLISH(2),
    GUIDE_JOURNEY_CATEGORY_COMPLETING(3),
    GUIDE_JOURNEY_CATEGORY_REVIEWING(4),
    GUIDE_JOURNEY_CATEGORY_OFFLINE(5);

    /**
     * Built from this enum's class; decoding a number that has no constant throws instead of
     * returning null as fromValue does.
     */
    public static final ProtoAdapter<GuideJourneyCategory> ADAPTER = ProtoAdapter.newEnumAdapter(GuideJourneyCategory.class);

    private final int value;

    GuideJourneyCategory(int value) {
        this.value = value;
    }

    /**
     * Returns null for any unlisted number.
     */
    public static GuideJourneyCategory fromValue(int value) {
        switch (value) {
            case 1: return GUIDE_JOURNEY_CATEGORY_ALL;
            case 2: return GUIDE_JOURNEY_CATEGORY_PUBLISH;
            case 3: return GUIDE_JOURNEY_CATEGORY_COMPLETING;
            case 4: return GUIDE_JOURNEY_CATEGORY_REVIEWING;
            case 5: return GUIDE_JOURNEY_CATEGORY_OFFLINE;
            default: return null;
        }
    }

    @Override
    public int getValue() {
        return value;
    }
}
