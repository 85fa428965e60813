package com.android.pig.travel;

import android.content.Context;

import com.tencent.smtt.sdk.TbsDownloader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test host only (robolectric.properties): the X5 SDK's download check, which AstApp.onCreate starts
 * through QbSdk.initX5Environment, asks Tencent's server from its own thread and writes its
 * preferences there. Under Robolectric that thread outlives the test; Robolectric's reset between
 * tests drops its pending preference write, the thread waits for it forever holding the SDK's config
 * lock, and the next test's AstApp.onCreate blocks on that lock. Here the check answers "no download".
 */
@Implements(TbsDownloader.class)
public class ShadowTbsDownloader {

    @Implementation
    protected static boolean needDownload(Context context, boolean isQuery, boolean forDecouple,
            boolean forLoad, TbsDownloader.TbsDownloaderCallback callback) {
        return false;
    }
}
