package com.cyletec;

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
  private final p88 database;
  private final xt2 insertionAdapter;
  private final wt2 deletionAdapter;
  private final pv8 updateAdapter;

  public NetworkStateDaoImpl2(final p88 database) {
    this.database = database;
    this.insertionAdapter = new xt2(database) {
      @Override
      public String d() {
        return "INSERT OR IGNORE INTO `network_state` (`timestamp`,`networkType`,`internetAvailable`,`upload`) VALUES (?,?,?,?)";
      }

      @Override
      public void f(SupportSQLiteStatement statement, Object entity) {
        bindEntity(statement, (NetworkState) entity);
      }

      public void bindEntity(SupportSQLiteStatement statement, NetworkState entity) {
        final String _tmp = InstantConverter.fromInstant(entity.getTimestamp());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmp);
        }
        statement.bindString(2, __NetworkType_enumToString(entity.getNetworkType()));
        final int _tmp_1;
        _tmp_1 = entity.isInternetAvailable() ? 1 : 0;
        statement.bindLong(3, _tmp_1);
        final int _tmp_2;
        _tmp_2 = entity.isUpload() ? 1 : 0;
        statement.bindLong(4, _tmp_2);
      }
    };
    this.deletionAdapter = new wt2(database) {
      @Override
      public String d() {
        return "DELETE FROM `network_state` WHERE `timestamp` = ?";
      }

      @Override
      public void f(SupportSQLiteStatement statement, Object entity) {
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
    this.updateAdapter = new pv8(database) {
      @Override
      public String d() {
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
        database.z();
        try {
          insertionAdapter.h(record);
          database.m0();
          return null;
        } finally {
          database.H();
        }
      }
    };
    return new a41(callable, 4);
  }

  @Override
  public Single<Integer> delete(final Collection<NetworkState> records) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        database.z();
        try {
          int _result = 0;
          _result = _result + deletionAdapter.h(records);
          database.m0();
          return _result;
        } finally {
          database.H();
        }
      }
    });
  }

  @Override
  public Single<List<NetworkState>> getPendingUploads() {
    final String _sql = "SELECT `network_state`.`timestamp` AS `timestamp`, `network_state`.`networkType` AS `networkType`, `network_state`.`internetAvailable` AS `internetAvailable`, `network_state`.`upload` AS `upload` FROM network_state WHERE upload = 1";
    final w88 _statement = w88.a(0, _sql);
    return nrf.c(new Callable<List<NetworkState>>() {
      @Override
      public List<NetworkState> call() throws Exception {
        final Cursor _cursor = y17.i(database, _statement, false);
        try {
          final List<NetworkState> _result = new ArrayList<NetworkState>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NetworkState _item;
            final Instant _tmpTimestamp;
            final String _tmp;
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
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.c();
      }
    });
  }

  @Override
  public Single<List<NetworkState>> getStatesBefore(final int limit, final Instant timestamp) {
    final String _sql = "SELECT * FROM network_state WHERE timestamp <= ? LIMIT ?";
    final w88 _statement = w88.a(2, _sql);
    int _argIndex = 1;
    final String _tmp = InstantConverter.fromInstant(timestamp);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    return nrf.c(new Callable<List<NetworkState>>() {
      @Override
      public List<NetworkState> call() throws Exception {
        final Cursor _cursor = y17.i(database, _statement, false);
        try {
          final int _cursorIndexOfTimestamp = tz5.d(_cursor, "timestamp");
          final int _cursorIndexOfNetworkType = tz5.d(_cursor, "networkType");
          final int _cursorIndexOfInternetAvailable = tz5.d(_cursor, "internetAvailable");
          final int _cursorIndexOfUpload = tz5.d(_cursor, "upload");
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
        _statement.c();
      }
    });
  }

  @Override
  public Single<Integer> markUploaded(final int limit, final Instant timestamp) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = updateAdapter.a();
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
          database.z();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            database.m0();
            return _result;
          } finally {
            database.H();
          }
        } finally {
          updateAdapter.e(_stmt);
        }
      }
    });
  }

  private String __NetworkType_enumToString(final ConnectionType _value) {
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

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
