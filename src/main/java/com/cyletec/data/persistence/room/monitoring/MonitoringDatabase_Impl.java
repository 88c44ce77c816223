/*
 * Backs MonitoringDatabase with a concrete SQLite schema of 23 tables for device monitoring
 * records, such as locations, battery readings, beacon sightings, step counts and activity
 * samples. createOpenHelper builds a callback that can create, drop and validate every table, and
 * that enables foreign keys when a connection opens. The helper it returns comes from the factory
 * in the supplied DatabaseConfiguration. Each DAO getter builds its implementation once, passing
 * this database, and caches it in a volatile field under the instance lock. clearAllTables empties
 * all 23 tables in one transaction and then compacts the file. The type-converter map and the
 * invalidation tracker name the same DAOs and tables.
 */
package com.cyletec.data.persistence.room.monitoring;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.cyletec.ActivityRecordDao;
import com.cyletec.ActivityRecordDaoImpl;
import com.cyletec.AppTerminationEventDao;
import com.cyletec.BatteryDao;
import com.cyletec.BatteryLevelDao;
import com.cyletec.BatteryStatusDao;
import com.cyletec.BeaconInfoDao;
import com.cyletec.BeaconRangingDao;
import com.cyletec.BeaconVisitDao;
import com.cyletec.BeaconVisitStateDao;
import com.cyletec.BiBoReadyEventDao;
import com.cyletec.BiboReadyDaoImpl;
import com.cyletec.ColumnInfoSpec;
import com.cyletec.CurrentBiBoReadyStateDao;
import com.cyletec.CurrentVisitDao;
import com.cyletec.CurrentVisitDaoImpl;
import com.cyletec.DatabaseCallback;
import com.cyletec.DatabaseConfiguration;
import com.cyletec.DbUtil;
import com.cyletec.ForeignKeyPragmaTask;
import com.cyletec.ForeignKeySpec;
import com.cyletec.IndexSpec;
import com.cyletec.InvalidationTracker;
import com.cyletec.LocationDao;
import com.cyletec.Migration;
import com.cyletec.MonitorStateDao;
import com.cyletec.MonitorStateDaoImpl;
import com.cyletec.MonitorStateDaoImpl2;
import com.cyletec.NetworkStateDao;
import com.cyletec.NetworkStateDaoImpl;
import com.cyletec.NetworkStateDaoImpl2;
import com.cyletec.OpenHelperDelegate;
import com.cyletec.PedometerDao;
import com.cyletec.RecordDao2;
import com.cyletec.RegionEventDao;
import com.cyletec.RoomLocationStore;
import com.cyletec.SchemaCallback;
import com.cyletec.SchemaValidationResult;
import com.cyletec.SqlBatchExecutor;
import com.cyletec.TableInfo;
import com.cyletec.TerminationEventDao;
import com.cyletec.TicketDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import androidx.room.util.DBUtil;

