/*
 * Maps User messages to rows of the usr_info SQLite table and back through the shared DbHelper.
 * The overrides give the base table its name, columns, types, key and upgrade statements, while
 * the static insertUser, updateUser and findUserById do the row work. All three address columns by
 * index into the columns array. findUserById also reads the cursor by those same indexes, since it
 * queries with that array. Each of the three catches any exception, prints it and returns 0 or
 * null.
 */
package com.android.pig.travel.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.android.pig.travel.util.DateUtils;
import com.obririx.api.business.protobuf.Address;
import com.obririx.api.business.protobuf.Role;
import com.obririx.api.business.protobuf.User;
import com.obririx.api.business.protobuf.UserSourceType;

public final class UserTable extends BaseTable {

    /**
     * Indexes used below are 0 id, 1 nickname, 2 time_zone, 3 city, 4 country, 5 last_update_time,
     * 6 ava, 7 sex, 8 role and 9 user_type. Appending a column keeps them valid, but inserting or
     * reordering one shifts them all.
     */
    private static final String[] columns = {
            "id",
            "nickname",
            "time_zone",
            "city",
            "country",
            "last_update_time",
            //头像下载路径
            "ava",
            "sex",
            /**
             * 拼面角色{@link com.obririx.api.business.protobuf.Role}
             */
            "role",
            /**
             * 用户来源{@link com.obririx.api.business.protobuf.UserSourceType}
             */
            "user_type",
    };


    /**
     * One type per column in the same order, so both arrays must change together.
     */
    private static final Class<?>[] columnTypes = {Long.class, String.class, Integer.class, String.class, String.class, Long.class, String.class, Integer.class, Integer.class, Integer.class};


    @Override
    public final String getTableName() {
        return "usr_info";
    }

    /**
     * Off because insertUser writes user.id into the key column itself.
     */
    @Override
    protected final boolean isAutoIncrement() {
        return false;
    }

    @Override
    public final String[] getColumns() {
        return columns;
    }

    @Override
    public final Class<?>[] getColumnTypes() {
        return columnTypes;
    }

    @Override
    public final String getPrimaryKey() {
        return columns[0];
    }

    @Override
    public final int getVersion() {
        return 1;
    }

    @Override
    public final String[] getUpgradeSql(int oldVersion, int newVersion) {
        // Only the exact step from 6 to 7 adds user_type. Any other pair returns null, including a
        // skip such as 5 to 7.
        if (oldVersion == 6 && newVersion == 7) {
            return new String[]{
                    " ALTER TABLE usr_info ADD COLUMN  user_type INTEGER "
            };
        }
        return null;
    }

    /**
     * Returns the row id from SQLiteDatabase.insert, which gives -1 if the insert fails there (for
     * example an id already stored). Returns 0 when an exception is caught, such as for a null
     * user.
     */
    public static long insertUser(final User user) {
        final SQLiteDatabase db = DbHelper.getInstance().getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put(columns[0], user.id);
            values.put(columns[1], user.nickname);
            values.put(columns[6], user.avatar);
            // Stamped on every insert and update from DateUtils.currentTimeSeconds(), not taken
            // from the message.
            values.put(columns[5], DateUtils.currentTimeSeconds());
            // A null address, sex, role or source type leaves those columns out of the row rather
            // than writing null.
            if (user.address != null) {
                values.put(columns[2], user.address.timeZone);
                values.put(columns[3], user.address.city);
                values.put(columns[4], user.address.country);
            }

            if (user.sex != null) {
                values.put(columns[7], user.sex);
            }
            if (user.role != null) {
                values.put(columns[8], user.role.getValue());
            }

            if (user.userSourceType != null) {
                values.put(columns[9], user.userSourceType.getValue());
            }


            return db.insert("usr_info", null, values);
        } catch (Exception exp) {
            exp.printStackTrace();
        }
        return 0;
    }

    /**
     * Matches on the id column and returns the number of rows changed, so 0 means either no stored
     * row has that id or an exception was caught.
     */
    public static long updateUser(final User user) {
        final SQLiteDatabase db = DbHelper.getInstance().getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put(columns[0], user.id);
            values.put(columns[1], user.nickname);
            values.put(columns[6], user.avatar);
            values.put(columns[5], DateUtils.currentTimeSeconds());
            // Parts left out are not written, so a null address, sex, role or source type keeps
            // the row's existing values in those columns.
            if (user.address != null) {
                values.put(columns[2], user.address.timeZone);
                values.put(columns[3], user.address.city);
                values.put(columns[4], user.address.country);
            }

            if (user.sex != null) {
                values.put(columns[7], user.sex);
            }

            if (user.role != null) {
                values.put(columns[8], user.role.getValue());
            }

            if (user.userSourceType != null) {
                values.put(columns[9], user.userSourceType.getValue());
            }
            return db.update("usr_info", values, columns[0] + "=?", new String[]{String.valueOf(user.id)});
        } catch (Exception exp) {
            exp.printStackTrace();
        }
        return 0;
    }


    public static User findUserById(final String id) {
        final SQLiteDatabase db = DbHelper.getInstance().getReadableDatabase();
        Cursor cursor = null;
        try {
            // The id is bound as a string argument. No match or any exception returns null, and
            // the finally block closes the cursor either way.
            cursor = db.query("usr_info", columns, columns[0] + "=?", new String[]{id}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                User.Builder userBuilder = new User.Builder();
                userBuilder.id(cursor.getLong(0));
                userBuilder.nickname(cursor.getString(1));
                userBuilder.avatar(cursor.getString(6));
                userBuilder.sex(cursor.getInt(7));
                // An Address is always attached, even when no address columns were stored.
                Address.Builder addressBuilder = new Address.Builder();
                addressBuilder.city(cursor.getString(3));
                addressBuilder.country(cursor.getString(4));
                addressBuilder.timeZone(cursor.getInt(2));
                userBuilder.address(addressBuilder.build());
                userBuilder.lastUpdateTime(cursor.getLong(5));
                userBuilder.role = Role.fromValue(cursor.getInt(8));
                userBuilder.userSourceType(UserSourceType.fromValue(cursor.getInt(9)));
                return userBuilder.build();
            }
        } catch (Exception exp) {
            exp.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

}
