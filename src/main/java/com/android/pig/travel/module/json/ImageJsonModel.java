/*
 * Holds an image's url, with width and height stored as strings rather than numbers; only the url
 * has a getter.
 */
package com.android.pig.travel.module.json;

/**
 * 已上传的图片(以 JSON 存在行程项的值里): 地址和宽高.
 */
public final class ImageJsonModel {
    private String url;
    private String width;
    private String height;

    public ImageJsonModel(String url, String width, String height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }

    public String getUrl() {
        return url;
    }
}
