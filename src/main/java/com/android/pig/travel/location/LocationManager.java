/*
 * Hands out a new SystemLocator, typed as a Locator, on each call.
 */
package com.android.pig.travel.location;

import android.content.Context;

public final class LocationManager {

    public static Locator createLocator(Context context) {
        return new SystemLocator(context);
    }

}
