/*
 * Room migration from schema version 45 to 46 that drops any existing active_journey table and
 * recreates it with id as primary key, so any rows it held before the upgrade are discarded.
 */
package com.cyletec;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class ActiveJourneyMigration extends Migration {
    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("DROP TABLE IF EXISTS `active_journey`");
        database.execSQL("CREATE TABLE `active_journey` (`id` TEXT NOT NULL, `legId` TEXT, `legEndType` TEXT, `event` TEXT NOT NULL, `firstLeg` INTEGER NOT NULL, `lastLeg` INTEGER NOT NULL, `confidence` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `uploaded` INTEGER NOT NULL, PRIMARY KEY(`id`))");
    }

    public ActiveJourneyMigration() {
        super(45, 46);
    }
}
