/*
 * Runs four SQL statements on one database in argument order through execSQL; an exception from
 * any statement stops the ones after it.
 */
package com.cyletec;

import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class SqlBatchExecutor {
    public static void execute(SupportSQLiteDatabase supportSQLiteDatabase, String str, String str2, String str3, String str4) {
        supportSQLiteDatabase.execSQL(str);
        supportSQLiteDatabase.execSQL(str2);
        supportSQLiteDatabase.execSQL(str3);
        supportSQLiteDatabase.execSQL(str4);
    }
}
