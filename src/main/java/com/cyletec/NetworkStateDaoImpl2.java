/*
 * Room access to the network_state table through RxJava values. Insert, delete and markUploaded
 * wrap their work in Completable or Single.fromCallable, so it runs again on each subscription.
 * The timestamp is stored as InstantConverter text, the connection type as its constant name, and
 * both flags as 0 or 1. markUploaded sets upload to 1 on up to limit rows at or before a time.
 * getStatesBefore reads that same kind of window, and getPendingUploads reads the rows whose
 * upload is 1.
 */
package com.cyletec;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityDeletionOrUpdateAdapter;
import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

/**
 * Dao implementation for NetworkState.
 */
public final class NetworkStateDaoImpl2 implements BiBoReadyEventDao {
  private final RoomDatabase database;
  private final EntityInsertionAdapter insertionAdapter;
  private final EntityDeletionOrUpdateAdapter deletionAdapter;
  /**
   * Holds the markUploaded UPDATE as one reusable statement. Each use must acquire it and then
   * release it.
   */
  private final SharedSQLiteStatement updateAdapter;

  public NetworkStateDaoImpl2(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter(database) {
      @Override
      public String createQuery() {
        // OR IGNORE skips a row that breaks a table constraint instead of failing, so a repeated
        // insert leaves the existing row as it was.
        return "INSERT OR IGNORE INTO `network_state` (`timestamp`,`networkType`,`internetAvailable`,`upload`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Object entity) {
        bindEntity(statement, (NetworkState) entity);
      }

      public void bindEntity(SupportSQLiteStatement statement, NetworkState entity) {
        // When the converter returns null, the timestamp is bound as SQL NULL rather than as a
        // string.
        final String _tmp = InstantConverter.fromInstant(entity.getTimestamp());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmp);
        }
        statement.bindString(2, __NetworkType_enumToString(entity.getNetworkType()));
        final int _tmp_1;
        // Booleans are written as 1 or 0, and the readers below map any non-zero value back to
        // true.
        _tmp_1 = entity.isInternetAvailable() ? 1 : 0;
        statement.bindLong(3, _tmp_1);
        final int _tmp_2;
        _tmp_2 = entity.isUpload() ? 1 : 0;
        statement.bindLong(4, _tmp_2);
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter(database) {
      @Override
      public String createQuery() {
        // The match is on timestamp alone, so every row that shares a record's timestamp is
        // deleted.
        return "DELETE FROM `network_state` WHERE `timestamp` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Object entity) {
        bindEntity(statement, (NetworkState) entity);
      }

      public void bindEntity(SupportSQLiteStatement statement, NetworkState entity) {
        final String _tmp = InstantConverter.fromInstant(entity.getTimestamp());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmp);
        }
      }
    };
    this.updateAdapter = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // The subquery picks at most limit rows with a timestamp at or before the bound and flags
        // them. For example, limit 50 flags up to 50 such rows. With no ORDER BY, SQLite chooses
        // which rows.
        final String _query = "UPDATE network_state SET upload = 1 WHERE timestamp IN (SELECT timestamp FROM network_state WHERE timestamp <= ? LIMIT ?)";
        return _query;
      }
    };
  }

  @Override
  public Completable insert(final NetworkState record) {
    final Callable<Void> callable = new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // setTransactionSuccessful must run before endTransaction; otherwise the insert is rolled
        // back.
        database.beginTransaction();
        try {
          insertionAdapter.insert(record);
          database.setTransactionSuccessful();
          return null;
        } finally {
          database.endTransaction();
        }
      }
    };
    return Completable.fromCallable(callable);
  }

  @Override
  public Single<Integer> delete(final Collection<NetworkState> records) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        database.beginTransaction();
        try {
          int _result = 0;
          // handleMultiple returns the total number of deleted rows across all records. For
          // example, two records whose timestamps each match one row give 2.
          _result = _result + deletionAdapter.handleMultiple(records);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<NetworkState>> getPendingUploads() {
    final String _sql = "SELECT `network_state`.`timestamp` AS `timestamp`, `network_state`.`networkType` AS `networkType`, `network_state`.`internetAvailable` AS `internetAvailable`, `network_state`.`upload` AS `upload` FROM network_state WHERE upload = 1";
    // The query has no parameters, so it is acquired with zero bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return ModelUtils.fromCallableSingle(new Callable<List<NetworkState>>() {
      @Override
      public List<NetworkState> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
          final List<NetworkState> _result = new ArrayList<NetworkState>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NetworkState _item;
            final Instant _tmpTimestamp;
            final String _tmp;
            // Columns are read by position 0 to 3, following the explicit SELECT list. Changing
            // that list means changing these indexes.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(0);
            }
            _tmpTimestamp = InstantConverter.toInstant(_tmp);
            final ConnectionType _tmpNetworkType;
            _tmpNetworkType = __NetworkType_stringToEnum(_cursor.getString(1));
            final boolean _tmpInternetAvailable;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(2);
            _tmpInternetAvailable = _tmp_1 != 0;
            // upload is not a constructor argument, so it is applied afterwards through
            // setPending.
            _item = new NetworkState(_tmpTimestamp,_tmpNetworkType,_tmpInternetAvailable);
            final boolean _tmpUpload;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(3);
            _tmpUpload = _tmp_2 != 0;
            _item.setPending(_tmpUpload);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even if reading a row throws.
          _cursor.close();
        }
      }

      // The query is released only when this callable is finalized, so each subscription reuses
      // the same bound query.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<NetworkState>> getStatesBefore(final int limit, final Instant timestamp) {
    // SELECT * returns columns in table order, so the code below finds their indexes by name
    // instead of by fixed position.
    final String _sql = "SELECT * FROM network_state WHERE timestamp <= ? LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The time is compared as the converter's text. A null result binds NULL, and timestamp <=
    // NULL matches no rows.
    final String _tmp = InstantConverter.fromInstant(timestamp);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    // SQLite treats a negative LIMIT as no limit.
    _statement.bindLong(_argIndex, limit);
    return ModelUtils.fromCallableSingle(new Callable<List<NetworkState>>() {
      @Override
      public List<NetworkState> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfNetworkType = CursorUtil.getColumnIndexOrThrow(_cursor, "networkType");
          final int _cursorIndexOfInternetAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "internetAvailable");
          final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
          final List<NetworkState> _result = new ArrayList<NetworkState>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NetworkState _item;
            final Instant _tmpTimestamp;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTimestamp);
            }
            _tmpTimestamp = InstantConverter.toInstant(_tmp_1);
            final ConnectionType _tmpNetworkType;
            _tmpNetworkType = __NetworkType_stringToEnum(_cursor.getString(_cursorIndexOfNetworkType));
            final boolean _tmpInternetAvailable;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfInternetAvailable);
            _tmpInternetAvailable = _tmp_2 != 0;
            _item = new NetworkState(_tmpTimestamp,_tmpNetworkType,_tmpInternetAvailable);
            final boolean _tmpUpload;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfUpload);
            _tmpUpload = _tmp_3 != 0;
            _item.setPending(_tmpUpload);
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

  @Override
  public Single<Integer> markUploaded(final int limit, final Instant timestamp) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The statement is acquired on each call and released in the outer finally once the update
        // has been tried.
        final SupportSQLiteStatement _stmt = updateAdapter.acquire();
        int _argIndex = 1;
        final String _tmp = InstantConverter.fromInstant(timestamp);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, limit);
        try {
          database.beginTransaction();
          try {
            // The count of changed rows can be below limit when fewer rows qualify.
            final Integer _result = _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return _result;
          } finally {
            database.endTransaction();
          }
        } finally {
          updateAdapter.release(_stmt);
        }
      }
    });
  }

  private String __NetworkType_enumToString(final ConnectionType _value) {
    // Each constant is written as its name. Any other value is passed to
    // ArgumentChecker.requireKnown.
    switch (_value) {
      case NONE: return "NONE";
      case WIFI: return "WIFI";
      case MOBILE_DATA: return "MOBILE_DATA";
      case OTHER: return "OTHER";
      default: {
        ArgumentChecker.requireKnown(_value,  "Can't convert enum to string, unknown enum value: ");
        return null;
      }
    }
  }

  private ConnectionType __NetworkType_stringToEnum(final String _value) {
    // Unknown text logs a warning and gives null instead of throwing, so such a row gets a null
    // network type.
    switch (_value) {
      case "NONE": return ConnectionType.NONE;
      case "WIFI": return ConnectionType.WIFI;
      case "MOBILE_DATA": return ConnectionType.MOBILE_DATA;
      case "OTHER": return ConnectionType.OTHER;
      default: {
        Logger5.logWarning("Can't convert value to enum, unknown value: " + _value);
        return null;
      }
    }
  }

  /**
   * This DAO lists no type converter classes.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