/**
 * Shared state is the 14 lazily filled DAO fields, all guarded by synchronizing on this instance,
 * plus the inherited mDatabase and mCallbacks that the open-helper callback reads and writes.
 * Unchecked and deprecation warnings are suppressed for the whole class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MonitoringDatabase_Impl extends MonitoringDatabase {
  // Filled on the first call to getFeatureFlags with a MonitorStateDaoImpl. It is volatile so that
  // the unlocked null check in the getter sees a fully published instance.
  private volatile MonitorStateDao _monitorStateDao;

  // Cached ActivityRecordDaoImpl created by getRequiredConvertersTickets; null until that first
  // call.
  private volatile ActivityRecordDao _motionDao;

  // Cached NetworkStateDaoImpl created by getSearch.
  private volatile NetworkStateDao _networkStateDao;

  // Cached TerminationEventDao created by getBilling.
  private volatile AppTerminationEventDao _appTerminationEventDao;

  // Cached BatteryDao created by getNavigation.
  private volatile BatteryLevelDao _batteryLevelDao;

  // Cached BeaconRangingDao created by getTracking2.
  private volatile BatteryStatusDao _batteryStatusDao;

  // Cached BeaconVisitDao created by getDeepLinks.
  private volatile BeaconInfoDao _beaconInfoDao;

  // Cached BiboReadyDaoImpl created by getCart.
  private volatile RecordDao2 _beaconVisitDao;

  // Cached RoomLocationStore created by getMaps.
  private volatile BeaconVisitStateDao _beaconVisitStateDao;

  // Cached MonitorStateDaoImpl2 created by getLocation.
  private volatile TicketDao _beaconRangingEventDao;

  // Cached NetworkStateDaoImpl2 created by getTickets.
  private volatile BiBoReadyEventDao _biBoReadyEventDao;

  // Cached PedometerDao created by getTracking.
  private volatile CurrentBiBoReadyStateDao _currentBiBoReadyStateDao;

  // Cached CurrentVisitDaoImpl created by getProfile.
  private volatile CurrentVisitDao _currentVisitDao;

  // Cached RegionEventDao created by getRouting.
  private volatile LocationDao _locationDao;

  // Builds the SupportSQLiteOpenHelper for this database. The schema callback below is wrapped in
  // an OpenHelperDelegate together with config and two identity strings, and the result is handed
  // to config.sqliteOpenHelperFactory.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // SchemaCallback receives 59, and the delegate receives two strings after the callback. The
    // first of those strings is the same value that createAllTables writes into
    // room_master_table.identity_hash, so a change to one of them needs a matching change to the
    // other.
    final SupportSQLiteOpenHelper.Callback _openCallback = new OpenHelperDelegate(config, new SchemaCallback(59) {
      // Creates every table and the one index, all with IF NOT EXISTS. Running it against a
      // database that already has some tables adds only the missing ones. An existing table with
      // different columns is left as it is, and onValidateSchema would then report it.
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Tables keyed by a single TEXT timestamp hold at most one row per timestamp string; for
        // example, a second app_termination_event with the same terminatedAt violates the primary
        // key. beacon_info references beacon_ranging_event before that table is created. SQLite
        // accepts this because it does not check the parent table when the child is created. With
        // foreign keys on, deleting a ranging event deletes its beacon_info rows.
        SqlBatchExecutor.execute(db, "CREATE TABLE IF NOT EXISTS `app_termination_event` (`terminatedAt` TEXT NOT NULL, `recordedAt` TEXT NOT NULL, `activeSince` TEXT NOT NULL, `reason` TEXT NOT NULL, `reasonDescription` TEXT, `upload` INTEGER NOT NULL, PRIMARY KEY(`terminatedAt`))", "CREATE TABLE IF NOT EXISTS `battery_level` (`timestamp` TEXT NOT NULL, `level` REAL NOT NULL, `upload` INTEGER NOT NULL, PRIMARY KEY(`timestamp`))", "CREATE TABLE IF NOT EXISTS `battery_status` (`timestamp` TEXT NOT NULL, `state` INTEGER NOT NULL, `upload` INTEGER NOT NULL, PRIMARY KEY(`timestamp`))", "CREATE TABLE IF NOT EXISTS `beacon_info` (`recordedAt` TEXT NOT NULL, `rangingStarted` TEXT NOT NULL, `beaconId1` TEXT NOT NULL, `beaconId2` TEXT, `beaconId3` TEXT, `rssi` INTEGER NOT NULL, `txPower` INTEGER NOT NULL, `distance` REAL NOT NULL, `proximity` TEXT, PRIMARY KEY(`recordedAt`), FOREIGN KEY(`rangingStarted`) REFERENCES `beacon_ranging_event`(`startTime`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The index on beacon_info.rangingStarted indexes the child side of the only foreign key.
        // beacon_visit and beacon_visit_state use four-column keys: two visits with the same
        // startTime but a different id3 coexist, while a repeat of all four values conflicts.
        SqlBatchExecutor.execute(db, "CREATE INDEX IF NOT EXISTS `index_beacon_info_rangingStarted` ON `beacon_info` (`rangingStarted`)", "CREATE TABLE IF NOT EXISTS `beacon_visit` (`type` TEXT NOT NULL, `id1` TEXT NOT NULL, `id2` TEXT NOT NULL, `id3` TEXT NOT NULL, `startTime` TEXT NOT NULL, `endTime` TEXT NOT NULL, `upload` INTEGER NOT NULL, `averageDistance` REAL NOT NULL, PRIMARY KEY(`startTime`, `id1`, `id2`, `id3`))", "CREATE TABLE IF NOT EXISTS `beacon_visit_state` (`timestamp` TEXT NOT NULL, `type` TEXT NOT NULL, `id1` TEXT NOT NULL, `id2` TEXT NOT NULL, `id3` TEXT NOT NULL, `distance` REAL NOT NULL, PRIMARY KEY(`timestamp`, `id1`, `id2`, `id3`))", "CREATE TABLE IF NOT EXISTS `beacon_ranging_event` (`startTime` TEXT NOT NULL, `endTime` TEXT, `upload` INTEGER NOT NULL, PRIMARY KEY(`startTime`))");
        // bibo_ready_event is the only table with a column default, so an insert that omits upload
        // stores 0. current_bibo_ready_state is keyed by an INTEGER id, which in SQLite aliases
        // the rowid, unlike the TEXT timestamp keys elsewhere. All fourteen location columns are
        // NOT NULL, so every accuracy and bearing value must be supplied.
        SqlBatchExecutor.execute(db, "CREATE TABLE IF NOT EXISTS `bibo_ready_event` (`timestamp` TEXT NOT NULL, `ready` INTEGER NOT NULL, `reasons` TEXT, `upload` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`timestamp`))", "CREATE TABLE IF NOT EXISTS `current_bibo_ready_state` (`id` INTEGER NOT NULL, `timestamp` TEXT NOT NULL, `ready` INTEGER NOT NULL, `reasons` TEXT, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `current_visit` (`timestamp` TEXT NOT NULL, `radius` REAL NOT NULL, `lat` REAL NOT NULL, `lon` REAL NOT NULL, PRIMARY KEY(`timestamp`))", "CREATE TABLE IF NOT EXISTS `location` (`timestamp` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `horizontalAccuracy` REAL NOT NULL, `altitude` REAL NOT NULL, `verticalAccuracy` REAL NOT NULL, `speed` REAL NOT NULL, `speedAccuracy` REAL NOT NULL, `bearing` REAL NOT NULL, `bearingAccuracy` REAL NOT NULL, `recordedAt` TEXT NOT NULL, `mocked` INTEGER NOT NULL, `recordedInForeground` INTEGER NOT NULL, `upload` INTEGER NOT NULL, PRIMARY KEY(`timestamp`))");
        // monitor_state and user_motion use two-column keys, so one timestamp may carry several
        // rows as long as monitor or activityType differs; for example, two monitors reporting at
        // the same instant both fit. monitor_state.reason is nullable, while every other column in
        // these four tables is NOT NULL.
        SqlBatchExecutor.execute(db, "CREATE TABLE IF NOT EXISTS `monitor_state` (`timestamp` TEXT NOT NULL, `monitor` TEXT NOT NULL, `state` TEXT NOT NULL, `reason` TEXT, `upload` INTEGER NOT NULL, PRIMARY KEY(`timestamp`, `monitor`))", "CREATE TABLE IF NOT EXISTS `user_motion` (`timestamp` TEXT NOT NULL, `activityType` TEXT NOT NULL, `recordedAt` TEXT NOT NULL, `confidence` INTEGER NOT NULL, `upload` INTEGER NOT NULL, PRIMARY KEY(`timestamp`, `activityType`))", "CREATE TABLE IF NOT EXISTS `network_state` (`timestamp` TEXT NOT NULL, `networkType` TEXT NOT NULL, `internetAvailable` INTEGER NOT NULL, `upload` INTEGER NOT NULL, PRIMARY KEY(`timestamp`))", "CREATE TABLE IF NOT EXISTS `pedometer` (`startTime` TEXT NOT NULL, `endTime` TEXT NOT NULL, `steps` INTEGER NOT NULL, `upload` INTEGER NOT NULL, PRIMARY KEY(`startTime`))");
        // pedometer_step_count has no upload column, as is also true of current_visit,
        // current_bibo_ready_state and beacon_visit_state. region_event is keyed by timestamp and
        // regionId, so one timestamp can record events for several regions.
        SqlBatchExecutor.execute(db, "CREATE TABLE IF NOT EXISTS `pedometer_step_count` (`timestamp` TEXT NOT NULL, `steps` INTEGER NOT NULL, PRIMARY KEY(`timestamp`))", "CREATE TABLE IF NOT EXISTS `pressure` (`timestamp` TEXT NOT NULL, `pressure` INTEGER NOT NULL, `upload` INTEGER NOT NULL, PRIMARY KEY(`timestamp`))", "CREATE TABLE IF NOT EXISTS `region_event` (`timestamp` TEXT NOT NULL, `regionId` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `radius` REAL NOT NULL, `eventType` TEXT NOT NULL, `type` TEXT NOT NULL, `upload` INTEGER NOT NULL, PRIMARY KEY(`timestamp`, `regionId`))", "CREATE TABLE IF NOT EXISTS `step_count` (`timestamp` TEXT NOT NULL, `steps` INTEGER NOT NULL, `upload` INTEGER NOT NULL, PRIMARY KEY(`timestamp`))");
        // user_activity and user_activity_transition allow several rows per timestamp, told apart
        // by activityType and by activity. visit is keyed by arrival alone, so two visits with the
        // same arrival text conflict even when their coordinates differ.
        SqlBatchExecutor.execute(db, "CREATE TABLE IF NOT EXISTS `significant_motion` (`timestamp` TEXT NOT NULL, `upload` INTEGER NOT NULL, PRIMARY KEY(`timestamp`))", "CREATE TABLE IF NOT EXISTS `user_activity` (`timestamp` TEXT NOT NULL, `recordedAt` TEXT NOT NULL, `activityType` TEXT NOT NULL, `confidence` INTEGER NOT NULL, `upload` INTEGER NOT NULL, PRIMARY KEY(`timestamp`, `activityType`))", "CREATE TABLE IF NOT EXISTS `user_activity_transition` (`timestamp` TEXT NOT NULL, `activity` TEXT NOT NULL, `transition` TEXT NOT NULL, `upload` INTEGER NOT NULL, PRIMARY KEY(`timestamp`, `activity`))", "CREATE TABLE IF NOT EXISTS `visit` (`arrival` TEXT NOT NULL, `departure` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `radius` REAL NOT NULL, `recordedAt` TEXT NOT NULL, `upload` INTEGER NOT NULL, PRIMARY KEY(`arrival`))");
        // room_master_table is created outside the batches. It is not listed in dropAllTables,
        // clearAllTables, onValidateSchema or the invalidation tracker.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps a single row, so running createAllTables
        // again overwrites the stored identity string rather than duplicating it.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3ef19000966201bf080a08b247f88750')");
      }

      // Drops all 23 tables with IF EXISTS, so tables that are already missing are skipped without
      // error. room_master_table is not dropped.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // beacon_info, the child of the only foreign key, is dropped here, before its parent
        // beacon_ranging_event is dropped in the next batch.
        SqlBatchExecutor.execute(db, "DROP TABLE IF EXISTS `app_termination_event`", "DROP TABLE IF EXISTS `battery_level`", "DROP TABLE IF EXISTS `battery_status`", "DROP TABLE IF EXISTS `beacon_info`");
        SqlBatchExecutor.execute(db, "DROP TABLE IF EXISTS `beacon_visit`", "DROP TABLE IF EXISTS `beacon_visit_state`", "DROP TABLE IF EXISTS `beacon_ranging_event`", "DROP TABLE IF EXISTS `bibo_ready_event`");
        SqlBatchExecutor.execute(db, "DROP TABLE IF EXISTS `current_bibo_ready_state`", "DROP TABLE IF EXISTS `current_visit`", "DROP TABLE IF EXISTS `location`", "DROP TABLE IF EXISTS `monitor_state`");
        SqlBatchExecutor.execute(db, "DROP TABLE IF EXISTS `user_motion`", "DROP TABLE IF EXISTS `network_state`", "DROP TABLE IF EXISTS `pedometer`", "DROP TABLE IF EXISTS `pedometer_step_count`");
        SqlBatchExecutor.execute(db, "DROP TABLE IF EXISTS `pressure`", "DROP TABLE IF EXISTS `region_event`", "DROP TABLE IF EXISTS `step_count`", "DROP TABLE IF EXISTS `significant_motion`");
        // With these last three drops, every table created in createAllTables is dropped. A new
        // table has to be added in both places.
        db.execSQL("DROP TABLE IF EXISTS `user_activity`");
        db.execSQL("DROP TABLE IF EXISTS `user_activity_transition`");
        db.execSQL("DROP TABLE IF EXISTS `visit`");
        List<? extends DatabaseCallback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (DatabaseCallback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Passes db to onCreate of each DatabaseCallback in mCallbacks. The list is read once into a
      // local, and a null list skips the loop.
      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        List<? extends DatabaseCallback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (DatabaseCallback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      // Prepares an opened connection: it records the connection, turns on foreign key enforcement
      // and then calls the inherited internalInitialize.
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // Stores the connection in the inherited mDatabase field before any other step in this
        // method.
        mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        internalInitialize(db);
        List<? extends DatabaseCallback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (DatabaseCallback _callback : _callbacks) {
            _callback.onUpgrade(db);
          }
        }
      }

      // Does nothing before a migration; the only migration step in this callback is in
      // onPostMigrate.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
      }

      // After a migration, runs a ForeignKeyPragmaTask built on the same connection through
      // DBUtil.runTask.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
        DBUtil.runTask(new ForeignKeyPragmaTask(db));
      }

      // Compares each of the 23 tables with the schema this code expects and stops at the first
      // mismatch. On a mismatch it returns an invalid result whose message names the table and its
      // entity class and prints the expected and found TableInfo. Tables are checked in creation
      // order, so when several differ only the earliest is reported. A valid result with a null
      // message is returned only when every table matches.
      @Override
      public SchemaValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Each block follows the same steps: build the expected columns keyed by name, build the
        // expected foreign keys and indices, wrap them in a TableInfo, then read the actual table
        // and compare the two with equals. The HashMap capacity equals the column count, six here.
        final HashMap<String, ColumnInfoSpec> _columnsAppTerminationEvent = new HashMap<String, ColumnInfoSpec>(6);
        // Going by the SQL, the first argument is the column's 1-based position in the primary
        // key, with 0 for non-key columns, and the last is true when NOT NULL is declared.
        // terminatedAt is the sole key column, so it gets 1.
        _columnsAppTerminationEvent.put("terminatedAt", new ColumnInfoSpec(1, 1, "terminatedAt", "TEXT", null, true));
        _columnsAppTerminationEvent.put("recordedAt", new ColumnInfoSpec(0, 1, "recordedAt", "TEXT", null, true));
        _columnsAppTerminationEvent.put("activeSince", new ColumnInfoSpec(0, 1, "activeSince", "TEXT", null, true));
        _columnsAppTerminationEvent.put("reason", new ColumnInfoSpec(0, 1, "reason", "TEXT", null, true));
        // reasonDescription is the only column in this table declared without NOT NULL, so its
        // last flag is false.
        _columnsAppTerminationEvent.put("reasonDescription", new ColumnInfoSpec(0, 1, "reasonDescription", "TEXT", null, false));
        _columnsAppTerminationEvent.put("upload", new ColumnInfoSpec(0, 1, "upload", "INTEGER", null, true));
        // Empty sets state that the table is expected to have no foreign keys and no indices.
        final Set<ForeignKeySpec> _foreignKeysAppTerminationEvent = new HashSet<ForeignKeySpec>(0);
        final Set<IndexSpec> _indicesAppTerminationEvent = new HashSet<IndexSpec>(0);
        final TableInfo _infoAppTerminationEvent = new TableInfo("app_termination_event", _columnsAppTerminationEvent, _foreignKeysAppTerminationEvent, _indicesAppTerminationEvent);
        // TableInfo.read is given the same table name, and equality with the expected TableInfo
        // decides whether validation continues.
        final TableInfo _existingAppTerminationEvent = TableInfo.read(db, "app_termination_event");
        if (!_infoAppTerminationEvent.equals(_existingAppTerminationEvent)) {
          // Returning here skips every remaining table. The message puts the table and entity
          // names, the expected TableInfo and the found one on separate lines.
          return new SchemaValidationResult(false, "app_termination_event(com.cyletec.data.persistence.model.monitoring.AppTerminationEventEntity).\n"
                  + " Expected:\n" + _infoAppTerminationEvent + "\n"
                  + " Found:\n" + _existingAppTerminationEvent);
        }
        // battery_level has a single key column, timestamp. level is a NOT NULL REAL, so a
        // fractional reading such as 0.5 is stored as it is.
        final HashMap<String, ColumnInfoSpec> _columnsBatteryLevel = new HashMap<String, ColumnInfoSpec>(3);
        _columnsBatteryLevel.put("timestamp", new ColumnInfoSpec(1, 1, "timestamp", "TEXT", null, true));
        _columnsBatteryLevel.put("level", new ColumnInfoSpec(0, 1, "level", "REAL", null, true));
        _columnsBatteryLevel.put("upload", new ColumnInfoSpec(0, 1, "upload", "INTEGER", null, true));
        final Set<ForeignKeySpec> _foreignKeysBatteryLevel = new HashSet<ForeignKeySpec>(0);
        final Set<IndexSpec> _indicesBatteryLevel = new HashSet<IndexSpec>(0);
        final TableInfo _infoBatteryLevel = new TableInfo("battery_level", _columnsBatteryLevel, _foreignKeysBatteryLevel, _indicesBatteryLevel);
        final TableInfo _existingBatteryLevel = TableInfo.read(db, "battery_level");
        if (!_infoBatteryLevel.equals(_existingBatteryLevel)) {
          return new SchemaValidationResult(false, "battery_level(com.cyletec.data.persistence.model.monitoring.BatteryLevelEntity).\n"
                  + " Expected:\n" + _infoBatteryLevel + "\n"
                  + " Found:\n" + _existingBatteryLevel);
        }
        // battery_status stores state as INTEGER, and all three of its columns are NOT NULL.
        final HashMap<String, ColumnInfoSpec> _columnsBatteryStatus = new HashMap<String, ColumnInfoSpec>(3);
        _columnsBatteryStatus.put("timestamp", new ColumnInfoSpec(1, 1, "timestamp", "TEXT", null, true));
        _columnsBatteryStatus.put("state", new ColumnInfoSpec(0, 1, "state", "INTEGER", null, true));
        _columnsBatteryStatus.put("upload", new ColumnInfoSpec(0, 1, "upload", "INTEGER", null, true));
        final Set<ForeignKeySpec> _foreignKeysBatteryStatus = new HashSet<ForeignKeySpec>(0);
        final Set<IndexSpec> _indicesBatteryStatus = new HashSet<IndexSpec>(0);
        final TableInfo _infoBatteryStatus = new TableInfo("battery_status", _columnsBatteryStatus, _foreignKeysBatteryStatus, _indicesBatteryStatus);
        final TableInfo _existingBatteryStatus = TableInfo.read(db, "battery_status");
        if (!_infoBatteryStatus.equals(_existingBatteryStatus)) {
          return new SchemaValidationResult(false, "battery_status(com.cyletec.data.persistence.model.monitoring.BatteryStatusEntity).\n"
                  + " Expected:\n" + _infoBatteryStatus + "\n"
                  + " Found:\n" + _existingBatteryStatus);
        }
        // In beacon_info, recordedAt is the key. beaconId2, beaconId3 and proximity are the
        // nullable columns, so their last flag is false.
        final HashMap<String, ColumnInfoSpec> _columnsBeaconInfo = new HashMap<String, ColumnInfoSpec>(9);
        _columnsBeaconInfo.put("recordedAt", new ColumnInfoSpec(1, 1, "recordedAt", "TEXT", null, true));
        _columnsBeaconInfo.put("rangingStarted", new ColumnInfoSpec(0, 1, "rangingStarted", "TEXT", null, true));
        _columnsBeaconInfo.put("beaconId1", new ColumnInfoSpec(0, 1, "beaconId1", "TEXT", null, true));
        _columnsBeaconInfo.put("beaconId2", new ColumnInfoSpec(0, 1, "beaconId2", "TEXT", null, false));
        _columnsBeaconInfo.put("beaconId3", new ColumnInfoSpec(0, 1, "beaconId3", "TEXT", null, false));
        _columnsBeaconInfo.put("rssi", new ColumnInfoSpec(0, 1, "rssi", "INTEGER", null, true));
        _columnsBeaconInfo.put("txPower", new ColumnInfoSpec(0, 1, "txPower", "INTEGER", null, true));
        _columnsBeaconInfo.put("distance", new ColumnInfoSpec(0, 1, "distance", "REAL", null, true));
        _columnsBeaconInfo.put("proximity", new ColumnInfoSpec(0, 1, "proximity", "TEXT", null, false));
        final Set<ForeignKeySpec> _foreignKeysBeaconInfo = new HashSet<ForeignKeySpec>(1);
        // The single foreign key maps rangingStarted to beacon_ranging_event.startTime. Going by
        // the SQL, the second argument is the ON DELETE action CASCADE and the third is the ON
        // UPDATE action NO ACTION.
        _foreignKeysBeaconInfo.add(new ForeignKeySpec("beacon_ranging_event", "CASCADE", "NO ACTION", Arrays.asList("rangingStarted"), Arrays.asList("startTime")));
        final Set<IndexSpec> _indicesBeaconInfo = new HashSet<IndexSpec>(1);
        // Expects the index created in createAllTables: one ascending column, with false matching
        // the index's lack of UNIQUE.
        _indicesBeaconInfo.add(new IndexSpec("index_beacon_info_rangingStarted", Arrays.asList("rangingStarted"), Arrays.asList("ASC"), false));
        final TableInfo _infoBeaconInfo = new TableInfo("beacon_info", _columnsBeaconInfo, _foreignKeysBeaconInfo, _indicesBeaconInfo);
        final TableInfo _existingBeaconInfo = TableInfo.read(db, "beacon_info");
        if (!_infoBeaconInfo.equals(_existingBeaconInfo)) {
          return new SchemaValidationResult(false, "beacon_info(com.cyletec.data.persistence.model.monitoring.BeaconInfoEntity).\n"
                  + " Expected:\n" + _infoBeaconInfo + "\n"
                  + " Found:\n" + _existingBeaconInfo);
        }
        // beacon_visit puts type first in the map but gives it key position 0. startTime, id1, id2
        // and id3 get positions 1 to 4, in the order of PRIMARY KEY(startTime, id1, id2, id3). A
        // HashMap keeps no insertion order, so only these numbers carry the key order.
        final HashMap<String, ColumnInfoSpec> _columnsBeaconVisit = new HashMap<String, ColumnInfoSpec>(8);
        _columnsBeaconVisit.put("type", new ColumnInfoSpec(0, 1, "type", "TEXT", null, true));
        _columnsBeaconVisit.put("id1", new ColumnInfoSpec(2, 1, "id1", "TEXT", null, true));
        _columnsBeaconVisit.put("id2", new ColumnInfoSpec(3, 1, "id2", "TEXT", null, true));
        _columnsBeaconVisit.put("id3", new ColumnInfoSpec(4, 1, "id3", "TEXT", null, true));
        _columnsBeaconVisit.put("startTime", new ColumnInfoSpec(1, 1, "startTime", "TEXT", null, true));
        _columnsBeaconVisit.put("endTime", new ColumnInfoSpec(0, 1, "endTime", "TEXT", null, true));
        _columnsBeaconVisit.put("upload", new ColumnInfoSpec(0, 1, "upload", "INTEGER", null, true));
        _columnsBeaconVisit.put("averageDistance", new ColumnInfoSpec(0, 1, "averageDistance", "REAL", null, true));
        final Set<ForeignKeySpec> _foreignKeysBeaconVisit = new HashSet<ForeignKeySpec>(0);
        final Set<IndexSpec> _indicesBeaconVisit = new HashSet<IndexSpec>(0);
        final TableInfo _infoBeaconVisit = new TableInfo("beacon_visit", _columnsBeaconVisit, _foreignKeysBeaconVisit, _indicesBeaconVisit);
        final TableInfo _existingBeaconVisit = TableInfo.read(db, "beacon_visit");
        if (!_infoBeaconVisit.equals(_existingBeaconVisit)) {
          return new SchemaValidationResult(false, "beacon_visit(com.cyletec.data.persistence.model.monitoring.BeaconVisitEntity).\n"
                  + " Expected:\n" + _infoBeaconVisit + "\n"
                  + " Found:\n" + _existingBeaconVisit);
        }
        // beacon_visit_state follows the same pattern, with timestamp instead of startTime at key
        // position 1. It has no upload column.
        final HashMap<String, ColumnInfoSpec> _columnsBeaconVisitState = new HashMap<String, ColumnInfoSpec>(6);
        _columnsBeaconVisitState.put("timestamp", new ColumnInfoSpec(1, 1, "timestamp", "TEXT", null, true));
        _columnsBeaconVisitState.put("type", new ColumnInfoSpec(0, 1, "type", "TEXT", null, true));
        _columnsBeaconVisitState.put("id1", new ColumnInfoSpec(2, 1, "id1", "TEXT", null, true));
        _columnsBeaconVisitState.put("id2", new ColumnInfoSpec(3, 1, "id2", "TEXT", null, true));
        _columnsBeaconVisitState.put("id3", new ColumnInfoSpec(4, 1, "id3", "TEXT", null, true));
        _columnsBeaconVisitState.put("distance", new ColumnInfoSpec(0, 1, "distance", "REAL", null, true));
        final Set<ForeignKeySpec> _foreignKeysBeaconVisitState = new HashSet<ForeignKeySpec>(0);
        final Set<IndexSpec> _indicesBeaconVisitState = new HashSet<IndexSpec>(0);
        final TableInfo _infoBeaconVisitState = new TableInfo("beacon_visit_state", _columnsBeaconVisitState, _foreignKeysBeaconVisitState, _indicesBeaconVisitState);
        final TableInfo _existingBeaconVisitState = TableInfo.read(db, "beacon_visit_state");
        if (!_infoBeaconVisitState.equals(_existingBeaconVisitState)) {
          return new SchemaValidationResult(false, "beacon_visit_state(com.cyletec.data.persistence.model.monitoring.BeaconVisitStateEntity).\n"
                  + " Expected:\n" + _infoBeaconVisitState + "\n"
                  + " Found:\n" + _existingBeaconVisitState);
        }
        // beacon_ranging_event is the parent of beacon_info. endTime is nullable, so a row can be
        // stored without an end time.
        final HashMap<String, ColumnInfoSpec> _columnsBeaconRangingEvent = new HashMap<String, ColumnInfoSpec>(3);
        _columnsBeaconRangingEvent.put("startTime", new ColumnInfoSpec(1, 1, "startTime", "TEXT", null, true));
        _columnsBeaconRangingEvent.put("endTime", new ColumnInfoSpec(0, 1, "endTime", "TEXT", null, false));
        _columnsBeaconRangingEvent.put("upload", new ColumnInfoSpec(0, 1, "upload", "INTEGER", null, true));
        final Set<ForeignKeySpec> _foreignKeysBeaconRangingEvent = new HashSet<ForeignKeySpec>(0);
        final Set<IndexSpec> _indicesBeaconRangingEvent = new HashSet<IndexSpec>(0);
        final TableInfo _infoBeaconRangingEvent = new TableInfo("beacon_ranging_event", _columnsBeaconRangingEvent, _foreignKeysBeaconRangingEvent, _indicesBeaconRangingEvent);
        final TableInfo _existingBeaconRangingEvent = TableInfo.read(db, "beacon_ranging_event");
        if (!_infoBeaconRangingEvent.equals(_existingBeaconRangingEvent)) {
          return new SchemaValidationResult(false, "beacon_ranging_event(com.cyletec.data.persistence.model.monitoring.BeaconRangingEventEntity).\n"
                  + " Expected:\n" + _infoBeaconRangingEvent + "\n"
                  + " Found:\n" + _existingBeaconRangingEvent);
        }
        // In bibo_ready_event, reasons is nullable and every other column is NOT NULL.
        final HashMap<String, ColumnInfoSpec> _columnsBiboReadyEvent = new HashMap<String, ColumnInfoSpec>(4);
        _columnsBiboReadyEvent.put("timestamp", new ColumnInfoSpec(1, 1, "timestamp", "TEXT", null, true));
        _columnsBiboReadyEvent.put("ready", new ColumnInfoSpec(0, 1, "ready", "INTEGER", null, true));
        _columnsBiboReadyEvent.put("reasons", new ColumnInfoSpec(0, 1, "reasons", "TEXT", null, false));
        // The fifth argument is "0" here, matching DEFAULT 0 in the SQL. It is the only non-null
        // default in the whole schema, so the SQL and this spec have to change together.
        _columnsBiboReadyEvent.put("upload", new ColumnInfoSpec(0, 1, "upload", "INTEGER", "0", true));
        final Set<ForeignKeySpec> _foreignKeysBiboReadyEvent = new HashSet<ForeignKeySpec>(0);
        final Set<IndexSpec> _indicesBiboReadyEvent = new HashSet<IndexSpec>(0);
        final TableInfo _infoBiboReadyEvent = new TableInfo("bibo_ready_event", _columnsBiboReadyEvent, _foreignKeysBiboReadyEvent, _indicesBiboReadyEvent);
        final TableInfo _existingBiboReadyEvent = TableInfo.read(db, "bibo_ready_event");
        if (!_infoBiboReadyEvent.equals(_existingBiboReadyEvent)) {
          return new SchemaValidationResult(false, "bibo_ready_event(com.cyletec.data.persistence.model.monitoring.BiBoReadyStateEventEntity).\n"
                  + " Expected:\n" + _infoBiboReadyEvent + "\n"
                  + " Found:\n" + _existingBiboReadyEvent);
        }
        // current_bibo_ready_state is keyed by the INTEGER id instead of a timestamp, and reasons
        // is its only nullable column.
        final HashMap<String, ColumnInfoSpec> _columnsCurrentBiboReadyState = new HashMap<String, ColumnInfoSpec>(4);
        _columnsCurrentBiboReadyState.put("id", new ColumnInfoSpec(1, 1, "id", "INTEGER", null, true));
        _columnsCurrentBiboReadyState.put("timestamp", new ColumnInfoSpec(0, 1, "timestamp", "TEXT", null, true));
        _columnsCurrentBiboReadyState.put("ready", new ColumnInfoSpec(0, 1, "ready", "INTEGER", null, true));
        _columnsCurrentBiboReadyState.put("reasons", new ColumnInfoSpec(0, 1, "reasons", "TEXT", null, false));
        final Set<ForeignKeySpec> _foreignKeysCurrentBiboReadyState = new HashSet<ForeignKeySpec>(0);
        final Set<IndexSpec> _indicesCurrentBiboReadyState = new HashSet<IndexSpec>(0);
        final TableInfo _infoCurrentBiboReadyState = new TableInfo("current_bibo_ready_state", _columnsCurrentBiboReadyState, _foreignKeysCurrentBiboReadyState, _indicesCurrentBiboReadyState);
        final TableInfo _existingCurrentBiboReadyState = TableInfo.read(db, "current_bibo_ready_state");
        if (!_infoCurrentBiboReadyState.equals(_existingCurrentBiboReadyState)) {
          return new SchemaValidationResult(false, "current_bibo_ready_state(com.cyletec.data.persistence.model.monitoring.CurrentBiBoReadyStateEntity).\n"
                  + " Expected:\n" + _infoCurrentBiboReadyState + "\n"
                  + " Found:\n" + _existingCurrentBiboReadyState);
        }
        // current_visit has a timestamp key, with radius, lat and lon as NOT NULL REAL columns and
        // no upload flag.
        final HashMap<String, ColumnInfoSpec> _columnsCurrentVisit = new HashMap<String, ColumnInfoSpec>(4);
        _columnsCurrentVisit.put("timestamp", new ColumnInfoSpec(1, 1, "timestamp", "TEXT", null, true));
        _columnsCurrentVisit.put("radius", new ColumnInfoSpec(0, 1, "radius", "REAL", null, true));
        _columnsCurrentVisit.put("lat", new ColumnInfoSpec(0, 1, "lat", "REAL", null, true));
        _columnsCurrentVisit.put("lon", new ColumnInfoSpec(0, 1, "lon", "REAL", null, true));
        final Set<ForeignKeySpec> _foreignKeysCurrentVisit = new HashSet<ForeignKeySpec>(0);
        final Set<IndexSpec> _indicesCurrentVisit = new HashSet<IndexSpec>(0);
        final TableInfo _infoCurrentVisit = new TableInfo("current_visit", _columnsCurrentVisit, _foreignKeysCurrentVisit, _indicesCurrentVisit);
        final TableInfo _existingCurrentVisit = TableInfo.read(db, "current_visit");
        if (!_infoCurrentVisit.equals(_existingCurrentVisit)) {
          return new SchemaValidationResult(false, "current_visit(com.cyletec.data.persistence.model.monitoring.CurrentVisitEntity).\n"
                  + " Expected:\n" + _infoCurrentVisit + "\n"
                  + " Found:\n" + _existingCurrentVisit);
        }
        // All fourteen location columns are NOT NULL. mocked and recordedInForeground are stored
        // as INTEGER, and timestamp is the only key column.
        final HashMap<String, ColumnInfoSpec> _columnsLocation = new HashMap<String, ColumnInfoSpec>(14);
        _columnsLocation.put("timestamp", new ColumnInfoSpec(1, 1, "timestamp", "TEXT", null, true));
        _columnsLocation.put("latitude", new ColumnInfoSpec(0, 1, "latitude", "REAL", null, true));
        _columnsLocation.put("longitude", new ColumnInfoSpec(0, 1, "longitude", "REAL", null, true));
        _columnsLocation.put("horizontalAccuracy", new ColumnInfoSpec(0, 1, "horizontalAccuracy", "REAL", null, true));
        _columnsLocation.put("altitude", new ColumnInfoSpec(0, 1, "altitude", "REAL", null, true));
        _columnsLocation.put("verticalAccuracy", new ColumnInfoSpec(0, 1, "verticalAccuracy", "REAL", null, true));
        _columnsLocation.put("speed", new ColumnInfoSpec(0, 1, "speed", "REAL", null, true));
        _columnsLocation.put("speedAccuracy", new ColumnInfoSpec(0, 1, "speedAccuracy", "REAL", null, true));
        _columnsLocation.put("bearing", new ColumnInfoSpec(0, 1, "bearing", "REAL", null, true));
        _columnsLocation.put("bearingAccuracy", new ColumnInfoSpec(0, 1, "bearingAccuracy", "REAL", null, true));
        _columnsLocation.put("recordedAt", new ColumnInfoSpec(0, 1, "recordedAt", "TEXT", null, true));
        _columnsLocation.put("mocked", new ColumnInfoSpec(0, 1, "mocked", "INTEGER", null, true));
        _columnsLocation.put("recordedInForeground", new ColumnInfoSpec(0, 1, "recordedInForeground", "INTEGER", null, true));
        _columnsLocation.put("upload", new ColumnInfoSpec(0, 1, "upload", "INTEGER", null, true));
        final Set<ForeignKeySpec> _foreignKeysLocation = new HashSet<ForeignKeySpec>(0);
        final Set<IndexSpec> _indicesLocation = new HashSet<IndexSpec>(0);
        final TableInfo _infoLocation = new TableInfo("location", _columnsLocation, _foreignKeysLocation, _indicesLocation);
        final TableInfo _existingLocation = TableInfo.read(db, "location");
        if (!_infoLocation.equals(_existingLocation)) {
          return new SchemaValidationResult(false, "location(com.cyletec.data.persistence.model.monitoring.LocationEntity).\n"
                  + " Expected:\n" + _infoLocation + "\n"
                  + " Found:\n" + _existingLocation);
        }
        // In monitor_state, timestamp is key position 1 and monitor is position 2, matching
        // PRIMARY KEY(timestamp, monitor). reason is nullable.
        final HashMap<String, ColumnInfoSpec> _columnsMonitorState = new HashMap<String, ColumnInfoSpec>(5);
        _columnsMonitorState.put("timestamp", new ColumnInfoSpec(1, 1, "timestamp", "TEXT", null, true));
        _columnsMonitorState.put("monitor", new ColumnInfoSpec(2, 1, "monitor", "TEXT", null, true));
        _columnsMonitorState.put("state", new ColumnInfoSpec(0, 1, "state", "TEXT", null, true));
        _columnsMonitorState.put("reason", new ColumnInfoSpec(0, 1, "reason", "TEXT", null, false));
        _columnsMonitorState.put("upload", new ColumnInfoSpec(0, 1, "upload", "INTEGER", null, true));
        final Set<ForeignKeySpec> _foreignKeysMonitorState = new HashSet<ForeignKeySpec>(0);
        final Set<IndexSpec> _indicesMonitorState = new HashSet<IndexSpec>(0);
        final TableInfo _infoMonitorState = new TableInfo("monitor_state", _columnsMonitorState, _foreignKeysMonitorState, _indicesMonitorState);
        final TableInfo _existingMonitorState = TableInfo.read(db, "monitor_state");
        if (!_infoMonitorState.equals(_existingMonitorState)) {
          return new SchemaValidationResult(false, "monitor_state(com.cyletec.data.persistence.model.monitoring.MonitorStateEntity).\n"
                  + " Expected:\n" + _infoMonitorState + "\n"
                  + " Found:\n" + _existingMonitorState);
        }
        // In user_motion, key positions 1 and 2 go to timestamp and activityType, and the other
        // three columns are non-key and NOT NULL.
        final HashMap<String, ColumnInfoSpec> _columnsUserMotion = new HashMap<String, ColumnInfoSpec>(5);
        _columnsUserMotion.put("timestamp", new ColumnInfoSpec(1, 1, "timestamp", "TEXT", null, true));
        _columnsUserMotion.put("activityType", new ColumnInfoSpec(2, 1, "activityType", "TEXT", null, true));
        _columnsUserMotion.put("recordedAt", new ColumnInfoSpec(0, 1, "recordedAt", "TEXT", null, true));
        _columnsUserMotion.put("confidence", new ColumnInfoSpec(0, 1, "confidence", "INTEGER", null, true));
        _columnsUserMotion.put("upload", new ColumnInfoSpec(0, 1, "upload", "INTEGER", null, true));
        final Set<ForeignKeySpec> _foreignKeysUserMotion = new HashSet<ForeignKeySpec>(0);
        final Set<IndexSpec> _indicesUserMotion = new HashSet<IndexSpec>(0);
        final TableInfo _infoUserMotion = new TableInfo("user_motion", _columnsUserMotion, _foreignKeysUserMotion, _indicesUserMotion);
        final TableInfo _existingUserMotion = TableInfo.read(db, "user_motion");
        if (!_infoUserMotion.equals(_existingUserMotion)) {
          return new SchemaValidationResult(false, "user_motion(com.cyletec.data.persistence.model.monitoring.MotionEntity).\n"
                  + " Expected:\n" + _infoUserMotion + "\n"
                  + " Found:\n" + _existingUserMotion);
        }
        // In network_state, internetAvailable is an INTEGER NOT NULL column, and timestamp is the
        // only key.
        final HashMap<String, ColumnInfoSpec> _columnsNetworkState = new HashMap<String, ColumnInfoSpec>(4);
        _columnsNetworkState.put("timestamp", new ColumnInfoSpec(1, 1, "timestamp", "TEXT", null, true));
        _columnsNetworkState.put("networkType", new ColumnInfoSpec(0, 1, "networkType", "TEXT", null, true));
        _columnsNetworkState.put("internetAvailable", new ColumnInfoSpec(0, 1, "internetAvailable", "INTEGER", null, true));
        _columnsNetworkState.put("upload", new ColumnInfoSpec(0, 1, "upload", "INTEGER", null, true));
        final Set<ForeignKeySpec> _foreignKeysNetworkState = new HashSet<ForeignKeySpec>(0);
        final Set<IndexSpec> _indicesNetworkState = new HashSet<IndexSpec>(0);
        final TableInfo _infoNetworkState = new TableInfo("network_state", _columnsNetworkState, _foreignKeysNetworkState, _indicesNetworkState);
        final TableInfo _existingNetworkState = TableInfo.read(db, "network_state");
        if (!_infoNetworkState.equals(_existingNetworkState)) {
          return new SchemaValidationResult(false, "network_state(com.cyletec.data.persistence.model.monitoring.NetworkStateEntity).\n"
                  + " Expected:\n" + _infoNetworkState + "\n"
                  + " Found:\n" + _existingNetworkState);
        }
        // pedometer is keyed by startTime alone, so two intervals that start at the same instant
        // conflict even when their endTime values differ.
        final HashMap<String, ColumnInfoSpec> _columnsPedometer = new HashMap<String, ColumnInfoSpec>(4);
        _columnsPedometer.put("startTime", new ColumnInfoSpec(1, 1, "startTime", "TEXT", null, true));
        _columnsPedometer.put("endTime", new ColumnInfoSpec(0, 1, "endTime", "TEXT", null, true));
        _columnsPedometer.put("steps", new ColumnInfoSpec(0, 1, "steps", "INTEGER", null, true));
        _columnsPedometer.put("upload", new ColumnInfoSpec(0, 1, "upload", "INTEGER", null, true));
        final Set<ForeignKeySpec> _foreignKeysPedometer = new HashSet<ForeignKeySpec>(0);
        final Set<IndexSpec> _indicesPedometer = new HashSet<IndexSpec>(0);
        final TableInfo _infoPedometer = new TableInfo("pedometer", _columnsPedometer, _foreignKeysPedometer, _indicesPedometer);
        final TableInfo _existingPedometer = TableInfo.read(db, "pedometer");
        if (!_infoPedometer.equals(_existingPedometer)) {
          return new SchemaValidationResult(false, "pedometer(com.cyletec.data.persistence.model.monitoring.PedometerEntity).\n"
                  + " Expected:\n" + _infoPedometer + "\n"
                  + " Found:\n" + _existingPedometer);
        }
        // pedometer_step_count has only two columns and no upload column.
        final HashMap<String, ColumnInfoSpec> _columnsPedometerStepCount = new HashMap<String, ColumnInfoSpec>(2);
        _columnsPedometerStepCount.put("timestamp", new ColumnInfoSpec(1, 1, "timestamp", "TEXT", null, true));
        _columnsPedometerStepCount.put("steps", new ColumnInfoSpec(0, 1, "steps", "INTEGER", null, true));
        final Set<ForeignKeySpec> _foreignKeysPedometerStepCount = new HashSet<ForeignKeySpec>(0);
        final Set<IndexSpec> _indicesPedometerStepCount = new HashSet<IndexSpec>(0);
        final TableInfo _infoPedometerStepCount = new TableInfo("pedometer_step_count", _columnsPedometerStepCount, _foreignKeysPedometerStepCount, _indicesPedometerStepCount);
        final TableInfo _existingPedometerStepCount = TableInfo.read(db, "pedometer_step_count");
        if (!_infoPedometerStepCount.equals(_existingPedometerStepCount)) {
          return new SchemaValidationResult(false, "pedometer_step_count(com.cyletec.data.persistence.model.monitoring.PedometerStepCountEntity).\n"
                  + " Expected:\n" + _infoPedometerStepCount + "\n"
                  + " Found:\n" + _existingPedometerStepCount);
        }
        // pressure stores its reading as INTEGER, not REAL.
        final HashMap<String, ColumnInfoSpec> _columnsPressure = new HashMap<String, ColumnInfoSpec>(3);
        _columnsPressure.put("timestamp", new ColumnInfoSpec(1, 1, "timestamp", "TEXT", null, true));
        _columnsPressure.put("pressure", new ColumnInfoSpec(0, 1, "pressure", "INTEGER", null, true));
        _columnsPressure.put("upload", new ColumnInfoSpec(0, 1, "upload", "INTEGER", null, true));
        final Set<ForeignKeySpec> _foreignKeysPressure = new HashSet<ForeignKeySpec>(0);
        final Set<IndexSpec> _indicesPressure = new HashSet<IndexSpec>(0);
        final TableInfo _infoPressure = new TableInfo("pressure", _columnsPressure, _foreignKeysPressure, _indicesPressure);
        final TableInfo _existingPressure = TableInfo.read(db, "pressure");
        if (!_infoPressure.equals(_existingPressure)) {
          return new SchemaValidationResult(false, "pressure(com.cyletec.data.persistence.model.monitoring.PressureEntity).\n"
                  + " Expected:\n" + _infoPressure + "\n"
                  + " Found:\n" + _existingPressure);
        }
        // In region_event, timestamp and regionId get key positions 1 and 2, and the six other
        // columns are all NOT NULL.
        final HashMap<String, ColumnInfoSpec> _columnsRegionEvent = new HashMap<String, ColumnInfoSpec>(8);
        _columnsRegionEvent.put("timestamp", new ColumnInfoSpec(1, 1, "timestamp", "TEXT", null, true));
        _columnsRegionEvent.put("regionId", new ColumnInfoSpec(2, 1, "regionId", "TEXT", null, true));
        _columnsRegionEvent.put("latitude", new ColumnInfoSpec(0, 1, "latitude", "REAL", null, true));
        _columnsRegionEvent.put("longitude", new ColumnInfoSpec(0, 1, "longitude", "REAL", null, true));
        _columnsRegionEvent.put("radius", new ColumnInfoSpec(0, 1, "radius", "REAL", null, true));
        _columnsRegionEvent.put("eventType", new ColumnInfoSpec(0, 1, "eventType", "TEXT", null, true));
        _columnsRegionEvent.put("type", new ColumnInfoSpec(0, 1, "type", "TEXT", null, true));
        _columnsRegionEvent.put("upload", new ColumnInfoSpec(0, 1, "upload", "INTEGER", null, true));
        final Set<ForeignKeySpec> _foreignKeysRegionEvent = new HashSet<ForeignKeySpec>(0);
        final Set<IndexSpec> _indicesRegionEvent = new HashSet<IndexSpec>(0);
        final TableInfo _infoRegionEvent = new TableInfo("region_event", _columnsRegionEvent, _foreignKeysRegionEvent, _indicesRegionEvent);
        final TableInfo _existingRegionEvent = TableInfo.read(db, "region_event");
        if (!_infoRegionEvent.equals(_existingRegionEvent)) {
          return new SchemaValidationResult(false, "region_event(com.cyletec.data.persistence.model.monitoring.RegionEventEntity).\n"
                  + " Expected:\n" + _infoRegionEvent + "\n"
                  + " Found:\n" + _existingRegionEvent);
        }
        // step_count has the same two columns as pedometer_step_count plus a NOT NULL upload
        // column.
        final HashMap<String, ColumnInfoSpec> _columnsStepCount = new HashMap<String, ColumnInfoSpec>(3);
        _columnsStepCount.put("timestamp", new ColumnInfoSpec(1, 1, "timestamp", "TEXT", null, true));
        _columnsStepCount.put("steps", new ColumnInfoSpec(0, 1, "steps", "INTEGER", null, true));
        _columnsStepCount.put("upload", new ColumnInfoSpec(0, 1, "upload", "INTEGER", null, true));
        final Set<ForeignKeySpec> _foreignKeysStepCount = new HashSet<ForeignKeySpec>(0);
        final Set<IndexSpec> _indicesStepCount = new HashSet<IndexSpec>(0);
        final TableInfo _infoStepCount = new TableInfo("step_count", _columnsStepCount, _foreignKeysStepCount, _indicesStepCount);
        final TableInfo _existingStepCount = TableInfo.read(db, "step_count");
        if (!_infoStepCount.equals(_existingStepCount)) {
          return new SchemaValidationResult(false, "step_count(com.cyletec.data.persistence.model.monitoring.StepCountEntity).\n"
                  + " Expected:\n" + _infoStepCount + "\n"
                  + " Found:\n" + _existingStepCount);
        }
        // significant_motion holds only its timestamp key and upload.
        final HashMap<String, ColumnInfoSpec> _columnsSignificantMotion = new HashMap<String, ColumnInfoSpec>(2);
        _columnsSignificantMotion.put("timestamp", new ColumnInfoSpec(1, 1, "timestamp", "TEXT", null, true));
        _columnsSignificantMotion.put("upload", new ColumnInfoSpec(0, 1, "upload", "INTEGER", null, true));
        final Set<ForeignKeySpec> _foreignKeysSignificantMotion = new HashSet<ForeignKeySpec>(0);
        final Set<IndexSpec> _indicesSignificantMotion = new HashSet<IndexSpec>(0);
        final TableInfo _infoSignificantMotion = new TableInfo("significant_motion", _columnsSignificantMotion, _foreignKeysSignificantMotion, _indicesSignificantMotion);
        final TableInfo _existingSignificantMotion = TableInfo.read(db, "significant_motion");
        if (!_infoSignificantMotion.equals(_existingSignificantMotion)) {
          return new SchemaValidationResult(false, "significant_motion(com.cyletec.data.persistence.model.monitoring.SignificantMotionEntity).\n"
                  + " Expected:\n" + _infoSignificantMotion + "\n"
                  + " Found:\n" + _existingSignificantMotion);
        }
        // In user_activity, activityType is added third to the map but still gets key position 2,
        // after timestamp.
        final HashMap<String, ColumnInfoSpec> _columnsUserActivity = new HashMap<String, ColumnInfoSpec>(5);
        _columnsUserActivity.put("timestamp", new ColumnInfoSpec(1, 1, "timestamp", "TEXT", null, true));
        _columnsUserActivity.put("recordedAt", new ColumnInfoSpec(0, 1, "recordedAt", "TEXT", null, true));
        _columnsUserActivity.put("activityType", new ColumnInfoSpec(2, 1, "activityType", "TEXT", null, true));
        _columnsUserActivity.put("confidence", new ColumnInfoSpec(0, 1, "confidence", "INTEGER", null, true));
        _columnsUserActivity.put("upload", new ColumnInfoSpec(0, 1, "upload", "INTEGER", null, true));
        final Set<ForeignKeySpec> _foreignKeysUserActivity = new HashSet<ForeignKeySpec>(0);
        final Set<IndexSpec> _indicesUserActivity = new HashSet<IndexSpec>(0);
        final TableInfo _infoUserActivity = new TableInfo("user_activity", _columnsUserActivity, _foreignKeysUserActivity, _indicesUserActivity);
        final TableInfo _existingUserActivity = TableInfo.read(db, "user_activity");
        if (!_infoUserActivity.equals(_existingUserActivity)) {
          return new SchemaValidationResult(false, "user_activity(com.cyletec.data.persistence.model.monitoring.UserActivityEntity).\n"
                  + " Expected:\n" + _infoUserActivity + "\n"
                  + " Found:\n" + _existingUserActivity);
        }
        // In user_activity_transition, timestamp and activity form the key, and transition is a
        // NOT NULL TEXT column.
        final HashMap<String, ColumnInfoSpec> _columnsUserActivityTransition = new HashMap<String, ColumnInfoSpec>(4);
        _columnsUserActivityTransition.put("timestamp", new ColumnInfoSpec(1, 1, "timestamp", "TEXT", null, true));
        _columnsUserActivityTransition.put("activity", new ColumnInfoSpec(2, 1, "activity", "TEXT", null, true));
        _columnsUserActivityTransition.put("transition", new ColumnInfoSpec(0, 1, "transition", "TEXT", null, true));
        _columnsUserActivityTransition.put("upload", new ColumnInfoSpec(0, 1, "upload", "INTEGER", null, true));
        final Set<ForeignKeySpec> _foreignKeysUserActivityTransition = new HashSet<ForeignKeySpec>(0);
        final Set<IndexSpec> _indicesUserActivityTransition = new HashSet<IndexSpec>(0);
        final TableInfo _infoUserActivityTransition = new TableInfo("user_activity_transition", _columnsUserActivityTransition, _foreignKeysUserActivityTransition, _indicesUserActivityTransition);
        final TableInfo _existingUserActivityTransition = TableInfo.read(db, "user_activity_transition");
        if (!_infoUserActivityTransition.equals(_existingUserActivityTransition)) {
          return new SchemaValidationResult(false, "user_activity_transition(com.cyletec.data.persistence.model.monitoring.UserActivityTransitionEntity).\n"
                  + " Expected:\n" + _infoUserActivityTransition + "\n"
                  + " Found:\n" + _existingUserActivityTransition);
        }
        // In visit, arrival is the only key column, and every column is NOT NULL.
        final HashMap<String, ColumnInfoSpec> _columnsVisit = new HashMap<String, ColumnInfoSpec>(7);
        _columnsVisit.put("arrival", new ColumnInfoSpec(1, 1, "arrival", "TEXT", null, true));
        _columnsVisit.put("departure", new ColumnInfoSpec(0, 1, "departure", "TEXT", null, true));
        _columnsVisit.put("latitude", new ColumnInfoSpec(0, 1, "latitude", "REAL", null, true));
        _columnsVisit.put("longitude", new ColumnInfoSpec(0, 1, "longitude", "REAL", null, true));
        _columnsVisit.put("radius", new ColumnInfoSpec(0, 1, "radius", "REAL", null, true));
        _columnsVisit.put("recordedAt", new ColumnInfoSpec(0, 1, "recordedAt", "TEXT", null, true));
        _columnsVisit.put("upload", new ColumnInfoSpec(0, 1, "upload", "INTEGER", null, true));
        final Set<ForeignKeySpec> _foreignKeysVisit = new HashSet<ForeignKeySpec>(0);
        final Set<IndexSpec> _indicesVisit = new HashSet<IndexSpec>(0);
        final TableInfo _infoVisit = new TableInfo("visit", _columnsVisit, _foreignKeysVisit, _indicesVisit);
        final TableInfo _existingVisit = TableInfo.read(db, "visit");
        if (!_infoVisit.equals(_existingVisit)) {
          return new SchemaValidationResult(false, "visit(com.cyletec.data.persistence.model.monitoring.VisitEntity).\n"
                  + " Expected:\n" + _infoVisit + "\n"
                  + " Found:\n" + _existingVisit);
        }
        // Reached only when all 23 comparisons matched.
        return new SchemaValidationResult(true, null);
      }
    }, "3ef19000966201bf080a08b247f88750", "325da9c67176803b8823b4acb2947d98");
    // Builds the helper configuration from config.context and config.name, with the delegate as
    // its callback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory carried in config decides which SupportSQLiteOpenHelper implementation is
    // returned.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Registers all 23 tables with a new InvalidationTracker. The maps for shadow tables and views
  // are empty, since the SQL above creates neither a view nor a virtual table.
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "app_termination_event","battery_level","battery_status","beacon_info","beacon_visit","beacon_visit_state","beacon_ranging_event","bibo_ready_event","current_bibo_ready_state","current_visit","location","monitor_state","user_motion","network_state","pedometer","pedometer_step_count","pressure","region_event","step_count","significant_motion","user_activity","user_activity_transition","visit");
  }

  // Deletes every row of all 23 tables in one transaction, then checkpoints the write-ahead log
  // and vacuums. The table structure and room_master_table are kept. assertNotMainThread runs
  // first and rejects calls on the main thread.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `app_termination_event`");
      _db.execSQL("DELETE FROM `battery_level`");
      _db.execSQL("DELETE FROM `battery_status`");
      // beacon_info is emptied before beacon_ranging_event, so the cascade from the later delete
      // finds no child rows.
      _db.execSQL("DELETE FROM `beacon_info`");
      _db.execSQL("DELETE FROM `beacon_visit`");
      _db.execSQL("DELETE FROM `beacon_visit_state`");
      _db.execSQL("DELETE FROM `beacon_ranging_event`");
      _db.execSQL("DELETE FROM `bibo_ready_event`");
      _db.execSQL("DELETE FROM `current_bibo_ready_state`");
      _db.execSQL("DELETE FROM `current_visit`");
      _db.execSQL("DELETE FROM `location`");
      _db.execSQL("DELETE FROM `monitor_state`");
      _db.execSQL("DELETE FROM `user_motion`");
      _db.execSQL("DELETE FROM `network_state`");
      _db.execSQL("DELETE FROM `pedometer`");
      _db.execSQL("DELETE FROM `pedometer_step_count`");
      _db.execSQL("DELETE FROM `pressure`");
      _db.execSQL("DELETE FROM `region_event`");
      _db.execSQL("DELETE FROM `step_count`");
      _db.execSQL("DELETE FROM `significant_motion`");
      _db.execSQL("DELETE FROM `user_activity`");
      _db.execSQL("DELETE FROM `user_activity_transition`");
      _db.execSQL("DELETE FROM `visit`");
      // The transaction is marked successful only when every delete has succeeded. An exception
      // skips this, and endTransaction rolls all the deletes back.
      super.setTransactionSuccessful();
    } finally {
      // The finally block runs whether or not the deletes succeeded, so the transaction always
      // ends.
      super.endTransaction();
      // A FULL checkpoint writes the log's pages back into the main database file. The returned
      // cursor is closed at once, since only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. It therefore runs only when no transaction is
      // still open on this connection, which would be the case if clearAllTables was called inside
      // an outer transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the list returned by a static method on the class its getter
  // instantiates. For example, AppTerminationEventDao maps to
  // TerminationEventDao.emptyClassList(), and getBilling builds a TerminationEventDao. Each of the
  // 14 DAO interfaces appears once.
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AppTerminationEventDao.class, TerminationEventDao.emptyClassList());
    _typeConvertersMap.put(BatteryLevelDao.class, BatteryDao.getDependencies());
    _typeConvertersMap.put(BatteryStatusDao.class, BeaconRangingDao.getRequiredConverters());
    _typeConvertersMap.put(BeaconInfoDao.class, BeaconVisitDao.getDependencies());
    _typeConvertersMap.put(RecordDao2.class, BiboReadyDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(BeaconVisitStateDao.class, RoomLocationStore.dependencies());
    _typeConvertersMap.put(TicketDao.class, MonitorStateDaoImpl2.getRequiredConverters());
    _typeConvertersMap.put(BiBoReadyEventDao.class, NetworkStateDaoImpl2.getRequiredConverters());
    _typeConvertersMap.put(CurrentBiBoReadyStateDao.class, PedometerDao.getRequiredConverters());
    _typeConvertersMap.put(CurrentVisitDao.class, CurrentVisitDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(LocationDao.class, RegionEventDao.getDependencies());
    _typeConvertersMap.put(MonitorStateDao.class, MonitorStateDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ActivityRecordDao.class, ActivityRecordDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(NetworkStateDao.class, NetworkStateDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs are required, so the returned set is always empty.
  @Override
  public Set<Class<Object>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<Object>> _autoMigrationSpecsSet = new HashSet<Class<Object>>();
    return _autoMigrationSpecsSet;
  }

  // Ignores autoMigrationSpecsMap and always returns an empty list, so no auto-migrations are
  // supplied.
  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<Object>, Object> autoMigrationSpecsMap) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Lazily creates the AppTerminationEventDao. Later calls are served by a lock-free read of the
  // volatile field. The first callers synchronize on this database, check for null again and build
  // one TerminationEventDao, so concurrent first calls still share a single instance.
  @Override
  public AppTerminationEventDao getBilling() {
    if (_appTerminationEventDao != null) {
      return _appTerminationEventDao;
    } else {
      // The second check inside the lock is needed because another thread may have assigned the
      // field between the unlocked read and this thread acquiring the lock.
      synchronized(this) {
        if(_appTerminationEventDao == null) {
          _appTerminationEventDao = new TerminationEventDao(this);
        }
        return _appTerminationEventDao;
      }
    }
  }

  // Same double-checked pattern, building a BiboReadyDaoImpl for the RecordDao2 field on first
  // use.
  @Override
  public RecordDao2 getCart() {
    if (_beaconVisitDao != null) {
      return _beaconVisitDao;
    } else {
      synchronized(this) {
        if(_beaconVisitDao == null) {
          _beaconVisitDao = new BiboReadyDaoImpl(this);
        }
        return _beaconVisitDao;
      }
    }
  }

  // Same pattern; the first call builds a BeaconVisitDao, which is returned as the BeaconInfoDao.
  @Override
  public BeaconInfoDao getDeepLinks() {
    if (_beaconInfoDao != null) {
      return _beaconInfoDao;
    } else {
      synchronized(this) {
        if(_beaconInfoDao == null) {
          _beaconInfoDao = new BeaconVisitDao(this);
        }
        return _beaconInfoDao;
      }
    }
  }

  // Same pattern; builds a MonitorStateDaoImpl once and returns it on every later call.
  @Override
  public MonitorStateDao getFeatureFlags() {
    if (_monitorStateDao != null) {
      return _monitorStateDao;
    } else {
      synchronized(this) {
        if(_monitorStateDao == null) {
          _monitorStateDao = new MonitorStateDaoImpl(this);
        }
        return _monitorStateDao;
      }
    }
  }

  // Same pattern; builds a MonitorStateDaoImpl2 as the TicketDao.
  @Override
  public TicketDao getLocation() {
    if (_beaconRangingEventDao != null) {
      return _beaconRangingEventDao;
    } else {
      synchronized(this) {
        if(_beaconRangingEventDao == null) {
          _beaconRangingEventDao = new MonitorStateDaoImpl2(this);
        }
        return _beaconRangingEventDao;
      }
    }
  }

  // Same pattern; builds a RoomLocationStore as the BeaconVisitStateDao.
  @Override
  public BeaconVisitStateDao getMaps() {
    if (_beaconVisitStateDao != null) {
      return _beaconVisitStateDao;
    } else {
      synchronized(this) {
        if(_beaconVisitStateDao == null) {
          _beaconVisitStateDao = new RoomLocationStore(this);
        }
        return _beaconVisitStateDao;
      }
    }
  }

  // Same pattern; builds a BatteryDao as the BatteryLevelDao.
  @Override
  public BatteryLevelDao getNavigation() {
    if (_batteryLevelDao != null) {
      return _batteryLevelDao;
    } else {
      synchronized(this) {
        if(_batteryLevelDao == null) {
          _batteryLevelDao = new BatteryDao(this);
        }
        return _batteryLevelDao;
      }
    }
  }

  // Same pattern; builds a RegionEventDao as the LocationDao.
  @Override
  public LocationDao getRouting() {
    if (_locationDao != null) {
      return _locationDao;
    } else {
      synchronized(this) {
        if(_locationDao == null) {
          _locationDao = new RegionEventDao(this);
        }
        return _locationDao;
      }
    }
  }

  // Same pattern; builds a CurrentVisitDaoImpl once, passing this database.
  @Override
  public CurrentVisitDao getProfile() {
    if (_currentVisitDao != null) {
      return _currentVisitDao;
    } else {
      synchronized(this) {
        if(_currentVisitDao == null) {
          _currentVisitDao = new CurrentVisitDaoImpl(this);
        }
        return _currentVisitDao;
      }
    }
  }

  // Same pattern; builds a NetworkStateDaoImpl once, passing this database.
  @Override
  public NetworkStateDao getSearch() {
    if (_networkStateDao != null) {
      return _networkStateDao;
    } else {
      synchronized(this) {
        if(_networkStateDao == null) {
          _networkStateDao = new NetworkStateDaoImpl(this);
        }
        return _networkStateDao;
      }
    }
  }

  // Same pattern; builds an ActivityRecordDaoImpl and caches it in the _motionDao field.
  @Override
  public ActivityRecordDao getRequiredConvertersTickets() {
    if (_motionDao != null) {
      return _motionDao;
    } else {
      synchronized(this) {
        if(_motionDao == null) {
          _motionDao = new ActivityRecordDaoImpl(this);
        }
        return _motionDao;
      }
    }
  }

  // Same pattern; builds a NetworkStateDaoImpl2 as the BiBoReadyEventDao.
  @Override
  public BiBoReadyEventDao getTickets() {
    if (_biBoReadyEventDao != null) {
      return _biBoReadyEventDao;
    } else {
      synchronized(this) {
        if(_biBoReadyEventDao == null) {
          _biBoReadyEventDao = new NetworkStateDaoImpl2(this);
        }
        return _biBoReadyEventDao;
      }
    }
  }

  // Same pattern; builds a PedometerDao as the CurrentBiBoReadyStateDao.
  @Override
  public CurrentBiBoReadyStateDao getTracking() {
    if (_currentBiBoReadyStateDao != null) {
      return _currentBiBoReadyStateDao;
    } else {
      synchronized(this) {
        if(_currentBiBoReadyStateDao == null) {
          _currentBiBoReadyStateDao = new PedometerDao(this);
        }
        return _currentBiBoReadyStateDao;
      }
    }
  }

  // Same pattern; builds a BeaconRangingDao as the BatteryStatusDao. Each of the 14 getters has
  // its own field, but all of them share the lock on this instance.
  @Override
  public BatteryStatusDao getTracking2() {
    if (_batteryStatusDao != null) {
      return _batteryStatusDao;
    } else {
      synchronized(this) {
        if(_batteryStatusDao == null) {
          _batteryStatusDao = new BeaconRangingDao(this);
        }
        return _batteryStatusDao;
      }
    }
  }
}
