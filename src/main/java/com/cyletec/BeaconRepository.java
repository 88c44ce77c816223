/*
 * Stores beacon sightings, station beacon records and a sync etag in a Room database, wrapping
 * each operation in a callable handed to an RxJava Completable, Single, Maybe or Flowable. The
 * constructor builds one shared statement or adapter per kind of write, and the anonymous
 * callables reach them through the static accessors. Each write acquires a shared statement, binds
 * its arguments, runs inside a transaction and releases the statement in finally. Reads bind a
 * pooled query's arguments up front and map each cursor row by hand, turning enum columns and
 * timestamps into objects through the converters below.
 */
package com.cyletec;

import androidx.room.RoomDatabase;
import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyletec.internal.BeaconReport;
import com.cyletec.model.domain.place.GeoPosition;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

/**
 * All state is final and set in the constructor, and no rows are cached, so each read goes to the
 * database.
 */
public final class BeaconRepository implements ProfileDaoProvider {
   private final RoomDatabase database;
   /**
    * Writes station beacons with INSERT OR IGNORE, so a row that conflicts with an existing key is
    * skipped and the stored row is kept.
    */
   private final EntityInsertionAdapter stationBeaconInsertionAdapter;
   /**
    * Each shared statement is one compiled SQL statement reused across calls; a user must acquire
    * it before binding and release it afterwards so the next call can reuse it.
    */
   private final SharedSQLiteStatement deleteAllRegionsStatement;
   private final SharedSQLiteStatement deleteAllStationBeaconsStatement;
   private final SharedSQLiteStatement deleteRegionsBeforeStatement;
   private final SharedSQLiteStatement saveEtagStatement;
   /**
    * Upserts beacon_region rows: it inserts first and falls back to the update keyed by id1, id2
    * and id3 when the insert hits a uniqueness conflict.
    */
   private final EntityUpsertionAdapter beaconRegionInsertionAdapter;

   @Override
   public Completable deleteAllRegions() {
      Completable completable = new CompletableChain(new Callable<Void>() {
         public Void call() {
            // The acquire happens outside the transaction and the release sits in the outer
            // finally, so the shared statement is returned even when beginTransaction or the
            // delete throws.
            SupportSQLiteStatement stmt = BeaconRepository.getDeleteAllRegionsStatement(BeaconRepository.this).acquire();

            Void result;
            try {
               BeaconRepository.getDatabase(BeaconRepository.this).beginTransaction();

               try {
                  stmt.executeUpdateDelete();
                  // Marking success before endTransaction commits the delete; if
                  // executeUpdateDelete throws, this step is skipped and endTransaction rolls
                  // back.
                  BeaconRepository.getDatabase(BeaconRepository.this).setTransactionSuccessful();
                  result = null;
               } finally {
                  BeaconRepository.getDatabase(BeaconRepository.this).endTransaction();
               }
            } finally {
               BeaconRepository.getDeleteAllRegionsStatement(BeaconRepository.this).release(stmt);
            }

            return result;
         }
      }, 4);
      return completable;
   }

   @Override
   public Completable deleteRegionsBefore(Instant startOfDay) {
      Completable completable = new CompletableChain(new Callable<Void>() {
         public Void call() {
            SupportSQLiteStatement stmt = BeaconRepository.getDeleteRegionsBeforeStatement(BeaconRepository.this).acquire();
            // The bound value is the converter's string form, and the delete compares the stored
            // timestamp text against it, so both sides need the same format. If the converter
            // yields null, NULL is bound and timestamp < NULL matches no row, so nothing is
            // deleted.
            String _tmp = InstantConverter.instantToString(startOfDay);
            if (_tmp == null) {
               stmt.bindNull(1);
            } else {
               stmt.bindString(1, _tmp);
            }

            Void result;
            try {
               BeaconRepository.getDatabase(BeaconRepository.this).beginTransaction();

               try {
                  stmt.executeUpdateDelete();
                  BeaconRepository.getDatabase(BeaconRepository.this).setTransactionSuccessful();
                  result = null;
               } finally {
                  BeaconRepository.getDatabase(BeaconRepository.this).endTransaction();
               }
            } finally {
               BeaconRepository.getDeleteRegionsBeforeStatement(BeaconRepository.this).release(stmt);
            }

            return result;
         }
      }, 4);
      return completable;
   }

