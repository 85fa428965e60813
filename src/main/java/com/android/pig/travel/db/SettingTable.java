/*
 * Holds app settings as key and value strings in SQLite, with an inherited auto-increment integer
 * id as the primary key. updateSetting rewrites an existing key, insertSetting adds a row, and
 * loadAll copies every row into a caller's map; each opens the shared DbHelper database and
 * catches its own exceptions.
 */
package com.android.pig.travel.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 配置相关的
 */
public final class SettingTable extends BaseTable {
    private static final String[] columns = {"id", "key", "value"};
    private static final Class<?>[] columnTypes = {Integer.class, String.class, String.class};

    @Override
    public final String[] getColumns() {
        return columns;
    }

    @Override
    public final Class<?>[] getColumnTypes() {
        return columnTypes;
    }

    @Override
    public final String getTableName() {
        return "setting_table";
    }

    @Override
    public final String getPrimaryKey() {
        return columns[0];
    }

    @Override
    public final int getVersion() {
        return 0;
    }

    @Override
    public final String[] getUpgradeSql(int oldVersion, int newVersion) {
        // No upgrade version yields SQL for this table.
        return null;
    }

    public static boolean updateSetting(String key, String value) {
        try {
            SQLiteDatabase db = DbHelper.getInstance().getWritableDatabase();
            ContentValues cv = new ContentValues();
            cv.put(columns[1], key);
            cv.put(columns[2], value);
            // Only rows whose key matches are changed, so a key with no row yet returns false and
            // needs insertSetting; the schema does not make key unique, so every duplicate row is
            // updated.
            int ret = db.update("setting_table", cv, columns[1] + "=?", new String[]{key});
            return ret > 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void loadAll(ConcurrentHashMap<String, String> settings) {
        SQLiteDatabase db = DbHelper.getInstance().getReadableDatabase();
        Cursor c = null;
        try {
            c = db.query("setting_table", columns, null, null, null, null, null);
            if (c != null && c.moveToFirst()) {
                do {
                    String k = c.getString(1);
                    String v = c.getString(2);
                    // Rows are put in query order, so with duplicate keys the last one read wins;
                    // a null key or value makes ConcurrentHashMap.put throw, which ends the load
                    // with the rows read so far.
                    settings.put(k, v);
                } while (c.moveToNext());
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {

                c.close();
                c = null;
            }
        }
    }

    public static boolean insertSetting(String key, String value) {
        try {
            SQLiteDatabase db = DbHelper.getInstance().getWritableDatabase();
            ContentValues cv = new ContentValues();
            cv.put(columns[1], key);
            cv.put(columns[2], value);
            // insert does not check for an existing key, so calling it twice for one key leaves
            // two rows.
            long ret = db.insert("setting_table", null, cv);
            return ret > 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
