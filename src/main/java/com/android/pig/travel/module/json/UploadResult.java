package com.android.pig.travel.module.json;

/**
 * 图片上传接口的 JSON 应答: returnCode 为 0 时 data 是图片地址, 否则 returnMsg 是错误信息.
 */
public final class UploadResult {
    private int returnCode;
    private String returnMsg;
    private String data;

    public int getReturnCode() {
        return returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public String getData() {
        return data;
    }
}
