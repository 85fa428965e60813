package com.android.pig.travel.util;

import android.graphics.Bitmap;

/**
 * 图片加载回调接口
 * 供需要 Bitmap 回调的场景使用
 */
public interface ImageLoadListener {

    /**
     * 加载成功回调，提供 Bitmap
     */
    void onLoadSuccess(Bitmap bitmap);

    /**
     * 加载失败回调
     */
    void onLoadFailed();

    /**
     * 清除回调
     */
    void onLoadCleared();
}
