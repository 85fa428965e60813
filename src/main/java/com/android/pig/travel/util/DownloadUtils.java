/*
 * Starts DownloadService with the URL in the "download_url" extra; a null or empty URL returns
 * without starting anything.
 */
package com.android.pig.travel.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.android.pig.travel.service.DownloadService;

public final class DownloadUtils {

    public static void startDownload(Context context, final String downloadUrl) {
        if (TextUtils.isEmpty(downloadUrl)) return;

        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra("download_url", downloadUrl);
        context.startService(intent);
    }
}
