/*
 * Immutable holder of a splash ad's bitmap, skip flag, duration and url, all set once in the
 * constructor.
 */
package com.android.pig.travel.module;

import android.graphics.Bitmap;

/**
 * 闪屏广告: 图片、可否跳过、展示秒数和点击后的跳转地址.
 */
public final class SplashAdInfo {
    private final Bitmap bitmap;
    private final Boolean skip;
    private final Integer duration;
    private final String url;

    public SplashAdInfo(Bitmap bitmap, Boolean skip, Integer duration, String url) {
        this.bitmap = bitmap;
        this.skip = skip;
        this.duration = duration;
        this.url = url;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getDuration() {
        // A missing duration reads as 0, instead of throwing when the null Integer is unboxed.
        return duration == null ? 0 : duration;
    }

    public String getUrl() {
        return url;
    }
}
