/*
 * Room migration from schema 93 to 94 that adds the chronometer_event table. Each row is keyed by
 * tag and holds elapsed nanoseconds and an instant stored as text.
 */
package com.cyletec;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class ChronometerEventMigration extends Migration {
    public ChronometerEventMigration() {
        super(93, 94);
    }

    @Override
    public void migrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        // IF NOT EXISTS makes the step harmless when the table already exists, and no existing
        // data is touched.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `chronometer_event` (`tag` TEXT NOT NULL, `elapsedNanos` INTEGER NOT NULL, `instant` TEXT NOT NULL, PRIMARY KEY(`tag`))");
    }
}
