/*
 * Room migration from schema 53 to 54 that only creates two beacon tables, running both statements
 * in order inside migrate. No existing table or row is changed.
 */
package com.cyletec;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class BeaconMigration53To54 extends Migration {

	public BeaconMigration53To54() {
		super(53, 54);
	}

	private static final String CREATE_BEACON_VISIT = "CREATE TABLE IF NOT EXISTS `beacon_visit` (`startTime` TEXT NOT NULL, `endTime` TEXT NOT NULL, `upload` INTEGER NOT NULL, `averageDistance` REAL NOT NULL, `type` TEXT NOT NULL, `id1` TEXT NOT NULL, `id2` TEXT NOT NULL, `id3` TEXT NOT NULL, PRIMARY KEY(`startTime`, `id1`, `id2`, `id3`))";
	/**
	 * State is keyed by the three identifiers alone, so each beacon has at most one state row,
	 * while visits add startTime to the key and so allow many rows per beacon. IF NOT EXISTS lets
	 * the step run again without failing.
	 */
	private static final String CREATE_BEACON_VISIT_STATE = "CREATE TABLE IF NOT EXISTS `beacon_visit_state` (`startTime` TEXT NOT NULL, `lastSeenTime` TEXT NOT NULL, `visitCount` INTEGER NOT NULL, `distanceSum` REAL NOT NULL, `type` TEXT NOT NULL, `id1` TEXT NOT NULL, `id2` TEXT NOT NULL, `id3` TEXT NOT NULL, PRIMARY KEY(`id1`, `id2`, `id3`))";

	@Override
	public void migrate(final SupportSQLiteDatabase database) {
		database.execSQL(CREATE_BEACON_VISIT);
		database.execSQL(CREATE_BEACON_VISIT_STATE);
	}
}
