/*
 * Turns upload events from any thread into UploadListener calls on the main thread. Subclasses
 * call notifyProgress, notifySuccess or notifyFailure, which wrap the data in an UploadMessage and
 * post it to a Handler bound to the main looper. Message code 1 is progress, 2 is success and 3 is
 * failure. If no listener is set, messages are dropped when handled.
 */
package com.android.pig.travel.upload;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.android.pig.travel.upload.listener.UploadListener;

public abstract class UploadDispatcher {
    /**
     * Bound to the main looper explicitly, so a dispatcher can be constructed on any thread.
     */
    private UploadHandler handler = new UploadHandler();
    private UploadListener listener;

    public abstract void startUpload(UploadTask upload);

    public final void setListener(UploadListener listener) {
        this.listener = listener;
    }

    protected final void notifyProgress(UploadTask upload, int progress, int total) {
        UploadMessage msgHolder = new UploadMessage();
        msgHolder.task = upload;
        msgHolder.progress = progress;
        msgHolder.total = total;
        handler.obtainMessage(1, msgHolder).sendToTarget();
    }

    protected final void notifySuccess(UploadTask upload) {
        UploadMessage msgHolder = new UploadMessage();
        msgHolder.task = upload;
        handler.obtainMessage(2, msgHolder).sendToTarget();
    }

    protected final void notifyFailure(UploadTask upload, String errMsg) {
        UploadMessage msgHolder = new UploadMessage();
        msgHolder.task = upload;
        msgHolder.errorMessage = errMsg;
        handler.obtainMessage(3, msgHolder).sendToTarget();
    }

    private final class UploadHandler extends Handler {
        public UploadHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public final void handleMessage(Message msg) {
            UploadMessage msgHolder = (UploadMessage) msg.obj;
            // The listener is read when the message is handled, not when it is posted, so a
            // listener set afterwards still receives events already queued.
            if (msgHolder == null || listener == null) {
                return;
            }
            switch (msg.what) {
                case 1:
                    // Progress and total are not passed on: every progress message, including the
                    // 0/0 start, only triggers onUploadStart.
                    listener.onUploadStart();

                    return;
                case 2:
                    listener.onSuccess(msgHolder.task);
                    return;
                case 3:
                    listener.onFailure(msgHolder.errorMessage);
                    return;
            }
        }
    }

    private final class UploadMessage {
        String errorMessage;
        int progress;
        UploadTask task;
        int total;
    }
}
