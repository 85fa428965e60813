/*
 * Uploads files to OSS with temporary STS credentials and reports events through UploadDispatcher.
 * startUpload posts a start event, then either uploads at once with the cached token or first
 * requests one through TokenFetcher, whose response caches it and starts the upload.
 * uploadWithToken runs on BackgroundExecutor: it builds a client for each upload, re-encodes
 * images when the task asks for it, and blocks that worker until the SDK finishes. The SDK
 * callbacks find their task again through pendingUploads, keyed by object key.
 */
package com.android.pig.travel.upload;

import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.android.pig.travel.AstApp;
import com.android.pig.travel.manager.BackgroundExecutor;
import com.android.pig.travel.module.EncodedImage;
import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.util.ImageUtils;
import com.android.pig.travel.util.LogUtil;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.OssTokenResponse;
import com.squareup.wire.Message;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class OssUploader extends UploadDispatcher {

    /**
     * Set from the first token response and reused for every later upload. Cleared when an upload
     * fails, so the next upload fetches a new one.
     */
    private volatile OssTokenResponse cachedToken;
    /**
     * Shared by every OSSClient built here: 15-second connect and socket timeouts, up to 50
     * concurrent requests and 3 retries on error.
     */
    private ClientConfiguration clientConfig;
    /**
     * Maps object key to task. It is filled just before the put and emptied by the completion
     * callbacks, and is synchronized because the background runnable and the SDK callbacks both
     * use it.
     */
    Map<String, UploadTask> pendingUploads = Collections.synchronizedMap(new HashMap<String, UploadTask>());

    public OssUploader() {
        this.clientConfig = new ClientConfiguration();
        this.clientConfig.setConnectionTimeout(15 * 1000);
        this.clientConfig.setSocketTimeout(15 * 1000);
        this.clientConfig.setMaxConcurrentRequest(50);
        this.clientConfig.setMaxErrorRetry(3);
    }

    @Override
    public final void startUpload(UploadTask task) {
        task.setUrlPrefix(AstApp.getInstance().getConfig().getOssUrlPrefix());
        // A 0/0 progress message reaches the listener as onUploadStart and marks the start.
        notifyProgress(task, 0, 0);
        if (cachedToken != null) {
            uploadWithToken(task, cachedToken);
            return;
        }

        // Each upload that finds no cached token sends its own request. When several run at once,
        // the last token response to arrive is the one kept.
        new TokenFetcher(task).requestToken();
    }

    private void uploadWithToken(final UploadTask task, final OssTokenResponse token) {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public final void run() {
                // Built from the token argument, so clearing cachedToken later does not affect an
                // upload already running.
                OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(token.accessKeyId, token.accessKeySecret, token.securityToken);
                ObjectMetadata metadata = new ObjectMetadata();
                // The file name, URL-encoded as UTF-8, goes into Content-Disposition. An empty or
                // null name leaves it unset.
                if (!TextUtils.isEmpty(task.getFileName())) {
                    try {
                        metadata.setContentDisposition(URLEncoder.encode(task.getFileName(), "utf-8"));
                    } catch (UnsupportedEncodingException exp) {
                        exp.printStackTrace();
                        notifyFailure(task, "");
                    }
                }

                OSS oss = new OSSClient(AstApp.getInstance().getApplicationContext(), AstApp.getInstance().getConfig().getOssEndpoint(), credentialProvider, clientConfig);
                final PutObjectRequest request;
                // Tasks that need compression upload the bytes from ImageUtils.loadImageData and
                // record the image width and height on the task. Other tasks upload straight from
                // their file path.
                if (task.needsCompression()) {
                    EncodedImage encodedImage = ImageUtils.loadImageData(ImageUtils.stripFilePrefix(task.getPath()));
                    // If the image cannot be loaded, the task fails here, before it is added to
                    // pendingUploads.
                    if (encodedImage == null) {
                        notifyFailure(task, "上传文件失败");
                        return;
                    }
                    request = new PutObjectRequest(task.getBucket(), task.getKey(), encodedImage.getBytes(), metadata);
                    task.setWidth(encodedImage.getWidth());
                    task.setHeight(encodedImage.getHeight());
                } else {
                    request = new PutObjectRequest(task.getBucket(), task.getKey(), task.getPath(), metadata);
                }
                // Registered before the put so the progress and completion callbacks can find the
                // task by object key.
                pendingUploads.put(task.getKey(), task);
                request.setProgressCallback(new OSSProgressCallback() {
                    @Override
                    public final void onProgress(Object request, long currentSize, long totalSize) {
                        PutObjectRequest progressRequest = (PutObjectRequest) request;
                        UploadTask uploadTask = pendingUploads.get(progressRequest.getObjectKey());
                        // Sizes are cast from long to int, so byte counts above Integer.MAX_VALUE
                        // wrap.
                        notifyProgress(uploadTask, (int) currentSize, (int) totalSize);
                    }
                });
                // The returned task is waited on with waitUntilFinished, so the background worker
                // stays occupied until the put ends.
                oss.asyncPutObject(request, new OSSCompletedCallback() {
                    @Override
                    public final void onFailure(OSSRequest request, ClientException clientException, ServiceException serviceException) {
                        String errorMsg = "上传文件失败";
                        cachedToken = null;
                        PutObjectRequest uploadRequest = (PutObjectRequest) request;
                        if (clientException != null) {
                            clientException.printStackTrace();
                        }
                        if (serviceException != null) {
                            serviceException.getErrorCode();
                            LogUtil.debug();
                            serviceException.getRequestId();
                            LogUtil.debug();
                            serviceException.getHostId();
                            LogUtil.debug();
                            serviceException.getRawMessage();
                            LogUtil.debug();
                            // The service's raw message replaces the generic text only when it is
                            // non-empty.
                            if (!TextUtils.isEmpty(serviceException.getRawMessage())) {
                                errorMsg = serviceException.getRawMessage();
                            }
                        }

                        UploadTask uploadTask = pendingUploads.get(uploadRequest.getObjectKey());
                        // The task is removed before notifying, and a key no longer in the map
                        // produces no notice.
                        if (uploadTask != null) {
                            pendingUploads.remove(uploadRequest.getObjectKey());
                            notifyFailure(uploadTask, errorMsg);
                        }
                    }

                    @Override
                    public final void onSuccess(OSSRequest request, OSSResult result) {
                        PutObjectRequest uploadRequest = (PutObjectRequest) request;
                        PutObjectResult uploadResult = (PutObjectResult) result;
                        LogUtil.debug();
                        uploadResult.getETag();
                        LogUtil.debug();
                        uploadResult.getRequestId();
                        LogUtil.debug();
                        UploadTask uploadTask = pendingUploads.get(uploadRequest.getObjectKey());
                        if (uploadTask != null) {
                            pendingUploads.remove(uploadRequest.getObjectKey());
                            LogUtil.debug();
                            LogUtil.debug();

                            notifySuccess(uploadTask);
                        }
                    }
                }).waitUntilFinished();
            }
        });
    }

    /**
     * Requests a token with the GetOssToken command for one task. Its replies either start that
     * task's upload or fail it.
     */
    private final class TokenFetcher extends BaseHandler {
        UploadTask upload;

        TokenFetcher(UploadTask upload) {
            this.upload = upload;
        }

        protected final void requestToken() {
            this.send(Cmd.GetOssToken);
        }

        @Override
        public final void onResponse(int cmd, Message req, Message resp) {
            // A response of any other type starts no upload here.
            if (resp != null && resp instanceof OssTokenResponse) {
                cachedToken = (OssTokenResponse) resp;
                uploadWithToken(upload, cachedToken);
            }
        }

        @Override
        public final void onReply(int cmd, int errorCode, String errorMsg, Message req) {
            LogUtil.debug();
            notifyFailure(upload, errorMsg);
        }
    }
}
