/*
 * An empty marker interface; it declares no methods for implementers.
 */
package com.android.pig.travel.monitor.callback;

public interface MonitorMarker {
    //接口无内容
}
