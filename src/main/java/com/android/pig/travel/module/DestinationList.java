/*
 * Mutable wrapper around a list of Destination messages, exposed as a public field.
 */
package com.android.pig.travel.module;

import com.obririx.api.business.protobuf.Destination;

import java.util.List;

public final class DestinationList {

    public List<Destination> destinations;
}
