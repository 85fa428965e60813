/*
 * Converts between JSON and objects with a new Gson per call; the anonymous TypeToken keeps the
 * List<String> element type for parsing.
 */
package com.android.pig.travel.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class JsonUtils {

    public static List<String> parseStringList(String jsonString) {
        Gson gson = new Gson();
        return gson.fromJson(jsonString, new TypeToken<List<String>>() {
        }.getType());
    }

    public static String toJson(Object obj) {
        Gson gson = new Gson();
        return gson.toJson(obj);
    }
}
