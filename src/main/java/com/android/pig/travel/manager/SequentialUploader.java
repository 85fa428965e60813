package com.android.pig.travel.manager;

import com.android.pig.travel.upload.UploadDispatcher;
import com.android.pig.travel.upload.UploadTask;
import com.android.pig.travel.upload.UploadTaskFactory;
import com.android.pig.travel.upload.UploaderFactory;
import com.android.pig.travel.upload.listener.UploadListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Uploads the given local files strictly one after another through one dispatcher, and hands back
 * all finished tasks in order once the last one succeeds.
 */
public final class SequentialUploader {

    private List<String> paths;
    private int uploadType;
    private List<UploadTask> uploadedTasks = new ArrayList<UploadTask>();
    private int index = 0;
    private Callback callback;
    private UploadDispatcher uploader = UploaderFactory.create();
    private UploadListener listener = new UploadListener() {

        @Override
        public void onUploadStart() {

        }

        @Override
        public void onSuccess(UploadTask task) {
            // The next upload starts only after this one succeeds, so uploadedTasks keeps the order
            // of paths. With 3 paths, index goes 1, 2, 3, and at 3 onAllUploaded fires.
            uploadedTasks.add(task);
            index++;
            if (index >= paths.size()) {
                callback.onAllUploaded(uploadedTasks);
            } else {
                uploader.startUpload(UploadTaskFactory.create(
                        paths.get(index), uploadType));
            }
        }

        @Override
        public void onFailure(String message) {
            // A failure ends the chain, and later paths are never uploaded.
            callback.onError(message);
        }

    };

    {
        // Field initializers run before this block, so uploader and listener both exist here; the
        // listener is registered once per instance.
        uploader.setListener(listener);
    }

    public void uploadAll(List<String> filePaths, Callback callback) {
        paths = filePaths;
        uploadedTasks.clear();
        index = 0;
        uploadType = 6;
        this.callback = callback;

        // A null or empty list starts nothing, and neither callback is ever called.
        if (paths != null && paths.size() > 0) {
            uploader.startUpload(UploadTaskFactory.create(paths.get(index),
                    uploadType));
        }
    }

    public interface Callback {
        void onAllUploaded(List<UploadTask> uploadedTasks);

        void onError(String errorMsg);
    }
}
