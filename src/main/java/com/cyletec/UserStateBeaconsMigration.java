/*
 * Moves the database schema from version 99 to 100 by adding a beacons text column to waypoint
 * rows and emptying both POI tables.
 */
package com.cyletec;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class UserStateBeaconsMigration extends Migration {
    public UserStateBeaconsMigration() {
        super(99, 100);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // Existing rows get NULL in the new column.
        database.execSQL("ALTER TABLE `user_state_waypoint` ADD COLUMN `beacons` TEXT DEFAULT NULL");
        database.execSQL("DELETE FROM `poi_region`");
        database.execSQL("DELETE FROM `poi`");
    }
}
