/*
 * Room migration from schema 57 to 58. It adds a timestamp column to synced and creates the tables
 * for sensing regions, transit regions and transit nodes.
 */
package com.cyletec;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class Migration57To58 extends Migration {
    public Migration57To58() {
        super(57, 58);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // Existing synced rows need DEFAULT 0 to satisfy NOT NULL. Deleting a transit_region row
        // removes its nodes through ON DELETE CASCADE.
        SqlBatchExecutor.execute(database, "ALTER TABLE `synced` ADD COLUMN `timestamp` INTEGER NOT NULL DEFAULT 0", "CREATE TABLE `sensing_region` (`geohash` TEXT NOT NULL, PRIMARY KEY(`geohash`))", "CREATE TABLE `transit_region` (`geohash` TEXT NOT NULL, PRIMARY KEY(`geohash`))", "CREATE TABLE `transit_node` (`id` TEXT NOT NULL, `region` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `radius` REAL NOT NULL, `connected_nodes` TEXT NOT NULL, `connected_regions` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`region`) REFERENCES `transit_region`(`geohash`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Indexes the foreign-key column so that lookups by region and cascade deletes do not scan
        // the whole node table.
        database.execSQL("CREATE INDEX `index_transit_node_region` ON `transit_node` (`region`)");
    }
}
