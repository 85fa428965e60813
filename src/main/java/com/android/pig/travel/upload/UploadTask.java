/*
 * Describes one file to upload: its local path, the user it belongs to and, once prepare() has
 * run, the storage key and bucket chosen by the subclass. Uploaders read the key, set the download
 * URL from a prefix, and may record the image size.
 */
package com.android.pig.travel.upload;

import android.text.TextUtils;

public abstract class UploadTask {

    private String key;
    private String bucket;
    protected long userId;
    protected String extension;
    private int width = 0;
    private int height = 0;

    /**
     * 下载地址：带前缀
     */
    private String url;

    private String path;

    /**
     * 示例：
     * name.png
     * name.mp4
     */
    private String fileName;

    private int type;

    /**
     * fileName is the text after the last "/" and extension starts at the last ".";
     * "/sdcard/pic/a.jpg" gives "a.jpg" and ".jpg". A null or empty path leaves both null.
     */
    public UploadTask(String path, long userId) {
        this.path = path;
        this.fileName = !TextUtils.isEmpty(path) ? path.substring(path.lastIndexOf("/") + 1) : null;
        this.extension = !TextUtils.isEmpty(path) ? path.substring(path.lastIndexOf(".")) : null;
        this.userId = userId;
    }

    /**
     * Runs the subclass builders after construction, when userId and extension are already set;
     * call it before getKey, getBucket or setUrlPrefix, which otherwise see a null key.
     */
    public final UploadTask prepare() {
        this.key = buildKey();
        this.bucket = buildBucket();
        return this;
    }

    /**
     * 上传的空间
     */
    public final String getBucket() {
        return bucket;
    }

    /**
     * 上传的路径
     */
    public final String getKey() {
        return key;
    }

    /**
     * 服务器上对应的下载地址
     */
    public final String getUrl() {
        return url;
    }

    public final void setUrlPrefix(String prefix) {
        this.url = prefix + key;
    }

    public final String getFileName() {
        return fileName;
    }

    public final String getPath() {
        return path;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final int getWidth() {
        return width;
    }

    public final void setWidth(int width) {
        this.width = width;
    }

    public final int getHeight() {
        return height;
    }

    public final void setHeight(int height) {
        this.height = height;
    }

    /**
     * 上传的路径
     */
    protected abstract String buildKey();

    /**
     * 上传的空间
     */
    protected abstract String buildBucket();

    /**
     * 是否需要压缩图片
     */
    public boolean needsCompression() {
        return false;
    }
}
