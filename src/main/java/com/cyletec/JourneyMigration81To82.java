/*
 * Room migration from schema 81 to 82 that only adds the active_journey table, keyed by a text id;
 * existing tables are untouched and IF NOT EXISTS makes a rerun harmless.
 */
package com.cyletec;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class JourneyMigration81To82 extends Migration {
    public JourneyMigration81To82() {
        super(81, 82);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `active_journey` (`id` TEXT NOT NULL, `legId` TEXT, `legEndType` TEXT, `event` TEXT NOT NULL, `firstLeg` INTEGER NOT NULL, `lastLeg` INTEGER NOT NULL, `confidence` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `uploaded` INTEGER NOT NULL, PRIMARY KEY(`id`))");
    }
}
