/*
 * Room migration from schema 86 to 87 that adds a detailContent text column to both nudge tables,
 * with a default so existing rows satisfy NOT NULL.
 */
package com.cyletec;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class NudgeDetailContentMigration extends Migration {
    public NudgeDetailContentMigration() {
        super(86, 87);
    }

    @Override // com.cyletec.Migration
    public void migrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        supportSQLiteDatabase.execSQL("ALTER TABLE `info_nudge` ADD COLUMN detailContent TEXT DEFAULT '' NOT NULL");
        supportSQLiteDatabase.execSQL("ALTER TABLE `offer_nudge` ADD COLUMN detailContent TEXT DEFAULT '' NOT NULL");
    }
}
