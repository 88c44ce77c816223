/*
 * Room migration from schema version 49 to 50 that rebuilds the beacon_info table to reference a
 * beacon_ranging_event table, then deletes region_event rows whose timestamp is the Unix epoch.
 */
package com.cyletec;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class BeaconInfoMigration extends Migration {
  public BeaconInfoMigration() {
    super(49, 50);
  }

  @Override
  public void migrate(SupportSQLiteDatabase database) {
    // beacon_info is dropped before the plain CREATE TABLE, which would fail on an existing table;
    // any rows it held are lost, and new rows cascade-delete with their ranging event.
    SqlBatchExecutor.execute(database,
        "DROP TABLE IF EXISTS `beacon_info`",
        "CREATE TABLE IF NOT EXISTS `beacon_ranging_event` (`startTime` TEXT NOT NULL, `endTime` "
            + "TEXT, `upload` INTEGER NOT NULL, PRIMARY KEY(`startTime`))",
        "CREATE TABLE `beacon_info` (`recordedAt` TEXT NOT NULL, `rangingStarted` TEXT NOT NULL, "
            + "`beaconId1` TEXT NOT NULL, `beaconId2` TEXT, `beaconId3` TEXT, `rssi` INTEGER NOT "
            + "NULL, `txPower` INTEGER NOT NULL, PRIMARY KEY(`recordedAt`), FOREIGN KEY(`rangingStarted`) "
            + "REFERENCES `beacon_ranging_event`(`startTime`) ON UPDATE NO ACTION ON DELETE CASCADE)",
        "CREATE INDEX IF NOT EXISTS `index_beacon_info_rangingStarted` ON `beacon_info` (`rangingStarted`)");

    // Remove region events stored with the epoch timestamp
    database.execSQL("DELETE FROM `region_event` WHERE `timestamp` = '1970-01-01T00:00:00Z'");
  }
}
