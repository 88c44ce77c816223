/*
 * Defines the SQLite schema for the repository database and connects it to data-access objects
 * that are created on demand. createOpenHelper wraps an anonymous SchemaCallback in an
 * OpenHelperDelegate. That callback creates, drops and validates the 34 tables, and its onOpen
 * turns on foreign-key enforcement. validateSchema compares each table's expected columns, foreign
 * keys and indices with what the database reports, and it stops at the first difference.
 * clearAllTables empties every table in one transaction with foreign-key checks deferred, then
 * checkpoints and vacuums. Each of the 22 accessors builds its data-access object once under a
 * lock on this instance, and getRequiredTypeConverters reports converter classes for the same 22
 * types.
 */
package com.cyletec.data.persistence.room.repo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.cyletec.UserProfileDao;
import com.cyletec.RegionRepository;
import com.cyletec.CampaignDaoProvider;
import com.cyletec.RoomWaypointDao;
import com.cyletec.RouteRepository;
import com.cyletec.BeaconRepository;
import com.cyletec.InvalidationTracker;
import com.cyletec.SchemaMismatchMessage;
import com.cyletec.ConnectionStore;
import com.cyletec.PoiDaoImpl;
import com.cyletec.ProfileDaoProvider;
import com.cyletec.TransitDataSource;
import com.cyletec.ContextDaoProvider;
import com.cyletec.FeedDaoImpl;
import com.cyletec.UwbDataSource;
import com.cyletec.MetricDaoImpl;
import com.cyletec.ColumnInfoSpec;
import com.cyletec.ForeignKeySpec;
import com.cyletec.IndexSpec;
import com.cyletec.DatabaseConfiguration;
import com.cyletec.PoiDaoProvider;
import com.cyletec.SyncRepository;
import com.cyletec.TableInfo;
import com.cyletec.Migration;
import com.cyletec.MapSetHelper;
import com.cyletec.LocalStorage;
import com.cyletec.TransitDetailsDaoProvider;
import com.cyletec.DeviceLocationDaoProvider;
import com.cyletec.RepositoryApi;
import com.cyletec.FeedDaoProvider;
import com.cyletec.JourneyDaoImpl;
import com.cyletec.LocalDataStore;
import com.cyletec.ForeignKeyPragmaTask;
import com.cyletec.RecordDao;
import com.cyletec.SqlBatchExecutor;
import com.cyletec.CommunityDaoImpl;
import com.cyletec.SchemaCallback;
import com.cyletec.UserProfileDaoProvider;
import com.cyletec.InfoNudgeDaoProvider;
import com.cyletec.SchemaValidationResult;
import com.cyletec.OpenHelperDelegate;
import com.cyletec.VoucherDaoProvider;
import com.cyletec.TransitDetailsDaoImpl;
import com.cyletec.TransitRegionDao;
import com.cyletec.RoutingSearchHistoryDaoImpl;
import com.cyletec.GeofenceRegionDaoImpl;
import com.cyletec.FactDaoImpl;
import com.cyletec.TransitNodeDaoImpl;
import com.cyletec.RecordingRepository;
import com.cyletec.UserProfileDaoImpl;
import com.cyletec.ActiveJourneyDao;
import com.cyletec.DbUtil;
import com.cyletec.BeaconStationDaoProvider;
import com.cyletec.CommunityDao;
import com.cyletec.RecordRepository;
import com.cyletec.CampaignDaoHolder;
import com.cyletec.BeaconDaoProvider;
import com.cyletec.UserPlaceDaoImpl;
import com.cyletec.SyncStateDaoProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import androidx.room.util.DBUtil;

