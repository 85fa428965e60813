/*
 * Stores each user's auto-reply messages in SQLite, one row per message with its on/off flag, and
 * converts those rows to and from AutoReplySetting protobuf messages. Each static method opens the
 * shared DbHelper database itself, catches and prints exceptions, and answers with a boolean, a
 * row count or null instead of throwing. Insert, delete and query filter on user_id, while update
 * finds the row by its generated id alone.
 */
package com.android.pig.travel.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.android.pig.travel.module.AutoReplyRule;
import com.obririx.api.business.protobuf.AutoReplySetting;

import java.util.ArrayList;
import java.util.List;

public final class AutoReplyTable extends BaseTable {
    /**
     * The array order fixes the indexes queryReplies reads (0 id, 1 user_id, 2 message, 3
     * isSelect), and columnTypes must stay parallel to it for getCreateSql.
     */
    private static final String[] columns = {"id", "user_id", "message", "isSelect"};
    private static final Class<?>[] columnTypes = {Integer.class, Long.class, String.class, Integer.class};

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
        return true;
    }

    @Override
    public final String getTableName() {
        return "auto_reply_table";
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
        // Only an upgrade whose target is version 6 creates the table; the statement uses if not
        // exists, so running it again does not fail.
        if (newVersion == 6) {
            return new String[]{getCreateSql()};
        }
        return null;
    }

    public static boolean insertReply(long uid, AutoReplySetting reply) {
        try {
            SQLiteDatabase db = DbHelper.getInstance().getWritableDatabase();
            ContentValues cv = new ContentValues();
            // The id column is left out so SQLite assigns it; insert returns the new row id, or -1
            // on failure, hence the ret > 0 test.
            cv.put(columns[1], uid);
            cv.put(columns[2], reply.autoReplyMsg);
            cv.put(columns[3], reply.autoReply ? 1 : 0);
            long ret = db.insert("auto_reply_table", null, cv);
            return ret > 0;
        } catch (Exception e) {
            e.printStackTrace();
            return  false;
        }
    }

    public static boolean updateReply(int id, AutoReplySetting reply) {
        try {
            SQLiteDatabase db = DbHelper.getInstance().getWritableDatabase();
            ContentValues cv = new ContentValues();
            // A null or empty message leaves the stored text unchanged, so an update can toggle
            // just the flag, while isSelect is always rewritten.
            if (!TextUtils.isEmpty(reply.autoReplyMsg)) {
                cv.put(columns[2], reply.autoReplyMsg);
            }
            cv.put(columns[3], reply.autoReply ? 1 : 0);
            String whereClause = columns[0] + "=?";
            String[] whereArgs = new String[] {String.valueOf(id)};
            int ret = db.update("auto_reply_table", cv, whereClause, whereArgs);
            return ret > 0;
        } catch (Exception e) {
            e.printStackTrace();
            return  false;
        }
    }

    public static long deleteReply(long uid, int id) {
        SQLiteDatabase db = DbHelper.getInstance().getWritableDatabase();
        try {
            // Matching both id and user_id deletes a rule only for the user that owns it; the
            // result is the number of rows removed, 0 when nothing matched or on error.
            String whereClause = columns[0] + "=? and " + columns[1] + "=?";
            String[] whereArgs = new String[] {String.valueOf(id), String.valueOf(uid)};
            return db.delete("auto_reply_table", whereClause, whereArgs);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static List<AutoReplyRule> queryReplies(long uid) {
        SQLiteDatabase db = DbHelper.getInstance().getReadableDatabase();
        Cursor c = null;
        try {
            c = db.query("auto_reply_table", columns, columns[1] + "=?", new String[] {String.valueOf(uid)}, null, null, null);
            // No matching rows gives null rather than an empty list, the same as an error, so
            // callers must check for null.
            if (c != null && c.moveToFirst()) {
                List<AutoReplyRule> rules = new ArrayList<>();
                do {
                    String msg = c.getString(2);
                    // Any stored value other than 1 reads back as autoReply false; a row (5, 42,
                    // "Driving", 1) becomes AutoReplyRule(5, 42, setting with autoReply true).
                    int isSelect = c.getInt(3);
                    int id = c.getInt(0);
                    AutoReplySetting reply = new AutoReplySetting.Builder().autoReplyMsg(msg).autoReply(isSelect == 1).build();
                    rules.add(new AutoReplyRule(id, uid, reply));
                } while (c.moveToNext());

                return rules;
            }

            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (c != null) {
                c.close();
                c = null;
            }
        }
    }
}
