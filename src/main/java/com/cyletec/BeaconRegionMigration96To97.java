package com.cyletec;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Schema migration from version 96 to version 97 adding the beacon_region table.
 */
public class BeaconRegionMigration96To97 extends Migration {
  public BeaconRegionMigration96To97() {
    super(96, 97);
  }

  @Override
  public void migrate(SupportSQLiteDatabase db) {
    // IF NOT EXISTS keeps a rerun from failing. The DELETE below matches "location":{} only with
    // no space or a single space inside the braces.
    db.execSQL(
        "CREATE TABLE IF NOT EXISTS `beacon_region` (`id1` TEXT NOT NULL, `id2` TEXT NOT NULL, `id3` TEXT NOT NULL, `type` TEXT NOT NULL, `timestamp` TEXT NOT NULL, `rssi` INTEGER NOT NULL, `txPower` INTEGER NOT NULL, `distance` REAL NOT NULL, PRIMARY KEY(`id1`, `id2`, `id3`))");
    // remove routing history entries with an empty location.
    db.execSQL(
        "DELETE FROM routing_search_history WHERE routingRequest LIKE '%\"location\":{}%' OR " +
            "routingRequest LIKE '%\"location\":{ }%'");
  }
}
