/*
 * Room migration from schema version 56 to 57 that adds two tables for ready state: a
 * current-state row and a log of events.
 */
package com.cyletec;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class BiboReadyMigration extends Migration {
    public BiboReadyMigration() {
        super(56, 57);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `current_bibo_ready_state` (`id` INTEGER NOT NULL, `timestamp` TEXT NOT NULL, `ready` INTEGER NOT NULL, `reasons` TEXT, PRIMARY KEY(`id`))");
        // Events are keyed by their timestamp text, so two events with equal timestamps collide;
        // `upload` defaults to 0 when an insert omits it.
        database.execSQL("CREATE TABLE IF NOT EXISTS `bibo_ready_event` (`timestamp` TEXT NOT NULL, `ready` INTEGER NOT NULL, `reasons` TEXT, `upload` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`timestamp`))");
    }
}
