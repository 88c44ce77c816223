/*
 * Room migration from schema version 90 to 91 that adds the INTEGER column likelyBeOutAt to
 * user_state_waypoint; existing rows hold NULL there.
 */
package com.cyletec;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class AddLikelyBeOutAtColumnMigration extends Migration {
    public AddLikelyBeOutAtColumnMigration() {
        super(90, 91);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `user_state_waypoint` ADD COLUMN likelyBeOutAt INTEGER");
    }
}
