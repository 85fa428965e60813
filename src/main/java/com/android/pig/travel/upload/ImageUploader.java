/*
 * Uploads one image file straight to the configured upload endpoint as a multipart form POST and
 * reports the server's answer through UploadCallback. The file is loaded through ImageUtils, its
 * bytes are sent as a "file" part typed image/png, and the session token is added as a header when
 * present. The call is queued on a fresh OkHttpClient with 30-second timeouts, so results arrive
 * on OkHttp's callback thread, except a failed image load, which fails at once on the caller's
 * thread.
 */
package com.android.pig.travel.upload;

import android.text.TextUtils;

import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import com.android.pig.travel.AstApp;
import com.android.pig.travel.manager.UserSession;
import com.android.pig.travel.module.EncodedImage;
import com.android.pig.travel.module.json.UploadResult;
import com.android.pig.travel.util.AnalyticsTracker;
import com.android.pig.travel.util.ImageUtils;
import com.android.pig.travel.util.LogUtil;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Uploader:直接上传图片
 */
public final class ImageUploader {

    public static void upload(File file, String type, final UploadCallback callback) {

        // The type string is appended as-is, with no separator added.
        final String url = AstApp.getInstance().getConfig().getUploadUrl() + type;

        // construct http client
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS).build();

        // Strips the file prefix from the absolute path before ImageUtils reads and encodes the
        // image.
        String zipPathName = ImageUtils.stripFilePrefix(file.getAbsolutePath());
        EncodedImage encodedImage = ImageUtils.loadImageData(zipPathName);
        if (encodedImage == null) {
            // Returns before any network work, so no request or analytics event follows.
            callback.onFailure("请求失败");
            return;
        }

        // construct request
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/png"), encodedImage.getData());
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), fileBody)
                .build();
        String token = UserSession.getInstance().getToken();
        Request.Builder builder = new Request.Builder().url(url).post(body);
        // A null or empty token sends no token header at all.
        if (!TextUtils.isEmpty(token)) {
            builder.addHeader("token", token);
        }
        Request request = builder.build();
        // The encoded byte count is captured here for the analytics event sent after the callback.
        final int size = encodedImage.getData().length;

        // send request
        okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException exp) {
                exp.printStackTrace();
                LogUtil.log();
                callback.onFailure("请求失败");
            }

            @Override
            public void onResponse(okhttp3.Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String responseString = response.body().string();
                    LogUtil.log();
                    UploadResult result = new com.google.gson.Gson().fromJson(responseString, UploadResult.class);
                    // A returnCode of 0 means success, and data carries the image URL; any other
                    // code passes returnMsg to onFailure.
                    if (result.getReturnCode() == 0) {
                        String imageUrl = result.getData();
                        callback.onSuccess(imageUrl);

                    } else {
                        callback.onFailure(result.getReturnMsg());
                    }
                    // The analytics event records URL and byte size for every response that passed
                    // response.isSuccessful(), whether or not returnCode was 0.
                    AstApp app = AstApp.getInstance();
                    Map<String, String> map = new HashMap<>();
                    map.put("upload_image_url", url);
                    map.put("upload_image_byte_size", String.valueOf(size));
                    AnalyticsTracker.trackEvent(app, map);
                } else {
                    // Transport failures and responses failing response.isSuccessful() both report the same
                    // "请求失败" message.
                    response.close();
                    callback.onFailure("请求失败");
                }
            }
        });
    }

    public interface UploadCallback {
        void onSuccess(String url);

        void onFailure(String message);
    }
}
