/*
 * Room migration from schema 100 to 101. It adds a nullable proximity column to beacon_region and
 * rebuilds the poi table with a geohash foreign key into poi_region, so every existing poi row is
 * discarded.
 */
package com.cyletec;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class Migration100To101 extends Migration {
    public Migration100To101() {
        super(100, 101);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // The DROP must come before CREATE TABLE IF NOT EXISTS; otherwise the old poi table would
        // be kept without the new columns. ON DELETE CASCADE removes poi rows when their
        // poi_region row is deleted.
        SqlBatchExecutor.execute(database, "ALTER TABLE `beacon_region` ADD COLUMN `proximity` TEXT DEFAULT NULL",
                "DROP TABLE IF EXISTS `poi`",
                "CREATE TABLE IF NOT EXISTS `poi` (`geohash` TEXT NOT NULL, `id` TEXT NOT NULL, `sourceName` TEXT NOT NULL, `sourceId` TEXT NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `stopRank` REAL NOT NULL, `stopType` TEXT NOT NULL, `accessibility` TEXT NOT NULL, `transitModes` TEXT, `lat` REAL NOT NULL, `lon` REAL NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`geohash`) REFERENCES `poi_region`(`geohash`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                "CREATE INDEX IF NOT EXISTS `index_poi_geohash` ON `poi` (`geohash`)");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_poi_lat` ON `poi` (`lat`)");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_poi_lon` ON `poi` (`lon`)");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_poi_stopRank` ON `poi` (`stopRank`)");
    }
}
