/*
 * Room migration from schema version 84 to 85 that rebuilds four tables: journey, journey_leg,
 * journey_intent and journey_intent_leg. Each rebuild creates a table named temp with the new
 * definition, copies every row into it, drops the old table and renames temp into its place.
 * Parents are rebuilt before the children whose foreign keys point at them. Each rename must
 * happen before the next CREATE TABLE temp, since all four rebuilds reuse that name. Column lists
 * in each INSERT follow the CREATE order, because INSERT ... SELECT matches columns by position,
 * not by name.
 */
package com.cyletec;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class Migration84To85 extends Migration {
    public Migration84To85() {
        super(84, 85);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // Only these four statements touch journey, so no index is recreated for it.
        SqlBatchExecutor.execute(database, "CREATE TABLE `temp` (`id` TEXT NOT NULL, `departurePoi` TEXT NOT NULL, `departureTimestampPlanned` INTEGER NOT NULL, `departureTimestampActual` INTEGER, `departureTimezone` TEXT, `arrivalPoi` TEXT NOT NULL, `arrivalTimestampPlanned` INTEGER NOT NULL, `arrivalTimestampActual` INTEGER, `arrivalTimezone` TEXT, `intermodal` INTEGER NOT NULL, `fares` TEXT NOT NULL, `attributes` TEXT NOT NULL, `freq_info_frequencyType` TEXT, `freq_info_frequency` INTEGER, PRIMARY KEY(`id`))", "INSERT INTO `temp` SELECT `id`, `departurePoi`, `departureTimestampPlanned`, `departureTimestampActual`, `departureTimezone`, `arrivalPoi`, `arrivalTimestampPlanned`, `arrivalTimestampActual`, `arrivalTimezone`, `intermodal`, `fares`, `attributes`, `freq_info_frequencyType`, `freq_info_frequency` FROM `journey`", "DROP TABLE `journey`", "ALTER TABLE `temp` RENAME TO `journey`");
        SqlBatchExecutor.execute(database, "CREATE TABLE `temp` (`id` TEXT NOT NULL, `journeyId` TEXT NOT NULL, `sourceName` TEXT, `sourceId` TEXT, `transitMode` TEXT NOT NULL, `departurePoi` TEXT NOT NULL, `departureTimestampPlanned` INTEGER NOT NULL, `departureTimestampActual` INTEGER, `departureTimezone` TEXT, `arrivalPoi` TEXT NOT NULL, `arrivalTimestampPlanned` INTEGER NOT NULL, `arrivalTimestampActual` INTEGER, `arrivalTimezone` TEXT, `distance` INTEGER, `polyline` TEXT, `sharedMobilityDetails` TEXT, `trafficSeverity` TEXT, `trafficCongestions` TEXT NOT NULL, `trafficDelay` INTEGER, `attributes` TEXT NOT NULL, `index` INTEGER NOT NULL, `freq_info_frequencyType` TEXT, `freq_info_frequency` INTEGER, `environment_impact_co2e` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`journeyId`) REFERENCES `journey`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )", "INSERT INTO `temp` SELECT `id`, `journeyId`, `sourceName`, `sourceId`, `transitMode`, `departurePoi`, `departureTimestampPlanned`, `departureTimestampActual`, `departureTimezone`, `arrivalPoi`, `arrivalTimestampPlanned`, `arrivalTimestampActual`, `arrivalTimezone`, `distance`, `polyline`, `sharedMobilityDetails`, `trafficSeverity`, `trafficCongestions`, `trafficDelay`, `attributes`, `index`, `freq_info_frequencyType`, `freq_info_frequency`, `environment_impact_co2e` FROM journey_leg", "DROP TABLE `journey_leg`", "ALTER TABLE `temp` RENAME TO `journey_leg`");
        // Dropping journey_leg also dropped its index, so index_journey_leg_journeyId is created
        // again on the renamed table before journey_intent is rebuilt in the same batch.
        SqlBatchExecutor.execute(database, "CREATE INDEX `index_journey_leg_journeyId` ON `journey_leg` (`journeyId`)", "CREATE TABLE `temp` (`id` TEXT NOT NULL, `sourceId` TEXT, `sourceName` TEXT, `departurePoi` TEXT, `departureScheduling` TEXT, `viaPois` TEXT, `arrivalPoi` TEXT, `arrivalScheduling` TEXT, `invalidated` INTEGER NOT NULL, `last_invalidated` TEXT, `attributes` TEXT NOT NULL, `repeating_startDate` TEXT, `repeating_endDate` TEXT, `repeating_activeDays` INTEGER, PRIMARY KEY(`id`))", "INSERT INTO `temp` SELECT `id`, `sourceId`, `sourceName`, `departurePoi`, `departureScheduling`, `viaPois`, `arrivalPoi`, `arrivalScheduling`, `invalidated`, `last_invalidated`, `attributes`, `repeating_startDate`, `repeating_endDate`, `repeating_activeDays` FROM journey_intent", "DROP TABLE `journey_intent`");
        // The batch opens with the rename left over from the previous call, which frees the temp
        // name. journey_intent_leg copies its AUTOINCREMENT ids explicitly, so existing row ids
        // are kept.
        SqlBatchExecutor.execute(database, "ALTER TABLE `temp` RENAME TO `journey_intent`", "CREATE TABLE `temp` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `journeyIntentId` TEXT NOT NULL, `transitMode` TEXT, `departurePoi` TEXT, `departureScheduling` TEXT, `arrivalPoi` TEXT, `arrivalScheduling` TEXT, `attributes` TEXT, `index` INTEGER NOT NULL, FOREIGN KEY(`journeyIntentId`) REFERENCES `journey_intent`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )", "INSERT INTO `temp` SELECT `id`, `journeyIntentId`, `transitMode`, `departurePoi`, `departureScheduling`, `arrivalPoi`, `arrivalScheduling`, `attributes`, `index` FROM `journey_intent_leg`", "DROP TABLE `journey_intent_leg`");
        database.execSQL("ALTER TABLE `temp` RENAME TO `journey_intent_leg`");
        // IF NOT EXISTS makes this statement a no-op when the index is already present, unlike the
        // journey_leg index created above.
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_journey_intent_leg_journeyIntentId` ON `journey_intent_leg` (`journeyIntentId`)");
    }
}
