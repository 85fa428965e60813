/*
 * Started service that downloads a package file through the system DownloadManager and, once that
 * download succeeds, opens the package installer on it. onCreate registers a receiver for
 * download-complete broadcasts and gets the DownloadManager. onStartCommand enqueues the URL from
 * the "download_url" extra and stores the returned id. The receiver ignores completions for other
 * ids; for this id it queries the download's row and, on success, launches the install intent and
 * stops the service. onDestroy unregisters the receiver, and binding is not offered.
 */
package com.android.pig.travel.service;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.IBinder;
import android.text.TextUtils;

public class DownloadService extends Service {


    /**
     * Only one id is kept, so a second start command overwrites it and the earlier download's
     * completion is then ignored.
     */
    private long downloadId;
    private DownloadManager downloadManager;

    private BroadcastReceiver downloadCompleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 0 is the fallback when the broadcast carries no id extra.
            long downloadId = intent.getLongExtra(
                    DownloadManager.EXTRA_DOWNLOAD_ID, 0);
            if (downloadId != DownloadService.this.downloadId) {
                return;
            }
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(DownloadService.this.downloadId);
            Cursor c = downloadManager.query(query);
            // moveToFirst is false when no row exists for the id; the cursor is then simply
            // closed.
            if (c.moveToFirst()) {
                int status = c.getInt(c
                        .getColumnIndex(DownloadManager.COLUMN_STATUS));
                switch (status) {
                    case DownloadManager.STATUS_SUCCESSFUL:
                        // download success
                        String fileUri = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME));
                        Intent installIntent = new Intent(Intent.ACTION_VIEW)
                                .setDataAndType(
                                        Uri.parse("file://" + fileUri),
                                        "application/vnd.android.package-archive");
                        // Starting an activity from a Service context needs a new task, because
                        // the service has no task of its own.
                        installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(installIntent);
                        // Only a successful download stops the service; any other status leaves it
                        // running.
                        stopSelf();
                        break;
                    default:
                        break;
                }
            }
            c.close();
        }
    };

    public DownloadService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerReceiver(downloadCompleteReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // A null intent, or a missing or empty URL, enqueues nothing and leaves downloadId
        // unchanged.
        String downUrl = intent != null ? intent.getStringExtra("download_url") : null;
        if (!TextUtils.isEmpty(downUrl)) {
            Uri uri = Uri.parse(downUrl);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            request.setMimeType("application/vnd.android.package-archive");
            downloadId = downloadManager.enqueue(request);
        }

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(downloadCompleteReceiver);
    }
}
