/*
 * Downloads one URL into directory/fileName with OkHttp and reports progress, success, failure or
 * cancel through a DownloadCallback. The constructor builds the request and the call. download()
 * skips the network when the target file already exists. Otherwise it enqueues the call and
 * streams the body to the file in reads of up to 2048 bytes on OkHttp's callback thread. The
 * downloading flag, shared with cancel(), decides whether cancel() does anything.
 */
package com.android.pig.travel.manager;

import com.android.pig.travel.upload.listener.DownloadCallback;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class DownloadTask {

    private Call                  call;
    private String                url;
    private String                directory;
    private String                fileName;
    private DownloadCallback progressListener;
    private boolean               downloading = false;

    /**
     * 文件下载
     * 
     * @param url
     *            文件地址
     * @param directory
     *            保存目录
     * @param fileName
     *            文件名称
     */
    public DownloadTask(String url, final String directory, final String fileName) {
        this.url = url;
        this.directory = directory;
        this.fileName = fileName;

        // The request and call are built here; download() clones the call for a repeat run, and
        // cancel() uses the current call.
        Request request = new Request.Builder().url(url).build();
        call = new OkHttpClient().newCall(request);
    }

    /**
     * 开始下载
     */
    public final void download() {

        final File file = new File(directory, fileName);
        // An existing file is reported as success without any check of its size or contents. With
        // no listener set, nothing is reported.
        if (file.exists()) {
            if (progressListener != null) { // 下载前判断文件是否已存在
                downloading = false;
                progressListener.onSuccess();
            }
            return;
        }

        downloading = true;
        // An OkHttp Call can run only once, so a repeat download() clones it. The clone replaces
        // the field so cancel() reaches the call that is running.
        if (call.isExecuted()) call = call.clone();

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) { // 错误回调
                if (progressListener != null) {
                    downloading = false;
                    progressListener.onFailure();
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                InputStream          inputStream  = null;
                FileOutputStream     fileOutput   = null;
                long                 totalSize    = -1;
                long                 currentSize  = 0;
                byte[]               buffer = new byte[2048];
                int                  bytes_read;
                try {
                    // contentLength is -1 when the server sends no length, so onProgress can
                    // receive totalSize -1. For example, with a known 5000-byte body and full
                    // 2048-byte reads, the reports are 2048, 4096 and 5000 of 5000.
                    totalSize = response.body().contentLength();
                    inputStream = response.body().byteStream();
                    // A non-2xx status jumps to the catch, which reports failure before any file
                    // is opened.
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    fileOutput = new FileOutputStream(file);
                    while ((bytes_read = inputStream.read(buffer)) != -1) {
                        currentSize += bytes_read;
                        fileOutput.write(buffer, 0, bytes_read);
                        if (progressListener != null)
                            progressListener.onProgress(totalSize, currentSize);
                    }
                    fileOutput.flush();
                    if (progressListener != null) {
                        downloading = false;
                        progressListener.onSuccess();
                    }
                } catch (IOException e) {
                    // Removes any partly written file, so a later download() does not treat it as
                    // finished.
                    file.delete();
                    if (progressListener != null) {
                        downloading = false;
                        progressListener.onFailure();
                    }
                }finally {
                    // Both streams are closed whether the copy succeeded or threw.
                    try {
                        if (inputStream != null) inputStream.close();
                        if (fileOutput != null) fileOutput.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 取消下载
     */
    public void cancel() {
        // Acts only while a download is running. Once success or failure has been reported with a
        // listener set, downloading is false and cancel() does nothing. OkHttp fails a cancelled
        // call, so the listener can also get onFailure after onCancel.
        if (call != null && downloading) {
            call.cancel();
            if (progressListener != null)
                progressListener.onCancel();
        }
    }

    /**
     * 设置进度回调
     */
    public void setProgressListener(DownloadCallback progressListener) {
        // Must be set before download() for any callback to arrive. It also decides whether
        // downloading is reset, since that happens only inside the listener checks.
        this.progressListener = progressListener;
    }
}
