/*
 * Stores, updates and queries geofence regions in the `geofence_region` SQLite table through Room,
 * implementing BeaconDaoProvider. Reads bind a pooled RoomSQLiteQuery and wrap a callable that
 * walks the cursor into GeofenceRegion objects. In each row the position is split into lat and lon
 * columns, booleans are stored as 1 or 0 and instants as strings via InstantConverter. Writes
 * return a Completable whose callable runs one statement or adapter inside a transaction on the
 * shared database handle. The handle, the reusable statements and the adapters are all created
 * once in the constructor and shared by every later call.
 */
package com.cyletec;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;
import androidx.room.RoomDatabase;
import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyletec.model.domain.place.GeoPosition;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.room.RoomSQLiteQuery;

/**
 * Every bind and read below must keep one column set: id, type, radius, inRegion, monitored,
 * lastModified, dwellAt, lat, lon. Changing the table means changing each adapter, each SQL string
 * and each index together.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GeofenceRegionDaoImpl implements BeaconDaoProvider {
  // Every statement is compiled against this database and every transaction is opened on it. The
  // adapters and shared statements below are bound to this same instance.
  private final RoomDatabase __db;

  // Only insertAll uses this adapter. Its INSERT OR IGNORE skips a row that would break a
  // uniqueness or key constraint instead of failing the whole batch.
  private final EntityInsertionAdapter<GeofenceRegion> __insertionAdapterOfGeofenceRegion;

  // Reusable UPDATE for clearDwellAt. It has one placeholder and no WHERE clause, so each run
  // touches every row in the table.
  private final SharedSQLiteStatement __preparedStmtOfClearDwellAt;

  // Reusable UPDATE for unmonitorAll, with the new lastModified as its only placeholder.
  private final SharedSQLiteStatement __preparedStmtOfUnmonitorAll;

  // Reusable DELETE for deleteByType, with the type as its only placeholder.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByType;

  // Used by upsertAll. It pairs a plain INSERT with an UPDATE matched on id, and Room chooses
  // between them per entity.
  private final EntityUpsertionAdapter<GeofenceRegion> __updateAdapterOfGeofenceRegion;

  // Builds all adapters and shared statements up front. Room compiles them the first time a DAO
  // method acquires them, not here.
  public GeofenceRegionDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGeofenceRegion = new EntityInsertionAdapter<GeofenceRegion>(__db) {
      @Override
      public String createQuery() {
        // The nine placeholders follow the same order as the bind calls below, so adding a column
        // means changing both the list and every index after it.
        return "INSERT OR IGNORE INTO `geofence_region` (`id`,`type`,`radius`,`inRegion`,`monitored`,`lastModified`,`dwellAt`,`lat`,`lon`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final GeofenceRegion entity) {
        // A null id or type is bound as SQL NULL rather than skipped, so all nine placeholders are
        // bound for every entity.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getType());
        }
        statement.bindDouble(3, entity.getRadius());
        // Booleans go in as 1 or 0. The readers below turn any nonzero value back into true.
        final int _tmp = entity.isInRegion() ? 1 : 0;
        statement.bindLong(4, _tmp);
        final int _tmp_1 = entity.isMonitored() ? 1 : 0;
        statement.bindLong(5, _tmp_1);
        // Instants are stored in the converter's string form. When the converter yields null, the
        // column gets SQL NULL.
        final String _tmp_2 = InstantConverter.fromInstant(entity.getLastModified());
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_2);
        }
        final String _tmp_3 = InstantConverter.fromInstant(entity.getDwellAt());
        if (_tmp_3 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_3);
        }
        // The position is read without a null check, so each entity must carry one. Its latitude
        // and longitude fill the last two placeholders.
        final GeoPosition _tmpPosition = entity.getPosition();
        statement.bindDouble(8, _tmpPosition.getLatitude());
        statement.bindDouble(9, _tmpPosition.getLongitude());
      }
    };
    this.__preparedStmtOfClearDwellAt = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // For an instant T, a row with inRegion = 1 gets dwellAt = T and a row with inRegion = 0
        // gets NULL. After one run, only regions currently entered hold a dwell time.
        final String _query = "UPDATE geofence_region SET dwellAt = (CASE WHEN inRegion = 1 THEN ? ELSE NULL END)";
        return _query;
      }
    };
    this.__preparedStmtOfUnmonitorAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The WHERE clause leaves rows that are already unmonitored untouched, so their
        // lastModified keeps its older value.
        final String _query = "UPDATE geofence_region SET monitored = 0, lastModified = ? WHERE monitored = 1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM geofence_region WHERE type = ?";
        return _query;
      }
    };
    // Room's upsert tries this INSERT first. On a uniqueness conflict it runs the UPDATE from the
    // second adapter for the same entity instead.
    this.__updateAdapterOfGeofenceRegion = new EntityUpsertionAdapter<GeofenceRegion>(new EntityInsertionAdapter<GeofenceRegion>(__db) {
      @Override
      public String createQuery() {
        // Unlike the insertAll statement, this INSERT has no OR IGNORE. A conflict therefore
        // raises the exception that sends the entity down the update path.
        return "INSERT INTO `geofence_region` (`id`,`type`,`radius`,`inRegion`,`monitored`,`lastModified`,`dwellAt`,`lat`,`lon`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final GeofenceRegion entity) {
        // These bindings match the insertion adapter's exactly, so inserts and upserts write the
        // same columns the same way.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getType());
        }
        statement.bindDouble(3, entity.getRadius());
        final int _tmp = entity.isInRegion() ? 1 : 0;
        statement.bindLong(4, _tmp);
        final int _tmp_1 = entity.isMonitored() ? 1 : 0;
        statement.bindLong(5, _tmp_1);
        final String _tmp_2 = InstantConverter.fromInstant(entity.getLastModified());
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_2);
        }
        final String _tmp_3 = InstantConverter.fromInstant(entity.getDwellAt());
        if (_tmp_3 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_3);
        }
        final GeoPosition _tmpPosition = entity.getPosition();
        statement.bindDouble(8, _tmpPosition.getLatitude());
        statement.bindDouble(9, _tmpPosition.getLongitude());
      }
    }, new EntityDeletionOrUpdateAdapter<GeofenceRegion>(__db) {
      @Override
      public String createQuery() {
        // Ten placeholders: the nine column values, then the id again for the WHERE clause, so a
        // row is matched by the entity's own id.
        return "UPDATE `geofence_region` SET `id` = ?,`type` = ?,`radius` = ?,`inRegion` = ?,`monitored` = ?,`lastModified` = ?,`dwellAt` = ?,`lat` = ?,`lon` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final GeofenceRegion entity) {
        // Binding follows the SET list; the first nine positions mirror the insert half of this
        // upsert.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getType());
        }
        statement.bindDouble(3, entity.getRadius());
        final int _tmp = entity.isInRegion() ? 1 : 0;
        statement.bindLong(4, _tmp);
        final int _tmp_1 = entity.isMonitored() ? 1 : 0;
        statement.bindLong(5, _tmp_1);
        final String _tmp_2 = InstantConverter.fromInstant(entity.getLastModified());
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_2);
        }
        final String _tmp_3 = InstantConverter.fromInstant(entity.getDwellAt());
        if (_tmp_3 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_3);
        }
        final GeoPosition _tmpPosition = entity.getPosition();
        statement.bindDouble(8, _tmpPosition.getLatitude());
        statement.bindDouble(9, _tmpPosition.getLongitude());
        // The tenth placeholder repeats the id for the WHERE match. With a null id nothing
        // matches, because `id = NULL` is never true in SQL.
        if (entity.getId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getId());
        }
      }
    });
  }

  // Reads every row with monitored = 1 through ModelUtils.createFlowable, passing the table name
  // along with the callable. Each run of the callable re-executes the same bound query and builds
  // a fresh list.
  @Override
  public Flowable<List<GeofenceRegion>> getMonitoredRegions() {
    // Selecting lat and lon first fixes the cursor positions: 0 lat, 1 lon, 2 id, 3 type, 4
    // radius, 5 inRegion, 6 monitored, 7 lastModified, 8 dwellAt. The fixed-index reads below
    // depend on this order.
    final String _sql = "SELECT `lat`, `lon`, `geofence_region`.`id` AS `id`, `geofence_region`.`type` AS `type`, `geofence_region`.`radius` AS `radius`, `geofence_region`.`inRegion` AS `inRegion`, `geofence_region`.`monitored` AS `monitored`, `geofence_region`.`lastModified` AS `lastModified`, `geofence_region`.`dwellAt` AS `dwellAt` FROM geofence_region WHERE monitored = 1";
    // The query takes no arguments. The pooled query object stays with the callable until finalize
    // hands it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return ModelUtils.createFlowable(__db, new String[] {"geofence_region"}, new Callable<List<GeofenceRegion>>() {
      @Override
      public List<GeofenceRegion> call() throws Exception {
        // The finally block closes the cursor even if converting a row throws, so a failure does
        // not leak it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Capacity comes from the row count. No rows yields an empty list, never null.
          final List<GeofenceRegion> _result = new ArrayList<GeofenceRegion>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GeofenceRegion _item;
            final String _tmpId;
            if (_cursor.isNull(2)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(2);
            }
            final String _tmpType;
            if (_cursor.isNull(3)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(3);
            }
            final float _tmpRadius;
            // Radius is bound as a double but read back as a float, so stored values return with
            // float precision.
            _tmpRadius = _cursor.getFloat(4);
            final boolean _tmpInRegion;
            final int _tmp;
            _tmp = _cursor.getInt(5);
            // Any nonzero integer reads as true. A NULL column reads as 0 and therefore as false.
            _tmpInRegion = _tmp != 0;
            final boolean _tmpMonitored;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(6);
            _tmpMonitored = _tmp_1 != 0;
            final Instant _tmpLastModified;
            final String _tmp_2;
            if (_cursor.isNull(7)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(7);
            }
            _tmpLastModified = InstantConverter.toInstant(_tmp_2);
            final Instant _tmpDwellAt;
            final String _tmp_3;
            if (_cursor.isNull(8)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(8);
            }
            _tmpDwellAt = InstantConverter.toInstant(_tmp_3);
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(0);
            final double _tmpLon;
            _tmpLon = _cursor.getDouble(1);
            final GeoPosition _tmpPosition;
            // Latitude and longitude from positions 0 and 1 are recombined into one GeoPosition,
            // mirroring how the adapters split it.
            _tmpPosition = new GeoPosition(_tmpLat,_tmpLon);
            // The constructor takes id, type, position, radius, inRegion, monitored, lastModified,
            // dwellAt. This order differs from the column order, so the arguments must not be
            // reordered by position.
            _item = new GeofenceRegion(_tmpId,_tmpType,_tmpPosition,_tmpRadius,_tmpInRegion,_tmpMonitored,_tmpLastModified,_tmpDwellAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is returned only when the callable is garbage collected, so it stays
      // valid however many times call() runs.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Lists the id of every row. There is no ORDER BY, so the order is whatever SQLite returns.
  @Override
  public Single<List<String>> getAllIds() {
    final String _sql = "SELECT id FROM geofence_region";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query is acquired when this method is called and reused if the callable runs again.
    return ModelUtils.fromCallableSingle(new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            // A NULL id becomes a null list element rather than being skipped, so the list length
            // always equals the row count.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Same shape as getAllIds, but limited to rows with inRegion = 1, the same rows clearDwellAt
  // stamps with its instant.
  @Override
  public Single<List<String>> getInRegionIds() {
    final String _sql = "SELECT id FROM geofence_region WHERE inRegion = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return ModelUtils.fromCallableSingle(new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Same query and mapping as getMonitoredRegions, but wrapped with fromCallableSingle so the
  // result is a Single carrying one list.
  @Override
  public Single<List<GeofenceRegion>> observeMonitoredRegions() {
    final String _sql = "SELECT `lat`, `lon`, `geofence_region`.`id` AS `id`, `geofence_region`.`type` AS `type`, `geofence_region`.`radius` AS `radius`, `geofence_region`.`inRegion` AS `inRegion`, `geofence_region`.`monitored` AS `monitored`, `geofence_region`.`lastModified` AS `lastModified`, `geofence_region`.`dwellAt` AS `dwellAt` FROM geofence_region WHERE monitored = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return ModelUtils.fromCallableSingle(new Callable<List<GeofenceRegion>>() {
      @Override
      public List<GeofenceRegion> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final List<GeofenceRegion> _result = new ArrayList<GeofenceRegion>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GeofenceRegion _item;
            final String _tmpId;
            // These fixed indices depend on the SELECT listing lat and lon before the aliased
            // columns, exactly as in getMonitoredRegions.
            if (_cursor.isNull(2)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(2);
            }
            final String _tmpType;
            if (_cursor.isNull(3)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(3);
            }
            final float _tmpRadius;
            _tmpRadius = _cursor.getFloat(4);
            final boolean _tmpInRegion;
            final int _tmp;
            _tmp = _cursor.getInt(5);
            _tmpInRegion = _tmp != 0;
            final boolean _tmpMonitored;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(6);
            _tmpMonitored = _tmp_1 != 0;
            final Instant _tmpLastModified;
            final String _tmp_2;
            if (_cursor.isNull(7)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(7);
            }
            _tmpLastModified = InstantConverter.toInstant(_tmp_2);
            final Instant _tmpDwellAt;
            final String _tmp_3;
            if (_cursor.isNull(8)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(8);
            }
            _tmpDwellAt = InstantConverter.toInstant(_tmp_3);
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(0);
            final double _tmpLon;
            _tmpLon = _cursor.getDouble(1);
            final GeoPosition _tmpPosition;
            _tmpPosition = new GeoPosition(_tmpLat,_tmpLon);
            _item = new GeofenceRegion(_tmpId,_tmpType,_tmpPosition,_tmpRadius,_tmpInRegion,_tmpMonitored,_tmpLastModified,_tmpDwellAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // All inserts run in one transaction, so the batch commits together or, if an insert throws, not
  // at all. Conflicting rows are skipped by OR IGNORE rather than throwing.
  @Override
  public Completable insertAll(final Collection<GeofenceRegion> regions) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Nothing runs until subscription, because Completable.fromCallable defers the callable.
        __db.beginTransaction();
        try {
          __insertionAdapterOfGeofenceRegion.insert(regions);
          // Marking success before endTransaction is what commits. An exception skips this line,
          // and endTransaction then rolls the work back.
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // In one UPDATE, stamps dwellAt with the given instant on entered regions and clears it on all
  // others.
  @Override
  public Completable clearDwellAt(final Instant instant) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The shared statement is acquired before binding and released in the outer finally, so it
        // goes back for reuse even when the update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearDwellAt.acquire();
        int _argIndex = 1;
        final String _tmp = InstantConverter.fromInstant(instant);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp);
        }
        // The inner finally ends the transaction before the outer finally releases the statement.
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return null;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearDwellAt.release(_stmt);
        }
      }
    });
  }

  // The IN list is built and bound when this method is called, not when the Single runs, because
  // its placeholder count depends on the arguments. For types ("a", "b") the SQL ends `type IN
  // (?,?)` with two arguments.
  @Override
  public Single<List<GeofenceRegion>> getByTypes(final String... types) {
    StringBuilder _stringBuilder = TextUtils2.newBuilder("SELECT * FROM geofence_region WHERE type IN (");
    // A null array still gets one placeholder, bound to NULL below. `type IN (NULL)` matches no
    // row, so the result is empty.
    final int _inputSize = types == null ? 1 : types.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Every argument belongs to the IN list; no fixed arguments come before it.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (types == null) {
      _statement.bindNull(_argIndex);
    } else {
      // A null element binds NULL and matches nothing, while the other entries still match.
      // _argIndex advances for every element, so positions stay aligned with the placeholders.
      for (String _item : types) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    // The statement is already fully bound, so the callable only executes it and maps rows.
    return ModelUtils.fromCallableSingle(new Callable<List<GeofenceRegion>>() {
      @Override
      public List<GeofenceRegion> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // SELECT * gives no fixed column order, so each index is looked up by name once, before
          // the row loop.
          final int _cursorIndexOfId = CursorColumns.getColumnIndex(_cursor, "id");
          final int _cursorIndexOfType = CursorColumns.getColumnIndex(_cursor, "type");
          final int _cursorIndexOfRadius = CursorColumns.getColumnIndex(_cursor, "radius");
          final int _cursorIndexOfInRegion = CursorColumns.getColumnIndex(_cursor, "inRegion");
          final int _cursorIndexOfMonitored = CursorColumns.getColumnIndex(_cursor, "monitored");
          final int _cursorIndexOfLastModified = CursorColumns.getColumnIndex(_cursor, "lastModified");
          final int _cursorIndexOfDwellAt = CursorColumns.getColumnIndex(_cursor, "dwellAt");
          final int _cursorIndexOfLat = CursorColumns.getColumnIndex(_cursor, "lat");
          final int _cursorIndexOfLon = CursorColumns.getColumnIndex(_cursor, "lon");
          final List<GeofenceRegion> _result = new ArrayList<GeofenceRegion>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GeofenceRegion _item_1;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final float _tmpRadius;
            _tmpRadius = _cursor.getFloat(_cursorIndexOfRadius);
            final boolean _tmpInRegion;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfInRegion);
            _tmpInRegion = _tmp != 0;
            final boolean _tmpMonitored;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfMonitored);
            _tmpMonitored = _tmp_1 != 0;
            final Instant _tmpLastModified;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfLastModified)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfLastModified);
            }
            _tmpLastModified = InstantConverter.toInstant(_tmp_2);
            final Instant _tmpDwellAt;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfDwellAt)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfDwellAt);
            }
            _tmpDwellAt = InstantConverter.toInstant(_tmp_3);
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            final double _tmpLon;
            _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
            final GeoPosition _tmpPosition;
            _tmpPosition = new GeoPosition(_tmpLat,_tmpLon);
            _item_1 = new GeofenceRegion(_tmpId,_tmpType,_tmpPosition,_tmpRadius,_tmpInRegion,_tmpMonitored,_tmpLastModified,_tmpDwellAt);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Sets monitored to 0 and stamps lastModified with the instant for every row that was monitored.
  @Override
  public Completable unmonitorAll(final Instant instant) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUnmonitorAll.acquire();
        int _argIndex = 1;
        // When the converter yields null, NULL is bound and written into lastModified for each
        // changed row.
        final String _tmp = InstantConverter.fromInstant(instant);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return null;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUnmonitorAll.release(_stmt);
        }
      }
    });
  }

  // Deletes every region of the given type in one transaction.
  @Override
  public Completable deleteByType(final String type) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByType.acquire();
        int _argIndex = 1;
        // A null type binds NULL, and `type = NULL` is never true in SQL, so nothing is deleted.
        // Rows whose type column is NULL cannot be removed through this method.
        if (type == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, type);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return null;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteByType.release(_stmt);
        }
      }
    });
  }

  // Upserts each region inside one transaction. New ids are inserted, existing ones are rewritten
  // in all nine columns, and any failure rolls back the whole batch.
  @Override
  public Completable upsertAll(final Collection<GeofenceRegion> regions) {
    // Completable.fromCallable ignores the null return value. Only completion or the thrown error
    // reaches the subscriber.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfGeofenceRegion.upsert(regions);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Reads every row, monitored or not, with the same fixed column layout as getMonitoredRegions
  // but no WHERE clause.
  @Override
  public Single<List<GeofenceRegion>> getAll() {
    final String _sql = "SELECT `lat`, `lon`, `geofence_region`.`id` AS `id`, `geofence_region`.`type` AS `type`, `geofence_region`.`radius` AS `radius`, `geofence_region`.`inRegion` AS `inRegion`, `geofence_region`.`monitored` AS `monitored`, `geofence_region`.`lastModified` AS `lastModified`, `geofence_region`.`dwellAt` AS `dwellAt` FROM geofence_region";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return ModelUtils.fromCallableSingle(new Callable<List<GeofenceRegion>>() {
      @Override
      public List<GeofenceRegion> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final List<GeofenceRegion> _result = new ArrayList<GeofenceRegion>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GeofenceRegion _item;
            final String _tmpId;
            if (_cursor.isNull(2)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(2);
            }
            final String _tmpType;
            if (_cursor.isNull(3)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(3);
            }
            final float _tmpRadius;
            _tmpRadius = _cursor.getFloat(4);
            final boolean _tmpInRegion;
            final int _tmp;
            _tmp = _cursor.getInt(5);
            _tmpInRegion = _tmp != 0;
            final boolean _tmpMonitored;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(6);
            _tmpMonitored = _tmp_1 != 0;
            final Instant _tmpLastModified;
            final String _tmp_2;
            if (_cursor.isNull(7)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(7);
            }
            _tmpLastModified = InstantConverter.toInstant(_tmp_2);
            final Instant _tmpDwellAt;
            final String _tmp_3;
            if (_cursor.isNull(8)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(8);
            }
            _tmpDwellAt = InstantConverter.toInstant(_tmp_3);
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(0);
            final double _tmpLon;
            _tmpLon = _cursor.getDouble(1);
            final GeoPosition _tmpPosition;
            _tmpPosition = new GeoPosition(_tmpLat,_tmpLon);
            _item = new GeofenceRegion(_tmpId,_tmpType,_tmpPosition,_tmpRadius,_tmpInRegion,_tmpMonitored,_tmpLastModified,_tmpDwellAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Builds and compiles the DELETE inside the callable, so the SQL is made on each subscription
  // with as many placeholders as there are ids. For ids {"a", "b", "c"} it runs `DELETE FROM
  // geofence_region WHERE id IN (?,?,?)`.
  @Override
  public Completable deleteByIds(final Collection<String> ids) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        StringBuilder _stringBuilder = TextUtils2.newBuilder("DELETE FROM geofence_region WHERE id IN (");
        // A null collection still gets one placeholder, bound to NULL, which deletes nothing.
        final int _inputSize = ids == null ? 1 : ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The statement is compiled before the transaction begins; the transaction wraps only its
        // execution.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        if (ids == null) {
          _stmt.bindNull(_argIndex);
        } else {
          // Binding follows the collection's iteration order, with each element taking the next
          // position from 1 upward.
          for (String _item : ids) {
            if (_item == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
          }
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Rewrites monitored on every row, since the UPDATE has no WHERE clause. The column takes the
  // value of `id IN (...)`: 1 for listed ids and 0 for all others. With ids {"a"} and rows a and
  // b, a becomes monitored, b stops being monitored, and lastModified is left unchanged on both.
  @Override
  public Completable setMonitored(final Collection<String> ids) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The result of the IN test is stored directly, which is why no second statement is needed
        // to clear ids left out of the list.
        StringBuilder _stringBuilder = TextUtils2.newBuilder("UPDATE geofence_region SET monitored = id IN (");
        final int _inputSize = ids == null ? 1 : ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        if (ids == null) {
          _stmt.bindNull(_argIndex);
        } else {
          for (String _item : ids) {
            if (_item == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
          }
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Stamps the instant on each listed id. An id with no row is ignored, because the WHERE clause
  // matches nothing for it.
  @Override
  public Completable updateLastModified(final Instant instant, final Collection<String> ids) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        StringBuilder _stringBuilder = TextUtils2.newBuilder("UPDATE geofence_region SET lastModified = ? WHERE id IN (");
        final int _inputSize = ids == null ? 1 : ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        final String _tmp = InstantConverter.fromInstant(instant);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp);
        }
        // The instant takes position 1, so the id list starts at 2. Three ids give four arguments,
        // at positions 1 to 4.
        _argIndex = 2;
        if (ids == null) {
          _stmt.bindNull(_argIndex);
        } else {
          for (String _item : ids) {
            if (_item == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
          }
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Returns up to limit ids inside an open box around (lat, lon), nearest first. With lat 10, lon
  // 20, maxLatDiff 1, maxLonDiff 2 and expansionLon 0.5, it keeps rows with 9 < lat < 11 and 18 <
  // lon < 22. A row at (10.5, 21) scores 0.25 + 1 × 0.5 = 0.75 and one at (9.2, 20) scores 0.64,
  // so the second is listed first. Rows exactly on an edge are excluded by the strict comparisons.
  @Override
  public Single<List<String>> findNearestIds(final double lat, final double lon,
      final double maxLatDiff, final double maxLonDiff, final double expansionLon,
      final int limit) {
    // Bounding-box filter, then ordered by squared distance with the longitude term scaled
    final String _sql = "SELECT id FROM geofence_region  WHERE ( lat > ? - ? AND lat < ? + ? AND lon > ? - ? AND lon < ? + ?) ORDER BY ((? - lat) * (? - lat)) + ((? - lon) * (? - lon) * ?) ASC LIMIT ?";
    // Fourteen arguments, bound in SQL order: four for the latitude bounds, four for the longitude
    // bounds, four for the two squared differences, then the longitude factor and the limit.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 14);
    int _argIndex = 1;
    _statement.bindDouble(_argIndex, lat);
    _argIndex = 2;
    _statement.bindDouble(_argIndex, maxLatDiff);
    _argIndex = 3;
    _statement.bindDouble(_argIndex, lat);
    _argIndex = 4;
    _statement.bindDouble(_argIndex, maxLatDiff);
    _argIndex = 5;
    _statement.bindDouble(_argIndex, lon);
    _argIndex = 6;
    _statement.bindDouble(_argIndex, maxLonDiff);
    _argIndex = 7;
    _statement.bindDouble(_argIndex, lon);
    _argIndex = 8;
    _statement.bindDouble(_argIndex, maxLonDiff);
    _argIndex = 9;
    _statement.bindDouble(_argIndex, lat);
    _argIndex = 10;
    _statement.bindDouble(_argIndex, lat);
    _argIndex = 11;
    _statement.bindDouble(_argIndex, lon);
    _argIndex = 12;
    _statement.bindDouble(_argIndex, lon);
    _argIndex = 13;
    _statement.bindDouble(_argIndex, expansionLon);
    _argIndex = 14;
    // In SQLite a negative LIMIT removes the row cap, and zero yields an empty list.
    _statement.bindLong(_argIndex, limit);
    // Ids come back in the distance order set by the query; NULL ids are kept as null elements.
    return ModelUtils.fromCallableSingle(new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // In one UPDATE, sets inRegion and lastModified together for the listed ids, leaving monitored
  // and dwellAt untouched.
  @Override
  public Completable updateInRegion(final Collection<String> ids, final boolean inRegion,
      final Instant instant) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        StringBuilder _stringBuilder = TextUtils2.newBuilder("UPDATE geofence_region SET inRegion = ?, lastModified = ?  WHERE id IN (");
        final int _inputSize = ids == null ? 1 : ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Position 1 takes the flag as 1 or 0 and position 2 the instant, so ids start at position
        // 3. Two ids give four arguments in all.
        final int _tmp = inRegion ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        final String _tmp_1 = InstantConverter.fromInstant(instant);
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp_1);
        }
        _argIndex = 3;
        if (ids == null) {
          _stmt.bindNull(_argIndex);
        } else {
          for (String _item : ids) {
            if (_item == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
          }
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Fetches the listed ids in one query. An id with no row is simply absent, a duplicate id
  // returns its row once, and the result order follows SQLite rather than the argument order.
  @Override
  public Single<List<GeofenceRegion>> getByIds(final String... ids) {
    StringBuilder _stringBuilder = TextUtils2.newBuilder("SELECT * FROM geofence_region WHERE id IN (");
    final int _inputSize = ids == null ? 1 : ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (ids == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (String _item : ids) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    return ModelUtils.fromCallableSingle(new Callable<List<GeofenceRegion>>() {
      @Override
      public List<GeofenceRegion> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Columns are found by name because the query uses SELECT *, as in getByTypes.
          final int _cursorIndexOfId = CursorColumns.getColumnIndex(_cursor, "id");
          final int _cursorIndexOfType = CursorColumns.getColumnIndex(_cursor, "type");
          final int _cursorIndexOfRadius = CursorColumns.getColumnIndex(_cursor, "radius");
          final int _cursorIndexOfInRegion = CursorColumns.getColumnIndex(_cursor, "inRegion");
          final int _cursorIndexOfMonitored = CursorColumns.getColumnIndex(_cursor, "monitored");
          final int _cursorIndexOfLastModified = CursorColumns.getColumnIndex(_cursor, "lastModified");
          final int _cursorIndexOfDwellAt = CursorColumns.getColumnIndex(_cursor, "dwellAt");
          final int _cursorIndexOfLat = CursorColumns.getColumnIndex(_cursor, "lat");
          final int _cursorIndexOfLon = CursorColumns.getColumnIndex(_cursor, "lon");
          final List<GeofenceRegion> _result = new ArrayList<GeofenceRegion>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GeofenceRegion _item_1;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final float _tmpRadius;
            _tmpRadius = _cursor.getFloat(_cursorIndexOfRadius);
            final boolean _tmpInRegion;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfInRegion);
            _tmpInRegion = _tmp != 0;
            final boolean _tmpMonitored;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfMonitored);
            _tmpMonitored = _tmp_1 != 0;
            final Instant _tmpLastModified;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfLastModified)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfLastModified);
            }
            _tmpLastModified = InstantConverter.toInstant(_tmp_2);
            final Instant _tmpDwellAt;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfDwellAt)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfDwellAt);
            }
            _tmpDwellAt = InstantConverter.toInstant(_tmp_3);
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            final double _tmpLon;
            _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
            final GeoPosition _tmpPosition;
            _tmpPosition = new GeoPosition(_tmpLat,_tmpLon);
            _item_1 = new GeofenceRegion(_tmpId,_tmpType,_tmpPosition,_tmpRadius,_tmpInRegion,_tmpMonitored,_tmpLastModified,_tmpDwellAt);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Reports no converter instances for Room to supply; InstantConverter is only called statically
  // here.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
