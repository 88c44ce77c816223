/*
 * Room migration from schema 75 to 76 that moves the per-leg details_* columns of journey_leg and
 * journey_intent_leg into a new transit_details table, linked back by legId or legIntentId.
 * migrate runs in a fixed order. It creates transit_details, adds integer color columns and
 * replaces NULLs that the new NOT NULL columns would reject. It then converts text colors to
 * integers with updateColorColumns and copies the details into transit_details. Only after that is
 * each leg table rebuilt without its details columns, through create-temp, copy, drop and rename.
 * user_state_waypoint is rebuilt the same way at the end. Each copy must run before the DROP TABLE
 * that follows it, since the dropped table is the only source of its rows.
 */
package com.cyletec;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Room selects a Migration by its start and end versions, here 75 and 76.
 */
public class Migration75To76 extends Migration {
    public Migration75To76() {
        super(75, 76);
    }

    /**
     * Reads every row of tableName and converts its details_color and details_textColor strings
     * with colorConverter. It writes the results into details_colorInt and details_colorTextInt,
     * matching rows by id. A NULL color is stored as 0, the same value the column default gives.
     * Both target columns must already exist, so migrate calls this only after its ALTER TABLE
     * statements.
     */
    private static void updateColorColumns(SupportSQLiteDatabase database, String tableName, ColorConverter colorConverter) {
        Cursor cursor = database.query(new SimpleSQLiteQuery(StringUtils.concat("SELECT * FROM ", tableName), null));
        try {

        int idColumnId = cursor.getColumnIndex("id");
        int colorColumnId = cursor.getColumnIndex("details_color");
        int textColorColumnId = cursor.getColumnIndex("details_textColor");

        ContentValues contentValues = new ContentValues();

        // On an empty table moveToFirst leaves the cursor after the last row, so the loop body
        // never runs.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            String id = cursor.getString(idColumnId);
            String color = cursor.getString(colorColumnId);
            String textColor = cursor.getString(textColorColumnId);

            // One ContentValues is reused for all rows. Clearing it keeps each update limited to
            // this row's two columns.
            contentValues.clear();
            // Example: a row with details_color NULL and a non-null details_textColor gets 0 in
            // details_colorInt and the converter's result in details_colorTextInt.
            contentValues.put("details_colorInt", color == null ? 0 : colorConverter.convert(color));
            contentValues.put("details_colorTextInt", textColor == null ? 0 : colorConverter.convert(textColor));

            // update returns the number of rows changed. Any count other than exactly 1 (0 when
            // the id is gone, more if ids repeat) logs and stops the loop. The remaining rows keep
            // their default of 0, and the migration does not fail.
            if (database.update(tableName, SQLiteDatabase.CONFLICT_FAIL, contentValues, "id = ?", new String[]{id}) != 1) {
                Logger2.log("Unexpected update in DB migration");
                break;
            }

            cursor.moveToNext();
        }
        } finally {
            // Closing in finally releases the cursor even if conversion or an update throws.
            cursor.close();
        }
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // Both foreign keys cascade on delete, so removing a leg or an intent leg removes its
        // transit_details row. The two indexes cover those key columns. details_colorInt needs
        // DEFAULT 0 because SQLite only adds a NOT NULL column to an existing table when it has a
        // non-null default.
        SqlBatchExecutor.execute(database,
                "CREATE TABLE IF NOT EXISTS `transit_details` (" +
                        "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`legId` TEXT, " +
                        "`legIntentId` INTEGER, " +
                        "`transportId` TEXT, " +
                        "`headsign` TEXT, " +
                        "`tripHeadsign` TEXT, " +
                        "`serviceType` TEXT, " +
                        "`serviceName` TEXT, " +
                        "`serviceShortName` TEXT, " +
                        "`operatorCode` TEXT, " +
                        "`operatorName` TEXT, " +
                        "`departurePlatformPlanned` TEXT, " +
                        "`departurePlatformActual` TEXT, " +
                        "`arrivalPlatformPlanned` TEXT, " +
                        "`arrivalPlatformActual` TEXT, " +
                        "`color` INTEGER NOT NULL, " +
                        "`textColor` INTEGER NOT NULL, " +
                        "`icon` TEXT NOT NULL, " +
                        "`iconShape` TEXT, " +
                        "`frequency` INTEGER, " +
                        "`firstClassOccupancy` TEXT NOT NULL, " +
                        "`secondClassOccupancy` TEXT NOT NULL, " +
                        "`connectionWarning` INTEGER NOT NULL, " +
                        "`cancelled` INTEGER NOT NULL, " +
                        "`gtfsRouteId` TEXT, " +
                        "`sections` TEXT NOT NULL, " +
                        "`serviceMessages` TEXT NOT NULL, " +
                        "`seatReservations` TEXT NOT NULL, " +
                        "FOREIGN KEY(`legId`) REFERENCES `journey_leg`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , " +
                        "FOREIGN KEY(`legIntentId`) REFERENCES `journey_intent_leg`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE)",
                "CREATE INDEX IF NOT EXISTS `index_transit_details_legId` ON `transit_details` (`legId`)",
                "CREATE INDEX IF NOT EXISTS `index_transit_details_legIntentId` ON `transit_details` (`legIntentId`)",
                "ALTER TABLE `journey_leg` ADD COLUMN details_colorInt INTEGER NOT NULL DEFAULT 0");

