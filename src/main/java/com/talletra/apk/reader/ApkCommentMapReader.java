/*
 * Parses the text that SigningBlockReader.readChannel returns for an APK as a JSON object and
 * copies each key with its string value into a new HashMap. It returns null both when there is no
 * text and when parsing fails, never an empty map for those cases.
 */
package com.talletra.apk.reader;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 读取打包时写进 APK 签名块的信息(一个 JSON 对象, 如 {"channel":"..."}), 没有时返回 null.
 */
final class ApkCommentMapReader {

    private ApkCommentMapReader() {
    }

    static Map<String, String> readMap(final File apkFile) {
        final String raw = SigningBlockReader.readChannel(apkFile);
        if (raw == null) {
            return null;
        }
        try {
            final JSONObject json = new JSONObject(raw);
            final Map<String, String> map = new HashMap<>();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                final String key = keys.next();
                map.put(key, json.getString(key));
            }
            return map;
        } catch (JSONException e) {
            // A failure on any single key drops the whole map, so the caller never gets the keys
            // that were read before the failure.
            return null;
        }
    }
}
