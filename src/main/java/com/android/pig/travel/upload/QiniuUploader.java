/*
 * Uploads a prepared UploadTask to Qiniu storage in two steps: it fetches an upload token over
 * HTTP for the task's key, then hands the file or re-encoded image bytes to the Qiniu
 * UploadManager on BackgroundExecutor. Tasks sit in pendingTasks by key from the start of the
 * upload until Qiniu's completion callback. This is how the progress and completion callbacks,
 * which receive only the key, find their task. Outcomes go out through the UploadDispatcher notify
 * methods.
 */
package com.android.pig.travel.upload;

import android.text.TextUtils;

import okhttp3.Response;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import com.android.pig.travel.AstApp;
import com.android.pig.travel.R;
import com.android.pig.travel.manager.BackgroundExecutor;
import com.android.pig.travel.module.EncodedImage;
import com.android.pig.travel.util.ImageUtils;
import com.android.pig.travel.util.LogUtil;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class QiniuUploader extends UploadDispatcher {

    /**
     * Maps upload key to task; entries are added just before uploadManager.put and removed on
     * completion, so two tasks with the same key would replace each other.
     */
    Map<String, UploadTask> pendingTasks = new HashMap<>();

    UploadManager uploadManager;

    public QiniuUploader() {
        uploadManager = new UploadManager();
    }

    @Override
    public void startUpload(final UploadTask task) {
        // A null task is ignored and no listener is notified.
        if (task == null) {
            return;
        }

        // 更新URL前缀
        task.setUrlPrefix(AstApp.getInstance().getConfig().getQiniuUrlPrefix());

        // send request
        OkHttpClient okHttpClient = new OkHttpClient();

        // The key is appended to the token URL, so each token is requested for that one key.
        final String requestUrl = AstApp.getInstance().getConfig().getQiniuTokenUrl() + task.getKey();

        Request request = new Request.Builder().url(requestUrl).build();
        okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                LogUtil.log();
                notifyFailure(task, AstApp.getInstance().getString(R.string.get_token_error));
            }

            @Override
            public void onResponse(okhttp3.Call call, Response response) throws IOException {
                // The upload starts only when response.isSuccessful() holds and the body's "token" field is
                // non-empty.
                if (response.isSuccessful()) {
                    String responseString = response.body().string();
                    String token = parseToken(responseString);

                    if (!TextUtils.isEmpty(token)) {
                        doUpload(token, task);
                        return;
                    }
                } else {
                    response.body().close();
                }
                // Reached both for an HTTP error and for a successful response whose token is
                // empty or cannot be parsed.
                notifyFailure(task, AstApp.getInstance().getString(R.string.get_token_error));
            }
        });
    }

    private void doUpload(final String token, final UploadTask task) {
        // Image loading, re-encoding and the put call run on BackgroundExecutor, not on OkHttp's
        // callback thread.
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                UploadOptions options = new UploadOptions(null, null, false,
                        new UpProgressHandler() {
                            @Override
                            public void progress(String key, double percent) {
                                UploadTask task = pendingTasks.get(key);
                                notifyProgress(task, 0, 0);
                            }
                        }, null);

                UpCompletionHandler completionHandler = new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        UploadTask task = pendingTasks.get(key);
                        // Completions for keys that are no longer pending are ignored, so this
                        // handler notifies each task at most once.
                        if (task == null) {
                            return;
                        }

                        // 移除任务
                        pendingTasks.remove(key);

                        if (info.isOK()) {
                            LogUtil.log();
                            notifySuccess(task);
                        } else {
                            LogUtil.log();
                            notifyFailure(task, info.error);
                        }
                    }
                };

                // Compressed tasks upload the re-encoded bytes and record the encoded width and
                // height; others upload the file at getPath() unchanged and keep width and height
                // at 0.
                if (task.needsCompression()) {
                    String zipPathName = ImageUtils.stripFilePrefix(task.getPath());
                    EncodedImage encodedImage = ImageUtils.loadImageData(zipPathName);
                    if (encodedImage != null) {
                        task.setWidth(encodedImage.getWidth());
                        task.setHeight(encodedImage.getHeight());
                        // Added before put so that the completion handler can find the task by its
                        // key.
                        pendingTasks.put(task.getKey(), task);
                        uploadManager.put(encodedImage.getData(), task.getKey(), token,
                                completionHandler, options);
                    } else {
                        // A load failure is reported before the task ever enters pendingTasks.
                        notifyFailure(task, "上传文件失败");
                    }
                } else {
                    pendingTasks.put(task.getKey(), task);
                    uploadManager.put(task.getPath(), task.getKey(), token, completionHandler, options);
                }
            }
        });
    }

    private static String parseToken(final String responseString) {
        // Returns "" for malformed JSON, and optString also gives "" when the token field is
        // missing, so both cases make startUpload report get_token_error.
        String token = "";
        try {
            JSONObject json = new JSONObject(responseString);
            token = json.optString("token");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return token;
    }
}