        // transit_details declares icon, firstClassOccupancy and secondClassOccupancy NOT NULL, so
        // their NULLs are replaced here with '' and 'UNKNOWN'. Without this, the INSERT ... SELECT
        // copy below would fail on the first row holding a NULL in one of them.
        SqlBatchExecutor.execute(database,
                "ALTER TABLE `journey_leg` ADD COLUMN details_colorTextInt INTEGER NOT NULL DEFAULT 0",
                "UPDATE `journey_leg` SET details_icon = '' WHERE details_icon IS NULL",
                "UPDATE `journey_leg` SET details_firstClassOccupancy = 'UNKNOWN' WHERE details_firstClassOccupancy IS NULL",
                "UPDATE `journey_leg` SET details_secondClassOccupancy = 'UNKNOWN' WHERE details_secondClassOccupancy IS NULL");

        // Applies the same column additions and NULL replacements to journey_intent_leg, whose
        // rows feed transit_details through legIntentId.
        SqlBatchExecutor.execute(database,
                "ALTER TABLE `journey_intent_leg` ADD COLUMN details_colorInt INTEGER NOT NULL DEFAULT 0",
                "ALTER TABLE `journey_intent_leg` ADD COLUMN details_colorTextInt INTEGER NOT NULL DEFAULT 0",
                "UPDATE `journey_intent_leg` SET details_icon = '' WHERE details_icon IS NULL",
                "UPDATE `journey_intent_leg` SET details_firstClassOccupancy = 'UNKNOWN' WHERE details_firstClassOccupancy IS NULL");
        // Finishes the NULL replacement for journey_intent_leg with a direct execSQL call.
        database.execSQL("UPDATE `journey_intent_leg` SET details_secondClassOccupancy = 'UNKNOWN' WHERE details_secondClassOccupancy IS NULL");

        // One converter instance serves both tables.
        ColorConverter colorConverter = new ColorConverter();
        // Must run after the colorInt columns exist and before the copy below, which reads
        // details_colorInt and details_colorTextInt into color and textColor.
        updateColorColumns(database, "journey_leg", colorConverter);
        updateColorColumns(database, "journey_intent_leg", colorConverter);

