/*
 * Moves the Room database from version 50 to 51 by rebuilding network_state with renamed columns
 * through a temporary table.
 */
package com.cyletec;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class NetworkStateMigration extends Migration {
    public NetworkStateMigration() {
        super(50, 51);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        String[] sql = {"CREATE TABLE IF NOT EXISTS `temp` (`timestamp` TEXT NOT NULL, `networkType` TEXT NOT NULL, `internetAvailable` INTEGER NOT NULL, `upload` INTEGER NOT NULL, PRIMARY KEY(`timestamp`))", "INSERT INTO `temp` (`timestamp`, `networkType`, `internetAvailable`, `upload`) SELECT `timestamp`, `network_type`, `internet_available`, `upload` FROM `network_state`", "DROP TABLE `network_state`", "ALTER TABLE `temp` RENAME TO `network_state`"};
        // Order matters: rows are copied into temp before the old table is dropped, and the rename
        // comes last; timestamp is the primary key, so duplicate timestamps in the old table fail
        // the insert.
        SqlBatchExecutor.execute(database, sql[0], sql[1], sql[2], sql[3]);
    }
}
