/*
 * Room migration from schema version 52 to 53 that drops the application_event table; IF EXISTS
 * keeps it from failing when the table is absent.
 */
package com.cyletec;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class DropApplicationEventMigration extends Migration {
    public DropApplicationEventMigration() {
        super(52, 53);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("DROP TABLE IF EXISTS `application_event`");
    }
}
