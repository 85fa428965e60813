/*
 * Data holder with public fields that the caller sets; none is checked. The boxed fields can be
 * null, and the primitive ones default to zero. selectedPriceItem must itself be serializable for
 * the object to serialize.
 */
package com.android.pig.travel.module;

import com.obririx.api.business.protobuf.JourneyPriceItem;

import java.io.Serializable;

/**
 * 预订信息: 预订框(BookDialog)里选好的线路、价格项、日期、人数和备注, 交给下单页(BookOrderActivity).
 */
public final class BookInfo implements Serializable {
    public Long guideId;
    public Long journeyId;
    public String name;
    public String typeName;
    public String address;
    public String imageUrl;
    public Float depositPercent;
    public JourneyPriceItem selectedPriceItem;
    public int guestNumber;
    public long startTime;
    public long endTime;
    public float totalPrice;
    public String remark;
}
