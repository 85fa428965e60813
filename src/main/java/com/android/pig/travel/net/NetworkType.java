/*
 * Int codes for network kinds: -1 when the kind can't be told, 0 when there is no network, and
 * positive codes for Wi-Fi and the carrier access point kinds.
 */
package com.android.pig.travel.net;

/**
 * 网络类型(NetworkStatus.type 的取值).
 */
public final class NetworkType {
    public static final int UNKNOWN = -1;
    public static final int NO_NETWORK = 0;
    public static final int WIFI = 1;
    public static final int CMWAP = 2;
    public static final int CMNET = 3;
    public static final int UNIWAP = 4;
    public static final int UNINET = 5;
    public static final int UNI_3G_WAP = 6;
    public static final int UNI_3G_NET = 7;
    public static final int CTWAP = 8;
    public static final int CTNET = 9;
    public static final int OTHER_WAP = 10;
    public static final int OTHER_NET = 11;

    /**
     * Private, so the class only holds constants and is never instantiated.
     */
    private NetworkType() {
    }
}
