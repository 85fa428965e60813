package com.android.pig.travel.manager;

import com.android.pig.travel.upload.UploadDispatcher;
import com.android.pig.travel.upload.UploadTask;
import com.android.pig.travel.upload.UploadTaskFactory;
import com.android.pig.travel.upload.UploaderFactory;
import com.android.pig.travel.upload.listener.UploadListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Fetches the given URLs strictly one after another through one dispatcher, and hands back all
 * finished tasks in order once the last one succeeds.
 */
public final class SequentialUploader {

    private List<String> pageUrls;
    private int pageSize;
    private List<UploadTask> pages = new ArrayList<UploadTask>();
    private int index = 0;
    private Callback callback;
    private UploadDispatcher fetcher = UploaderFactory.create();
    private UploadListener listener = new UploadListener() {

        @Override
        public void onUploadStart() {

        }

        @Override
        public void onSuccess(UploadTask task) {
            // The next URL starts only after this one succeeds, so pages keeps the order of
            // pageUrls. With 3 URLs, index goes 1, 2, 3, and at 3 onAllUploaded fires.
            pages.add(task);
            index++;
            if (index >= pageUrls.size()) {
                callback.onAllUploaded(pages);
            } else {
                fetcher.startUpload(UploadTaskFactory.create(
                        pageUrls.get(index), pageSize));
            }
        }

        @Override
        public void onFailure(String message) {
            // A failure ends the chain, and later URLs are never requested.
            callback.onError(message);
        }

    };

    {
        // Field initializers run before this block, so fetcher and listener both exist here; the
        // listener is registered once per loader.
        fetcher.setListener(listener);
    }

    public void uploadAll(List<String> urls, Callback callback) {
        pageUrls = urls;
        pages.clear();
        index = 0;
        pageSize = 6;
        this.callback = callback;

        // A null or empty list starts nothing, and neither callback is ever called.
        if (pageUrls != null && pageUrls.size() > 0) {
            fetcher.startUpload(UploadTaskFactory.create(pageUrls.get(index),
                    pageSize));
        }
    }

    public interface Callback {
        void onAllUploaded(List<UploadTask> pages);

        void onError(String errorMsg);
    }
}
