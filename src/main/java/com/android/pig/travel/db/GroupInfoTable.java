/*
 * Describes a group_info table with a text id key plus name, time zone, city, country and avatar
 * columns; it is created on the upgrade to version 8, and no method here reads or writes it.
 */
package com.android.pig.travel.db;

public class GroupInfoTable extends BaseTable {
    private static final String[] columns = {"id", "name", "time_zone", "city", "country", "avatar"};
    private static final Class<?>[] columnTypes = {String.class, String.class, Integer.class, String.class, String.class, String.class};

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
        // The key is a String, so getCreateSql makes it TEXT PRIMARY KEY and this flag has no
        // effect.
        return false;
    }

    @Override
    public final String getTableName() {
        return "group_info";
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
        if (newVersion == 8) {
            return new String[]{getCreateSql()};
        }
        return null;
    }
}
