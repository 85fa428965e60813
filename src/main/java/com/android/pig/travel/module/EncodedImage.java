/*
 * Immutable holder of an image's size and encoded bytes. getData and getBytes return the same
 * array, which is stored as given, so changes to it show through both.
 */
package com.android.pig.travel.module;

/**
 * 编码好待上传的图片: 宽高和 PNG 数据.
 */
public final class EncodedImage {
    private final int width;
    private final int height;
    private final byte[] data;

    public EncodedImage(int width, int height, byte[] data) {
        this.width = width;
        this.height = height;
        this.data = data;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public byte[] getData() {
        return data;
    }

    public byte[] getBytes() {
        return data;
    }
}
