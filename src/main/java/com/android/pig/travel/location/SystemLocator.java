/*
 * Finds the device position once for each locate() call and reports it to a LocationListener.
 * locate() first checks that GPS or network positioning is enabled, then runs a LocateTask. Before
 * the background work, the task registers a no-op update listener on the best fine-accuracy,
 * low-power provider. The background step reads the last known fix and geocodes a city name, and
 * the main-thread step removes the update listener and reports success or failure. The listener
 * lives in a field shared with the task, so a later locate() call replaces the listener that an
 * unfinished task will report to.
 */
package com.android.pig.travel.location;

import android.content.Context;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;

import com.android.pig.travel.util.ListUtils;

import java.io.IOException;
import java.util.List;

public final class SystemLocator implements Locator {

    /**
     * Kept so resolveCityName can build a Geocoder.
     */
    private Context                   context;
    private LocationManager           locationManager;
    private LocationListener          callback;

    public SystemLocator(Context context) {
        this.context = context;

        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    public final void locate(LocationListener l) {
        callback = l;

        // This fails at once with code -1 only when both the GPS and network providers are off. If
        // either one is on, the task runs and can still fail with its own codes.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                && !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            l.onLocationFailed(-1, "请检查打开或者网络GPS定位功能");
            return;
        }

        new LocateTask().execute();
    }

    /**
     * Raw AsyncTask: doInBackground returns a LocationResult as a plain Object, and onPostExecute
     * casts it back.
     */
    private final class LocateTask extends AsyncTask {

        /**
         * Assigned while the argument to requestLocationUpdates is being built, so it is already
         * set even if that call then throws. onPostExecute removes it and clears it.
         */
        private android.location.LocationListener updatesListener;

        @Override
        protected final Object doInBackground(Object[] params) {
            return queryLocation();
        }

        @Override
        protected final void onPreExecute() {
            // Runs on the main thread before doInBackground.
            Criteria criteria = new Criteria();

            criteria.setAccuracy(Criteria.ACCURACY_FINE);
            criteria.setPowerRequirement(Criteria.POWER_LOW);

            // The second argument true limits the choice to enabled providers.
            String bestProvider = locationManager.getBestProvider(criteria, true);

            try {
                // Updates come at most every 10000 ms or after 1 m of movement. The callbacks do
                // nothing; the position is read in the background step from getLastKnownLocation
                // instead.
                locationManager.requestLocationUpdates(bestProvider, 10000, 1, updatesListener = new android.location.LocationListener() {
                    @Override
                    public final void onStatusChanged(String provider, int status, Bundle extras) {}

                    @Override
                    public final void onProviderEnabled(String provider) {}

                    @Override
                    public final void onProviderDisabled(String provider) {}

                    @Override
                    public final void onLocationChanged(Location location) {}
                });
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }

        @Override
        protected final void onPostExecute(Object o) {
            LocationResult result = (LocationResult) o;

            if (updatesListener != null) {
                locationManager.removeUpdates(updatesListener);
                updatesListener = null;
            }

            // With no callback, the result is dropped after the update listener is removed.
            if (callback != null) {
                if (result.success) {
                    callback.onLocationSuccess(result.location);
                } else {
                    callback.onLocationFailed(result.errorCode, result.errorMessage);
                }
            }
        }
    }

    /**
     * Holds either a success with a LocationInfo or a failure with a code and a message; the
     * constructor chosen sets success.
     */
    private final class LocationResult {
        boolean      success;
        LocationInfo location;
        int          errorCode;
        String       errorMessage;

        public LocationResult(LocationInfo location) {
            this.success = true;
            this.location = location;
        }

        public LocationResult(int errorCode, String errorMessage) {
            this.success = false;
            this.errorCode = errorCode;
            this.errorMessage = errorMessage;
        }
    }

    /**
     * Uses only stored fixes and never waits for a new one. It tries GPS first, then network, then
     * the passive provider.
     */
    public final LocationResult queryLocation() {
        try {
            Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location == null) {
                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            if (location == null) {
                location = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
            }
            if (location == null) {
                // Code 1000 means no provider had a stored fix. The -1 below means a
                // SecurityException was thrown.
                return new LocationResult(1000, "定位失败");
            }

            LocationInfo locationResult = new LocationInfo(location.getLongitude(), location.getLatitude());

            // The city lookup runs here, on the background thread, along with the rest of the
            // query.
            locationResult.setCity(resolveCityName(location.getLongitude(), location.getLatitude()));

            return new LocationResult(locationResult);
        } catch (SecurityException e) {
            e.printStackTrace();
        }

        return new LocationResult(-1, "定位失败");
    }

    /**
     * Returns an empty string when no address matches or the lookup throws IOException.
     */
    private String resolveCityName(double longitude, double latitude) {
        String city = "";

        try {
            Geocoder geo = new Geocoder(context);
            // Geocoder takes latitude first, so the order is swapped relative to this method's
            // parameters. Only the first match is requested.
            List<Address> lstAddress = geo.getFromLocation(latitude, longitude, 1);
            if (!ListUtils.isListEmpty(lstAddress)) {
                Address address = lstAddress.get(0);

                address.getAdminArea();
                // getLocality can return null when the address has no locality, so the result is
                // not always a non-null string.
                city = address.getLocality();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return city;
    }

}