        // Rows whose details_cancelled is NULL are treated as having no details and get no
        // transit_details row. The others are copied with the leg's id as legId. journey_leg is
        // then rebuilt as temp holding only the non-details columns. Its rows are copied column
        // for column so ids are kept, and the old table is dropped.
        SqlBatchExecutor.execute(database,
                "INSERT INTO `transit_details`(`legId`, `transportId`, `headsign`, `tripHeadsign`, `serviceType`, `serviceName`, `serviceShortName`, `operatorCode`, `operatorName`, `departurePlatformPlanned`, `departurePlatformActual`, `arrivalPlatformPlanned`, `arrivalPlatformActual`, `sections`, `color`, `textColor`, `icon`, `iconShape`, `frequency`, `firstClassOccupancy`, `secondClassOccupancy`, `serviceMessages`, `connectionWarning`, `cancelled`, `gtfsRouteId`, `seatReservations`) " +
                        "SELECT `id` AS `legId`, `details_transportId` AS `transportId`, `details_headsign` AS `headsign`, `details_tripHeadsign` AS `tripHeadsign`, `details_serviceType` AS `serviceType`, `details_serviceName` AS `serviceName`, `details_serviceShortName` AS `serviceShortName`, `details_operatorCode` AS `operatorCode`, `details_operatorName` AS `operatorName`, `details_departurePlatformPlanned` AS `departurePlatformPlanned`, `details_departurePlatformActual` AS `departurePlatformActual`, `details_arrivalPlatformPlanned` AS `arrivalPlatformPlanned`, `details_arrivalPlatformActual` AS `arrivalPlatformActual`, `details_sections` AS `sections`, `details_colorInt` AS `color`, `details_colorTextInt` AS `textColor`, `details_icon` AS `icon`, `details_iconShape` AS `iconShape`, `details_frequency` AS `frequency`, `details_firstClassOccupancy` AS `firstClassOccupancy`, `details_secondClassOccupancy` AS `secondClassOccupancy`, `details_serviceMessages` AS `serviceMessages`, `details_connectionWarning` AS `connectionWarning`, `details_cancelled` AS `cancelled`, `details_gtfsRouteId` AS `gtfsRouteId`, `details_seatReservations` AS `seatReservations` " +
                        "FROM `journey_leg` " +
                        "WHERE `details_cancelled` IS NOT NULL",
                "CREATE TABLE `temp` (" +
                        "`id` TEXT NOT NULL, " +
                        "`journeyId` TEXT NOT NULL, " +
                        "`sourceName` TEXT, " +
                        "`sourceId` TEXT, " +
                        "`transitMode` TEXT NOT NULL, " +
                        "`departurePoi` TEXT NOT NULL, " +
                        "`departureTimestampPlanned` INTEGER NOT NULL, " +
                        "`departureTimestampActual` INTEGER, " +
                        "`departureTimezone` TEXT, " +
                        "`arrivalPoi` TEXT NOT NULL, " +
                        "`arrivalTimestampPlanned` INTEGER NOT NULL, " +
                        "`arrivalTimestampActual` INTEGER, " +
                        "`arrivalTimezone` TEXT, " +
                        "`distance` INTEGER, " +
                        "`polyline` TEXT, " +
                        "`sharedMobilityDetails` TEXT, " +
                        "`confidence` TEXT, " +
                        "`trafficSeverity` TEXT, " +
                        "`trafficCongestions` TEXT NOT NULL, " +
                        "`trafficDelay` INTEGER, " +
                        "`attributes` TEXT NOT NULL, " +
                        "`index` INTEGER NOT NULL, " +
                        "`freq_info_frequencyType` TEXT, " +
                        "`freq_info_frequency` INTEGER, " +
                        "`environment_impact_co2e` INTEGER, " +
                        "PRIMARY KEY(`id`), " +
                        "FOREIGN KEY(`journeyId`) REFERENCES `journey`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                "INSERT INTO `temp` " +
                        "SELECT `id`, `journeyId`, `sourceName`, `sourceId`, `transitMode`, `departurePoi`, `departureTimestampPlanned`, `departureTimestampActual`, `departureTimezone`, `arrivalPoi`, `arrivalTimestampPlanned`, `arrivalTimestampActual`, `arrivalTimezone`, `distance`, `polyline`, `sharedMobilityDetails`, `confidence`, `trafficSeverity`, `trafficCongestions`, `trafficDelay`, `attributes`, `index`, `freq_info_frequencyType`, `freq_info_frequency`, `environment_impact_co2e` " +
                        "FROM `journey_leg`",
                "DROP TABLE `journey_leg`");

