/*
 * Stores small settings as key-value pairs in one private SharedPreferences file,
 * app_setting_prefs, taken from the application instance. Each save opens an editor, writes one
 * key (or a batch in saveLongs) and calls apply, which updates memory at once and writes to disk
 * in the background. Reads go straight to the preferences. Every public accessor except
 * templateKey synchronizes on the class.
 */
package com.android.pig.travel.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.pig.travel.AstApp;

import java.util.Map;

/**
 * 小配置存储类
 *
 */
public final class AppSettingStore {

    public static synchronized void saveString(String key, String value) {
        SharedPreferences preferences = getPrivatePreferences();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static synchronized String getString(String key, String defaultValue) {
        SharedPreferences preferences = getPrivatePreferences();
        return preferences.getString(key, defaultValue);
    }


    /**
     * The Boolean is unboxed for putBoolean, so a null value throws NullPointerException.
     * getBoolean and getInt unbox their defaults the same way.
     */
    public static synchronized void saveBoolean(String key, Boolean value) {
        SharedPreferences preferences = getPrivatePreferences();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static synchronized Boolean getBoolean(String key, Boolean defaultValue) {
        SharedPreferences preferences = getPrivatePreferences();
        return preferences.getBoolean(key, defaultValue);
    }


    public static synchronized void saveInt(String key, int value) {
        SharedPreferences preferences = getPrivatePreferences();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static synchronized Integer getInt(String key, Integer defaultValue) {
        SharedPreferences preferences = getPrivatePreferences();
        return preferences.getInt(key, defaultValue);
    }

    public static synchronized void saveLong(String key, long value) {
        SharedPreferences preferences = getPrivatePreferences();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    /**
     * Returns 0 when the key is absent; unlike the other getters, there is no caller default.
     */
    public static synchronized long getLong(String key) {
        SharedPreferences preferences = getPrivatePreferences();
        return preferences.getLong(key, 0);
    }

    public static synchronized void remove(String key) {
        SharedPreferences preferences = getPrivatePreferences();
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(key);
        editor.apply();
    }

    /**
     * Writes all entries through one editor and one apply, so they land together. Each Long is
     * unboxed, so a null value throws before anything is applied.
     */
    public static synchronized void saveLongs(Map<String, Long> valuesMap) {
        SharedPreferences preferences = getPrivatePreferences();
        SharedPreferences.Editor editor = preferences.edit();
        for (String key : valuesMap.keySet()) {
            editor.putLong(key, valuesMap.get(key));
        }
        editor.apply();
    }

    private static SharedPreferences getPrivatePreferences() {
        return AstApp.getInstance().getSharedPreferences("app_setting_prefs", Context.MODE_PRIVATE);
    }

    /**
     * Prefixes a key so it gets its own namespace in the shared file: "home" becomes
     * "template_home".
     */
    public static String templateKey(String key) {
        return "template_" + key;
    }
}
