/*
 * Room migration from schema 104 to 105 that adds a nullable TEXT column directionName to
 * transit_details, so existing rows get NULL.
 */
package com.cyletec;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class Migration104To105 extends Migration {
    public Migration104To105() {
        super(104, 105);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        db.execSQL("ALTER TABLE `transit_details` ADD COLUMN directionName TEXT");
    }
}
