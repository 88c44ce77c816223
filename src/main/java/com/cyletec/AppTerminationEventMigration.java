/*
 * Adds a Room schema migration from database version 94 to 95 that creates the table for recorded
 * app termination events, keyed by termination time.
 */
package com.cyletec;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class AppTerminationEventMigration extends Migration {

    public AppTerminationEventMigration() {
        super(94, 95);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // IF NOT EXISTS lets this statement run without error when the table is already there;
        // terminatedAt is the primary key, so two events with the same timestamp text cannot both
        // be stored.
        database.execSQL("CREATE TABLE IF NOT EXISTS `historical_app_termination_event` (`terminatedAt` TEXT NOT NULL, `reason` INTEGER NOT NULL, `reasonDescription` TEXT, PRIMARY KEY(`terminatedAt`))");
    }
}
