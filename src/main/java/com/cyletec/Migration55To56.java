/*
 * Room migration from schema 55 to 56 that adds the recordedInForeground column to the location
 * table.
 */
package com.cyletec;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class Migration55To56 extends Migration {
    public Migration55To56() {
        super(55, 56);
    }

    @Override
    public void migrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        // SQLite accepts a new NOT NULL column only with a non-null default, so existing rows get
        // 0.
        supportSQLiteDatabase.execSQL("ALTER TABLE `location` ADD COLUMN `recordedInForeground` INTEGER NOT NULL DEFAULT 0");
    }
}
