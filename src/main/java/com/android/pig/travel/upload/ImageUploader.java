package com.android.pig.travel.upload;

import android.text.TextUtils;

import b.aa;
import b.ab;
import b.u;
import b.v;
import b.w;
import b.z;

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

    /**
     * Posts the loaded image data as the multipart "file" part to the upload endpoint for this
     * type. Reports the returned image URL or an error message through callback.
     */
    public static void upload(File file, String type, final UploadCallback callback) {

        final String url = "https://api.tripapp.example/tripapp-api/common/upload/" + type;

        // construct http client
        w okHttpClient = new w.a_2()
                .a(30, TimeUnit.SECONDS)
                .b(30, TimeUnit.SECONDS).f();

        // The bytes sent are the loaded image data, not the raw file, and size counts these bytes.
        String zipPathName = ImageUtils.stripFilePrefix(file.getAbsolutePath());
        EncodedImage encodedImage = ImageUtils.loadImageData(zipPathName);

        // construct request
        aa fileBody = aa.create(u.a("image/png"), encodedImage.getData());
        v body = new v.a_2()
                .a(v.e)
                .a("file", file.getName(), fileBody)
                .a();
        // The session token is added as a "token" header only when one exists.
        String token = UserSession.getInstance().getToken();
        z.a_2 builder = new z.a_2().a(url).a(body);
        if (!TextUtils.isEmpty(token)) {
            builder.a("token", token);
        }
        z request = builder.d();
        final int size = encodedImage.getData().length;

        // send request
        okHttpClient.a(request).a(new b.f() {
            @Override
            public void onFailure(b.e call, IOException exp) {
                exp.printStackTrace();
                LogUtil.log();
                callback.onFailure("请求失败");
            }

            @Override
            public void onResponse(b.e call, ab response) {
                if (response.c()) {
                    String responseString = response.f().f();
                    LogUtil.log();
                    UploadResult result = new com.google.a.e().a(responseString, UploadResult.class);
                    // returnCode 0 means success. Any other code passes the server's returnMsg to
                    // onFailure.
                    if (result.getReturnCode() == 0) {
                        String imageUrl = result.getData();
                        callback.onSuccess(imageUrl);

                    } else {
                        callback.onFailure(result.getReturnMsg());
                    }
                    // The analytics event records URL and byte size for every response that passed
                    // response.c(), whether or not returnCode was 0.
                    AstApp app = AstApp.getInstance();
                    Map<String, String> map = new HashMap<>();
                    map.put("upload_image_url", url);
                    map.put("upload_image_byte_size", String.valueOf(size));
                    AnalyticsTracker.trackEvent(app, map);
                } else {
                    // Transport failures and responses failing response.c() both report the same
                    // "请求失败" message.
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
