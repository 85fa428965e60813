/*
 * Holds three nested levels of CityItem lists, shaped so that each deeper list is indexed first by
 * the positions of the levels above it.
 */
package com.android.pig.travel.view.selectcityview;

import java.util.List;

public final class CityTree {
    public List<CityItem> continents;
    public List<List<CityItem>> provinces;
    public List<List<List<CityItem>>> cities;

    public CityTree(List<CityItem> continents, List<List<CityItem>> provinces,
            List<List<List<CityItem>>> cities) {
        this.continents = continents;
        this.provinces = provinces;
        this.cities = cities;
    }
}
