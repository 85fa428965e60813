/*
 * ScheduleItem backed by a MapAddressItem with item type 1. Its title, subtitle and place id come
 * from the place's name, detail address and placeId.
 */
package com.android.pig.travel.module;

import com.obririx.api.business.protobuf.MapAddressItem;

public final class PlaceItem implements ScheduleItem {

    private MapAddressItem place;

    /**
     * item must not be null, because the getters read its fields without checks.
     */
    public PlaceItem(MapAddressItem item) {
        place = item;
    }

    @Override
    public int getItemType() {
        // Type 1 sets places apart from traffic items (2) and placeholders (3) in this module.
        return 1;
    }

    @Override
    public String getTitle() {
        return place.name;
    }

    @Override
    public String getSubtitle() {
        return place.detailAddress;
    }

    @Override
    public String getPlaceId() {
        return place.placeId;
    }

    @Override
    public Object getData() {
        return place;
    }
}
