/*
 * Room migration from schema version 58 to 59 that adds a required activeSince text column to the
 * app_termination_event table.
 */
package com.cyletec;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class AddActiveSinceMigration extends Migration {
    public AddActiveSinceMigration() {
        super(58, 59);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        // Existing rows get the epoch timestamp as their value, because a NOT NULL column added by
        // ALTER TABLE needs a default.
        db.execSQL("ALTER TABLE `app_termination_event` ADD COLUMN activeSince TEXT NOT NULL DEFAULT '1970-01-01T00:00:00Z'");
    }
}
