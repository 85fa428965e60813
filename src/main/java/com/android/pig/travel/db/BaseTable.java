/*
 * Base for the SQLite tables: each subclass describes its name, columns, column types and key, and
 * getCreateSql turns that description into a CREATE TABLE statement that subclasses return from
 * getUpgradeSql.
 */
package com.android.pig.travel.db;

import com.android.pig.travel.util.LogUtil;

public abstract class BaseTable {
    protected final String tag = getClass().getName();

    public abstract int getVersion();

    public abstract String[] getUpgradeSql(int oldVersion, int newVersion);

    public abstract String[] getColumns();

    public abstract Class<?>[] getColumnTypes();

    public abstract String getPrimaryKey();

    public abstract String getTableName();

    protected boolean isAutoIncrement() {
        return true;
    }

    public final String getCreateSql() {
        String[] columns = getColumns();
        Class<?>[] columnTypes = getColumnTypes();
        // The two arrays are parallel, so a null array or a length mismatch logs an error and
        // yields an empty string instead of a statement.
        if (columns == null || columnTypes == null || columns.length != columnTypes.length) {
            LogUtil.e();
            return "";
        }
        StringBuffer sb = new StringBuffer(200);
        sb.append("CREATE TABLE if not exists ");
        sb.append(getTableName());
        sb.append(" ( ");
        String keyColumn = getPrimaryKey();
        int length = columns.length;
        for (int i = 0; i < length; i++) {
            sb.append(columns[i]);
            sb.append(" ");
            boolean bIsKey = columns[i].equals(keyColumn);
            // String maps to TEXT and Integer or Long to INTEGER; any other class gets no type
            // word. For AutoReplyTable the result is roughly CREATE TABLE if not exists
            // auto_reply_table ( id INTEGER PRIMARY KEY AUTOINCREMENT , user_id INTEGER , message
            // TEXT , isSelect INTEGER ).
            if (columnTypes[i].equals(String.class)) {
                sb.append(" TEXT ");
                // A TEXT key never gets AUTOINCREMENT, so isAutoIncrement only matters for integer
                // keys.
                if (bIsKey) {
                    sb.append(" PRIMARY KEY ");
                }
            } else if (columnTypes[i].equals(Integer.class) || columnTypes[i].equals(Long.class)) {
                sb.append(" INTEGER ");
                if (bIsKey) {
                    if (isAutoIncrement()) {
                        sb.append(" PRIMARY KEY AUTOINCREMENT ");
                    } else {
                        sb.append(" PRIMARY KEY ");
                    }
                }
            }
            if (i != length - 1) {
                sb.append(" , ");
            }
        }
        sb.append(" )");
        LogUtil.debug();
        return sb.toString();
    }
}
