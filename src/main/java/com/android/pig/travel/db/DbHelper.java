/*
 * Gives the app one shared helper for the travel.db database at schema version 8, listing the
 * table classes the SqliteHelper base works with.
 */
package com.android.pig.travel.db;

import com.android.pig.travel.AstApp;

public final class DbHelper extends SqliteHelper {
    private static final String TABLE_NAME = "travel.db";

    public static final int DB_VERSION = 8;
    private static Object LOCK = new Object();
    private static volatile DbHelper ins;

    private DbHelper() {
        super(AstApp.getInstance(), TABLE_NAME, null, DB_VERSION);
    }

    public static DbHelper getInstance() {
        // Double-checked locking: ins is volatile so the first check can skip the lock once built,
        // and the second check inside the lock stops two threads from each creating an instance.
        if (ins == null) {
            synchronized (LOCK) {
                if (null == ins) {
                    ins = new DbHelper();
                }
            }
        }

        return ins;
    }

    @Override
    public final Class<?>[] getTables() {
        return new Class<?>[]{AutoReplyTable.class, SettingTable.class, UserTable.class, DestinationTable.class,
            GroupInfoTable.class};
    }

    @Override
    public final int getDBVersion() {
        return DB_VERSION;
    }
}
