/*
 * Room migration from schema 54 to 55 that adds nullable TEXT columns departure_poi and
 * arrival_poi to routing_search_history, so existing rows hold null in both.
 */
package com.cyletec;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class RoutingSearchHistoryMigration extends Migration {

    public RoutingSearchHistoryMigration() {
        super(54, 55);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `routing_search_history` ADD COLUMN `departure_poi` TEXT");
        database.execSQL("ALTER TABLE `routing_search_history` ADD COLUMN `arrival_poi` TEXT");
    }
}
