/*
 * Serializable record of one journey's details, held in public fields with no logic, so callers
 * set and read them directly.
 */
package com.android.pig.travel.module;

import com.obririx.api.business.protobuf.JourneyPriceItem;

import java.io.Serializable;
import java.util.List;

public final class JourneyInfo implements Serializable {

    public long journeyId;

    public String title;

    public String description;

    public List<JourneyPriceItem> priceItems;

    public float rating;

    public int days;

    /**
     * startTime and endTime are raw longs, and this class fixes no unit for them.
     */
    public long startTime;

    public long endTime;

    public String creatorName;

    public String avatarUrl;

    public boolean open;

    public String startPlace;

    public String endPlace;
}
