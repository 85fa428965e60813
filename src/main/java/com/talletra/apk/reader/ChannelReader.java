/*
 * Finds the installed APK through the context's ApplicationInfo, reads the key-value map stored in
 * that APK with ApkCommentMapReader, and returns its channel entry.
 */
package com.talletra.apk.reader;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import java.io.File;
import java.util.Map;

public final class ChannelReader {
    /**
     * 从安装包中读取渠道号
     */
    public static String readChannel(final Context context) {
        final String sourceDir = getSourceDir(context);
        ChannelInfo info = null;
        // Returns null when the APK path is unknown, when no map is found, or when the map has no
        // channel entry; the remaining entries become extras after channel is removed.
        if (!TextUtils.isEmpty(sourceDir)) {
            final Map<String, String> extras = ApkCommentMapReader.readMap(new File(sourceDir));
            if (extras != null) {
                final String channel = extras.get("channel");
                extras.remove("channel");

                info = new ChannelInfo(channel, extras);
            }
        }

        if (info == null) {
            return null;
        }
        return info.getChannel();
    }

    private static String getSourceDir(final Context context) {
        String sourceDir = null;
        // Any Throwable while reading ApplicationInfo is swallowed and turned into a null path,
        // which readChannel treats as having no channel.
        try {
            final ApplicationInfo applicationInfo = context.getApplicationInfo();
            if (applicationInfo == null) {
                return null;
            }
            sourceDir = applicationInfo.sourceDir;

        } catch (final Throwable e) {
            // ignore
        }

        return sourceDir;
    }
}
