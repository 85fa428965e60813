/*
 * A checked exception type with no fields or constructors beyond the default one.
 */
package com.android.pig.travel.support;

public final class TravelException extends Exception {
}
