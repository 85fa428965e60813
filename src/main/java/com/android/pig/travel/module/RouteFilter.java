/*
 * Serializable set of route search criteria held in public fields, with no logic of its own.
 */
package com.android.pig.travel.module;

import com.obririx.api.business.protobuf.Destination;
import com.obririx.api.business.protobuf.Sort;

import java.io.Serializable;

public final class RouteFilter implements Serializable {

    public int type;

    public Destination origin;

    public Destination destination;

    /**
     * Plain int count; nothing here limits its range.
     */
    public int passengers;

    public Sort sortOrder;
}
