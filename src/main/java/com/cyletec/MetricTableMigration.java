/*
 * Room migration from schema version 60 to 61 that drops and recreates the metric table, so every
 * stored metric row is lost.
 */
package com.cyletec;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class MetricTableMigration extends Migration {
	public MetricTableMigration() {
		super(60, 61);
	}

	@Override
	public void migrate(SupportSQLiteDatabase db) {
		db.execSQL("DROP TABLE `metric`");
		// The inserted default joins Unix seconds with the three fraction digits of %f (SS.SSS,
		// taken from position 4), e.g. 1700000000 and 12.345 give 1700000000345, a millisecond
		// count.
		db.execSQL("CREATE TABLE `metric` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `value` TEXT NOT NULL, `upload` INTEGER NOT NULL, `inserted` INTEGER NOT NULL DEFAULT (STRFTIME('%s','NOW') || SUBSTR(STRFTIME('%f','NOW'),4)))");
	}
}
