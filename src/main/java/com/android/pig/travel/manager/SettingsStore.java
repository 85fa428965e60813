/*
 * Key-value settings kept in a ConcurrentHashMap and persisted through SettingTable, with all rows
 * loaded when the singleton is first built. Keys are the group and key joined by '_', and each
 * value is stored as its String.valueOf text and parsed back on read.
 */
package com.android.pig.travel.manager;

import com.android.pig.travel.db.SettingTable;

import java.util.concurrent.ConcurrentHashMap;

public final class SettingsStore {
    
    private static volatile SettingsStore instance = null;
    private ConcurrentHashMap<String, String> values;
    private static Object LOCK = new Object();
    
    private SettingTable database;
    
    private SettingsStore() {
        super();
        
        values = new ConcurrentHashMap<String, String>();
        database = new SettingTable();
        SettingTable.loadAll(values);
    }
    
    public static SettingsStore getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new SettingsStore();
                }
            }
        }
        
        return instance;
    }
    
    /**
     * Missing keys read as false, and so does any stored text other than "true" (case ignored).
     */
    public final boolean getBoolean(String group, String key) {
        return Boolean.parseBoolean(getValue(group + '_' + key, false));
    }
    
    /**
     * Missing keys read as 0; stored text that is not a long throws NumberFormatException.
     */
    public final long getLong(String group, String key) {
        return Long.valueOf(getValue(group + '_' + key, 0L));
    }
    
    public final String getString(String group, String key, String defaultValue) {
        return getValue(group + '_' + key, defaultValue);
    }
    
    /**
     * The default goes through String.valueOf, so a null default comes back as the text "null".
     */
    private String getValue(String key, Object defaultValue) {
        if (values.containsKey(key)) {
            return values.get(key);
        } else {
            return String.valueOf(defaultValue);
        }
    }
    
    /**
     * Memory is updated first, then the table. An update that matches no row falls back to an
     * insert, whose result is returned; a successful update returns false.
     */
    public final boolean putValue(String group, String key, Object value) {
        values.put(group + '_' + key, String.valueOf(value));
        if (!SettingTable.updateSetting(group + '_' + key, String.valueOf(value))) {
            return SettingTable.insertSetting(group + '_' + key, String.valueOf(value));
        }
        
        return false;
    }
    
    
    public final boolean put(String key, Object value) {
        // An empty group makes the stored key '_' followed by key.
        return putValue("", key, value);
    }
}