        // After the rename, the journeyId index is recreated because dropping the old table
        // removed its indexes. The name temp is free again once renamed, so the same sequence
        // starts for journey_intent_leg after its details are copied under legIntentId.
        SqlBatchExecutor.execute(database,
                "ALTER TABLE `temp` RENAME TO `journey_leg`",
                "CREATE INDEX `index_journey_leg_journeyId` ON `journey_leg` (`journeyId`)",
                "INSERT INTO `transit_details`(`legIntentId`, `transportId`, `headsign`, `tripHeadsign`, `serviceType`, `serviceName`, `serviceShortName`, `operatorCode`, `operatorName`, `departurePlatformPlanned`, `departurePlatformActual`, `arrivalPlatformPlanned`, `arrivalPlatformActual`, `sections`, `color`, `textColor`, `icon`, `iconShape`, `frequency`, `firstClassOccupancy`, `secondClassOccupancy`, `serviceMessages`, `connectionWarning`, `cancelled`, `gtfsRouteId`, `seatReservations`) " +
                        "SELECT `id` AS legIntentId, `details_transportId` AS `transportId`, `details_headsign` AS `headsign`, `details_tripHeadsign` AS `tripHeadsign`, `details_serviceType` AS `serviceType`, `details_serviceName` AS `serviceName`, `details_serviceShortName` AS `serviceShortName`, `details_operatorCode` AS `operatorCode`, `details_operatorName` AS `operatorName`, `details_departurePlatformPlanned` AS `departurePlatformPlanned`, `details_departurePlatformActual` AS `departurePlatformActual`, `details_arrivalPlatformPlanned` AS `arrivalPlatformPlanned`, `details_arrivalPlatformActual` AS `arrivalPlatformActual`, `details_sections` AS `sections`, `details_colorInt` AS `color`, `details_colorTextInt` AS `textColor`, `details_icon` AS `icon`, `details_iconShape` AS `iconShape`, `details_frequency` AS `frequency`, `details_firstClassOccupancy` AS `firstClassOccupancy`, `details_secondClassOccupancy` AS `secondClassOccupancy`, `details_serviceMessages` AS `serviceMessages`, `details_connectionWarning` AS `connectionWarning`, `details_cancelled` AS `cancelled`, `details_gtfsRouteId` AS `gtfsRouteId`, `details_seatReservations` AS `seatReservations` " +
                        "FROM `journey_intent_leg` " +
                        "WHERE `details_cancelled` IS NOT NULL",
                "CREATE TABLE `temp` (" +
                        "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`journeyIntentId` TEXT NOT NULL, " +
                        "`transitMode` TEXT, " +
                        "`departurePoi` TEXT, " +
                        "`departureScheduling` TEXT, " +
                        "`arrivalPoi` TEXT, " +
                        "`arrivalScheduling` TEXT, " +
                        "`attributes` TEXT, " +
                        "`confidence` TEXT, " +
                        "`index` INTEGER NOT NULL, " +
                        "FOREIGN KEY(`journeyIntentId`) REFERENCES `journey_intent`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");

        // Copies journey_intent_leg into the new layout with its ids kept, so the legIntentId
        // values already in transit_details still match. It then swaps the tables and recreates
        // the journeyIntentId index.
        SqlBatchExecutor.execute(database,
                "INSERT INTO `temp` " +
                        "SELECT `id`, `journeyIntentId`, `transitMode`, `departurePoi`, `departureScheduling`, `arrivalPoi`, `arrivalScheduling`, `attributes`, `confidence`, `index` " +
                        "FROM `journey_intent_leg`",
                "DROP TABLE `journey_intent_leg`",
                "ALTER TABLE `temp` RENAME TO `journey_intent_leg`",
                "CREATE INDEX `index_journey_intent_leg_journeyIntentId` ON `journey_intent_leg` (`journeyIntentId`)");

        // user_state_waypoint is rebuilt through temp with the listed columns and a primary key on
        // id. Every listed column is copied by name, so row data carries over unchanged.
        SqlBatchExecutor.execute(database,
                "CREATE TABLE `temp` (" +
                        "`id` TEXT NOT NULL, " +
                        "`waypointType` TEXT NOT NULL, " +
                        "`elapsedRealtime` INTEGER NOT NULL, " +
                        "`createdAt` INTEGER NOT NULL, " +
                        "`estimatedCreatedAt` INTEGER, " +
                        "`poi` TEXT, " +
                        "`attributes` TEXT, " +
                        "`device_createdAt` INTEGER, " +
                        "`device_accuracy` REAL, " +
                        "`device_mocked` INTEGER, " +
                        "`device_lat` REAL, " +
                        "`device_lon` REAL, " +
                        "`search_createdAt` INTEGER, " +
                        "`search_accuracy` REAL, " +
                        "`search_mocked` INTEGER, " +
                        "`search_lat` REAL, " +
                        "`search_lon` REAL, " +
                        "PRIMARY KEY(`id`))",

                "INSERT INTO `temp` " +
                        "SELECT `id`, `waypointType`, `elapsedRealtime`, `createdAt`, `estimatedCreatedAt`, `poi`, `attributes`, `device_createdAt`, `device_accuracy`, `device_mocked`, `device_lat`, `device_lon`, `search_createdAt`, `search_accuracy`, `search_mocked`, `search_lat`, `search_lon` " +
                        "FROM `user_state_waypoint`",

                "DROP TABLE `user_state_waypoint`",

                "ALTER TABLE `temp` RENAME TO `user_state_waypoint`");
    }
}
