/*
 * Classifies the current connection into a NetworkType constant and caches the result in a static
 * NetworkStatus. getType resolves only while the cached type is UNKNOWN, so after the first probe
 * it returns the same value until refresh() runs again. resolve checks the active connection
 * first, returns WIFI for Wi-Fi, and otherwise combines the SIM operator code, the radio
 * technology and whether a default proxy host is set.
 */
package com.android.pig.travel.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.android.pig.travel.AstApp;

public final class NetworkTypeResolver {
    
    static ConnectivityManager connectivityManager = (ConnectivityManager) AstApp.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);

    /** 缓存上次探测到的网络状态 */
    private static NetworkStatus current = new NetworkStatus();

    /** 代理探测标志 */
    private static boolean proxyDetected = false;
    
    private static boolean connected = true;

    /**
     * Every path through resolve sets a type other than UNKNOWN, including NO_NETWORK, so a caller
     * must call refresh to see a change.
     */
    public static int getType() {
        if (current.type == NetworkType.UNKNOWN) {
            refresh();
        }

        return current.type;
    }

    public static void refresh() {
        current = resolve(AstApp.getInstance());
    }

    /**
     * 网络类型解析
     */
    private static NetworkStatus resolve(Context context) {
        NetworkStatus status = new NetworkStatus();

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo aNet = null;
        try {
            if (cm != null) {
                aNet = cm.getActiveNetworkInfo();
            }
            // A missing or unavailable active network ends here with only type set to NO_NETWORK;
            // the other fields keep their defaults.
            if(aNet == null || !aNet.isAvailable()){
            	connected =false;
            	status.type = NetworkType.NO_NETWORK;
                return status;
            }
        } catch (Exception e) {
        }
        
		NetworkInfo mobNet = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo wifiNet = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		// The non-short-circuit | evaluates both checks; connected becomes true if either the
		// mobile or the Wi-Fi network reports connected.
		connected = (mobNet != null && mobNet.isConnected())
				| (wifiNet != null && wifiNet.isConnected());

        if (aNet != null){
        	if(aNet.getType() ==ConnectivityManager.TYPE_WIFI ){
        		status.type = NetworkType.WIFI;
        		return status;
        	}
        }
        
        // Non-Wi-Fi results are built in this second NetworkStatus, so status is returned only for
        // the no-network and Wi-Fi cases.
        NetworkStatus networkStatus = new NetworkStatus();
        
        // 检测是否使用代理
        networkStatus.proxied = !TextUtils.isEmpty(Proxy.getDefaultHost());

        // 运营商
        TelephonyManager mngr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        networkStatus.operator = mngr.getNetworkOperator();

        networkStatus.networkType = mngr.getNetworkType();

        // 类型判断
        int operatorType = 0;
        // Operator codes are matched exactly: three codes give 0, one gives 1, one gives 2, and
        // anything else, including an empty operator, gives -1 and falls to the default branch
        // below.
        if (!TextUtils.isEmpty(networkStatus.operator)) {
            if (networkStatus.operator.equals("46000") || networkStatus.operator.equals("46002")
                    || networkStatus.operator.equals("46007")) {
                operatorType = 0;// 中国移动
            } else if (networkStatus.operator.equals("46001")) {
                operatorType = 1;// 中国联通
            } else if (networkStatus.operator.equals("46003")) {
                operatorType = 2;// 中国电信
            } else {
                operatorType = -1;
            }
        } else {
            operatorType = -1;
        }

        // Each branch picks a WAP or NET variant from proxied. Example: operator "46001" on HSDPA
        // with no default proxy host gives case 1, the 3G group and UNI_3G_NET; the same operator
        // on EDGE with a proxy gives UNIWAP.
        switch (operatorType) {
        case 1:
            switch (networkStatus.networkType) {
            // 联通的3G
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP: {
                if (networkStatus.proxied)
                    networkStatus.type = NetworkType.UNI_3G_WAP;
                else
                    networkStatus.type = NetworkType.UNI_3G_NET;
                break;
            }
            // 联通的2G
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            {
                if (networkStatus.proxied)
                    networkStatus.type = NetworkType.UNIWAP;
                else
                    networkStatus.type = NetworkType.UNINET;
                break;
            }
            // 其他网络制式
            default:
                if (networkStatus.proxied)
                    networkStatus.type = NetworkType.OTHER_WAP;
                else
                    networkStatus.type = NetworkType.OTHER_NET;
            }
            break;
        // For case 0 only GPRS and EDGE get a specific type; every other radio technology becomes
        // OTHER_WAP or OTHER_NET.
        case 0:
            switch (networkStatus.networkType) {
            // 移动的2G
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE: {
                if (networkStatus.proxied)
                    networkStatus.type = NetworkType.CMWAP;
                else
                    networkStatus.type = NetworkType.CMNET;
                break;
            }
            // 其他网络制式
            default:
                if (networkStatus.proxied)
                    networkStatus.type = NetworkType.OTHER_WAP;
                else
                    networkStatus.type = NetworkType.OTHER_NET;
            }
            break;
        // Case 2 ignores the radio technology and chooses only by proxy.
        case 2:
            // 电信
            if (networkStatus.proxied)
                networkStatus.type = NetworkType.CTWAP;
            else
                networkStatus.type = NetworkType.CTNET;
            break;
        // 其他运营商
        default:
            if (networkStatus.proxied)
                networkStatus.type = NetworkType.OTHER_WAP;
            else
                networkStatus.type = NetworkType.OTHER_NET;
        }

        return networkStatus;
    }

}
