/*
 * Mutable probe result; until NetworkTypeResolver fills it, type is UNKNOWN, operator empty,
 * networkType -1 and proxied false.
 */
package com.android.pig.travel.net;

public final class NetworkStatus {

    /** 网络类型。参考@{NetworkType} */
    public int type = NetworkType.UNKNOWN;

    /** 运营商 */
    public String operator = "";

    /** 移动网络制式 */
    public int networkType = -1;

    /** 是否是wap */
    public boolean proxied = false;
}