/**
 * The accessors and callbacks below all work against this one instance. Every data-access object
 * receives this database, the callback's onOpen stores the opened handle in the inherited
 * mDatabase, and every lazy accessor locks on this. The table set appears in five places:
 * clearAllTables, the tracker's name list, createAllTables, dropAllTables and validateSchema. All
 * five name the same 34 tables, so adding or renaming a table in one of them means changing the
 * other four to match.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RepositoryDatabase_Impl extends RepositoryDatabase {
  // Holds the JourneyDaoImpl that beaconStationDaoProvider() creates on its first call, and stays
  // null until then. The field is volatile so that a thread taking the accessor's unlocked fast
  // path sees a fully constructed object and never a partly initialised one.
  private volatile BeaconStationDaoProvider _beaconStationDaoProvider;

  // Set once by uwbDataSource() to a MetricDaoImpl. Being private and assigned nowhere else in
  // this class, it is never reset after that.
  private volatile UwbDataSource _uwbDataSource;

  // Caches the DeviceLocationDaoProvider returned by localStorage(). It is null until the first
  // call and then keeps that single instance.
  private volatile LocalStorage _localStorage;

  // Caches the PoiDaoImpl built by transitDataSource(). This is a different class from the
  // ContextDaoProvider that poiDaoProvider() hands out, and each has its own field.
  private volatile TransitDataSource _transitDataSource;

  // Holds the RoutingSearchHistoryDaoImpl that routeRepository() creates on first use.
  private volatile RouteRepository _routeRepository;

  // Holds the TransitDetailsDaoImpl from recordingRepository(). It is distinct from the
  // TransitDetailsDaoProvider cached in _voucherDaoProvider.
  private volatile RecordingRepository _recordingRepository;

  // Caches the TransitNodeDaoImpl created by recordDao().
  private volatile RecordDao _recordDao;

  // Caches the TransitRegionDao created by regionRepository().
  private volatile RegionRepository _regionRepository;

  // Holds the RoomWaypointDao built by syncRepository() on its first call.
  private volatile SyncRepository _syncRepository;

  // Holds the UserPlaceDaoImpl built by connectionStore().
  private volatile ConnectionStore _connectionStore;

  // Caches the UserProfileDaoImpl from userProfileDao(). It is separate from the
  // UserProfileDaoProvider stored in _recordRepository.
  private volatile UserProfileDao _userProfileDao;

  // Caches the ActiveJourneyDao created by campaignDaoHolder().
  private volatile CampaignDaoHolder _campaignDaoHolder;

  // Filled by beaconRepository() with a BeaconRepository. The accessor is named after the
  // implementation class, while this field is named after its ProfileDaoProvider type.
  private volatile ProfileDaoProvider _profileDaoProvider;

  // Caches the FeedDaoImpl from localDataStore(). It is not the same object as the
  // InfoNudgeDaoProvider held in _feedDaoProvider.
  private volatile LocalDataStore _localDataStore;

  // Holds the ContextDaoProvider returned by poiDaoProvider().
  private volatile PoiDaoProvider _poiDaoProvider;

  // Holds the CommunityDaoImpl returned by communityDao().
  private volatile CommunityDao _communityDao;

  // Caches the TransitDetailsDaoProvider built by voucherDaoProvider().
  private volatile VoucherDaoProvider _voucherDaoProvider;

  // Caches the UserProfileDaoProvider built by recordRepository().
  private volatile RecordRepository _recordRepository;

  // Holds the InfoNudgeDaoProvider that feedDaoProvider() creates.
  private volatile FeedDaoProvider _feedDaoProvider;

  // Holds the FactDaoImpl that repositoryApi() creates.
  private volatile RepositoryApi _repositoryApi;

  // Caches the GeofenceRegionDaoImpl built by beaconDaoProvider().
  private volatile BeaconDaoProvider _beaconDaoProvider;

  // Caches the CampaignDaoProvider built by syncStateDaoProvider().
  private volatile SyncStateDaoProvider _syncStateDaoProvider;

  // Removes every row from all 34 tables while keeping the tables and indexes, then shrinks the
  // file. The work is blocking disk I/O on the calling thread. The main-thread assertion comes
  // first, before the writable database is even requested, so a wrongly placed call fails before
  // any disk access.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    // The handle is taken before the try block because the finally block needs this same handle
    // for the checkpoint and VACUUM. If getWritableDatabase itself throws, no transaction was
    // begun and the finally block never runs.
    final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
    try {
      // The transaction begins inside the try, so endTransaction in the finally block runs even
      // when a DELETE throws. The 34 deletions therefore take effect together or not at all,
      // depending on whether setTransactionSuccessful was reached.
      super.beginTransaction();
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // A DELETE without a WHERE clause removes all rows but leaves the table and its indexes in
      // place. The sequence follows the tracker's name list and the CREATE order table for table,
      // which makes a missing entry easy to spot when the lists are compared.
      _db.execSQL("DELETE FROM `active_journey`");
      _db.execSQL("DELETE FROM `beacon_region`");
      _db.execSQL("DELETE FROM `station_beacon`");
      _db.execSQL("DELETE FROM `community`");
      _db.execSQL("DELETE FROM `chronometer_event`");
      _db.execSQL("DELETE FROM `device_activity_transition`");
      _db.execSQL("DELETE FROM `device_location`");
      _db.execSQL("DELETE FROM `device_stationary`");
      _db.execSQL("DELETE FROM `fact`");
      // With foreign keys enabled on this connection, deleting feed rows cascades into info_nudge
      // and offer_nudge, and offer_nudge cascades on into voucher. The explicit DELETEs for those
      // tables further down then usually find nothing left to remove.
      _db.execSQL("DELETE FROM `feed`");
      _db.execSQL("DELETE FROM `geofence_region`");
      _db.execSQL("DELETE FROM `historical_app_termination_event`");
      _db.execSQL("DELETE FROM `info_nudge`");
      // Emptying journey cascades into journey_bookmark and journey_leg. Through journey_leg's own
      // cascade it also removes the transit_details rows that point at a leg.
      _db.execSQL("DELETE FROM `journey`");
      _db.execSQL("DELETE FROM `journey_intent`");
      _db.execSQL("DELETE FROM `journey_bookmark`");
      _db.execSQL("DELETE FROM `journey_leg`");
      _db.execSQL("DELETE FROM `journey_intent_leg`");
      _db.execSQL("DELETE FROM `metric`");
      _db.execSQL("DELETE FROM `monitoring_region`");
      _db.execSQL("DELETE FROM `offer_nudge`");
      _db.execSQL("DELETE FROM `poi`");
      _db.execSQL("DELETE FROM `poi_region`");
      _db.execSQL("DELETE FROM `routing_search_history`");
      _db.execSQL("DELETE FROM `synced`");
      _db.execSQL("DELETE FROM `transit_details`");
      _db.execSQL("DELETE FROM `transit_node`");
      _db.execSQL("DELETE FROM `transit_region`");
      _db.execSQL("DELETE FROM `user_place`");
      _db.execSQL("DELETE FROM `user_place_block_details`");
      _db.execSQL("DELETE FROM `user_profile`");
      _db.execSQL("DELETE FROM `user_state_waypoint`");
      _db.execSQL("DELETE FROM `user_place_state`");
      _db.execSQL("DELETE FROM `voucher`");
      // Reached only if all 34 DELETEs returned normally. An exception skips this line, so the
      // transaction ends without being marked successful and the rows stay.
      super.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure alike. The transaction has to end before the next two
      // steps, because a checkpoint cannot fully complete and VACUUM is refused while a
      // transaction is open on this connection.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // A caller may have wrapped clearAllTables in its own outer transaction, in which case
      // inTransaction is still true after the inner end. VACUUM is then skipped, because SQLite
      // rejects VACUUM inside a transaction, and the file keeps its old size until some later
      // vacuum.
      if (!_db.inTransaction()) {
        // Rebuilds the database file so the space freed by the deletions goes back to the file
        // system. Without it, the file would stay as large as it was before the clear, with the
        // freed pages only marked for reuse.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Builds the tracker for this database with no shadow tables and no views, followed by the 34
  // table names it covers. The names are plain strings with no compile-time link to the CREATE
  // statements, so a typo would only show up at run time.
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are created with capacity 0 and passed on without any entries added.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "active_journey","beacon_region","station_beacon","community","chronometer_event","device_activity_transition","device_location","device_stationary","fact","feed","geofence_region","historical_app_termination_event","info_nudge","journey","journey_intent","journey_bookmark","journey_leg","journey_intent_leg","metric","monitoring_region","offer_nudge","poi","poi_region","routing_search_history","synced","transit_details","transit_node","transit_region","user_place","user_place_block_details","user_profile","user_state_waypoint","user_place_state","voucher");
  }

  // Builds the open helper for this database. The anonymous SchemaCallback holds the CREATE, DROP
  // and validation logic, an OpenHelperDelegate wraps it, and the sqliteOpenHelperFactory from the
  // given configuration creates the helper around that callback. The callback methods run later,
  // when the helper opens the file, not during this method.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Two string literals follow the anonymous class in this constructor call. The first is
    // character for character the same value that createAllTables writes into room_master_table,
    // so changing one without the other makes them disagree.
    final SupportSQLiteOpenHelper.Callback _openCallback = new OpenHelperDelegate(config, new SchemaCallback(105) {
      // Creates every table and index with IF NOT EXISTS, so running it against a file that
      // already has some of them keeps those and adds only the rest. The SQL here must agree with
      // the specs in validateSchema on column names, declared types, NOT NULL, defaults,
      // primary-key order, foreign keys and index names. Otherwise validation reports that table
      // as a mismatch.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // beacon_region and station_beacon both use the triple (id1, id2, id3) as their key, so a
        // second row with the same three values conflicts. No foreign key links the two tables.
        // active_journey and community each key on a single text id.
        SqlBatchExecutor.execute(_db,
            "CREATE TABLE IF NOT EXISTS `active_journey` (`id` TEXT NOT NULL, `legId` TEXT, `legEndType` TEXT, `event` TEXT NOT NULL, `firstLeg` INTEGER NOT NULL, `lastLeg` INTEGER NOT NULL, `confidence` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `uploaded` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `beacon_region` (`type` TEXT NOT NULL, `id1` TEXT NOT NULL, `id2` TEXT NOT NULL, `id3` TEXT NOT NULL, `timestamp` TEXT NOT NULL, `rssi` INTEGER NOT NULL, `txPower` INTEGER NOT NULL, `distance` REAL NOT NULL, `proximity` TEXT, PRIMARY KEY(`id1`, `id2`, `id3`))",
            "CREATE TABLE IF NOT EXISTS `station_beacon` (`id1` TEXT NOT NULL, `id2` TEXT NOT NULL, `id3` TEXT NOT NULL, `stopId` TEXT NOT NULL, `stopName` TEXT NOT NULL, `lat` REAL NOT NULL, `lon` REAL NOT NULL, PRIMARY KEY(`id1`, `id2`, `id3`))",
            "CREATE TABLE IF NOT EXISTS `community` (`id` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `category` TEXT NOT NULL, `status` TEXT NOT NULL, `terms` TEXT NOT NULL, `activeFrom` TEXT, `activeTo` TEXT, `logo` TEXT NOT NULL, `logoAlternative` TEXT NOT NULL, `backgroundImage` TEXT NOT NULL, `backgroundImageAlternative` TEXT NOT NULL, `backgroundColor` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Each CREATE INDEX is listed after the CREATE TABLE of its table, here
        // index_community_sortOrder after community. device_activity_transition has a two-column
        // key, so the same timestamp may occur once per activity value. device_location keys on
        // timestamp alone, so two fixes with identical timestamp text collide.
        SqlBatchExecutor.execute(_db,
            "CREATE INDEX IF NOT EXISTS `index_community_sortOrder` ON `community` (`sortOrder`)",
            "CREATE TABLE IF NOT EXISTS `chronometer_event` (`tag` TEXT NOT NULL, `elapsedNanos` INTEGER NOT NULL, `instant` TEXT NOT NULL, PRIMARY KEY(`tag`))",
            "CREATE TABLE IF NOT EXISTS `device_activity_transition` (`timestamp` TEXT NOT NULL, `activity` TEXT NOT NULL, `transition` TEXT NOT NULL, PRIMARY KEY(`timestamp`, `activity`))",
            "CREATE TABLE IF NOT EXISTS `device_location` (`timestamp` TEXT NOT NULL, `horizontalAccuracy` REAL NOT NULL, `altitude` REAL NOT NULL, `verticalAccuracy` REAL NOT NULL, `speed` REAL NOT NULL, `speedAccuracy` REAL NOT NULL, `bearing` REAL NOT NULL, `bearingAccuracy` REAL NOT NULL, `coordinate_lat` REAL NOT NULL, `coordinate_lon` REAL NOT NULL, PRIMARY KEY(`timestamp`))");
        // device_stationary keys on start, and end may be NULL. fact and feed flatten their
        // optional constraints into constraint_* columns that are all nullable, so a row with no
        // time or location constraint stores NULL in all five. feed.communityId has no REFERENCES
        // clause, so the database does not check it against community.
        SqlBatchExecutor.execute(_db,
            "CREATE TABLE IF NOT EXISTS `device_stationary` (`start` TEXT NOT NULL, `end` TEXT, `radius` REAL NOT NULL, `coordinate_lat` REAL NOT NULL, `coordinate_lon` REAL NOT NULL, PRIMARY KEY(`start`))",
            "CREATE TABLE IF NOT EXISTS `fact` (`id` TEXT NOT NULL, `childId` TEXT NOT NULL, `label` TEXT NOT NULL, `type` TEXT NOT NULL, `confidence` TEXT NOT NULL, `expiration` TEXT, `constraint_time_from` TEXT, `constraint_time_to` TEXT, `constraint_location_radius` INTEGER, `constraint_location_center_lat` REAL, `constraint_location_center_lon` REAL, PRIMARY KEY(`id`))",
            "CREATE INDEX IF NOT EXISTS `index_fact_label` ON `fact` (`label`)",
            "CREATE TABLE IF NOT EXISTS `feed` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `vibeType` TEXT NOT NULL, `communityId` TEXT, `lastModified` TEXT NOT NULL, `expiration` TEXT NOT NULL, `sync` INTEGER NOT NULL, `active` INTEGER NOT NULL, `present` INTEGER NOT NULL, `detailsOpened` INTEGER NOT NULL, `nudgeShown` INTEGER NOT NULL, `nudgeActionsOpened` TEXT, `constraint_time_from` TEXT, `constraint_time_to` TEXT, `constraint_location_radius` INTEGER, `constraint_location_center_lat` REAL, `constraint_location_center_lon` REAL, PRIMARY KEY(`id`))");
        // feed gets two separate indexes, one on type and one on communityId. geofence_region is
        // created here, and its first index follows; the other three come in the next batch.
        SqlBatchExecutor.execute(_db,
            "CREATE INDEX IF NOT EXISTS `index_feed_type` ON `feed` (`type`)",
            "CREATE INDEX IF NOT EXISTS `index_feed_communityId` ON `feed` (`communityId`)",
            "CREATE TABLE IF NOT EXISTS `geofence_region` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `radius` REAL NOT NULL, `inRegion` INTEGER NOT NULL, `monitored` INTEGER NOT NULL, `lastModified` TEXT NOT NULL, `dwellAt` TEXT, `lat` REAL NOT NULL, `lon` REAL NOT NULL, PRIMARY KEY(`id`))",
            "CREATE INDEX IF NOT EXISTS `index_geofence_region_type` ON `geofence_region` (`type`)");
        // geofence_region's lat and lon are indexed separately, not as one composite index over
        // both columns. historical_app_termination_event uses terminatedAt as its only key, so two
        // terminations recorded with identical text collide.
        SqlBatchExecutor.execute(_db,
            "CREATE INDEX IF NOT EXISTS `index_geofence_region_monitored` ON `geofence_region` (`monitored`)",
            "CREATE INDEX IF NOT EXISTS `index_geofence_region_lat` ON `geofence_region` (`lat`)",
            "CREATE INDEX IF NOT EXISTS `index_geofence_region_lon` ON `geofence_region` (`lon`)",
            "CREATE TABLE IF NOT EXISTS `historical_app_termination_event` (`terminatedAt` TEXT NOT NULL, `reason` INTEGER NOT NULL, `reasonDescription` TEXT, PRIMARY KEY(`terminatedAt`))");
        // info_nudge uses id as both its primary key and a foreign key to feed(id) with ON DELETE
        // CASCADE. Each feed row therefore has at most one info_nudge, and while foreign keys are
        // on, a nudge cannot be inserted before its feed row and is deleted along with it.
        // journey_bookmark follows journey in the same way through journeyId.
        SqlBatchExecutor.execute(_db,
            "CREATE TABLE IF NOT EXISTS `info_nudge` (`id` TEXT NOT NULL, `style` TEXT NOT NULL, `title` TEXT NOT NULL, `text` TEXT NOT NULL, `detailUri` TEXT NOT NULL, `backgroundColor` INTEGER NOT NULL, `backgroundColorGradient` TEXT NOT NULL, `backgroundImageUri` TEXT NOT NULL, `imageUri` TEXT NOT NULL, `imageDescription` TEXT, `animationOverlayUri` TEXT NOT NULL, `actions` TEXT NOT NULL, `detailContent` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`id`) REFERENCES `feed`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE TABLE IF NOT EXISTS `journey` (`id` TEXT NOT NULL, `departurePoi` TEXT NOT NULL, `departureTimePlanned` TEXT NOT NULL, `departureTimeActual` TEXT, `departureTimezone` TEXT, `arrivalPoi` TEXT NOT NULL, `arrivalTimePlanned` TEXT NOT NULL, `arrivalTimeActual` TEXT, `arrivalTimezone` TEXT, `intermodal` INTEGER NOT NULL, `fares` TEXT NOT NULL, `attributes` TEXT NOT NULL, `freq_info_frequencyType` TEXT, `freq_info_frequency` INTEGER, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `journey_intent` (`id` TEXT NOT NULL, `sourceId` TEXT, `sourceName` TEXT, `departurePoi` TEXT, `departureScheduling` TEXT, `viaPois` TEXT, `arrivalPoi` TEXT, `arrivalScheduling` TEXT, `confidence` TEXT NOT NULL, `invalidated` INTEGER NOT NULL, `lastInvalidatedDate` TEXT, `attributes` TEXT NOT NULL, `repeating_startDate` TEXT, `repeating_endDate` TEXT, `repeating_activeDaysOfWeek` INTEGER, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `journey_bookmark` (`id` TEXT NOT NULL, `journeyId` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `deleted` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`journeyId`) REFERENCES `journey`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // journey_leg and journey_intent_leg each have a column named index, an SQL keyword that
        // works only because every name is back-quoted. journey_intent_leg's id is INTEGER PRIMARY
        // KEY AUTOINCREMENT, so SQLite assigns it and never reuses a value, even after the row
        // with the highest id is deleted.
        SqlBatchExecutor.execute(_db,
            "CREATE INDEX IF NOT EXISTS `index_journey_bookmark_journeyId` ON `journey_bookmark` (`journeyId`)",
            "CREATE TABLE IF NOT EXISTS `journey_leg` (`id` TEXT NOT NULL, `journeyId` TEXT NOT NULL, `sourceName` TEXT, `sourceId` TEXT, `transitMode` TEXT NOT NULL, `departurePoi` TEXT NOT NULL, `departureTimePlanned` TEXT NOT NULL, `departureTimeActual` TEXT, `departureTimezone` TEXT, `arrivalPoi` TEXT NOT NULL, `arrivalTimePlanned` TEXT NOT NULL, `arrivalTimeActual` TEXT, `arrivalTimezone` TEXT, `distance` INTEGER, `polyline` TEXT, `sharedMobilityDetails` TEXT, `trafficSeverity` TEXT, `trafficCongestions` TEXT NOT NULL, `trafficDelay` INTEGER, `attributes` TEXT NOT NULL, `index` INTEGER NOT NULL, `freq_info_frequencyType` TEXT, `freq_info_frequency` INTEGER, `environment_impact_co2e` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`journeyId`) REFERENCES `journey`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE INDEX IF NOT EXISTS `index_journey_leg_journeyId` ON `journey_leg` (`journeyId`)",
            "CREATE TABLE IF NOT EXISTS `journey_intent_leg` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `journeyIntentId` TEXT NOT NULL, `transitMode` TEXT, `departurePoi` TEXT, `departureScheduling` TEXT, `arrivalPoi` TEXT, `arrivalScheduling` TEXT, `attributes` TEXT, `index` INTEGER NOT NULL, FOREIGN KEY(`journeyIntentId`) REFERENCES `journey_intent`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // metric.createdAt is filled in by SQLite when an INSERT leaves it out. The first STRFTIME
        // gives date and time to the whole second with a trailing dot. STRFTIME('%f') gives
        // seconds with a fraction, such as 07.123, and SUBSTR from the fourth character keeps 123,
        // so the value ends in 07.123Z. monitoring_region holds only its geohash key.
        SqlBatchExecutor.execute(_db,
            "CREATE INDEX IF NOT EXISTS `index_journey_intent_leg_journeyIntentId` ON `journey_intent_leg` (`journeyIntentId`)",
            "CREATE TABLE IF NOT EXISTS `metric` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `value` TEXT NOT NULL, `upload` INTEGER NOT NULL, `createdAt` TEXT NOT NULL DEFAULT (STRFTIME('%Y-%m-%dT%H:%M:%S.', 'NOW') || SUBSTR(STRFTIME('%f','NOW'),4) || 'Z'))",
            "CREATE TABLE IF NOT EXISTS `monitoring_region` (`geohash` TEXT NOT NULL, PRIMARY KEY(`geohash`))",
            "CREATE TABLE IF NOT EXISTS `offer_nudge` (`offerIcon` TEXT NOT NULL, `offerTitle` TEXT NOT NULL, `offerText` TEXT NOT NULL, `offerCode` TEXT, `redeemText` TEXT, `redeemToken` TEXT NOT NULL, `expiration` TEXT, `redeemedAt` TEXT, `id` TEXT NOT NULL, `style` TEXT NOT NULL, `title` TEXT NOT NULL, `text` TEXT NOT NULL, `detailUri` TEXT NOT NULL, `backgroundColor` INTEGER NOT NULL, `backgroundColorGradient` TEXT NOT NULL, `backgroundImageUri` TEXT NOT NULL, `imageUri` TEXT NOT NULL, `imageDescription` TEXT, `animationOverlayUri` TEXT NOT NULL, `actions` TEXT NOT NULL, `detailContent` TEXT NOT NULL, `expiration_defaultText` TEXT, `expiration_expiredText` TEXT, `expiration_replacements` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`id`) REFERENCES `feed`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // poi is created before poi_region even though it references it; SQLite accepts a
        // REFERENCES clause to a table that does not exist yet and checks it only when rows are
        // written. Once foreign keys are on, a poi needs its geohash already present in
        // poi_region, and deleting that region row deletes its pois.
        SqlBatchExecutor.execute(_db,
            "CREATE TABLE IF NOT EXISTS `poi` (`geohash` TEXT NOT NULL, `id` TEXT NOT NULL, `sourceName` TEXT NOT NULL, `sourceId` TEXT NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `stopRank` REAL NOT NULL, `stopType` TEXT NOT NULL, `accessibility` TEXT NOT NULL, `transitModes` TEXT, `lat` REAL NOT NULL, `lon` REAL NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`geohash`) REFERENCES `poi_region`(`geohash`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE INDEX IF NOT EXISTS `index_poi_geohash` ON `poi` (`geohash`)",
            "CREATE INDEX IF NOT EXISTS `index_poi_lat` ON `poi` (`lat`)",
            "CREATE INDEX IF NOT EXISTS `index_poi_lon` ON `poi` (`lon`)");
        // synced.hash declares DEFAULT NULL explicitly, and validateSchema expects the default
        // text NULL. Removing the clause would leave the stored values unchanged but would change
        // the default the table reports. routing_search_history keys on timestamp, and the
        // stopRank index completes poi's four indexes.
        SqlBatchExecutor.execute(_db,
            "CREATE INDEX IF NOT EXISTS `index_poi_stopRank` ON `poi` (`stopRank`)",
            "CREATE TABLE IF NOT EXISTS `poi_region` (`geohash` TEXT NOT NULL, `etag` TEXT, `validUntil` TEXT NOT NULL, PRIMARY KEY(`geohash`))",
            "CREATE TABLE IF NOT EXISTS `routing_search_history` (`timestamp` TEXT NOT NULL, `routingRequest` TEXT, `departureRequest` TEXT, `departurePoi` TEXT, `arrivalPoi` TEXT, PRIMARY KEY(`timestamp`))",
            "CREATE TABLE IF NOT EXISTS `synced` (`data` TEXT NOT NULL, `hash` TEXT DEFAULT NULL, `timestamp` TEXT NOT NULL, PRIMARY KEY(`data`))");
        // transit_details has two nullable cascading foreign keys, legId to journey_leg and
        // legIntentId to journey_intent_leg. SQLite skips the check when a foreign-key column is
        // NULL. Deleting one journey removes its legs, and through them these rows. transit_node
        // needs a transit_region whose geohash equals its region and a geofence_region whose id
        // equals its own id.
        SqlBatchExecutor.execute(_db,
            "CREATE TABLE IF NOT EXISTS `transit_details` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `legId` TEXT, `legIntentId` INTEGER, `transportId` TEXT, `gtfsRouteId` TEXT, `headsign` TEXT, `tripHeadsign` TEXT, `directionName` TEXT, `serviceType` TEXT, `serviceName` TEXT, `serviceShortName` TEXT, `operatorCode` TEXT, `operatorName` TEXT, `departurePlatformPlanned` TEXT, `departurePlatformActual` TEXT, `arrivalPlatformPlanned` TEXT, `arrivalPlatformActual` TEXT, `color` INTEGER NOT NULL, `textColor` INTEGER NOT NULL, `icon` TEXT NOT NULL, `iconShape` TEXT, `frequency` INTEGER, `firstClassOccupancy` TEXT NOT NULL, `secondClassOccupancy` TEXT NOT NULL, `connectionWarning` INTEGER NOT NULL, `cancelled` INTEGER NOT NULL, `sections` TEXT NOT NULL, `serviceMessages` TEXT NOT NULL, `seatReservations` TEXT NOT NULL, FOREIGN KEY(`legId`) REFERENCES `journey_leg`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`legIntentId`) REFERENCES `journey_intent_leg`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE INDEX IF NOT EXISTS `index_transit_details_legId` ON `transit_details` (`legId`)",
            "CREATE INDEX IF NOT EXISTS `index_transit_details_legIntentId` ON `transit_details` (`legIntentId`)",
            "CREATE TABLE IF NOT EXISTS `transit_node` (`id` TEXT NOT NULL, `region` TEXT NOT NULL, `connectedNodes` TEXT NOT NULL, `connectedRegions` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`region`) REFERENCES `transit_region`(`geohash`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`id`) REFERENCES `geofence_region`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // transit_region, like monitoring_region, is a single geohash key column that
        // transit_node.region points at. user_place stores location and address as flattened
        // location_* and address_* columns. user_place_block_details shares user_place's id and is
        // deleted together with its place.
        SqlBatchExecutor.execute(_db,
            "CREATE INDEX IF NOT EXISTS `index_transit_node_region` ON `transit_node` (`region`)",
            "CREATE TABLE IF NOT EXISTS `transit_region` (`geohash` TEXT NOT NULL, PRIMARY KEY(`geohash`))",
            "CREATE TABLE IF NOT EXISTS `user_place` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `source` TEXT NOT NULL, `poiReference` TEXT, `labels` TEXT NOT NULL, `location_lat` REAL NOT NULL, `location_lon` REAL NOT NULL, `address_floor` TEXT, `address_street` TEXT, `address_streetNumber` TEXT, `address_locality` TEXT, `address_adminAreaLevel1` TEXT, `address_adminAreaLevel2` TEXT, `address_country` TEXT, `address_countryCode` TEXT, `address_postalCode` TEXT, `detection_details_radius` REAL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `user_place_block_details` (`id` TEXT NOT NULL, `reason` TEXT NOT NULL, `timestamp` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`id`) REFERENCES `user_place`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // user_profile repeats the address_* layout of user_place. user_place_state keys on id but
        // has no REFERENCES clause, so its rows outlive a deleted user_place. voucher keys on
        // offer_nudge's id, which completes the chain feed, offer_nudge, voucher: deleting one
        // feed row can remove its offer and that offer's voucher.
        SqlBatchExecutor.execute(_db,
            "CREATE TABLE IF NOT EXISTS `user_profile` (`id` TEXT NOT NULL, `firstName` TEXT, `lastName` TEXT, `nameVerified` INTEGER NOT NULL, `email` TEXT, `emailVerified` INTEGER NOT NULL, `phoneNumber` TEXT, `phoneNumberVerified` INTEGER NOT NULL, `locale` TEXT, `ageConfirmed` INTEGER NOT NULL, `address_floor` TEXT, `address_street` TEXT, `address_streetNumber` TEXT, `address_locality` TEXT, `address_adminAreaLevel1` TEXT, `address_adminAreaLevel2` TEXT, `address_country` TEXT, `address_countryCode` TEXT, `address_postalCode` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `user_state_waypoint` (`id` TEXT NOT NULL, `waypointType` TEXT NOT NULL, `deactivationReason` TEXT, `elapsedRealtime` INTEGER NOT NULL, `createdAt` TEXT NOT NULL, `estimatedCreatedAt` TEXT, `uploadedAt` TEXT, `validUntil` TEXT, `likelyBeOutAt` TEXT, `certainBeOutAt` TEXT, `poi` TEXT, `beacons` TEXT, `attributes` TEXT, `device_createdAt` TEXT, `device_accuracy` REAL, `device_provider` TEXT, `device_lat` REAL, `device_lon` REAL, `search_createdAt` TEXT, `search_accuracy` REAL, `search_provider` TEXT, `search_lat` REAL, `search_lon` REAL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `user_place_state` (`id` TEXT NOT NULL, `score` REAL NOT NULL, `atUserPlace` INTEGER NOT NULL, `timestamp` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `voucher` (`id` TEXT NOT NULL, `image` BLOB NOT NULL, `validUntil` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`id`) REFERENCES `offer_nudge`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // room_master_table is absent from the tracker, clear and drop lists, so clearAllTables
        // and dropAllTables leave it in place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps exactly one row under this fixed id, however often
        // createAllTables runs. A repeat replaces the row instead of failing on the primary key.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4f0af05fbae6c4dd2cbaa7250a1673e9')");
      }

      // Drops all 34 tables with IF EXISTS, so tables missing from the file are skipped instead of
      // raising an error, and each table's indexes go with it. With foreign keys on, SQLite first
      // runs an implicit DELETE on a dropped table, so dropping feed before info_nudge cascades
      // into info_nudge rather than failing.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        SqlBatchExecutor.execute(_db, "DROP TABLE IF EXISTS `active_journey`", "DROP TABLE IF EXISTS `beacon_region`",
            "DROP TABLE IF EXISTS `station_beacon`", "DROP TABLE IF EXISTS `community`");
        SqlBatchExecutor.execute(_db, "DROP TABLE IF EXISTS `chronometer_event`",
            "DROP TABLE IF EXISTS `device_activity_transition`", "DROP TABLE IF EXISTS `device_location`",
            "DROP TABLE IF EXISTS `device_stationary`");
        SqlBatchExecutor.execute(_db, "DROP TABLE IF EXISTS `fact`", "DROP TABLE IF EXISTS `feed`",
            "DROP TABLE IF EXISTS `geofence_region`",
            "DROP TABLE IF EXISTS `historical_app_termination_event`");
        SqlBatchExecutor.execute(_db, "DROP TABLE IF EXISTS `info_nudge`", "DROP TABLE IF EXISTS `journey`",
            "DROP TABLE IF EXISTS `journey_intent`", "DROP TABLE IF EXISTS `journey_bookmark`");
        SqlBatchExecutor.execute(_db, "DROP TABLE IF EXISTS `journey_leg`", "DROP TABLE IF EXISTS `journey_intent_leg`",
            "DROP TABLE IF EXISTS `metric`", "DROP TABLE IF EXISTS `monitoring_region`");
        SqlBatchExecutor.execute(_db, "DROP TABLE IF EXISTS `offer_nudge`", "DROP TABLE IF EXISTS `poi`",
            "DROP TABLE IF EXISTS `poi_region`", "DROP TABLE IF EXISTS `routing_search_history`");
        SqlBatchExecutor.execute(_db, "DROP TABLE IF EXISTS `synced`", "DROP TABLE IF EXISTS `transit_details`",
            "DROP TABLE IF EXISTS `transit_node`", "DROP TABLE IF EXISTS `transit_region`");
        SqlBatchExecutor.execute(_db, "DROP TABLE IF EXISTS `user_place`", "DROP TABLE IF EXISTS `user_place_block_details`",
            "DROP TABLE IF EXISTS `user_profile`", "DROP TABLE IF EXISTS `user_state_waypoint`");
        _db.execSQL("DROP TABLE IF EXISTS `user_place_state`");
        _db.execSQL("DROP TABLE IF EXISTS `voucher`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Creates no tables itself; it only passes the database on to registered callbacks, in list
      // order. The list may be null, and its size is read once before the loop.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onUpgrade(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        DBUtil.runTask(new ForeignKeyPragmaTask(_db));
      }

      // Checks the open database table by table, in creation order. For each table it builds the
      // expected TableInfo from column, foreign-key and index specs, reads the actual one with
      // TableInfo.read, and returns a failure at the first table that differs, so later tables go
      // unchecked. The failure message names the table and its entity class, then the expected and
      // found descriptions.
      @Override
      public SchemaValidationResult validateSchema(SupportSQLiteDatabase _db) {
        // The map's capacity equals the column count, 9 here: eight columns are put directly and
        // the ninth, uploaded, goes in through the helper below. The first ColumnInfoSpec argument
        // is the column's position in the primary key (1 for id, 0 otherwise). The fourth is the
        // declared type, the fifth the default and the last whether it is NOT NULL, each mirroring
        // the CREATE text.
        final HashMap<String, ColumnInfoSpec> _columnsActiveJourney = new HashMap<String, ColumnInfoSpec>(9);
        _columnsActiveJourney.put("id", new ColumnInfoSpec(1, 1, "id", "TEXT", null, true));
        _columnsActiveJourney.put("legId", new ColumnInfoSpec(0, 1, "legId", "TEXT", null, false));
        _columnsActiveJourney.put("legEndType", new ColumnInfoSpec(0, 1, "legEndType", "TEXT", null, false));
        _columnsActiveJourney.put("event", new ColumnInfoSpec(0, 1, "event", "TEXT", null, true));
        _columnsActiveJourney.put("firstLeg", new ColumnInfoSpec(0, 1, "firstLeg", "INTEGER", null, true));
        _columnsActiveJourney.put("lastLeg", new ColumnInfoSpec(0, 1, "lastLeg", "INTEGER", null, true));
        _columnsActiveJourney.put("confidence", new ColumnInfoSpec(0, 1, "confidence", "TEXT", null, true));
        _columnsActiveJourney.put("createdAt", new ColumnInfoSpec(0, 1, "createdAt", "TEXT", null, true));
        // The table's last column is handed to MapSetHelper.putAndCreateSet together with the
        // column map, and the returned set collects the table's foreign keys. Its final argument
        // equals the number of ForeignKeySpec entries added afterwards: 0 here, 1 for info_nudge
        // and 2 for transit_details.
        final HashSet<ForeignKeySpec> _foreignKeysActiveJourney = MapSetHelper.putAndCreateSet(_columnsActiveJourney, "uploaded", new ColumnInfoSpec(0, 1, "uploaded", "INTEGER", null, true), 0);
        // Empty because active_journey has no CREATE INDEX statement.
        final HashSet<IndexSpec> _indicesActiveJourney = new HashSet<IndexSpec>(0);
        final TableInfo _infoActiveJourney = new TableInfo("active_journey", _columnsActiveJourney, _foreignKeysActiveJourney, _indicesActiveJourney);
        // Reads the description of active_journey as the opened database currently reports it.
        final TableInfo _existingActiveJourney = TableInfo.read(_db, "active_journey");
        // A single difference in columns, foreign keys or indices ends validation at this table.
        if (!_infoActiveJourney.equals(_existingActiveJourney)) {
          return new SchemaValidationResult(false, SchemaMismatchMessage.build("active_journey(com.cyletec.data.persistence.model.context.ActiveJourneyEntity).\n"
                  + " Expected:\n", _infoActiveJourney, "\n"
                  + " Found:\n", _existingActiveJourney));
        }
        // Positions 1, 2 and 3 for id1, id2 and id3 reproduce PRIMARY KEY(id1, id2, id3) in that
        // order. Reordering the key here needs the same reordering in the CREATE statement. type
        // is NOT NULL but not part of the key, so it has position 0.
        final HashMap<String, ColumnInfoSpec> _columnsBeaconRegion = new HashMap<String, ColumnInfoSpec>(9);
        _columnsBeaconRegion.put("type", new ColumnInfoSpec(0, 1, "type", "TEXT", null, true));
        _columnsBeaconRegion.put("id1", new ColumnInfoSpec(1, 1, "id1", "TEXT", null, true));
        _columnsBeaconRegion.put("id2", new ColumnInfoSpec(2, 1, "id2", "TEXT", null, true));
        _columnsBeaconRegion.put("id3", new ColumnInfoSpec(3, 1, "id3", "TEXT", null, true));
        _columnsBeaconRegion.put("timestamp", new ColumnInfoSpec(0, 1, "timestamp", "TEXT", null, true));
        _columnsBeaconRegion.put("rssi", new ColumnInfoSpec(0, 1, "rssi", "INTEGER", null, true));
        _columnsBeaconRegion.put("txPower", new ColumnInfoSpec(0, 1, "txPower", "INTEGER", null, true));
        _columnsBeaconRegion.put("distance", new ColumnInfoSpec(0, 1, "distance", "REAL", null, true));
        // proximity is the only nullable column of beacon_region, matching its TEXT declaration
        // without NOT NULL.
        final HashSet<ForeignKeySpec> _foreignKeysBeaconRegion = MapSetHelper.putAndCreateSet(_columnsBeaconRegion, "proximity", new ColumnInfoSpec(0, 1, "proximity", "TEXT", null, false), 0);
        final HashSet<IndexSpec> _indicesBeaconRegion = new HashSet<IndexSpec>(0);
        final TableInfo _infoBeaconRegion = new TableInfo("beacon_region", _columnsBeaconRegion, _foreignKeysBeaconRegion, _indicesBeaconRegion);
        final TableInfo _existingBeaconRegion = TableInfo.read(_db, "beacon_region");
        if (!_infoBeaconRegion.equals(_existingBeaconRegion)) {
          return new SchemaValidationResult(false, SchemaMismatchMessage.build("beacon_region(com.cyletec.data.persistence.model.place.BeaconRegionEntity).\n"
                  + " Expected:\n", _infoBeaconRegion, "\n"
                  + " Found:\n", _existingBeaconRegion));
        }
        // Uses the same three-part key as beacon_region. stopId, stopName, lat and lon are all NOT
        // NULL and carry no key position.
        final HashMap<String, ColumnInfoSpec> _columnsStationBeacon = new HashMap<String, ColumnInfoSpec>(7);
        _columnsStationBeacon.put("id1", new ColumnInfoSpec(1, 1, "id1", "TEXT", null, true));
        _columnsStationBeacon.put("id2", new ColumnInfoSpec(2, 1, "id2", "TEXT", null, true));
        _columnsStationBeacon.put("id3", new ColumnInfoSpec(3, 1, "id3", "TEXT", null, true));
        _columnsStationBeacon.put("stopId", new ColumnInfoSpec(0, 1, "stopId", "TEXT", null, true));
        _columnsStationBeacon.put("stopName", new ColumnInfoSpec(0, 1, "stopName", "TEXT", null, true));
        _columnsStationBeacon.put("lat", new ColumnInfoSpec(0, 1, "lat", "REAL", null, true));
        final HashSet<ForeignKeySpec> _foreignKeysStationBeacon = MapSetHelper.putAndCreateSet(_columnsStationBeacon, "lon", new ColumnInfoSpec(0, 1, "lon", "REAL", null, true), 0);
        final HashSet<IndexSpec> _indicesStationBeacon = new HashSet<IndexSpec>(0);
        final TableInfo _infoStationBeacon = new TableInfo("station_beacon", _columnsStationBeacon, _foreignKeysStationBeacon, _indicesStationBeacon);
        final TableInfo _existingStationBeacon = TableInfo.read(_db, "station_beacon");
        if (!_infoStationBeacon.equals(_existingStationBeacon)) {
          return new SchemaValidationResult(false, SchemaMismatchMessage.build("station_beacon(com.cyletec.data.persistence.model.place.BeaconStationEntity).\n"
                  + " Expected:\n", _infoStationBeacon, "\n"
                  + " Found:\n", _existingStationBeacon));
        }
        // Fourteen columns. description, activeFrom and activeTo are the only nullable ones,
        // matching the CREATE text.
        final HashMap<String, ColumnInfoSpec> _columnsCommunity = new HashMap<String, ColumnInfoSpec>(14);
        _columnsCommunity.put("id", new ColumnInfoSpec(1, 1, "id", "TEXT", null, true));
        _columnsCommunity.put("sortOrder", new ColumnInfoSpec(0, 1, "sortOrder", "INTEGER", null, true));
        _columnsCommunity.put("name", new ColumnInfoSpec(0, 1, "name", "TEXT", null, true));
        _columnsCommunity.put("description", new ColumnInfoSpec(0, 1, "description", "TEXT", null, false));
        _columnsCommunity.put("category", new ColumnInfoSpec(0, 1, "category", "TEXT", null, true));
        _columnsCommunity.put("status", new ColumnInfoSpec(0, 1, "status", "TEXT", null, true));
        _columnsCommunity.put("terms", new ColumnInfoSpec(0, 1, "terms", "TEXT", null, true));
        _columnsCommunity.put("activeFrom", new ColumnInfoSpec(0, 1, "activeFrom", "TEXT", null, false));
        _columnsCommunity.put("activeTo", new ColumnInfoSpec(0, 1, "activeTo", "TEXT", null, false));
        _columnsCommunity.put("logo", new ColumnInfoSpec(0, 1, "logo", "TEXT", null, true));
        _columnsCommunity.put("logoAlternative", new ColumnInfoSpec(0, 1, "logoAlternative", "TEXT", null, true));
        _columnsCommunity.put("backgroundImage", new ColumnInfoSpec(0, 1, "backgroundImage", "TEXT", null, true));
        _columnsCommunity.put("backgroundImageAlternative", new ColumnInfoSpec(0, 1, "backgroundImageAlternative", "TEXT", null, true));
        final HashSet<ForeignKeySpec> _foreignKeysCommunity = MapSetHelper.putAndCreateSet(_columnsCommunity, "backgroundColor", new ColumnInfoSpec(0, 1, "backgroundColor", "INTEGER", null, true), 0);
        final HashSet<IndexSpec> _indicesCommunity = new HashSet<IndexSpec>(1);
        // Mirrors CREATE INDEX index_community_sortOrder: one column, ascending, and false for a
        // non-unique index. Renaming the index in the SQL requires the same rename here.
        _indicesCommunity.add(new IndexSpec("index_community_sortOrder", Arrays.asList("sortOrder"), Arrays.asList("ASC"), false));
        final TableInfo _infoCommunity = new TableInfo("community", _columnsCommunity, _foreignKeysCommunity, _indicesCommunity);
        final TableInfo _existingCommunity = TableInfo.read(_db, "community");
        if (!_infoCommunity.equals(_existingCommunity)) {
          return new SchemaValidationResult(false, SchemaMismatchMessage.build("community(com.cyletec.data.persistence.model.campaign.CommunityEntity).\n"
                  + " Expected:\n", _infoCommunity, "\n"
                  + " Found:\n", _existingCommunity));
        }
        // tag alone is the key, so each tag has at most one row, and inserting an existing tag
        // conflicts unless the insert replaces it.
        final HashMap<String, ColumnInfoSpec> _columnsChronometerEvent = new HashMap<String, ColumnInfoSpec>(3);
        _columnsChronometerEvent.put("tag", new ColumnInfoSpec(1, 1, "tag", "TEXT", null, true));
        _columnsChronometerEvent.put("elapsedNanos", new ColumnInfoSpec(0, 1, "elapsedNanos", "INTEGER", null, true));
        final HashSet<ForeignKeySpec> _foreignKeysChronometerEvent = MapSetHelper.putAndCreateSet(_columnsChronometerEvent, "instant", new ColumnInfoSpec(0, 1, "instant", "TEXT", null, true), 0);
        final HashSet<IndexSpec> _indicesChronometerEvent = new HashSet<IndexSpec>(0);
        final TableInfo _infoChronometerEvent = new TableInfo("chronometer_event", _columnsChronometerEvent, _foreignKeysChronometerEvent, _indicesChronometerEvent);
        final TableInfo _existingChronometerEvent = TableInfo.read(_db, "chronometer_event");
        if (!_infoChronometerEvent.equals(_existingChronometerEvent)) {
          return new SchemaValidationResult(false, SchemaMismatchMessage.build("chronometer_event(com.cyletec.data.persistence.model.metrics.ChronometerEventEntity).\n"
                  + " Expected:\n", _infoChronometerEvent, "\n"
                  + " Found:\n", _existingChronometerEvent));
        }
        // timestamp has key position 1 and activity position 2, matching PRIMARY KEY(timestamp,
        // activity). transition is outside the key.
        final HashMap<String, ColumnInfoSpec> _columnsDeviceActivityTransition = new HashMap<String, ColumnInfoSpec>(3);
        _columnsDeviceActivityTransition.put("timestamp", new ColumnInfoSpec(1, 1, "timestamp", "TEXT", null, true));
        _columnsDeviceActivityTransition.put("activity", new ColumnInfoSpec(2, 1, "activity", "TEXT", null, true));
        final HashSet<ForeignKeySpec> _foreignKeysDeviceActivityTransition = MapSetHelper.putAndCreateSet(_columnsDeviceActivityTransition, "transition", new ColumnInfoSpec(0, 1, "transition", "TEXT", null, true), 0);
        final HashSet<IndexSpec> _indicesDeviceActivityTransition = new HashSet<IndexSpec>(0);
        final TableInfo _infoDeviceActivityTransition = new TableInfo("device_activity_transition", _columnsDeviceActivityTransition, _foreignKeysDeviceActivityTransition, _indicesDeviceActivityTransition);
        final TableInfo _existingDeviceActivityTransition = TableInfo.read(_db, "device_activity_transition");
        if (!_infoDeviceActivityTransition.equals(_existingDeviceActivityTransition)) {
          return new SchemaValidationResult(false, SchemaMismatchMessage.build("device_activity_transition(com.cyletec.data.persistence.model.context.DeviceActivityTransitionEntity).\n"
                  + " Expected:\n", _infoDeviceActivityTransition, "\n"
                  + " Found:\n", _existingDeviceActivityTransition));
        }
        // Ten REAL or TEXT columns, all NOT NULL. The coordinate is flattened into coordinate_lat
        // and coordinate_lon rather than kept in one column.
        final HashMap<String, ColumnInfoSpec> _columnsDeviceLocation = new HashMap<String, ColumnInfoSpec>(10);
        _columnsDeviceLocation.put("timestamp", new ColumnInfoSpec(1, 1, "timestamp", "TEXT", null, true));
        _columnsDeviceLocation.put("horizontalAccuracy", new ColumnInfoSpec(0, 1, "horizontalAccuracy", "REAL", null, true));
        _columnsDeviceLocation.put("altitude", new ColumnInfoSpec(0, 1, "altitude", "REAL", null, true));
        _columnsDeviceLocation.put("verticalAccuracy", new ColumnInfoSpec(0, 1, "verticalAccuracy", "REAL", null, true));
        _columnsDeviceLocation.put("speed", new ColumnInfoSpec(0, 1, "speed", "REAL", null, true));
        _columnsDeviceLocation.put("speedAccuracy", new ColumnInfoSpec(0, 1, "speedAccuracy", "REAL", null, true));
        _columnsDeviceLocation.put("bearing", new ColumnInfoSpec(0, 1, "bearing", "REAL", null, true));
        _columnsDeviceLocation.put("bearingAccuracy", new ColumnInfoSpec(0, 1, "bearingAccuracy", "REAL", null, true));
        _columnsDeviceLocation.put("coordinate_lat", new ColumnInfoSpec(0, 1, "coordinate_lat", "REAL", null, true));
        final HashSet<ForeignKeySpec> _foreignKeysDeviceLocation = MapSetHelper.putAndCreateSet(_columnsDeviceLocation, "coordinate_lon", new ColumnInfoSpec(0, 1, "coordinate_lon", "REAL", null, true), 0);
        final HashSet<IndexSpec> _indicesDeviceLocation = new HashSet<IndexSpec>(0);
        final TableInfo _infoDeviceLocation = new TableInfo("device_location", _columnsDeviceLocation, _foreignKeysDeviceLocation, _indicesDeviceLocation);
        final TableInfo _existingDeviceLocation = TableInfo.read(_db, "device_location");
        if (!_infoDeviceLocation.equals(_existingDeviceLocation)) {
          return new SchemaValidationResult(false, SchemaMismatchMessage.build("device_location(com.cyletec.data.persistence.model.place.DeviceLocationEntity).\n"
                  + " Expected:\n", _infoDeviceLocation, "\n"
                  + " Found:\n", _existingDeviceLocation));
        }
        // end is nullable while start is the key. Both names are SQL keywords and work in the
        // CREATE text only because they are back-quoted.
        final HashMap<String, ColumnInfoSpec> _columnsDeviceStationary = new HashMap<String, ColumnInfoSpec>(5);
        _columnsDeviceStationary.put("start", new ColumnInfoSpec(1, 1, "start", "TEXT", null, true));
        _columnsDeviceStationary.put("end", new ColumnInfoSpec(0, 1, "end", "TEXT", null, false));
        _columnsDeviceStationary.put("radius", new ColumnInfoSpec(0, 1, "radius", "REAL", null, true));
        _columnsDeviceStationary.put("coordinate_lat", new ColumnInfoSpec(0, 1, "coordinate_lat", "REAL", null, true));
        final HashSet<ForeignKeySpec> _foreignKeysDeviceStationary = MapSetHelper.putAndCreateSet(_columnsDeviceStationary, "coordinate_lon", new ColumnInfoSpec(0, 1, "coordinate_lon", "REAL", null, true), 0);
        final HashSet<IndexSpec> _indicesDeviceStationary = new HashSet<IndexSpec>(0);
        final TableInfo _infoDeviceStationary = new TableInfo("device_stationary", _columnsDeviceStationary, _foreignKeysDeviceStationary, _indicesDeviceStationary);
        final TableInfo _existingDeviceStationary = TableInfo.read(_db, "device_stationary");
        if (!_infoDeviceStationary.equals(_existingDeviceStationary)) {
          return new SchemaValidationResult(false, SchemaMismatchMessage.build("device_stationary(com.cyletec.data.persistence.model.place.DeviceStationaryEntity).\n"
                  + " Expected:\n", _infoDeviceStationary, "\n"
                  + " Found:\n", _existingDeviceStationary));
        }
        // The six optional columns, expiration and the five constraint_* columns, are all
        // nullable. label carries the only index.
        final HashMap<String, ColumnInfoSpec> _columnsFact = new HashMap<String, ColumnInfoSpec>(11);
        _columnsFact.put("id", new ColumnInfoSpec(1, 1, "id", "TEXT", null, true));
        _columnsFact.put("childId", new ColumnInfoSpec(0, 1, "childId", "TEXT", null, true));
        _columnsFact.put("label", new ColumnInfoSpec(0, 1, "label", "TEXT", null, true));
        _columnsFact.put("type", new ColumnInfoSpec(0, 1, "type", "TEXT", null, true));
        _columnsFact.put("confidence", new ColumnInfoSpec(0, 1, "confidence", "TEXT", null, true));
        _columnsFact.put("expiration", new ColumnInfoSpec(0, 1, "expiration", "TEXT", null, false));
        _columnsFact.put("constraint_time_from", new ColumnInfoSpec(0, 1, "constraint_time_from", "TEXT", null, false));
        _columnsFact.put("constraint_time_to", new ColumnInfoSpec(0, 1, "constraint_time_to", "TEXT", null, false));
        _columnsFact.put("constraint_location_radius", new ColumnInfoSpec(0, 1, "constraint_location_radius", "INTEGER", null, false));
        _columnsFact.put("constraint_location_center_lat", new ColumnInfoSpec(0, 1, "constraint_location_center_lat", "REAL", null, false));
        final HashSet<ForeignKeySpec> _foreignKeysFact = MapSetHelper.putAndCreateSet(_columnsFact, "constraint_location_center_lon", new ColumnInfoSpec(0, 1, "constraint_location_center_lon", "REAL", null, false), 0);
        final HashSet<IndexSpec> _indicesFact = new HashSet<IndexSpec>(1);
        _indicesFact.add(new IndexSpec("index_fact_label", Arrays.asList("label"), Arrays.asList("ASC"), false));
        final TableInfo _infoFact = new TableInfo("fact", _columnsFact, _foreignKeysFact, _indicesFact);
        final TableInfo _existingFact = TableInfo.read(_db, "fact");
        if (!_infoFact.equals(_existingFact)) {
          return new SchemaValidationResult(false, SchemaMismatchMessage.build("fact(com.cyletec.data.persistence.model.fact.FactEntity).\n"
                  + " Expected:\n", _infoFact, "\n"
                  + " Found:\n", _existingFact));
        }
        // Seventeen columns. Unlike in fact, expiration here is NOT NULL, while the constraint_*
        // columns and communityId stay nullable.
        final HashMap<String, ColumnInfoSpec> _columnsFeed = new HashMap<String, ColumnInfoSpec>(17);
        _columnsFeed.put("id", new ColumnInfoSpec(1, 1, "id", "TEXT", null, true));
        _columnsFeed.put("type", new ColumnInfoSpec(0, 1, "type", "TEXT", null, true));
        _columnsFeed.put("vibeType", new ColumnInfoSpec(0, 1, "vibeType", "TEXT", null, true));
        _columnsFeed.put("communityId", new ColumnInfoSpec(0, 1, "communityId", "TEXT", null, false));
        _columnsFeed.put("lastModified", new ColumnInfoSpec(0, 1, "lastModified", "TEXT", null, true));
        _columnsFeed.put("expiration", new ColumnInfoSpec(0, 1, "expiration", "TEXT", null, true));
        _columnsFeed.put("sync", new ColumnInfoSpec(0, 1, "sync", "INTEGER", null, true));
        _columnsFeed.put("active", new ColumnInfoSpec(0, 1, "active", "INTEGER", null, true));
        _columnsFeed.put("present", new ColumnInfoSpec(0, 1, "present", "INTEGER", null, true));
        _columnsFeed.put("detailsOpened", new ColumnInfoSpec(0, 1, "detailsOpened", "INTEGER", null, true));
        _columnsFeed.put("nudgeShown", new ColumnInfoSpec(0, 1, "nudgeShown", "INTEGER", null, true));
        _columnsFeed.put("nudgeActionsOpened", new ColumnInfoSpec(0, 1, "nudgeActionsOpened", "TEXT", null, false));
        _columnsFeed.put("constraint_time_from", new ColumnInfoSpec(0, 1, "constraint_time_from", "TEXT", null, false));
        _columnsFeed.put("constraint_time_to", new ColumnInfoSpec(0, 1, "constraint_time_to", "TEXT", null, false));
        _columnsFeed.put("constraint_location_radius", new ColumnInfoSpec(0, 1, "constraint_location_radius", "INTEGER", null, false));
        _columnsFeed.put("constraint_location_center_lat", new ColumnInfoSpec(0, 1, "constraint_location_center_lat", "REAL", null, false));
        final HashSet<ForeignKeySpec> _foreignKeysFeed = MapSetHelper.putAndCreateSet(_columnsFeed, "constraint_location_center_lon", new ColumnInfoSpec(0, 1, "constraint_location_center_lon", "REAL", null, false), 0);
        // Holds two indexes. The set is a HashSet, so the order in which they are added does not
        // matter.
        final HashSet<IndexSpec> _indicesFeed = new HashSet<IndexSpec>(2);
        _indicesFeed.add(new IndexSpec("index_feed_type", Arrays.asList("type"), Arrays.asList("ASC"), false));
        _indicesFeed.add(new IndexSpec("index_feed_communityId", Arrays.asList("communityId"), Arrays.asList("ASC"), false));
        final TableInfo _infoFeed = new TableInfo("feed", _columnsFeed, _foreignKeysFeed, _indicesFeed);
        final TableInfo _existingFeed = TableInfo.read(_db, "feed");
        if (!_infoFeed.equals(_existingFeed)) {
          return new SchemaValidationResult(false, SchemaMismatchMessage.build("feed(com.cyletec.data.persistence.model.campaign.FeedEntity).\n"
                  + " Expected:\n", _infoFeed, "\n"
                  + " Found:\n", _existingFeed));
        }
        // Nine columns, of which only dwellAt is nullable.
        final HashMap<String, ColumnInfoSpec> _columnsGeofenceRegion = new HashMap<String, ColumnInfoSpec>(9);
        _columnsGeofenceRegion.put("id", new ColumnInfoSpec(1, 1, "id", "TEXT", null, true));
        _columnsGeofenceRegion.put("type", new ColumnInfoSpec(0, 1, "type", "TEXT", null, true));
        _columnsGeofenceRegion.put("radius", new ColumnInfoSpec(0, 1, "radius", "REAL", null, true));
        _columnsGeofenceRegion.put("inRegion", new ColumnInfoSpec(0, 1, "inRegion", "INTEGER", null, true));
        _columnsGeofenceRegion.put("monitored", new ColumnInfoSpec(0, 1, "monitored", "INTEGER", null, true));
        _columnsGeofenceRegion.put("lastModified", new ColumnInfoSpec(0, 1, "lastModified", "TEXT", null, true));
        _columnsGeofenceRegion.put("dwellAt", new ColumnInfoSpec(0, 1, "dwellAt", "TEXT", null, false));
        _columnsGeofenceRegion.put("lat", new ColumnInfoSpec(0, 1, "lat", "REAL", null, true));
        final HashSet<ForeignKeySpec> _foreignKeysGeofenceRegion = MapSetHelper.putAndCreateSet(_columnsGeofenceRegion, "lon", new ColumnInfoSpec(0, 1, "lon", "REAL", null, true), 0);
        // Four single-column ascending indexes, on type, monitored, lat and lon, matching the four
        // CREATE INDEX statements.
        final HashSet<IndexSpec> _indicesGeofenceRegion = new HashSet<IndexSpec>(4);
        _indicesGeofenceRegion.add(new IndexSpec("index_geofence_region_type", Arrays.asList("type"), Arrays.asList("ASC"), false));
        _indicesGeofenceRegion.add(new IndexSpec("index_geofence_region_monitored", Arrays.asList("monitored"), Arrays.asList("ASC"), false));
        _indicesGeofenceRegion.add(new IndexSpec("index_geofence_region_lat", Arrays.asList("lat"), Arrays.asList("ASC"), false));
        _indicesGeofenceRegion.add(new IndexSpec("index_geofence_region_lon", Arrays.asList("lon"), Arrays.asList("ASC"), false));
        final TableInfo _infoGeofenceRegion = new TableInfo("geofence_region", _columnsGeofenceRegion, _foreignKeysGeofenceRegion, _indicesGeofenceRegion);
        final TableInfo _existingGeofenceRegion = TableInfo.read(_db, "geofence_region");
        if (!_infoGeofenceRegion.equals(_existingGeofenceRegion)) {
          return new SchemaValidationResult(false, SchemaMismatchMessage.build("geofence_region(com.cyletec.data.persistence.model.place.GeofenceRegionEntity).\n"
                  + " Expected:\n", _infoGeofenceRegion, "\n"
                  + " Found:\n", _existingGeofenceRegion));
        }
        // terminatedAt is the key. reason is an INTEGER and NOT NULL, while reasonDescription may
        // be NULL.
        final HashMap<String, ColumnInfoSpec> _columnsHistoricalAppTerminationEvent = new HashMap<String, ColumnInfoSpec>(3);
        _columnsHistoricalAppTerminationEvent.put("terminatedAt", new ColumnInfoSpec(1, 1, "terminatedAt", "TEXT", null, true));
        _columnsHistoricalAppTerminationEvent.put("reason", new ColumnInfoSpec(0, 1, "reason", "INTEGER", null, true));
        final HashSet<ForeignKeySpec> _foreignKeysHistoricalAppTerminationEvent = MapSetHelper.putAndCreateSet(_columnsHistoricalAppTerminationEvent, "reasonDescription", new ColumnInfoSpec(0, 1, "reasonDescription", "TEXT", null, false), 0);
        final HashSet<IndexSpec> _indicesHistoricalAppTerminationEvent = new HashSet<IndexSpec>(0);
        final TableInfo _infoHistoricalAppTerminationEvent = new TableInfo("historical_app_termination_event", _columnsHistoricalAppTerminationEvent, _foreignKeysHistoricalAppTerminationEvent, _indicesHistoricalAppTerminationEvent);
        final TableInfo _existingHistoricalAppTerminationEvent = TableInfo.read(_db, "historical_app_termination_event");
        if (!_infoHistoricalAppTerminationEvent.equals(_existingHistoricalAppTerminationEvent)) {
          return new SchemaValidationResult(false, SchemaMismatchMessage.build("historical_app_termination_event(com.cyletec.data.persistence.model.context.HistoricalAppTerminationEventEntity).\n"
                  + " Expected:\n", _infoHistoricalAppTerminationEvent, "\n"
                  + " Found:\n", _existingHistoricalAppTerminationEvent));
        }
        // Thirteen columns. imageDescription is the only nullable one.
        final HashMap<String, ColumnInfoSpec> _columnsInfoNudge = new HashMap<String, ColumnInfoSpec>(13);
        _columnsInfoNudge.put("id", new ColumnInfoSpec(1, 1, "id", "TEXT", null, true));
        _columnsInfoNudge.put("style", new ColumnInfoSpec(0, 1, "style", "TEXT", null, true));
        _columnsInfoNudge.put("title", new ColumnInfoSpec(0, 1, "title", "TEXT", null, true));
        _columnsInfoNudge.put("text", new ColumnInfoSpec(0, 1, "text", "TEXT", null, true));
        _columnsInfoNudge.put("detailUri", new ColumnInfoSpec(0, 1, "detailUri", "TEXT", null, true));
        _columnsInfoNudge.put("backgroundColor", new ColumnInfoSpec(0, 1, "backgroundColor", "INTEGER", null, true));
        _columnsInfoNudge.put("backgroundColorGradient", new ColumnInfoSpec(0, 1, "backgroundColorGradient", "TEXT", null, true));
        _columnsInfoNudge.put("backgroundImageUri", new ColumnInfoSpec(0, 1, "backgroundImageUri", "TEXT", null, true));
        _columnsInfoNudge.put("imageUri", new ColumnInfoSpec(0, 1, "imageUri", "TEXT", null, true));
        _columnsInfoNudge.put("imageDescription", new ColumnInfoSpec(0, 1, "imageDescription", "TEXT", null, false));
        _columnsInfoNudge.put("animationOverlayUri", new ColumnInfoSpec(0, 1, "animationOverlayUri", "TEXT", null, true));
        _columnsInfoNudge.put("actions", new ColumnInfoSpec(0, 1, "actions", "TEXT", null, true));
        // The count is 1 because exactly one foreign key is added next.
        final HashSet<ForeignKeySpec> _foreignKeysInfoNudge = MapSetHelper.putAndCreateSet(_columnsInfoNudge, "detailContent", new ColumnInfoSpec(0, 1, "detailContent", "TEXT", null, true), 1);
        // The ForeignKeySpec arguments are the parent table, then the delete and update actions as
        // written in the CREATE text (ON DELETE CASCADE, ON UPDATE NO ACTION), then the child and
        // parent columns. Here info_nudge.id refers to feed.id.
        _foreignKeysInfoNudge.add(new ForeignKeySpec("feed", "CASCADE", "NO ACTION", Arrays.asList("id"), Arrays.asList("id")));
        final HashSet<IndexSpec> _indicesInfoNudge = new HashSet<IndexSpec>(0);
        final TableInfo _infoInfoNudge = new TableInfo("info_nudge", _columnsInfoNudge, _foreignKeysInfoNudge, _indicesInfoNudge);
        final TableInfo _existingInfoNudge = TableInfo.read(_db, "info_nudge");
        if (!_infoInfoNudge.equals(_existingInfoNudge)) {
          return new SchemaValidationResult(false, SchemaMismatchMessage.build("info_nudge(com.cyletec.data.persistence.model.campaign.InfoNudgeEntity).\n"
                  + " Expected:\n", _infoInfoNudge, "\n"
                  + " Found:\n", _existingInfoNudge));
        }
        // Fourteen columns. The actual times, the timezones and both freq_info_* columns are
        // nullable, while planned times and POIs are required.
        final HashMap<String, ColumnInfoSpec> _columnsJourney = new HashMap<String, ColumnInfoSpec>(14);
        _columnsJourney.put("id", new ColumnInfoSpec(1, 1, "id", "TEXT", null, true));
        _columnsJourney.put("departurePoi", new ColumnInfoSpec(0, 1, "departurePoi", "TEXT", null, true));
        _columnsJourney.put("departureTimePlanned", new ColumnInfoSpec(0, 1, "departureTimePlanned", "TEXT", null, true));
        _columnsJourney.put("departureTimeActual", new ColumnInfoSpec(0, 1, "departureTimeActual", "TEXT", null, false));
        _columnsJourney.put("departureTimezone", new ColumnInfoSpec(0, 1, "departureTimezone", "TEXT", null, false));
        _columnsJourney.put("arrivalPoi", new ColumnInfoSpec(0, 1, "arrivalPoi", "TEXT", null, true));
        _columnsJourney.put("arrivalTimePlanned", new ColumnInfoSpec(0, 1, "arrivalTimePlanned", "TEXT", null, true));
        _columnsJourney.put("arrivalTimeActual", new ColumnInfoSpec(0, 1, "arrivalTimeActual", "TEXT", null, false));
        _columnsJourney.put("arrivalTimezone", new ColumnInfoSpec(0, 1, "arrivalTimezone", "TEXT", null, false));
        _columnsJourney.put("intermodal", new ColumnInfoSpec(0, 1, "intermodal", "INTEGER", null, true));
        _columnsJourney.put("fares", new ColumnInfoSpec(0, 1, "fares", "TEXT", null, true));
        _columnsJourney.put("attributes", new ColumnInfoSpec(0, 1, "attributes", "TEXT", null, true));
        _columnsJourney.put("freq_info_frequencyType", new ColumnInfoSpec(0, 1, "freq_info_frequencyType", "TEXT", null, false));
        final HashSet<ForeignKeySpec> _foreignKeysJourney = MapSetHelper.putAndCreateSet(_columnsJourney, "freq_info_frequency", new ColumnInfoSpec(0, 1, "freq_info_frequency", "INTEGER", null, false), 0);
        final HashSet<IndexSpec> _indicesJourney = new HashSet<IndexSpec>(0);
        final TableInfo _infoJourney = new TableInfo("journey", _columnsJourney, _foreignKeysJourney, _indicesJourney);
        final TableInfo _existingJourney = TableInfo.read(_db, "journey");
        if (!_infoJourney.equals(_existingJourney)) {
          return new SchemaValidationResult(false, SchemaMismatchMessage.build("journey(com.cyletec.data.persistence.model.journey.JourneyEntity).\n"
                  + " Expected:\n", _infoJourney, "\n"
                  + " Found:\n", _existingJourney));
        }
        // Fifteen columns, most of them nullable. Only id, confidence, invalidated and attributes
        // are NOT NULL.
        final HashMap<String, ColumnInfoSpec> _columnsJourneyIntent = new HashMap<String, ColumnInfoSpec>(15);
        _columnsJourneyIntent.put("id", new ColumnInfoSpec(1, 1, "id", "TEXT", null, true));
        _columnsJourneyIntent.put("sourceId", new ColumnInfoSpec(0, 1, "sourceId", "TEXT", null, false));
        _columnsJourneyIntent.put("sourceName", new ColumnInfoSpec(0, 1, "sourceName", "TEXT", null, false));
        _columnsJourneyIntent.put("departurePoi", new ColumnInfoSpec(0, 1, "departurePoi", "TEXT", null, false));
        _columnsJourneyIntent.put("departureScheduling", new ColumnInfoSpec(0, 1, "departureScheduling", "TEXT", null, false));
        _columnsJourneyIntent.put("viaPois", new ColumnInfoSpec(0, 1, "viaPois", "TEXT", null, false));
        _columnsJourneyIntent.put("arrivalPoi", new ColumnInfoSpec(0, 1, "arrivalPoi", "TEXT", null, false));
        _columnsJourneyIntent.put("arrivalScheduling", new ColumnInfoSpec(0, 1, "arrivalScheduling", "TEXT", null, false));
        _columnsJourneyIntent.put("confidence", new ColumnInfoSpec(0, 1, "confidence", "TEXT", null, true));
        _columnsJourneyIntent.put("invalidated", new ColumnInfoSpec(0, 1, "invalidated", "INTEGER", null, true));
        _columnsJourneyIntent.put("lastInvalidatedDate", new ColumnInfoSpec(0, 1, "lastInvalidatedDate", "TEXT", null, false));
        _columnsJourneyIntent.put("attributes", new ColumnInfoSpec(0, 1, "attributes", "TEXT", null, true));
        _columnsJourneyIntent.put("repeating_startDate", new ColumnInfoSpec(0, 1, "repeating_startDate", "TEXT", null, false));
        _columnsJourneyIntent.put("repeating_endDate", new ColumnInfoSpec(0, 1, "repeating_endDate", "TEXT", null, false));
        final HashSet<ForeignKeySpec> _foreignKeysJourneyIntent = MapSetHelper.putAndCreateSet(_columnsJourneyIntent, "repeating_activeDaysOfWeek", new ColumnInfoSpec(0, 1, "repeating_activeDaysOfWeek", "INTEGER", null, false), 0);
        final HashSet<IndexSpec> _indicesJourneyIntent = new HashSet<IndexSpec>(0);
        final TableInfo _infoJourneyIntent = new TableInfo("journey_intent", _columnsJourneyIntent, _foreignKeysJourneyIntent, _indicesJourneyIntent);
        final TableInfo _existingJourneyIntent = TableInfo.read(_db, "journey_intent");
        if (!_infoJourneyIntent.equals(_existingJourneyIntent)) {
          return new SchemaValidationResult(false, SchemaMismatchMessage.build("journey_intent(com.cyletec.data.persistence.model.journey.JourneyIntentEntity).\n"
                  + " Expected:\n", _infoJourneyIntent, "\n"
                  + " Found:\n", _existingJourneyIntent));
        }
        // Four columns, with a foreign key from journeyId to journey.id and an index on journeyId.
        final HashMap<String, ColumnInfoSpec> _columnsJourneyBookmark = new HashMap<String, ColumnInfoSpec>(4);
        _columnsJourneyBookmark.put("id", new ColumnInfoSpec(1, 1, "id", "TEXT", null, true));
        _columnsJourneyBookmark.put("journeyId", new ColumnInfoSpec(0, 1, "journeyId", "TEXT", null, true));
        _columnsJourneyBookmark.put("createdAt", new ColumnInfoSpec(0, 1, "createdAt", "TEXT", null, true));
        final HashSet<ForeignKeySpec> _foreignKeysJourneyBookmark = MapSetHelper.putAndCreateSet(_columnsJourneyBookmark, "deleted", new ColumnInfoSpec(0, 1, "deleted", "INTEGER", null, true), 1);
        _foreignKeysJourneyBookmark.add(new ForeignKeySpec("journey", "CASCADE", "NO ACTION", Arrays.asList("journeyId"), Arrays.asList("id")));
        final HashSet<IndexSpec> _indicesJourneyBookmark = new HashSet<IndexSpec>(1);
        _indicesJourneyBookmark.add(new IndexSpec("index_journey_bookmark_journeyId", Arrays.asList("journeyId"), Arrays.asList("ASC"), false));
        final TableInfo _infoJourneyBookmark = new TableInfo("journey_bookmark", _columnsJourneyBookmark, _foreignKeysJourneyBookmark, _indicesJourneyBookmark);
        final TableInfo _existingJourneyBookmark = TableInfo.read(_db, "journey_bookmark");
        if (!_infoJourneyBookmark.equals(_existingJourneyBookmark)) {
          return new SchemaValidationResult(false, SchemaMismatchMessage.build("journey_bookmark(com.cyletec.data.persistence.model.journey.JourneyBookmarkEntity).\n"
                  + " Expected:\n", _infoJourneyBookmark, "\n"
                  + " Found:\n", _existingJourneyBookmark));
        }
        // Twenty-four columns, the widest table next to offer_nudge. The last one,
        // environment_impact_co2e, goes in through the helper with a foreign-key count of 1.
        final HashMap<String, ColumnInfoSpec> _columnsJourneyLeg = new HashMap<String, ColumnInfoSpec>(24);
        _columnsJourneyLeg.put("id", new ColumnInfoSpec(1, 1, "id", "TEXT", null, true));
        _columnsJourneyLeg.put("journeyId", new ColumnInfoSpec(0, 1, "journeyId", "TEXT", null, true));
        _columnsJourneyLeg.put("sourceName", new ColumnInfoSpec(0, 1, "sourceName", "TEXT", null, false));
        _columnsJourneyLeg.put("sourceId", new ColumnInfoSpec(0, 1, "sourceId", "TEXT", null, false));
        _columnsJourneyLeg.put("transitMode", new ColumnInfoSpec(0, 1, "transitMode", "TEXT", null, true));
        _columnsJourneyLeg.put("departurePoi", new ColumnInfoSpec(0, 1, "departurePoi", "TEXT", null, true));
        _columnsJourneyLeg.put("departureTimePlanned", new ColumnInfoSpec(0, 1, "departureTimePlanned", "TEXT", null, true));
        _columnsJourneyLeg.put("departureTimeActual", new ColumnInfoSpec(0, 1, "departureTimeActual", "TEXT", null, false));
        _columnsJourneyLeg.put("departureTimezone", new ColumnInfoSpec(0, 1, "departureTimezone", "TEXT", null, false));
        _columnsJourneyLeg.put("arrivalPoi", new ColumnInfoSpec(0, 1, "arrivalPoi", "TEXT", null, true));
        _columnsJourneyLeg.put("arrivalTimePlanned", new ColumnInfoSpec(0, 1, "arrivalTimePlanned", "TEXT", null, true));
        _columnsJourneyLeg.put("arrivalTimeActual", new ColumnInfoSpec(0, 1, "arrivalTimeActual", "TEXT", null, false));
        _columnsJourneyLeg.put("arrivalTimezone", new ColumnInfoSpec(0, 1, "arrivalTimezone", "TEXT", null, false));
        _columnsJourneyLeg.put("distance", new ColumnInfoSpec(0, 1, "distance", "INTEGER", null, false));
        _columnsJourneyLeg.put("polyline", new ColumnInfoSpec(0, 1, "polyline", "TEXT", null, false));
        _columnsJourneyLeg.put("sharedMobilityDetails", new ColumnInfoSpec(0, 1, "sharedMobilityDetails", "TEXT", null, false));
        _columnsJourneyLeg.put("trafficSeverity", new ColumnInfoSpec(0, 1, "trafficSeverity", "TEXT", null, false));
        _columnsJourneyLeg.put("trafficCongestions", new ColumnInfoSpec(0, 1, "trafficCongestions", "TEXT", null, true));
        _columnsJourneyLeg.put("trafficDelay", new ColumnInfoSpec(0, 1, "trafficDelay", "INTEGER", null, false));
        _columnsJourneyLeg.put("attributes", new ColumnInfoSpec(0, 1, "attributes", "TEXT", null, true));
        _columnsJourneyLeg.put("index", new ColumnInfoSpec(0, 1, "index", "INTEGER", null, true));
        _columnsJourneyLeg.put("freq_info_frequencyType", new ColumnInfoSpec(0, 1, "freq_info_frequencyType", "TEXT", null, false));
        _columnsJourneyLeg.put("freq_info_frequency", new ColumnInfoSpec(0, 1, "freq_info_frequency", "INTEGER", null, false));
        final HashSet<ForeignKeySpec> _foreignKeysJourneyLeg = MapSetHelper.putAndCreateSet(_columnsJourneyLeg, "environment_impact_co2e", new ColumnInfoSpec(0, 1, "environment_impact_co2e", "INTEGER", null, false), 1);
        _foreignKeysJourneyLeg.add(new ForeignKeySpec("journey", "CASCADE", "NO ACTION", Arrays.asList("journeyId"), Arrays.asList("id")));
        final HashSet<IndexSpec> _indicesJourneyLeg = new HashSet<IndexSpec>(1);
        _indicesJourneyLeg.add(new IndexSpec("index_journey_leg_journeyId", Arrays.asList("journeyId"), Arrays.asList("ASC"), false));
        final TableInfo _infoJourneyLeg = new TableInfo("journey_leg", _columnsJourneyLeg, _foreignKeysJourneyLeg, _indicesJourneyLeg);
        final TableInfo _existingJourneyLeg = TableInfo.read(_db, "journey_leg");
        if (!_infoJourneyLeg.equals(_existingJourneyLeg)) {
          return new SchemaValidationResult(false, SchemaMismatchMessage.build("journey_leg(com.cyletec.data.persistence.model.journey.LegEntity).\n"
                  + " Expected:\n", _infoJourneyLeg, "\n"
                  + " Found:\n", _existingJourneyLeg));
        }
        // id is declared INTEGER with key position 1. AUTOINCREMENT from the CREATE text has no
        // counterpart in the column spec.
        final HashMap<String, ColumnInfoSpec> _columnsJourneyIntentLeg = new HashMap<String, ColumnInfoSpec>(9);
        _columnsJourneyIntentLeg.put("id", new ColumnInfoSpec(1, 1, "id", "INTEGER", null, true));
        _columnsJourneyIntentLeg.put("journeyIntentId", new ColumnInfoSpec(0, 1, "journeyIntentId", "TEXT", null, true));
        _columnsJourneyIntentLeg.put("transitMode", new ColumnInfoSpec(0, 1, "transitMode", "TEXT", null, false));
        _columnsJourneyIntentLeg.put("departurePoi", new ColumnInfoSpec(0, 1, "departurePoi", "TEXT", null, false));
        _columnsJourneyIntentLeg.put("departureScheduling", new ColumnInfoSpec(0, 1, "departureScheduling", "TEXT", null, false));
        _columnsJourneyIntentLeg.put("arrivalPoi", new ColumnInfoSpec(0, 1, "arrivalPoi", "TEXT", null, false));
        _columnsJourneyIntentLeg.put("arrivalScheduling", new ColumnInfoSpec(0, 1, "arrivalScheduling", "TEXT", null, false));
        _columnsJourneyIntentLeg.put("attributes", new ColumnInfoSpec(0, 1, "attributes", "TEXT", null, false));
        final HashSet<ForeignKeySpec> _foreignKeysJourneyIntentLeg = MapSetHelper.putAndCreateSet(_columnsJourneyIntentLeg, "index", new ColumnInfoSpec(0, 1, "index", "INTEGER", null, true), 1);
        _foreignKeysJourneyIntentLeg.add(new ForeignKeySpec("journey_intent", "CASCADE", "NO ACTION", Arrays.asList("journeyIntentId"), Arrays.asList("id")));
        final HashSet<IndexSpec> _indicesJourneyIntentLeg = new HashSet<IndexSpec>(1);
        _indicesJourneyIntentLeg.add(new IndexSpec("index_journey_intent_leg_journeyIntentId", Arrays.asList("journeyIntentId"), Arrays.asList("ASC"), false));
        final TableInfo _infoJourneyIntentLeg = new TableInfo("journey_intent_leg", _columnsJourneyIntentLeg, _foreignKeysJourneyIntentLeg, _indicesJourneyIntentLeg);
        final TableInfo _existingJourneyIntentLeg = TableInfo.read(_db, "journey_intent_leg");
        if (!_infoJourneyIntentLeg.equals(_existingJourneyIntentLeg)) {
          return new SchemaValidationResult(false, SchemaMismatchMessage.build("journey_intent_leg(com.cyletec.data.persistence.model.journey.LegIntentEntity).\n"
                  + " Expected:\n", _infoJourneyIntentLeg, "\n"
                  + " Found:\n", _existingJourneyIntentLeg));
        }
        // The expected default for createdAt is the exact expression text from the CREATE
        // statement, parentheses included. Any edit to one has to be copied character for
        // character to the other, or validation fails for metric.
        final HashMap<String, ColumnInfoSpec> _columnsMetric = new HashMap<String, ColumnInfoSpec>(4);
        _columnsMetric.put("id", new ColumnInfoSpec(1, 1, "id", "INTEGER", null, true));
        _columnsMetric.put("value", new ColumnInfoSpec(0, 1, "value", "TEXT", null, true));
        _columnsMetric.put("upload", new ColumnInfoSpec(0, 1, "upload", "INTEGER", null, true));
        final HashSet<ForeignKeySpec> _foreignKeysMetric = MapSetHelper.putAndCreateSet(_columnsMetric, "createdAt", new ColumnInfoSpec(0, 1, "createdAt", "TEXT", "(STRFTIME('%Y-%m-%dT%H:%M:%S.', 'NOW') || SUBSTR(STRFTIME('%f','NOW'),4) || 'Z')", true), 0);
        final HashSet<IndexSpec> _indicesMetric = new HashSet<IndexSpec>(0);
        final TableInfo _infoMetric = new TableInfo("metric", _columnsMetric, _foreignKeysMetric, _indicesMetric);
        final TableInfo _existingMetric = TableInfo.read(_db, "metric");
        if (!_infoMetric.equals(_existingMetric)) {
          return new SchemaValidationResult(false, SchemaMismatchMessage.build("metric(com.cyletec.data.persistence.model.metrics.MetricEntity).\n"
                  + " Expected:\n", _infoMetric, "\n"
                  + " Found:\n", _existingMetric));
        }
        // A one-column table: its only column, geohash at key position 1, goes into the map
        // through the helper.
        final HashMap<String, ColumnInfoSpec> _columnsMonitoringRegion = new HashMap<String, ColumnInfoSpec>(1);
        final HashSet<ForeignKeySpec> _foreignKeysMonitoringRegion = MapSetHelper.putAndCreateSet(_columnsMonitoringRegion, "geohash", new ColumnInfoSpec(1, 1, "geohash", "TEXT", null, true), 0);
        final HashSet<IndexSpec> _indicesMonitoringRegion = new HashSet<IndexSpec>(0);
        final TableInfo _infoMonitoringRegion = new TableInfo("monitoring_region", _columnsMonitoringRegion, _foreignKeysMonitoringRegion, _indicesMonitoringRegion);
        final TableInfo _existingMonitoringRegion = TableInfo.read(_db, "monitoring_region");
        if (!_infoMonitoringRegion.equals(_existingMonitoringRegion)) {
          return new SchemaValidationResult(false, SchemaMismatchMessage.build("monitoring_region(com.cyletec.data.persistence.model.monitoring.MonitoringRegionEntity).\n"
                  + " Expected:\n", _infoMonitoringRegion, "\n"
                  + " Found:\n", _existingMonitoringRegion));
        }
        // Twenty-four columns. The offer-specific columns come first, then the same layout as
        // info_nudge, then the flattened expiration_* columns. The order of puts does not affect a
        // HashMap.
        final HashMap<String, ColumnInfoSpec> _columnsOfferNudge = new HashMap<String, ColumnInfoSpec>(24);
        _columnsOfferNudge.put("offerIcon", new ColumnInfoSpec(0, 1, "offerIcon", "TEXT", null, true));
        _columnsOfferNudge.put("offerTitle", new ColumnInfoSpec(0, 1, "offerTitle", "TEXT", null, true));
        _columnsOfferNudge.put("offerText", new ColumnInfoSpec(0, 1, "offerText", "TEXT", null, true));
        _columnsOfferNudge.put("offerCode", new ColumnInfoSpec(0, 1, "offerCode", "TEXT", null, false));
        _columnsOfferNudge.put("redeemText", new ColumnInfoSpec(0, 1, "redeemText", "TEXT", null, false));
        _columnsOfferNudge.put("redeemToken", new ColumnInfoSpec(0, 1, "redeemToken", "TEXT", null, true));
        _columnsOfferNudge.put("expiration", new ColumnInfoSpec(0, 1, "expiration", "TEXT", null, false));
        _columnsOfferNudge.put("redeemedAt", new ColumnInfoSpec(0, 1, "redeemedAt", "TEXT", null, false));
        // id is the key even though it is not the first column declared, because key position
        // comes from the first argument and not from where the column sits.
        _columnsOfferNudge.put("id", new ColumnInfoSpec(1, 1, "id", "TEXT", null, true));
        _columnsOfferNudge.put("style", new ColumnInfoSpec(0, 1, "style", "TEXT", null, true));
        _columnsOfferNudge.put("title", new ColumnInfoSpec(0, 1, "title", "TEXT", null, true));
        _columnsOfferNudge.put("text", new ColumnInfoSpec(0, 1, "text", "TEXT", null, true));
        _columnsOfferNudge.put("detailUri", new ColumnInfoSpec(0, 1, "detailUri", "TEXT", null, true));
        _columnsOfferNudge.put("backgroundColor", new ColumnInfoSpec(0, 1, "backgroundColor", "INTEGER", null, true));
        _columnsOfferNudge.put("backgroundColorGradient", new ColumnInfoSpec(0, 1, "backgroundColorGradient", "TEXT", null, true));
        _columnsOfferNudge.put("backgroundImageUri", new ColumnInfoSpec(0, 1, "backgroundImageUri", "TEXT", null, true));
        _columnsOfferNudge.put("imageUri", new ColumnInfoSpec(0, 1, "imageUri", "TEXT", null, true));
        _columnsOfferNudge.put("imageDescription", new ColumnInfoSpec(0, 1, "imageDescription", "TEXT", null, false));
        _columnsOfferNudge.put("animationOverlayUri", new ColumnInfoSpec(0, 1, "animationOverlayUri", "TEXT", null, true));
        _columnsOfferNudge.put("actions", new ColumnInfoSpec(0, 1, "actions", "TEXT", null, true));
        _columnsOfferNudge.put("detailContent", new ColumnInfoSpec(0, 1, "detailContent", "TEXT", null, true));
        _columnsOfferNudge.put("expiration_defaultText", new ColumnInfoSpec(0, 1, "expiration_defaultText", "TEXT", null, false));
        _columnsOfferNudge.put("expiration_expiredText", new ColumnInfoSpec(0, 1, "expiration_expiredText", "TEXT", null, false));
        final HashSet<ForeignKeySpec> _foreignKeysOfferNudge = MapSetHelper.putAndCreateSet(_columnsOfferNudge, "expiration_replacements", new ColumnInfoSpec(0, 1, "expiration_replacements", "TEXT", null, false), 1);
        _foreignKeysOfferNudge.add(new ForeignKeySpec("feed", "CASCADE", "NO ACTION", Arrays.asList("id"), Arrays.asList("id")));
        final HashSet<IndexSpec> _indicesOfferNudge = new HashSet<IndexSpec>(0);
        final TableInfo _infoOfferNudge = new TableInfo("offer_nudge", _columnsOfferNudge, _foreignKeysOfferNudge, _indicesOfferNudge);
        final TableInfo _existingOfferNudge = TableInfo.read(_db, "offer_nudge");
        if (!_infoOfferNudge.equals(_existingOfferNudge)) {
          return new SchemaValidationResult(false, SchemaMismatchMessage.build("offer_nudge(com.cyletec.data.persistence.model.campaign.OfferNudgeEntity).\n"
                  + " Expected:\n", _infoOfferNudge, "\n"
                  + " Found:\n", _existingOfferNudge));
        }
        // geohash is listed first in the CREATE text but is only a foreign-key column; id is the
        // key.
        final HashMap<String, ColumnInfoSpec> _columnsPoi = new HashMap<String, ColumnInfoSpec>(12);
        _columnsPoi.put("geohash", new ColumnInfoSpec(0, 1, "geohash", "TEXT", null, true));
        _columnsPoi.put("id", new ColumnInfoSpec(1, 1, "id", "TEXT", null, true));
        _columnsPoi.put("sourceName", new ColumnInfoSpec(0, 1, "sourceName", "TEXT", null, true));
        _columnsPoi.put("sourceId", new ColumnInfoSpec(0, 1, "sourceId", "TEXT", null, true));
        _columnsPoi.put("type", new ColumnInfoSpec(0, 1, "type", "TEXT", null, true));
        _columnsPoi.put("name", new ColumnInfoSpec(0, 1, "name", "TEXT", null, true));
        _columnsPoi.put("stopRank", new ColumnInfoSpec(0, 1, "stopRank", "REAL", null, true));
        _columnsPoi.put("stopType", new ColumnInfoSpec(0, 1, "stopType", "TEXT", null, true));
        _columnsPoi.put("accessibility", new ColumnInfoSpec(0, 1, "accessibility", "TEXT", null, true));
        _columnsPoi.put("transitModes", new ColumnInfoSpec(0, 1, "transitModes", "TEXT", null, false));
        _columnsPoi.put("lat", new ColumnInfoSpec(0, 1, "lat", "REAL", null, true));
        final HashSet<ForeignKeySpec> _foreignKeysPoi = MapSetHelper.putAndCreateSet(_columnsPoi, "lon", new ColumnInfoSpec(0, 1, "lon", "REAL", null, true), 1);
        // Ties poi.geohash to poi_region.geohash with a cascading delete.
        _foreignKeysPoi.add(new ForeignKeySpec("poi_region", "CASCADE", "NO ACTION", Arrays.asList("geohash"), Arrays.asList("geohash")));
        // Four indexes, on geohash, lat, lon and stopRank, matching the four CREATE INDEX
        // statements split across two batches.
        final HashSet<IndexSpec> _indicesPoi = new HashSet<IndexSpec>(4);
        _indicesPoi.add(new IndexSpec("index_poi_geohash", Arrays.asList("geohash"), Arrays.asList("ASC"), false));
        _indicesPoi.add(new IndexSpec("index_poi_lat", Arrays.asList("lat"), Arrays.asList("ASC"), false));
        _indicesPoi.add(new IndexSpec("index_poi_lon", Arrays.asList("lon"), Arrays.asList("ASC"), false));
        _indicesPoi.add(new IndexSpec("index_poi_stopRank", Arrays.asList("stopRank"), Arrays.asList("ASC"), false));
        final TableInfo _infoPoi = new TableInfo("poi", _columnsPoi, _foreignKeysPoi, _indicesPoi);
        final TableInfo _existingPoi = TableInfo.read(_db, "poi");
        if (!_infoPoi.equals(_existingPoi)) {
          return new SchemaValidationResult(false, SchemaMismatchMessage.build("poi(com.cyletec.data.persistence.model.place.PoiEntity).\n"
                  + " Expected:\n", _infoPoi, "\n"
                  + " Found:\n", _existingPoi));
        }
        // geohash is the key, etag may be NULL and validUntil is required.
        final HashMap<String, ColumnInfoSpec> _columnsPoiRegion = new HashMap<String, ColumnInfoSpec>(3);
        _columnsPoiRegion.put("geohash", new ColumnInfoSpec(1, 1, "geohash", "TEXT", null, true));
        _columnsPoiRegion.put("etag", new ColumnInfoSpec(0, 1, "etag", "TEXT", null, false));
        final HashSet<ForeignKeySpec> _foreignKeysPoiRegion = MapSetHelper.putAndCreateSet(_columnsPoiRegion, "validUntil", new ColumnInfoSpec(0, 1, "validUntil", "TEXT", null, true), 0);
        final HashSet<IndexSpec> _indicesPoiRegion = new HashSet<IndexSpec>(0);
        final TableInfo _infoPoiRegion = new TableInfo("poi_region", _columnsPoiRegion, _foreignKeysPoiRegion, _indicesPoiRegion);
        final TableInfo _existingPoiRegion = TableInfo.read(_db, "poi_region");
        if (!_infoPoiRegion.equals(_existingPoiRegion)) {
          return new SchemaValidationResult(false, SchemaMismatchMessage.build("poi_region(com.cyletec.data.persistence.model.place.PoiRegionEntity).\n"
                  + " Expected:\n", _infoPoiRegion, "\n"
                  + " Found:\n", _existingPoiRegion));
        }
        // timestamp is the key. All four request and POI columns are nullable.
        final HashMap<String, ColumnInfoSpec> _columnsRoutingSearchHistory = new HashMap<String, ColumnInfoSpec>(5);
        _columnsRoutingSearchHistory.put("timestamp", new ColumnInfoSpec(1, 1, "timestamp", "TEXT", null, true));
        _columnsRoutingSearchHistory.put("routingRequest", new ColumnInfoSpec(0, 1, "routingRequest", "TEXT", null, false));
        _columnsRoutingSearchHistory.put("departureRequest", new ColumnInfoSpec(0, 1, "departureRequest", "TEXT", null, false));
        _columnsRoutingSearchHistory.put("departurePoi", new ColumnInfoSpec(0, 1, "departurePoi", "TEXT", null, false));
        final HashSet<ForeignKeySpec> _foreignKeysRoutingSearchHistory = MapSetHelper.putAndCreateSet(_columnsRoutingSearchHistory, "arrivalPoi", new ColumnInfoSpec(0, 1, "arrivalPoi", "TEXT", null, false), 0);
        final HashSet<IndexSpec> _indicesRoutingSearchHistory = new HashSet<IndexSpec>(0);
        final TableInfo _infoRoutingSearchHistory = new TableInfo("routing_search_history", _columnsRoutingSearchHistory, _foreignKeysRoutingSearchHistory, _indicesRoutingSearchHistory);
        final TableInfo _existingRoutingSearchHistory = TableInfo.read(_db, "routing_search_history");
        if (!_infoRoutingSearchHistory.equals(_existingRoutingSearchHistory)) {
          return new SchemaValidationResult(false, SchemaMismatchMessage.build("routing_search_history(com.cyletec.data.persistence.model.routing.RoutingSearchHistoryEntity).\n"
                  + " Expected:\n", _infoRoutingSearchHistory, "\n"
                  + " Found:\n", _existingRoutingSearchHistory));
        }
        // data is the key column itself. hash and timestamp follow.
        final HashMap<String, ColumnInfoSpec> _columnsSynced = new HashMap<String, ColumnInfoSpec>(3);
        _columnsSynced.put("data", new ColumnInfoSpec(1, 1, "data", "TEXT", null, true));
        // The default here is the string NULL, matching DEFAULT NULL in the CREATE text. It is not
        // a Java null, which the other columns use to mean no default.
        _columnsSynced.put("hash", new ColumnInfoSpec(0, 1, "hash", "TEXT", "NULL", false));
        final HashSet<ForeignKeySpec> _foreignKeysSynced = MapSetHelper.putAndCreateSet(_columnsSynced, "timestamp", new ColumnInfoSpec(0, 1, "timestamp", "TEXT", null, true), 0);
        final HashSet<IndexSpec> _indicesSynced = new HashSet<IndexSpec>(0);
        final TableInfo _infoSynced = new TableInfo("synced", _columnsSynced, _foreignKeysSynced, _indicesSynced);
        final TableInfo _existingSynced = TableInfo.read(_db, "synced");
        if (!_infoSynced.equals(_existingSynced)) {
          return new SchemaValidationResult(false, SchemaMismatchMessage.build("synced(com.cyletec.data.persistence.model.SyncEntity).\n"
                  + " Expected:\n", _infoSynced, "\n"
                  + " Found:\n", _existingSynced));
        }
        // Twenty-nine columns. id is an INTEGER key and both foreign-key columns are nullable.
        final HashMap<String, ColumnInfoSpec> _columnsTransitDetails = new HashMap<String, ColumnInfoSpec>(29);
        _columnsTransitDetails.put("id", new ColumnInfoSpec(1, 1, "id", "INTEGER", null, true));
        _columnsTransitDetails.put("legId", new ColumnInfoSpec(0, 1, "legId", "TEXT", null, false));
        _columnsTransitDetails.put("legIntentId", new ColumnInfoSpec(0, 1, "legIntentId", "INTEGER", null, false));
        _columnsTransitDetails.put("transportId", new ColumnInfoSpec(0, 1, "transportId", "TEXT", null, false));
        _columnsTransitDetails.put("gtfsRouteId", new ColumnInfoSpec(0, 1, "gtfsRouteId", "TEXT", null, false));
        _columnsTransitDetails.put("headsign", new ColumnInfoSpec(0, 1, "headsign", "TEXT", null, false));
        _columnsTransitDetails.put("tripHeadsign", new ColumnInfoSpec(0, 1, "tripHeadsign", "TEXT", null, false));
        _columnsTransitDetails.put("directionName", new ColumnInfoSpec(0, 1, "directionName", "TEXT", null, false));
        _columnsTransitDetails.put("serviceType", new ColumnInfoSpec(0, 1, "serviceType", "TEXT", null, false));
        _columnsTransitDetails.put("serviceName", new ColumnInfoSpec(0, 1, "serviceName", "TEXT", null, false));
        _columnsTransitDetails.put("serviceShortName", new ColumnInfoSpec(0, 1, "serviceShortName", "TEXT", null, false));
        _columnsTransitDetails.put("operatorCode", new ColumnInfoSpec(0, 1, "operatorCode", "TEXT", null, false));
        _columnsTransitDetails.put("operatorName", new ColumnInfoSpec(0, 1, "operatorName", "TEXT", null, false));
        _columnsTransitDetails.put("departurePlatformPlanned", new ColumnInfoSpec(0, 1, "departurePlatformPlanned", "TEXT", null, false));
        _columnsTransitDetails.put("departurePlatformActual", new ColumnInfoSpec(0, 1, "departurePlatformActual", "TEXT", null, false));
        _columnsTransitDetails.put("arrivalPlatformPlanned", new ColumnInfoSpec(0, 1, "arrivalPlatformPlanned", "TEXT", null, false));
        _columnsTransitDetails.put("arrivalPlatformActual", new ColumnInfoSpec(0, 1, "arrivalPlatformActual", "TEXT", null, false));
        _columnsTransitDetails.put("color", new ColumnInfoSpec(0, 1, "color", "INTEGER", null, true));
        _columnsTransitDetails.put("textColor", new ColumnInfoSpec(0, 1, "textColor", "INTEGER", null, true));
        _columnsTransitDetails.put("icon", new ColumnInfoSpec(0, 1, "icon", "TEXT", null, true));
        _columnsTransitDetails.put("iconShape", new ColumnInfoSpec(0, 1, "iconShape", "TEXT", null, false));
        _columnsTransitDetails.put("frequency", new ColumnInfoSpec(0, 1, "frequency", "INTEGER", null, false));
        _columnsTransitDetails.put("firstClassOccupancy", new ColumnInfoSpec(0, 1, "firstClassOccupancy", "TEXT", null, true));
        _columnsTransitDetails.put("secondClassOccupancy", new ColumnInfoSpec(0, 1, "secondClassOccupancy", "TEXT", null, true));
        _columnsTransitDetails.put("connectionWarning", new ColumnInfoSpec(0, 1, "connectionWarning", "INTEGER", null, true));
        _columnsTransitDetails.put("cancelled", new ColumnInfoSpec(0, 1, "cancelled", "INTEGER", null, true));
        _columnsTransitDetails.put("sections", new ColumnInfoSpec(0, 1, "sections", "TEXT", null, true));
        _columnsTransitDetails.put("serviceMessages", new ColumnInfoSpec(0, 1, "serviceMessages", "TEXT", null, true));
        // The count is 2 because two foreign keys follow.
        final HashSet<ForeignKeySpec> _foreignKeysTransitDetails = MapSetHelper.putAndCreateSet(_columnsTransitDetails, "seatReservations", new ColumnInfoSpec(0, 1, "seatReservations", "TEXT", null, true), 2);
        _foreignKeysTransitDetails.add(new ForeignKeySpec("journey_leg", "CASCADE", "NO ACTION", Arrays.asList("legId"), Arrays.asList("id")));
        _foreignKeysTransitDetails.add(new ForeignKeySpec("journey_intent_leg", "CASCADE", "NO ACTION", Arrays.asList("legIntentId"), Arrays.asList("id")));
        final HashSet<IndexSpec> _indicesTransitDetails = new HashSet<IndexSpec>(2);
        _indicesTransitDetails.add(new IndexSpec("index_transit_details_legId", Arrays.asList("legId"), Arrays.asList("ASC"), false));
        _indicesTransitDetails.add(new IndexSpec("index_transit_details_legIntentId", Arrays.asList("legIntentId"), Arrays.asList("ASC"), false));
        final TableInfo _infoTransitDetails = new TableInfo("transit_details", _columnsTransitDetails, _foreignKeysTransitDetails, _indicesTransitDetails);
        final TableInfo _existingTransitDetails = TableInfo.read(_db, "transit_details");
        if (!_infoTransitDetails.equals(_existingTransitDetails)) {
          return new SchemaValidationResult(false, SchemaMismatchMessage.build("transit_details(com.cyletec.data.persistence.model.journey.TransitDetailsEntity).\n"
                  + " Expected:\n", _infoTransitDetails, "\n"
                  + " Found:\n", _existingTransitDetails));
        }
        // Four NOT NULL columns. region and id each have a foreign key.
        final HashMap<String, ColumnInfoSpec> _columnsTransitNode = new HashMap<String, ColumnInfoSpec>(4);
        _columnsTransitNode.put("id", new ColumnInfoSpec(1, 1, "id", "TEXT", null, true));
        _columnsTransitNode.put("region", new ColumnInfoSpec(0, 1, "region", "TEXT", null, true));
        _columnsTransitNode.put("connectedNodes", new ColumnInfoSpec(0, 1, "connectedNodes", "TEXT", null, true));
        final HashSet<ForeignKeySpec> _foreignKeysTransitNode = MapSetHelper.putAndCreateSet(_columnsTransitNode, "connectedRegions", new ColumnInfoSpec(0, 1, "connectedRegions", "TEXT", null, true), 2);
        _foreignKeysTransitNode.add(new ForeignKeySpec("transit_region", "CASCADE", "NO ACTION", Arrays.asList("region"), Arrays.asList("geohash")));
        // This key uses transit_node's own id as its child column, so every node needs a
        // geofence_region row with the same id.
        _foreignKeysTransitNode.add(new ForeignKeySpec("geofence_region", "CASCADE", "NO ACTION", Arrays.asList("id"), Arrays.asList("id")));
        final HashSet<IndexSpec> _indicesTransitNode = new HashSet<IndexSpec>(1);
        _indicesTransitNode.add(new IndexSpec("index_transit_node_region", Arrays.asList("region"), Arrays.asList("ASC"), false));
        final TableInfo _infoTransitNode = new TableInfo("transit_node", _columnsTransitNode, _foreignKeysTransitNode, _indicesTransitNode);
        final TableInfo _existingTransitNode = TableInfo.read(_db, "transit_node");
        if (!_infoTransitNode.equals(_existingTransitNode)) {
          return new SchemaValidationResult(false, SchemaMismatchMessage.build("transit_node(com.cyletec.data.persistence.model.place.TransitNodeEntity).\n"
                  + " Expected:\n", _infoTransitNode, "\n"
                  + " Found:\n", _existingTransitNode));
        }
        // Has the same single-column geohash layout as monitoring_region.
        final HashMap<String, ColumnInfoSpec> _columnsTransitRegion = new HashMap<String, ColumnInfoSpec>(1);
        final HashSet<ForeignKeySpec> _foreignKeysTransitRegion = MapSetHelper.putAndCreateSet(_columnsTransitRegion, "geohash", new ColumnInfoSpec(1, 1, "geohash", "TEXT", null, true), 0);
        final HashSet<IndexSpec> _indicesTransitRegion = new HashSet<IndexSpec>(0);
        final TableInfo _infoTransitRegion = new TableInfo("transit_region", _columnsTransitRegion, _foreignKeysTransitRegion, _indicesTransitRegion);
        final TableInfo _existingTransitRegion = TableInfo.read(_db, "transit_region");
        if (!_infoTransitRegion.equals(_existingTransitRegion)) {
          return new SchemaValidationResult(false, SchemaMismatchMessage.build("transit_region(com.cyletec.data.persistence.model.place.TransitRegionEntity).\n"
                  + " Expected:\n", _infoTransitRegion, "\n"
                  + " Found:\n", _existingTransitRegion));
        }
        // Seventeen columns. Name, source, labels and both location_* values are required, while
        // every address_* column and detection_details_radius may be NULL.
        final HashMap<String, ColumnInfoSpec> _columnsUserPlace = new HashMap<String, ColumnInfoSpec>(17);
        _columnsUserPlace.put("id", new ColumnInfoSpec(1, 1, "id", "TEXT", null, true));
        _columnsUserPlace.put("name", new ColumnInfoSpec(0, 1, "name", "TEXT", null, true));
        _columnsUserPlace.put("source", new ColumnInfoSpec(0, 1, "source", "TEXT", null, true));
        _columnsUserPlace.put("poiReference", new ColumnInfoSpec(0, 1, "poiReference", "TEXT", null, false));
        _columnsUserPlace.put("labels", new ColumnInfoSpec(0, 1, "labels", "TEXT", null, true));
        _columnsUserPlace.put("location_lat", new ColumnInfoSpec(0, 1, "location_lat", "REAL", null, true));
        _columnsUserPlace.put("location_lon", new ColumnInfoSpec(0, 1, "location_lon", "REAL", null, true));
        _columnsUserPlace.put("address_floor", new ColumnInfoSpec(0, 1, "address_floor", "TEXT", null, false));
        _columnsUserPlace.put("address_street", new ColumnInfoSpec(0, 1, "address_street", "TEXT", null, false));
        _columnsUserPlace.put("address_streetNumber", new ColumnInfoSpec(0, 1, "address_streetNumber", "TEXT", null, false));
        _columnsUserPlace.put("address_locality", new ColumnInfoSpec(0, 1, "address_locality", "TEXT", null, false));
        _columnsUserPlace.put("address_adminAreaLevel1", new ColumnInfoSpec(0, 1, "address_adminAreaLevel1", "TEXT", null, false));
        _columnsUserPlace.put("address_adminAreaLevel2", new ColumnInfoSpec(0, 1, "address_adminAreaLevel2", "TEXT", null, false));
        _columnsUserPlace.put("address_country", new ColumnInfoSpec(0, 1, "address_country", "TEXT", null, false));
        _columnsUserPlace.put("address_countryCode", new ColumnInfoSpec(0, 1, "address_countryCode", "TEXT", null, false));
        _columnsUserPlace.put("address_postalCode", new ColumnInfoSpec(0, 1, "address_postalCode", "TEXT", null, false));
        final HashSet<ForeignKeySpec> _foreignKeysUserPlace = MapSetHelper.putAndCreateSet(_columnsUserPlace, "detection_details_radius", new ColumnInfoSpec(0, 1, "detection_details_radius", "REAL", null, false), 0);
        final HashSet<IndexSpec> _indicesUserPlace = new HashSet<IndexSpec>(0);
        final TableInfo _infoUserPlace = new TableInfo("user_place", _columnsUserPlace, _foreignKeysUserPlace, _indicesUserPlace);
        final TableInfo _existingUserPlace = TableInfo.read(_db, "user_place");
        if (!_infoUserPlace.equals(_existingUserPlace)) {
          return new SchemaValidationResult(false, SchemaMismatchMessage.build("user_place(com.cyletec.data.persistence.model.place.UserPlaceEntity).\n"
                  + " Expected:\n", _infoUserPlace, "\n"
                  + " Found:\n", _existingUserPlace));
        }
        // Three columns keyed by id, which also refers to user_place.id.
        final HashMap<String, ColumnInfoSpec> _columnsUserPlaceBlockDetails = new HashMap<String, ColumnInfoSpec>(3);
        _columnsUserPlaceBlockDetails.put("id", new ColumnInfoSpec(1, 1, "id", "TEXT", null, true));
        _columnsUserPlaceBlockDetails.put("reason", new ColumnInfoSpec(0, 1, "reason", "TEXT", null, true));
        final HashSet<ForeignKeySpec> _foreignKeysUserPlaceBlockDetails = MapSetHelper.putAndCreateSet(_columnsUserPlaceBlockDetails, "timestamp", new ColumnInfoSpec(0, 1, "timestamp", "TEXT", null, true), 1);
        _foreignKeysUserPlaceBlockDetails.add(new ForeignKeySpec("user_place", "CASCADE", "NO ACTION", Arrays.asList("id"), Arrays.asList("id")));
        final HashSet<IndexSpec> _indicesUserPlaceBlockDetails = new HashSet<IndexSpec>(0);
        final TableInfo _infoUserPlaceBlockDetails = new TableInfo("user_place_block_details", _columnsUserPlaceBlockDetails, _foreignKeysUserPlaceBlockDetails, _indicesUserPlaceBlockDetails);
        final TableInfo _existingUserPlaceBlockDetails = TableInfo.read(_db, "user_place_block_details");
        if (!_infoUserPlaceBlockDetails.equals(_existingUserPlaceBlockDetails)) {
          return new SchemaValidationResult(false, SchemaMismatchMessage.build("user_place_block_details(com.cyletec.data.persistence.model.place.UserPlaceBlockDetailsEntity).\n"
                  + " Expected:\n", _infoUserPlaceBlockDetails, "\n"
                  + " Found:\n", _existingUserPlaceBlockDetails));
        }
        // Nineteen columns. The three verification flags and ageConfirmed are NOT NULL integers,
        // and the personal and address fields may be NULL.
        final HashMap<String, ColumnInfoSpec> _columnsUserProfile = new HashMap<String, ColumnInfoSpec>(19);
        _columnsUserProfile.put("id", new ColumnInfoSpec(1, 1, "id", "TEXT", null, true));
        _columnsUserProfile.put("firstName", new ColumnInfoSpec(0, 1, "firstName", "TEXT", null, false));
        _columnsUserProfile.put("lastName", new ColumnInfoSpec(0, 1, "lastName", "TEXT", null, false));
        _columnsUserProfile.put("nameVerified", new ColumnInfoSpec(0, 1, "nameVerified", "INTEGER", null, true));
        _columnsUserProfile.put("email", new ColumnInfoSpec(0, 1, "email", "TEXT", null, false));
        _columnsUserProfile.put("emailVerified", new ColumnInfoSpec(0, 1, "emailVerified", "INTEGER", null, true));
        _columnsUserProfile.put("phoneNumber", new ColumnInfoSpec(0, 1, "phoneNumber", "TEXT", null, false));
        _columnsUserProfile.put("phoneNumberVerified", new ColumnInfoSpec(0, 1, "phoneNumberVerified", "INTEGER", null, true));
        _columnsUserProfile.put("locale", new ColumnInfoSpec(0, 1, "locale", "TEXT", null, false));
        _columnsUserProfile.put("ageConfirmed", new ColumnInfoSpec(0, 1, "ageConfirmed", "INTEGER", null, true));
        _columnsUserProfile.put("address_floor", new ColumnInfoSpec(0, 1, "address_floor", "TEXT", null, false));
        _columnsUserProfile.put("address_street", new ColumnInfoSpec(0, 1, "address_street", "TEXT", null, false));
        _columnsUserProfile.put("address_streetNumber", new ColumnInfoSpec(0, 1, "address_streetNumber", "TEXT", null, false));
        _columnsUserProfile.put("address_locality", new ColumnInfoSpec(0, 1, "address_locality", "TEXT", null, false));
        _columnsUserProfile.put("address_adminAreaLevel1", new ColumnInfoSpec(0, 1, "address_adminAreaLevel1", "TEXT", null, false));
        _columnsUserProfile.put("address_adminAreaLevel2", new ColumnInfoSpec(0, 1, "address_adminAreaLevel2", "TEXT", null, false));
        _columnsUserProfile.put("address_country", new ColumnInfoSpec(0, 1, "address_country", "TEXT", null, false));
        _columnsUserProfile.put("address_countryCode", new ColumnInfoSpec(0, 1, "address_countryCode", "TEXT", null, false));
        final HashSet<ForeignKeySpec> _foreignKeysUserProfile = MapSetHelper.putAndCreateSet(_columnsUserProfile, "address_postalCode", new ColumnInfoSpec(0, 1, "address_postalCode", "TEXT", null, false), 0);
        final HashSet<IndexSpec> _indicesUserProfile = new HashSet<IndexSpec>(0);
        final TableInfo _infoUserProfile = new TableInfo("user_profile", _columnsUserProfile, _foreignKeysUserProfile, _indicesUserProfile);
        final TableInfo _existingUserProfile = TableInfo.read(_db, "user_profile");
        if (!_infoUserProfile.equals(_existingUserProfile)) {
          return new SchemaValidationResult(false, SchemaMismatchMessage.build("user_profile(com.cyletec.data.persistence.model.profile.UserProfileEntity).\n"
                  + " Expected:\n", _infoUserProfile, "\n"
                  + " Found:\n", _existingUserProfile));
        }
        // Twenty-three columns. Apart from id, waypointType, elapsedRealtime and createdAt, all
        // are nullable, including both flattened device_* and search_* groups.
        final HashMap<String, ColumnInfoSpec> _columnsUserStateWaypoint = new HashMap<String, ColumnInfoSpec>(23);
        _columnsUserStateWaypoint.put("id", new ColumnInfoSpec(1, 1, "id", "TEXT", null, true));
        _columnsUserStateWaypoint.put("waypointType", new ColumnInfoSpec(0, 1, "waypointType", "TEXT", null, true));
        _columnsUserStateWaypoint.put("deactivationReason", new ColumnInfoSpec(0, 1, "deactivationReason", "TEXT", null, false));
        _columnsUserStateWaypoint.put("elapsedRealtime", new ColumnInfoSpec(0, 1, "elapsedRealtime", "INTEGER", null, true));
        _columnsUserStateWaypoint.put("createdAt", new ColumnInfoSpec(0, 1, "createdAt", "TEXT", null, true));
        _columnsUserStateWaypoint.put("estimatedCreatedAt", new ColumnInfoSpec(0, 1, "estimatedCreatedAt", "TEXT", null, false));
        _columnsUserStateWaypoint.put("uploadedAt", new ColumnInfoSpec(0, 1, "uploadedAt", "TEXT", null, false));
        _columnsUserStateWaypoint.put("validUntil", new ColumnInfoSpec(0, 1, "validUntil", "TEXT", null, false));
        _columnsUserStateWaypoint.put("likelyBeOutAt", new ColumnInfoSpec(0, 1, "likelyBeOutAt", "TEXT", null, false));
        _columnsUserStateWaypoint.put("certainBeOutAt", new ColumnInfoSpec(0, 1, "certainBeOutAt", "TEXT", null, false));
        _columnsUserStateWaypoint.put("poi", new ColumnInfoSpec(0, 1, "poi", "TEXT", null, false));
        _columnsUserStateWaypoint.put("beacons", new ColumnInfoSpec(0, 1, "beacons", "TEXT", null, false));
        _columnsUserStateWaypoint.put("attributes", new ColumnInfoSpec(0, 1, "attributes", "TEXT", null, false));
        _columnsUserStateWaypoint.put("device_createdAt", new ColumnInfoSpec(0, 1, "device_createdAt", "TEXT", null, false));
        _columnsUserStateWaypoint.put("device_accuracy", new ColumnInfoSpec(0, 1, "device_accuracy", "REAL", null, false));
        _columnsUserStateWaypoint.put("device_provider", new ColumnInfoSpec(0, 1, "device_provider", "TEXT", null, false));
        _columnsUserStateWaypoint.put("device_lat", new ColumnInfoSpec(0, 1, "device_lat", "REAL", null, false));
        _columnsUserStateWaypoint.put("device_lon", new ColumnInfoSpec(0, 1, "device_lon", "REAL", null, false));
        _columnsUserStateWaypoint.put("search_createdAt", new ColumnInfoSpec(0, 1, "search_createdAt", "TEXT", null, false));
        _columnsUserStateWaypoint.put("search_accuracy", new ColumnInfoSpec(0, 1, "search_accuracy", "REAL", null, false));
        _columnsUserStateWaypoint.put("search_provider", new ColumnInfoSpec(0, 1, "search_provider", "TEXT", null, false));
        _columnsUserStateWaypoint.put("search_lat", new ColumnInfoSpec(0, 1, "search_lat", "REAL", null, false));
        final HashSet<ForeignKeySpec> _foreignKeysUserStateWaypoint = MapSetHelper.putAndCreateSet(_columnsUserStateWaypoint, "search_lon", new ColumnInfoSpec(0, 1, "search_lon", "REAL", null, false), 0);
        final HashSet<IndexSpec> _indicesUserStateWaypoint = new HashSet<IndexSpec>(0);
        final TableInfo _infoUserStateWaypoint = new TableInfo("user_state_waypoint", _columnsUserStateWaypoint, _foreignKeysUserStateWaypoint, _indicesUserStateWaypoint);
        final TableInfo _existingUserStateWaypoint = TableInfo.read(_db, "user_state_waypoint");
        if (!_infoUserStateWaypoint.equals(_existingUserStateWaypoint)) {
          return new SchemaValidationResult(false, SchemaMismatchMessage.build("user_state_waypoint(com.cyletec.data.persistence.model.context.UserStateWaypointEntity).\n"
                  + " Expected:\n", _infoUserStateWaypoint, "\n"
                  + " Found:\n", _existingUserStateWaypoint));
        }
        // id is the key with no foreign key. score, atUserPlace and timestamp are required.
        final HashMap<String, ColumnInfoSpec> _columnsUserPlaceState = new HashMap<String, ColumnInfoSpec>(4);
        _columnsUserPlaceState.put("id", new ColumnInfoSpec(1, 1, "id", "TEXT", null, true));
        _columnsUserPlaceState.put("score", new ColumnInfoSpec(0, 1, "score", "REAL", null, true));
        _columnsUserPlaceState.put("atUserPlace", new ColumnInfoSpec(0, 1, "atUserPlace", "INTEGER", null, true));
        final HashSet<ForeignKeySpec> _foreignKeysUserPlaceState = MapSetHelper.putAndCreateSet(_columnsUserPlaceState, "timestamp", new ColumnInfoSpec(0, 1, "timestamp", "TEXT", null, true), 0);
        final HashSet<IndexSpec> _indicesUserPlaceState = new HashSet<IndexSpec>(0);
        final TableInfo _infoUserPlaceState = new TableInfo("user_place_state", _columnsUserPlaceState, _foreignKeysUserPlaceState, _indicesUserPlaceState);
        final TableInfo _existingUserPlaceState = TableInfo.read(_db, "user_place_state");
        if (!_infoUserPlaceState.equals(_existingUserPlaceState)) {
          return new SchemaValidationResult(false, SchemaMismatchMessage.build("user_place_state(com.cyletec.data.persistence.model.place.UserPlaceStateEntity).\n"
                  + " Expected:\n", _infoUserPlaceState, "\n"
                  + " Found:\n", _existingUserPlaceState));
        }
        // Three columns keyed by id, which refers to offer_nudge.id.
        final HashMap<String, ColumnInfoSpec> _columnsVoucher = new HashMap<String, ColumnInfoSpec>(3);
        _columnsVoucher.put("id", new ColumnInfoSpec(1, 1, "id", "TEXT", null, true));
        // The only BLOB column in the schema.
        _columnsVoucher.put("image", new ColumnInfoSpec(0, 1, "image", "BLOB", null, true));
        final HashSet<ForeignKeySpec> _foreignKeysVoucher = MapSetHelper.putAndCreateSet(_columnsVoucher, "validUntil", new ColumnInfoSpec(0, 1, "validUntil", "TEXT", null, true), 1);
        _foreignKeysVoucher.add(new ForeignKeySpec("offer_nudge", "CASCADE", "NO ACTION", Arrays.asList("id"), Arrays.asList("id")));
        final HashSet<IndexSpec> _indicesVoucher = new HashSet<IndexSpec>(0);
        final TableInfo _infoVoucher = new TableInfo("voucher", _columnsVoucher, _foreignKeysVoucher, _indicesVoucher);
        final TableInfo _existingVoucher = TableInfo.read(_db, "voucher");
        if (!_infoVoucher.equals(_existingVoucher)) {
          return new SchemaValidationResult(false, SchemaMismatchMessage.build("voucher(com.cyletec.data.persistence.model.campaign.VoucherEntity).\n"
                  + " Expected:\n", _infoVoucher, "\n"
                  + " Found:\n", _existingVoucher));
        }
        // Reached only when every table matched. The message is null on success.
        return new SchemaValidationResult(true, null);
      }
    }, "4f0af05fbae6c4dd2cbaa7250a1673e9", "147ec6b52295889cb3dd7a6530c68483");
    // The configuration combines the context and file name from the DatabaseConfiguration with the
    // delegate built above as its callback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(config.context,
        config.name, _openCallback, false, false);
    // The factory taken from the configuration decides which helper implementation is created.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Returns no automatic migrations whatever specs are passed in. A new mutable list is created on
  // each call.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<Object>, Object> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  // No auto-migration spec classes are required, so an empty set is returned each time.
  @Override
  public Set<Class<Object>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<Object>> _specsSet = new HashSet<Class<Object>>();
    return _specsSet;
  }

  // Maps each of the 22 data-access types to the converter classes its implementation reports
  // through a static method. Each key's value comes from the class that the matching accessor
  // below instantiates, such as CampaignDaoHolder with ActiveJourneyDao. A new accessor needs its
  // pair here as well, or its converters would be missing from this map.
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The static method that supplies the list differs between implementations, for example
    // emptyClassList, getDependencies, getDaoClasses or converterClasses. Each call must use the
    // method of the class actually constructed for that key.
    _typeConvertersMap.put(CampaignDaoHolder.class, ActiveJourneyDao.emptyClassList());
    _typeConvertersMap.put(ProfileDaoProvider.class, BeaconRepository.getRequiredConverters());
    _typeConvertersMap.put(LocalDataStore.class, FeedDaoImpl.getEntityClasses());
    _typeConvertersMap.put(PoiDaoProvider.class, ContextDaoProvider.getRequiredConverters());
    _typeConvertersMap.put(CommunityDao.class, CommunityDaoImpl.getDependencies());
    _typeConvertersMap.put(VoucherDaoProvider.class, TransitDetailsDaoProvider.getDependencies());
    _typeConvertersMap.put(RecordRepository.class, UserProfileDaoProvider.getRequiredConverters());
    _typeConvertersMap.put(FeedDaoProvider.class, InfoNudgeDaoProvider.getRequiredConverters());
    _typeConvertersMap.put(RepositoryApi.class, FactDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(BeaconDaoProvider.class, GeofenceRegionDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SyncStateDaoProvider.class, CampaignDaoProvider.getRequiredConverters());
    _typeConvertersMap.put(BeaconStationDaoProvider.class, JourneyDaoImpl.getDaoClasses());
    _typeConvertersMap.put(UwbDataSource.class, MetricDaoImpl.getDependencies());
    _typeConvertersMap.put(LocalStorage.class, DeviceLocationDaoProvider.getRequiredConverters());
    _typeConvertersMap.put(TransitDataSource.class, PoiDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(RouteRepository.class, RoutingSearchHistoryDaoImpl.getConverterClasses());
    _typeConvertersMap.put(RecordingRepository.class, TransitDetailsDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(RecordDao.class, TransitNodeDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(RegionRepository.class, TransitRegionDao.getRequiredConverters());
    _typeConvertersMap.put(SyncRepository.class, RoomWaypointDao.converterClasses());
    _typeConvertersMap.put(ConnectionStore.class, UserPlaceDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UserProfileDao.class, UserProfileDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns the single ActiveJourneyDao for this database and creates it on the first call. The
  // same double-checked locking is repeated in every accessor below: an unlocked volatile read
  // serves later calls, and only the first callers contend for the lock.
  @Override
  public CampaignDaoHolder campaignDaoHolder() {
    // Fast path: once the field is set, no lock is taken. Because the field is volatile, the
    // reading thread sees the fully constructed object.
    if (_campaignDaoHolder != null) {
      return _campaignDaoHolder;
    } else {
      // Every accessor locks on this same database object, so building one DAO for the first time
      // briefly blocks the first-time building of another.
      synchronized(this) {
        // Checked again under the lock because two threads may both have seen null above. Without
        // this check the second thread would replace the first one's instance, and callers would
        // hold different DAOs.
        if(_campaignDaoHolder == null) {
          _campaignDaoHolder = new ActiveJourneyDao(this);
        }
        // Returning inside the lock covers both the thread that just built the object and a thread
        // that found it already set.
        return _campaignDaoHolder;
      }
    }
  }

  // Lazily creates one InfoNudgeDaoProvider behind the FeedDaoProvider type, using the same
  // double-checked locking as campaignDaoHolder(). Its converter list in the map comes from
  // InfoNudgeDaoProvider.
  @Override
  public FeedDaoProvider feedDaoProvider() {
    if (_feedDaoProvider != null) {
      return _feedDaoProvider;
    } else {
      synchronized(this) {
        if(_feedDaoProvider == null) {
          _feedDaoProvider = new InfoNudgeDaoProvider(this);
        }
        return _feedDaoProvider;
      }
    }
  }

  // Builds the RoomWaypointDao behind SyncRepository at most once per database instance. The
  // matching converter entry comes from RoomWaypointDao.converterClasses().
  @Override
  public SyncRepository syncRepository() {
    if (_syncRepository != null) {
      return _syncRepository;
    } else {
      synchronized(this) {
        if(_syncRepository == null) {
          _syncRepository = new RoomWaypointDao(this);
        }
        return _syncRepository;
      }
    }
  }

  // Returns the TransitDetailsDaoImpl behind RecordingRepository. It is a different class and
  // object from the TransitDetailsDaoProvider that voucherDaoProvider() creates.
  @Override
  public RecordingRepository recordingRepository() {
    if (_recordingRepository != null) {
      return _recordingRepository;
    } else {
      synchronized(this) {
        if(_recordingRepository == null) {
          _recordingRepository = new TransitDetailsDaoImpl(this);
        }
        return _recordingRepository;
      }
    }
  }

  // Hands out one PoiDaoImpl for the TransitDataSource type. poiDaoProvider() returns a separate
  // ContextDaoProvider, so the two accessors never share an instance.
  @Override
  public TransitDataSource transitDataSource() {
    if (_transitDataSource != null) {
      return _transitDataSource;
    } else {
      synchronized(this) {
        if(_transitDataSource == null) {
          _transitDataSource = new PoiDaoImpl(this);
        }
        return _transitDataSource;
      }
    }
  }

  // Creates the UserPlaceDaoImpl behind ConnectionStore on first use and returns the cached one
  // afterwards.
  @Override
  public ConnectionStore connectionStore() {
    if (_connectionStore != null) {
      return _connectionStore;
    } else {
      synchronized(this) {
        if(_connectionStore == null) {
          _connectionStore = new UserPlaceDaoImpl(this);
        }
        return _connectionStore;
      }
    }
  }

  // Returns the single TransitRegionDao behind RegionRepository, built under the shared lock on
  // its first call.
  @Override
  public RegionRepository regionRepository() {
    if (_regionRepository != null) {
      return _regionRepository;
    } else {
      synchronized(this) {
        if(_regionRepository == null) {
          _regionRepository = new TransitRegionDao(this);
        }
        return _regionRepository;
      }
    }
  }

  // Lazily builds one ContextDaoProvider for the PoiDaoProvider type, whose converter list comes
  // from ContextDaoProvider.getRequiredConverters().
  @Override
  public PoiDaoProvider poiDaoProvider() {
    if (_poiDaoProvider != null) {
      return _poiDaoProvider;
    } else {
      synchronized(this) {
        if(_poiDaoProvider == null) {
          _poiDaoProvider = new ContextDaoProvider(this);
        }
        return _poiDaoProvider;
      }
    }
  }

  // Returns the MetricDaoImpl behind UwbDataSource. It is created once and then read on the fast
  // path.
  @Override
  public UwbDataSource uwbDataSource() {
    if (_uwbDataSource != null) {
      return _uwbDataSource;
    } else {
      synchronized(this) {
        if(_uwbDataSource == null) {
          _uwbDataSource = new MetricDaoImpl(this);
        }
        return _uwbDataSource;
      }
    }
  }

  // Creates one UserProfileDaoProvider for RecordRepository. It is distinct from the
  // UserProfileDaoImpl that userProfileDao() returns.
  @Override
  public RecordRepository recordRepository() {
    if (_recordRepository != null) {
      return _recordRepository;
    } else {
      synchronized(this) {
        if(_recordRepository == null) {
          _recordRepository = new UserProfileDaoProvider(this);
        }
        return _recordRepository;
      }
    }
  }

  // Returns the DeviceLocationDaoProvider behind LocalStorage, built at most once per database
  // instance.
  @Override
  public LocalStorage localStorage() {
    if (_localStorage != null) {
      return _localStorage;
    } else {
      synchronized(this) {
        if(_localStorage == null) {
          _localStorage = new DeviceLocationDaoProvider(this);
        }
        return _localStorage;
      }
    }
  }

  // Lazily creates the TransitDetailsDaoProvider behind VoucherDaoProvider, whose converter entry
  // comes from TransitDetailsDaoProvider.getDependencies().
  @Override
  public VoucherDaoProvider voucherDaoProvider() {
    if (_voucherDaoProvider != null) {
      return _voucherDaoProvider;
    } else {
      synchronized(this) {
        if(_voucherDaoProvider == null) {
          _voucherDaoProvider = new TransitDetailsDaoProvider(this);
        }
        return _voucherDaoProvider;
      }
    }
  }

  // Returns the single FactDaoImpl behind RepositoryApi and creates it under the shared lock on
  // the first call.
  @Override
  public RepositoryApi repositoryApi() {
    if (_repositoryApi != null) {
      return _repositoryApi;
    } else {
      synchronized(this) {
        if(_repositoryApi == null) {
          _repositoryApi = new FactDaoImpl(this);
        }
        return _repositoryApi;
      }
    }
  }

  // Builds one CampaignDaoProvider for the SyncStateDaoProvider type and caches it in
  // _syncStateDaoProvider.
  @Override
  public SyncStateDaoProvider syncStateDaoProvider() {
    if (_syncStateDaoProvider != null) {
      return _syncStateDaoProvider;
    } else {
      synchronized(this) {
        if(_syncStateDaoProvider == null) {
          _syncStateDaoProvider = new CampaignDaoProvider(this);
        }
        return _syncStateDaoProvider;
      }
    }
  }

  // Returns the UserProfileDaoImpl behind UserProfileDao, which is created once and then reused.
  @Override
  public UserProfileDao userProfileDao() {
    if (_userProfileDao != null) {
      return _userProfileDao;
    } else {
      synchronized(this) {
        if(_userProfileDao == null) {
          _userProfileDao = new UserProfileDaoImpl(this);
        }
        return _userProfileDao;
      }
    }
  }

  // Lazily creates one JourneyDaoImpl for the BeaconStationDaoProvider type, and its converter
  // entry comes from JourneyDaoImpl.getDaoClasses().
  @Override
  public BeaconStationDaoProvider beaconStationDaoProvider() {
    if (_beaconStationDaoProvider != null) {
      return _beaconStationDaoProvider;
    } else {
      synchronized(this) {
        if(_beaconStationDaoProvider == null) {
          _beaconStationDaoProvider = new JourneyDaoImpl(this);
        }
        return _beaconStationDaoProvider;
      }
    }
  }

  // Returns the RoutingSearchHistoryDaoImpl behind RouteRepository, built at most once.
  @Override
  public RouteRepository routeRepository() {
    if (_routeRepository != null) {
      return _routeRepository;
    } else {
      synchronized(this) {
        if(_routeRepository == null) {
          _routeRepository = new RoutingSearchHistoryDaoImpl(this);
        }
        return _routeRepository;
      }
    }
  }

  // The return type is ProfileDaoProvider and the object is a BeaconRepository, cached in
  // _profileDaoProvider. Only the accessor's name matches the implementation class.
  @Override
  public ProfileDaoProvider beaconRepository() {
    if (_profileDaoProvider != null) {
      return _profileDaoProvider;
    } else {
      synchronized(this) {
        if(_profileDaoProvider == null) {
          _profileDaoProvider = new BeaconRepository(this);
        }
        return _profileDaoProvider;
      }
    }
  }

  // Returns the single CommunityDaoImpl behind CommunityDao, created under the shared lock on
  // first use.
  @Override
  public CommunityDao communityDao() {
    if (_communityDao != null) {
      return _communityDao;
    } else {
      synchronized(this) {
        if(_communityDao == null) {
          _communityDao = new CommunityDaoImpl(this);
        }
        return _communityDao;
      }
    }
  }

  // Lazily creates one TransitNodeDaoImpl for the RecordDao type.
  @Override
  public RecordDao recordDao() {
    if (_recordDao != null) {
      return _recordDao;
    } else {
      synchronized(this) {
        if(_recordDao == null) {
          _recordDao = new TransitNodeDaoImpl(this);
        }
        return _recordDao;
      }
    }
  }

  // Returns the GeofenceRegionDaoImpl behind BeaconDaoProvider, which is built once and then read
  // without locking.
  @Override
  public BeaconDaoProvider beaconDaoProvider() {
    if (_beaconDaoProvider != null) {
      return _beaconDaoProvider;
    } else {
      synchronized(this) {
        if(_beaconDaoProvider == null) {
          _beaconDaoProvider = new GeofenceRegionDaoImpl(this);
        }
        return _beaconDaoProvider;
      }
    }
  }

  // Lazily creates one FeedDaoImpl for the LocalDataStore type. It is separate from the
  // InfoNudgeDaoProvider that feedDaoProvider() returns.
  @Override
  public LocalDataStore localDataStore() {
    if (_localDataStore != null) {
      return _localDataStore;
    } else {
      synchronized(this) {
        if(_localDataStore == null) {
          _localDataStore = new FeedDaoImpl(this);
        }
        return _localDataStore;
      }
    }
  }
}
