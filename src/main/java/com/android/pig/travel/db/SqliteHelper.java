/*
 * Builds and migrates the database from table classes. Each onCreate or onUpgrade call makes fresh
 * table objects from getTables() by reflection. onCreate runs each table's create statement, and
 * onUpgrade steps through the versions one at a time.
 */
package com.android.pig.travel.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 数据库帮助类: 建库时建立 getTables() 的每张表, 升级时逐个版本执行各表的升级语句.
 */
public abstract class SqliteHelper extends SQLiteOpenHelper {

    public SqliteHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    public abstract Class<?>[] getTables();

    public abstract int getDBVersion();

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (BaseTable table : newTables()) {
            db.execSQL(table.getCreateSql());
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // From 2 to 4 this runs the step 2 to 3 for every table, then the step 3 to 4, with the
        // tables in getTables() order.
        for (int version = oldVersion; version < newVersion; version++) {
            for (BaseTable table : newTables()) {
                String[] sqls = table.getUpgradeSql(version, version + 1);
                // A null array means the table has no change at that step.
                if (sqls != null) {
                    for (String sql : sqls) {
                        db.execSQL(sql);
                    }
                }
            }
        }
    }

    private BaseTable[] newTables() {
        Class<?>[] classes = getTables();
        BaseTable[] tables = new BaseTable[classes.length];
        try {
            for (int i = 0; i < classes.length; i++) {
                tables[i] = (BaseTable) classes[i].newInstance();
            }
        } catch (Exception e) {
            // If a class is not a BaseTable or cannot be made by newInstance, the whole create or
            // upgrade stops here.
            throw new IllegalStateException(e);
        }
        return tables;
    }
}
