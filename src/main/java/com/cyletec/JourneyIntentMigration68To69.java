/*
 * A Room migration applied when a version 68 database is upgraded to 69.
 */
package com.cyletec;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Adds the invalidation columns to {@code journey_intent} (schema 68 to 69).
 */
class JourneyIntentMigration68To69 extends Migration {

    public JourneyIntentMigration68To69() {
        super(68, 69);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // SQLite requires a default when adding a NOT NULL column, so existing rows read 0.
        database.execSQL("ALTER TABLE `journey_intent` ADD COLUMN invalidated INTEGER NOT NULL DEFAULT 0");
        // The column is nullable, so existing rows hold NULL.
        database.execSQL("ALTER TABLE `journey_intent` ADD COLUMN last_invalidated TEXT");
    }
}
