/*
 * Keeps recently visited destinations in SQLite, one row per Destination keyed by the id the
 * Destination already carries, and maps rows to and from the protobuf Destination message. Each
 * method opens the shared DbHelper database, catches and prints exceptions, and reports a boolean,
 * a count, or a list that is null when empty. existsDestination lets a caller test for an id
 * before insertDestination, which fails on a duplicate key.
 */
package com.android.pig.travel.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.obririx.api.business.protobuf.Destination;
import com.obririx.api.business.protobuf.DestinationType;

import java.util.ArrayList;
import java.util.List;

public final class DestinationTable extends BaseTable {

    /**
     * Column order is the index order read back in queryDestinations; type holds the
     * DestinationType as its integer value.
     */
    private static final String[] columns = new String[]{"id", "name_zh", "name_en", "type", "img_url", "action_url"};
    private static final Class<?>[] columnTypes = new Class[]{java.lang.Long.class, java.lang.String.class, java.lang.String.class, java.lang.Integer.class, java.lang.String.class, java.lang.String.class};

    @Override
    public final String[] getColumns() {
        return columns;
    }

    @Override
    public final Class<?>[] getColumnTypes() {
        return columnTypes;
    }

    @Override
    protected final boolean isAutoIncrement() {
        // The id comes from the Destination itself, so the INTEGER primary key is created without
        // AUTOINCREMENT.
        return false;
    }

    @Override
    public final String getTableName() {
        return "recent_visit_destination";
    }

    @Override
    public final int getVersion() {
        return 0;
    }

    @Override
    public final String getPrimaryKey() {
        return columns[0];
    }

    @Override
    public final String[] getUpgradeSql(int oldVersion, int newVersion) {
        switch (newVersion) {
            // Only the upgrade to version 8 creates this table.
            case 8:
                return new String[]{getCreateSql()};
        }
        return null;
    }

    /***
     *
     * @param destination
     * @return  true         保存成功
     *          false        保存失败（主键冲突~）
     */
    public static boolean insertDestination(Destination destination) {
        try {
            SQLiteDatabase db = DbHelper.getInstance().getWritableDatabase();
            ContentValues cv = new ContentValues();
            cv.put(columns[0], destination.id);
            cv.put(columns[1], destination.nameCn);
            cv.put(columns[2], destination.nameEn);
            // The enum is stored through getValue() and restored with DestinationType.fromValue,
            // so the two must agree for every stored value.
            cv.put(columns[3], destination.destinationType.getValue());
            cv.put(columns[4], destination.imgUrl);
            cv.put(columns[5], destination.actionUrl);
            // A row whose id already exists is not replaced; insert returns -1 and the method
            // reports false.
            long ret = db.insert("recent_visit_destination", null, cv);
            return (ret > 0);
        } catch (final Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static long deleteDestination(long id) {
        SQLiteDatabase db = DbHelper.getInstance().getWritableDatabase();
        try {
            // Because id is the primary key, the result is 1 when a row was removed and 0
            // otherwise, including on error.
            long ret = db.delete("recent_visit_destination", columns[0] + "=" + id, null);
            return ret;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static List<Destination> queryDestinations() {
        Cursor tempCursor;
        SQLiteDatabase db = DbHelper.getInstance().getReadableDatabase();
        Cursor c = null;
        try {
            // No where clause or ordering is given, so every row comes back in whatever order
            // SQLite yields.
            c = db.query("recent_visit_destination", columns, null, null, null, null, null);
            if (c != null && c.moveToFirst()) {
                List<Destination> list = new ArrayList<Destination>();
                do {
                    long id = c.getLong(0);
                    String name_zh = c.getString(1);
                    String name_en = c.getString(2);
                    int type = c.getInt(3);
                    String img_url = c.getString(4);
                    String action_url = c.getString(5);

                    Destination.Builder builder = new Destination.Builder();
                    builder.id(id);
                    builder.nameCn(name_zh);
                    builder.nameEn(name_en);
                    builder.destinationType(DestinationType.fromValue(type));
                    builder.imgUrl(img_url);
                    builder.actionUrl(action_url);
                    list.add(builder.build());
                } while (c.moveToNext());
                return list;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed on every path; with no rows or after an exception the method
            // falls through to return null.
            if (c != null) {
                tempCursor = c;
                c = null;
                tempCursor.close();
            }
        }
        return null;
    }

    /***
     * id是否存在
     */
    public static boolean existsDestination(long id) {
        SQLiteDatabase db = DbHelper.getInstance().getReadableDatabase();
        Cursor c = null;
        boolean bExists = false;
        try {
            // The long id is written straight into the clause, so id 7 gives id=7.
            String wc = columns[0] + "=" + id;
            c = db.query("recent_visit_destination", columns, wc, null, null, null, null);
            if (c.getCount() > 0) {
                bExists = true;
            }
        } catch (Exception e) {
            // The catch closes the cursor and clears c so the finally block does not close it a
            // second time.
            e.printStackTrace();
            if (c != null) {

                c.close();
                c = null;
            }
        } finally {
            if (c != null) {

                c.close();
                c = null;
            }
        }

        return bExists;
    }
}
