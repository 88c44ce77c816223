package com.cyletec;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Migration from version 103 to 104.
 * Adds the 'certainBeOutAt' column to the table 'user_state_waypoint'.
 */
public class Migration103To104 extends Migration {
    public Migration103To104() {
        super(103, 104);
    }

    @Override
    public void migrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        supportSQLiteDatabase.execSQL("ALTER TABLE `user_state_waypoint` ADD COLUMN certainBeOutAt TEXT");
    }
}
