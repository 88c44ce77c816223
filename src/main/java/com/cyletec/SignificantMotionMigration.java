/*
 * Room migration from schema 38 to 39 that adds the significant_motion table, keyed by a unique
 * integer timestamp, with an integer upload column.
 */
package com.cyletec;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class SignificantMotionMigration extends Migration {
    public SignificantMotionMigration() {
        super(38, 39);
    }

    @Override
    public void migrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        // IF NOT EXISTS lets this run without error when the table is already present.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `significant_motion` (`timestamp` INTEGER NOT NULL, `upload` INTEGER NOT NULL, PRIMARY KEY(`timestamp`))");
    }
}
