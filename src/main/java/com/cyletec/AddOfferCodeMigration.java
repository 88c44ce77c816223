/*
 * Room migration from schema version 78 to 79 that adds a nullable offerCode text column to the
 * offer_nudge table.
 */
package com.cyletec;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AddOfferCodeMigration extends Migration {
    public AddOfferCodeMigration() {
        super(78, 79);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `offer_nudge` ADD COLUMN offerCode TEXT");
    }
}