   @Override
   public Flowable<List<BeaconReport>> getAllRegions() {
      // Columns are listed explicitly so that their positions are fixed; the hard-coded indices
      // below depend on this order.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT `beacon_region`.`type` AS `type`, `beacon_region`.`id1` AS `id1`, `beacon_region`.`id2` AS `id2`, `beacon_region`.`id3` AS `id3`, `beacon_region`.`timestamp` AS `timestamp`, `beacon_region`.`rssi` AS `rssi`, `beacon_region`.`txPower` AS `txPower`, `beacon_region`.`distance` AS `distance`, `beacon_region`.`proximity` AS `proximity` FROM beacon_region", 0);
      // The query callable is handed to ModelUtils.createFlowable together with the beacon_region
      // table name, and each run queries the table again and builds a fresh list.
      Flowable flowable = ModelUtils.createFlowable(this.database, new String[]{"beacon_region"}, new Callable<List<BeaconReport>>() {
         public List<BeaconReport> call() {
            Cursor _cursor = DBUtil.query(BeaconRepository.getDatabase(BeaconRepository.this), _statement, false);

            ArrayList<BeaconReport> _result;
            try {
               // Fixed indices 0 to 8 follow the SELECT list. Adding or reordering columns in the
               // query means changing these numbers.
               int _cursorIndexOfType = 0;
               int _cursorIndexOfId1 = 1;
               int _cursorIndexOfId2 = 2;
               int _cursorIndexOfId3 = 3;
               int _cursorIndexOfTimestamp = 4;
               int _cursorIndexOfRssi = 5;
               int _cursorIndexOfTxPower = 6;
               int _cursorIndexOfDistance = 7;
               int _cursorIndexOfProximity = 8;
               // The list is sized from the row count so it does not grow while filling; an empty
               // table yields an empty list, not null.
               _result = new ArrayList<>(_cursor.getCount());

               while(_cursor.moveToNext()) {
                  // type is read without a null check and goes straight to stringToBeaconType,
                  // where an unrecognized name becomes a null type after a warning.
                  BeaconFormat _tmpType = BeaconRepository.this.stringToBeaconType(_cursor.getString(_cursorIndexOfType));
                  String _tmpId1;
                  if (_cursor.isNull(_cursorIndexOfId1)) {
                     _tmpId1 = null;
                  } else {
                     _tmpId1 = _cursor.getString(_cursorIndexOfId1);
                  }

                  String _tmpId2;
                  if (_cursor.isNull(_cursorIndexOfId2)) {
                     _tmpId2 = null;
                  } else {
                     _tmpId2 = _cursor.getString(_cursorIndexOfId2);
                  }

                  String _tmpId3;
                  if (_cursor.isNull(_cursorIndexOfId3)) {
                     _tmpId3 = null;
                  } else {
                     _tmpId3 = _cursor.getString(_cursorIndexOfId3);
                  }

                  String _tmp;
                  if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                     _tmp = null;
                  } else {
                     _tmp = _cursor.getString(_cursorIndexOfTimestamp);
                  }

                  Instant _tmpTimestamp = InstantConverter.stringToInstant(_tmp);
                  // rssi, txPower and distance are read as primitives with no isNull check, unlike
                  // the text columns.
                  int _tmpRssi = _cursor.getInt(_cursorIndexOfRssi);
                  int _tmpTxPower = _cursor.getInt(_cursorIndexOfTxPower);
                  double _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
                  // Proximity stays null for a NULL column. The isNull check is needed because
                  // stringToProximity switches on the string, and a switch on a null String throws
                  // NullPointerException.
                  Proximity _tmpProximity = null;
                  if (!_cursor.isNull(_cursorIndexOfProximity)) {
                     String _tmp_1 = _cursor.getString(_cursorIndexOfProximity);
                     _tmpProximity = BeaconRepository.this.stringToProximity(_tmp_1);
                  }

                  // The constructor takes distance before rssi and txPower, unlike the column
                  // order, so these arguments must not be reordered to match the SELECT.
                  _result.add(
                          new BeaconReport(
                                  _tmpType,
                                  _tmpId1,
                                  _tmpId2,
                                  _tmpId3,
                                  _tmpTimestamp,
                                  _tmpDistance,
                                  _tmpRssi,
                                  _tmpTxPower,
                                  _tmpProximity));
               }
            } finally {
               _cursor.close();
            }

            return _result;
         }

         // The pooled query is released only when this callable is finalized, so it stays bound
         // for every run of the Flowable rather than being returned after the first query.
         @Override
         public void finalize() {
            _statement.release();
         }
      });
      return flowable;
   }

   /**
    * Builds every statement and adapter once, so later calls reuse them instead of preparing new
    * SQL each time.
    */
   public BeaconRepository(RoomDatabase database) {
      this.database = database;
      this.stationBeaconInsertionAdapter = new EntityInsertionAdapter(database) {
         public String createQuery() {
            return "INSERT OR IGNORE INTO `station_beacon` (`id1`,`id2`,`id3`,`stopId`,`stopName`,`lat`,`lon`) VALUES (?,?,?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, Object value) {
            this.bindStationBeacon(statement, (StationBeacon)value);
         }

         // Parameters 1 to 5 are bound as text or NULL. getLocation() is dereferenced without a
         // check, so a StationBeacon must carry a location or binding throws NullPointerException.
         public void bindStationBeacon(SupportSQLiteStatement statement, StationBeacon value) {
            if (value.getId1() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, value.getId1());
            }

            if (value.getId2() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, value.getId2());
            }

            if (value.getId3() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, value.getId3());
            }

            if (value.getStopId() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, value.getStopId());
            }

            if (value.getStopName() == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, value.getStopName());
            }

            GeoPosition _tmpLocation = value.getLocation();
            // Latitude and longitude go to lat and lon, the same columns that findStationBeacon
            // reads back into a GeoPosition.
            statement.bindDouble(6, _tmpLocation.getLatitude());
            statement.bindDouble(7, _tmpLocation.getLongitude());
         }
      };
      this.deleteAllRegionsStatement = new SharedSQLiteStatement(database) {
         public String createQuery() {
            return "DELETE FROM beacon_region";
         }
      };
      this.deleteAllStationBeaconsStatement = new SharedSQLiteStatement(database) {
         public String createQuery() {
            return "DELETE FROM station_beacon";
         }
      };
      this.deleteRegionsBeforeStatement = new SharedSQLiteStatement(database) {
         public String createQuery() {
            return "DELETE FROM beacon_region WHERE timestamp < ?";
         }
      };
      this.saveEtagStatement = new SharedSQLiteStatement(database) {
         public String createQuery() {
            // The data key is a literal in the SQL, so only hash and timestamp are bound. OR
            // REPLACE makes SQLite delete any row that conflicts on a uniqueness constraint before
            // inserting, so repeated saves can overwrite the earlier etag row.
            return "INSERT OR REPLACE INTO synced (data, hash, timestamp) VALUES ('station_beacons_etag', ?, ?)";
         }
      };
      // Insert half of the upsert. It is kept local because only beaconRegionInsertionAdapter uses
      // it.
      EntityInsertionAdapter regionInsertionAdapter = new EntityInsertionAdapter(database) {
         public String createQuery() {
            return "INSERT INTO `beacon_region` (`type`,`id1`,`id2`,`id3`,`timestamp`,`rssi`,`txPower`,`distance`,`proximity`) VALUES (?,?,?,?,?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, Object value) {
            this.bindBeaconReport(statement, (BeaconReport)value);
         }

         public void bindBeaconReport(SupportSQLiteStatement statement, BeaconReport value) {
            // type is always bound as text. beaconTypeToString switches on the enum, so a null
            // type throws NullPointerException before anything is bound.
            String _tmp = BeaconRepository.this.beaconTypeToString(value.getType());
            statement.bindString(1, _tmp);
            if (value.getId1() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, value.getId1());
            }

            if (value.getId2() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, value.getId2());
            }

            if (value.getId3() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, value.getId3());
            }

            String _tmp_1 = InstantConverter.instantToString(value.getTimestamp());
            if (_tmp_1 == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, _tmp_1);
            }

            // The int fields are widened to long because SQLite statements bind integers as long.
            statement.bindLong(6, (long)value.getRssi());
            statement.bindLong(7, (long)value.getTxPower());
            statement.bindDouble(8, value.getDistance());
            if (value.getProximity() == null) {
               statement.bindNull(9);
            } else {
               String _tmp_2 = BeaconRepository.this.proximityToString(value.getProximity());
               statement.bindString(9, _tmp_2);
            }
         }
      };
      // Update half of the upsert: parameters 1 to 9 set every column and 10 to 12 select the row
      // by its three ids. Because the WHERE clause uses =, a report with a null id never matches
      // an existing row.
      EntityDeletionOrUpdateAdapter regionUpdateAdapter = new EntityDeletionOrUpdateAdapter(database) {
         public String createQuery() {
            return "UPDATE `beacon_region` SET `type` = ?,`id1` = ?,`id2` = ?,`id3` = ?,`timestamp` = ?,`rssi` = ?,`txPower` = ?,`distance` = ?,`proximity` = ? WHERE `id1` = ? AND `id2` = ? AND `id3` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, Object value) {
            this.bindBeaconReport(statement, (BeaconReport)value);
         }

         public void bindBeaconReport(SupportSQLiteStatement statement, BeaconReport value) {
            String _tmp = BeaconRepository.this.beaconTypeToString(value.getType());
            statement.bindString(1, _tmp);
            if (value.getId1() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, value.getId1());
            }

            if (value.getId2() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, value.getId2());
            }

            if (value.getId3() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, value.getId3());
            }

            String _tmp_1 = InstantConverter.instantToString(value.getTimestamp());
            if (_tmp_1 == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, _tmp_1);
            }

            statement.bindLong(6, (long)value.getRssi());
            statement.bindLong(7, (long)value.getTxPower());
            statement.bindDouble(8, value.getDistance());
            if (value.getProximity() == null) {
               statement.bindNull(9);
            } else {
               String _tmp_4 = BeaconRepository.this.proximityToString(value.getProximity());
               statement.bindString(9, _tmp_4);
            }

            // The ids are bound a second time, after the nine SET values, to fill the WHERE
            // clause.
            if (value.getId1() == null) {
               statement.bindNull(10);
            } else {
               statement.bindString(10, value.getId1());
            }

            if (value.getId2() == null) {
               statement.bindNull(11);
            } else {
               statement.bindString(11, value.getId2());
            }

            if (value.getId3() == null) {
               statement.bindNull(12);
            } else {
               statement.bindString(12, value.getId3());
            }
         }
      };
      // Combining the two adapters lets insertRegions pass a whole list to a single upsert call.
      this.beaconRegionInsertionAdapter = new EntityUpsertionAdapter(regionInsertionAdapter, regionUpdateAdapter);
   }

   /**
    * Static accessors let the anonymous callables reach the shared instances through an explicit
    * repository reference; each one returns the field set in the constructor.
    */
   public static RoomDatabase getDatabase(BeaconRepository repository) {
      return repository.database;
   }

   public static EntityInsertionAdapter getStationBeaconInsertionAdapter(BeaconRepository repository) {
      return repository.stationBeaconInsertionAdapter;
   }

   public static SharedSQLiteStatement getDeleteAllRegionsStatement(BeaconRepository repository) {
      return repository.deleteAllRegionsStatement;
   }

   public static SharedSQLiteStatement getDeleteAllStationBeaconsStatement(BeaconRepository repository) {
      return repository.deleteAllStationBeaconsStatement;
   }

   public static SharedSQLiteStatement getDeleteRegionsBeforeStatement(BeaconRepository repository) {
      return repository.deleteRegionsBeforeStatement;
   }

   public static SharedSQLiteStatement getSaveEtagStatement(BeaconRepository repository) {
      return repository.saveEtagStatement;
   }

   public static EntityUpsertionAdapter getBeaconRegionInsertionAdapter(BeaconRepository repository) {
      return repository.beaconRegionInsertionAdapter;
   }

   /**
    * Maps a stored type name back to the enum. Names are case-sensitive and must match those
    * written by beaconTypeToString; any other text logs a warning and returns null rather than
    * throwing. The value must be non-null, because a switch on null throws.
    */
   private BeaconFormat stringToBeaconType(String value) {
      BeaconFormat type;
      switch(value) {
         case "UNKNOWN" -> type = BeaconFormat.UNKNOWN;
         case "IBEACON" -> type = BeaconFormat.IBEACON;
         case "EDDYSTONE_EID" -> type = BeaconFormat.EDDYSTONE_EID;
         case "EDDYSTONE_TLM" -> type = BeaconFormat.EDDYSTONE_TLM;
         case "EDDYSTONE_URL" -> type = BeaconFormat.EDDYSTONE_URL;
         case "EDDYSTONE_UID" -> type = BeaconFormat.EDDYSTONE_UID;
         default -> {
            Logger.warn("Can't convert value to enum, unknown value: " + value);
            type = null;
         }
      }

      return type;
   }

   /**
    * Writes the enum constant's own name, the inverse of stringToBeaconType. A new BeaconFormat
    * constant needs a case in both methods for its values to round-trip.
    */
   private String beaconTypeToString(BeaconFormat value) {
      String name;
      switch(value) {
         case UNKNOWN -> name = "UNKNOWN";
         case IBEACON -> name = "IBEACON";
         case EDDYSTONE_UID -> name = "EDDYSTONE_UID";
         case EDDYSTONE_URL -> name = "EDDYSTONE_URL";
         case EDDYSTONE_TLM -> name = "EDDYSTONE_TLM";
         case EDDYSTONE_EID -> name = "EDDYSTONE_EID";
         default -> {
            ArgumentChecker.checkValue(value, "Can't convert enum to string, unknown enum value: ");
            name = null;
         }
      }

      return name;
   }

   /**
    * Same mapping rule as stringToBeaconType, here for proximity names. Callers check for NULL
    * before calling, since a null string would make the switch throw.
    */
   private Proximity stringToProximity(String value) {
      Proximity proximity;
      switch(value) {
         case "UNKNOWN" -> proximity = Proximity.UNKNOWN;
         case "IMMEDIATE" -> proximity = Proximity.IMMEDIATE;
         case "NEAR" -> proximity = Proximity.NEAR;
         case "FAR" -> proximity = Proximity.FAR;
         default -> {
            Logger.warn("Can't convert value to enum, unknown value: " + value);
            proximity = null;
         }
      }

      return proximity;
   }

   /**
    * Inverse of stringToProximity. bindBeaconReport calls it only after checking that the
    * proximity is not null.
    */
   private String proximityToString(Proximity value) {
      String name;
      switch(value) {
         case UNKNOWN -> name = "UNKNOWN";
         case IMMEDIATE -> name = "IMMEDIATE";
         case NEAR -> name = "NEAR";
         case FAR -> name = "FAR";
         default -> {
            ArgumentChecker.checkValue(value, "Can't convert enum to string, unknown enum value: ");
            name = null;
         }
      }

      return name;
   }

   /**
    * Returns an empty list, so no converter classes are declared for this repository.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   @Override
   public Single<Boolean> hasSyncedSince(Instant since) {
      // EXISTS always yields exactly one row holding 0 or 1, so the query answers whether any etag
      // row has a timestamp later than the bound value, comparing stored text with the converter's
      // string. The argument is bound when hasSyncedSince is called, not when the Single is
      // subscribed.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT * FROM synced WHERE data = 'station_beacons_etag' AND timestamp > ?)", 1);
      String _tmp = InstantConverter.instantToString(since);
      if (_tmp == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, _tmp);
      }

      Single<Boolean> single = ModelUtils.fromCallableSingle(new Callable<Boolean>() {
         public Boolean call() {
            Cursor _cursor = DBUtil.query(BeaconRepository.getDatabase(BeaconRepository.this), _statement, false);

            Boolean result;
            try {
               Boolean _result;
               if (_cursor.moveToFirst()) {
                  Integer _value;
                  if (_cursor.isNull(0)) {
                     _value = null;
                  } else {
                     _value = _cursor.getInt(0);
                  }

                  if (_value == null) {
                     _result = null;
                  } else {
                     // Any non-zero value counts as true, so 1 from EXISTS becomes true and 0
                     // becomes false.
                     _result = _value != 0;
                  }
               } else {
                  _result = null;
               }

               // A missing row or a NULL value is turned into an EmptyResultException, because a
               // Single cannot emit null.
               if (_result == null) {
                  throw new EmptyResultException("Query returned empty result set: " + _statement.getQuery());
               }

               result = _result;
            } finally {
               _cursor.close();
            }

            return result;
         }

         @Override
         public void finalize() {
            _statement.release();
         }
      });
      return single;
   }

   @Override
   public Completable insertRegions(List<BeaconReport> regions) {
      Completable completable = new CompletableChain(new Callable<Void>() {
         public Void call() {
            // All regions go into one transaction. If upsert throws, none of them are
            // committed. An empty list commits an empty transaction.
            BeaconRepository.getDatabase(BeaconRepository.this).beginTransaction();

            try {
               BeaconRepository.getBeaconRegionInsertionAdapter(BeaconRepository.this).upsert(regions);
               BeaconRepository.getDatabase(BeaconRepository.this).setTransactionSuccessful();
            } finally {
               BeaconRepository.getDatabase(BeaconRepository.this).endTransaction();
            }

            return null;
         }
      }, 4);
      return completable;
   }

   @Override
   public Maybe<String> getStationBeaconsEtag() {
      // Reads the etag stored under the same literal key that saveEtag writes. LIMIT 1 returns at
      // most one hash even if several rows match.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT hash FROM synced WHERE data = 'station_beacons_etag' LIMIT 1", 0);
      // Maybe.fromCallable completes empty when the callable returns null, so no row and a NULL
      // hash both give an empty Maybe rather than an error.
      Maybe maybe = Maybe.fromCallable(new Callable<String>() {
         public String call() {
            Cursor _cursor = DBUtil.query(BeaconRepository.getDatabase(BeaconRepository.this), _statement, false);

            String result;
            try {
               if (_cursor.moveToFirst()) {
                  String _tmp;
                  if (_cursor.isNull(0)) {
                     _tmp = null;
                  } else {
                     _tmp = _cursor.getString(0);
                  }

                  result = _tmp;
               } else {
                  result = null;
               }
            } finally {
               _cursor.close();
            }

            return result;
         }

         @Override
         public void finalize() {
            _statement.release();
         }
      });
      return maybe;
   }

   @Override
   public Completable deleteAllStationBeacons() {
      Completable completable = new CompletableChain(new Callable<Void>() {
         public Void call() {
            // Only station_beacon is cleared. The etag row in synced is left in place, so
            // hasSyncedSince still reports the last sync after this runs.
            SupportSQLiteStatement stmt = BeaconRepository.getDeleteAllStationBeaconsStatement(BeaconRepository.this).acquire();

            Void result;
            try {
               BeaconRepository.getDatabase(BeaconRepository.this).beginTransaction();

               try {
                  stmt.executeUpdateDelete();
                  BeaconRepository.getDatabase(BeaconRepository.this).setTransactionSuccessful();
                  result = null;
               } finally {
                  BeaconRepository.getDatabase(BeaconRepository.this).endTransaction();
               }
            } finally {
               BeaconRepository.getDeleteAllStationBeaconsStatement(BeaconRepository.this).release(stmt);
            }

            return result;
         }
      }, 4);
      return completable;
   }

   @Override
   public Maybe<StationBeacon> findStationBeacon(String id1, String id2, String id3) {
      // An empty id2 or id3 stored in a row acts as a wildcard. Example: a row (A, '', '') matches
      // a lookup of (A, 7, 9), and a row (A, 5, '') matches (A, 5, 9) but not (A, 7, 9). With
      // LIMIT 1 and no ORDER BY, SQLite decides which of several matching rows comes back. A null
      // id1 binds NULL, and id1 = NULL matches nothing.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM station_beacon WHERE id1 = ? AND (id2 = ? OR id2 = '') AND (id3 = ? OR id3 = '') LIMIT 1", 3);
      if (id1 == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, id1);
      }

      if (id2 == null) {
         _statement.bindNull(2);
      } else {
         _statement.bindString(2, id2);
      }

      if (id3 == null) {
         _statement.bindNull(3);
      } else {
         _statement.bindString(3, id3);
      }

      Maybe maybe = Maybe.fromCallable(new Callable<StationBeacon>() {
         public StationBeacon call() {
            Cursor _cursor = DBUtil.query(BeaconRepository.getDatabase(BeaconRepository.this), _statement, false);

            StationBeacon result;
            try {
               // SELECT * gives no fixed column order, so indices are looked up by name.
               int _cursorIndexOfId1 = CursorUtil.getColumnIndex(_cursor, "id1");
               int _cursorIndexOfId2 = CursorUtil.getColumnIndex(_cursor, "id2");
               int _cursorIndexOfId3 = CursorUtil.getColumnIndex(_cursor, "id3");
               int _cursorIndexOfStopId = CursorUtil.getColumnIndex(_cursor, "stopId");
               int _cursorIndexOfStopName = CursorUtil.getColumnIndex(_cursor, "stopName");
               int _cursorIndexOfLat = CursorUtil.getColumnIndex(_cursor, "lat");
               int _cursorIndexOfLon = CursorUtil.getColumnIndex(_cursor, "lon");
               if (_cursor.moveToFirst()) {
                  String _tmpId1;
                  if (_cursor.isNull(_cursorIndexOfId1)) {
                     _tmpId1 = null;
                  } else {
                     _tmpId1 = _cursor.getString(_cursorIndexOfId1);
                  }

                  String _tmpId2;
                  if (_cursor.isNull(_cursorIndexOfId2)) {
                     _tmpId2 = null;
                  } else {
                     _tmpId2 = _cursor.getString(_cursorIndexOfId2);
                  }

                  String _tmpId3;
                  if (_cursor.isNull(_cursorIndexOfId3)) {
                     _tmpId3 = null;
                  } else {
                     _tmpId3 = _cursor.getString(_cursorIndexOfId3);
                  }

                  String _tmpStopId;
                  if (_cursor.isNull(_cursorIndexOfStopId)) {
                     _tmpStopId = null;
                  } else {
                     _tmpStopId = _cursor.getString(_cursorIndexOfStopId);
                  }

                  String _tmpStopName;
                  if (_cursor.isNull(_cursorIndexOfStopName)) {
                     _tmpStopName = null;
                  } else {
                     _tmpStopName = _cursor.getString(_cursorIndexOfStopName);
                  }

                  double _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
                  double _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
                  // lat and lon are read as doubles without null checks and rebuilt into a
                  // GeoPosition.
                  GeoPosition _tmpLocation = new GeoPosition(_tmpLat, _tmpLon);
                  result = new StationBeacon(_tmpId1, _tmpId2, _tmpId3, _tmpStopId, _tmpStopName, _tmpLocation);
               } else {
                  // No matching row gives null, which makes the Maybe complete empty.
                  result = null;
               }
            } finally {
               _cursor.close();
            }

            return result;
         }

         @Override
         public void finalize() {
            _statement.release();
         }
      });
      return maybe;
   }

   @Override
   public Completable saveEtag(String hash, Instant timestamp) {
      Completable completable = new CompletableChain(new Callable<Void>() {
         public Void call() {
            SupportSQLiteStatement stmt = BeaconRepository.getSaveEtagStatement(BeaconRepository.this).acquire();
            // hash is bound as given, with null stored as NULL. The timestamp goes through the
            // same converter that hasSyncedSince uses, so the comparison there sees matching
            // formats.
            String _tmp = hash;
            if (_tmp == null) {
               stmt.bindNull(1);
            } else {
               stmt.bindString(1, _tmp);
            }

            _tmp = InstantConverter.instantToString(timestamp);
            if (_tmp == null) {
               stmt.bindNull(2);
            } else {
               stmt.bindString(2, _tmp);
            }

            Void result;
            try {
               BeaconRepository.getDatabase(BeaconRepository.this).beginTransaction();

               try {
                  // executeInsert is used because the statement is an INSERT, and its row id
                  // result is not needed here.
                  stmt.executeInsert();
                  BeaconRepository.getDatabase(BeaconRepository.this).setTransactionSuccessful();
                  result = null;
               } finally {
                  BeaconRepository.getDatabase(BeaconRepository.this).endTransaction();
               }
            } finally {
               BeaconRepository.getSaveEtagStatement(BeaconRepository.this).release(stmt);
            }

            return result;
         }
      }, 4);
      return completable;
   }

   @Override
   public Completable insertStationBeacons(List<StationBeacon> models) {
      Completable completable = new CompletableChain(new Callable<Void>() {
         public Void call() {
            BeaconRepository.getDatabase(BeaconRepository.this).beginTransaction();

            try {
               // insertAll runs each model through the INSERT OR IGNORE statement inside one
               // transaction, so key conflicts are simply skipped while a thrown error rolls back
               // the whole batch.
               BeaconRepository.getStationBeaconInsertionAdapter(BeaconRepository.this).insertAll(models);
               BeaconRepository.getDatabase(BeaconRepository.this).setTransactionSuccessful();
            } finally {
               BeaconRepository.getDatabase(BeaconRepository.this).endTransaction();
            }

            return null;
         }
      }, 4);
      return completable;
   }
}
