/*
 * Adapts a protobuf Continent to CityItem for the picker. The name comes from
 * StringUtils.continentName, the selected flag is kept in this object, and getId returns 0 for
 * every continent.
 */
package com.android.pig.travel.view.selectcityview;

import com.android.pig.travel.util.StringUtils;
import com.obririx.api.business.protobuf.Continent;

public final class ContinentItem implements CityItem {
    private Continent continent;
    private boolean selected;

    public ContinentItem(Continent continent) {
        this.continent = continent;
    }

    @Override public String getName() {
        return StringUtils.continentName(continent);
    }

    @Override public long getId() {
        return 0L;
    }

    @Override public boolean isSelected() {
        return selected;
    }

    @Override public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
