/*
 * Adapts a protobuf Destination to CityItem. Its nameCn is the display name and its id is the item
 * id, and it keeps a selected flag that the picker toggles.
 */
package com.android.pig.travel.view.selectcityview;

import com.obririx.api.business.protobuf.Destination;

public final class DestinationCityItem implements CityItem {
    private Destination destination;
    private boolean selected;

    public DestinationCityItem(Destination destination) {
        this.destination = destination;
    }

    @Override public String getName() {
        return destination.nameCn;
    }

    @Override public long getId() {
        return destination.id;
    }

    @Override public boolean isSelected() {
        return selected;
    }

    @Override public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
