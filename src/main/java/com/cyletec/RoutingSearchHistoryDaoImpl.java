/*
 * A Room data-access implementation that stores and trims a routing search history table, where
 * each row holds a timestamp plus JSON-style strings for a routing request, a departures request
 * and departure and arrival points of interest. Every write goes through a prepared statement
 * wrapped in its own database transaction, and reads turn each row back into a TravelQuery. Column
 * values are converted by three type converters that are fetched from the database lazily and
 * cached in volatile fields. Reads return a Single and writes return a Completable, so no SQL runs
 * until the caller subscribes.
 */
package com.cyletec;

import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;
import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyletec.model.domain.place.Poi;
import com.cyletec.model.domain.routing.DeparturesRequest;
import com.cyletec.model.domain.routing.RoutingRequest;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;

/**
 * Implements RouteRepository over a single table, routing_search_history, with rows ordered by
 * their stored timestamp string.
 */
public final class RoutingSearchHistoryDaoImpl implements RouteRepository {
  private final RoomDatabase __db;

  /**
   * Binds the five TravelQuery fields into an INSERT OR REPLACE, so a new row that clashes with an
   * existing key overwrites that row instead of failing.
   */
  private final EntityInsertionAdapter<TravelQuery> __insertionAdapterOfTravelQuery;

  /**
   * Fills in only the departure point of the newest row; the WHERE clause leaves the row unchanged
   * when it already has one.
   */
  private final SharedSQLiteStatement __updateStatusOfUser;

  /**
   * Fills in both endpoints of the newest row, but only when both are still null.
   */
  private final SharedSQLiteStatement __updateStatusOfUser_1;

  /**
   * Trims routing rows down to those among the newest N rows overall, where N is bound at run
   * time.
   */
  private final SharedSQLiteStatement __deleteStatusOfUser;

  /**
   * Deletes every row whose timestamp string equals the bound value.
   */
  private final SharedSQLiteStatement __deleteStatusOfUser_1;

  /**
   * Deletes every row that holds a departures request, leaving routing-only rows in place.
   */
  private final SharedSQLiteStatement __deleteStatusOfUser_2;

  /**
   * The converter fields start null and are set once by the double-checked getters below; volatile
   * makes a converter assigned on one thread visible to the others.
   */
  private volatile com.cyletec.internal.RoutingRequestJsonMapper __jsonConverter_com_cyletec_internal_RoutingRequestJsonMapper;

  private volatile com.cyletec.internal.DeparturesRequestMapper __jsonConverter_com_cyletec_internal_DeparturesRequestMapper;

  private volatile com.cyletec.internal.PoiJsonConverter2 __jsonConverter_com_cyletec_internal_PoiJsonConverter2;

  /**
   * Builds each statement object once; SharedSQLiteStatement compiles its SQL lazily and reuses it
   * across calls.
   */
  public RoutingSearchHistoryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTravelQuery = new EntityInsertionAdapter<TravelQuery>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `routing_search_history` (`timestamp`,`routingRequest`,`departureRequest`,`departurePoi`,`arrivalPoi`) VALUES (?,?,?,?,?)";
      }

      // Binds parameters in the column order of the INSERT. A converter that returns null makes
      // that column SQL NULL, so a query with no departures request stores NULL in
      // departureRequest.
      @Override
      public void bind(final SupportSQLiteStatement statement, final TravelQuery value) {
        // The timestamp is stored as a string, so ORDER BY timestamp in the queries below sorts by
        // text order of the converted values.
        final String _tmp = InstantConverter.fromInstant(value.getTimestamp());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmp);
        }
        final String _tmp_1 = getRoutingRequestConverter().serialize(value.getRoutingRequest());
        if (_tmp_1 == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp_1);
        }
        final String _tmp_2 = getDepartureConverter().serialize(value.getDeparturesRequest());
        if (_tmp_2 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_2);
        }
        final String _tmp_3 = getPoiConverter().serialize(value.getDeparturePoi());
        if (_tmp_3 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_3);
        }
        final String _tmp_4 = getPoiConverter().serialize(value.getArrivalPoi());
        if (_tmp_4 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_4);
        }
      }
    };
    // The subquery picks the newest timestamp in the whole table. If the newest row already has a
    // departurePoi, the update matches zero rows; it never falls back to an older row.
    this.__updateStatusOfUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE routing_search_history SET departurePoi = ? WHERE departurePoi IS NULL AND timestamp = (SELECT timestamp FROM routing_search_history ORDER BY timestamp DESC LIMIT 1)";
      }
    };
    this.__updateStatusOfUser_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE routing_search_history SET departurePoi = ?, arrivalPoi = ? WHERE departurePoi IS NULL AND arrivalPoi IS NULL AND timestamp = (SELECT timestamp FROM routing_search_history ORDER BY timestamp DESC LIMIT 1)";
      }
    };
    // NOT IN is taken against the top N timestamps of all rows, including rows with a null
    // routingRequest. With N = 2 and rows newest first D (departures only), R1, R2, only D and R1
    // are kept, so R2 is removed even though it is the newest routing row outside the window.
    this.__deleteStatusOfUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM routing_search_history WHERE routingRequest IS NOT NULL AND timestamp NOT IN (SELECT timestamp FROM routing_search_history ORDER BY timestamp DESC LIMIT ?)";
      }
    };
    this.__deleteStatusOfUser_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM routing_search_history WHERE timestamp = ?";
      }
    };
    // The condition is on departureRequest, not routingRequest, so this removes departures
    // searches and any row that carries both.
    this.__deleteStatusOfUser_2 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM routing_search_history WHERE departureRequest IS NOT NULL";
      }
    };
  }

  /**
   * Returns every row, newest first, each mapped to a TravelQuery.
   */
  @Override
  public Single<List<TravelQuery>> getRoutes() {
    // The columns are listed explicitly in a fixed order, which lets the cursor loop below read
    // them by position 0 to 4 without looking up names.
    final String _sql = "SELECT `routing_search_history`.`timestamp` AS `timestamp`, `routing_search_history`.`routingRequest` AS `routingRequest`, `routing_search_history`.`departureRequest` AS `departureRequest`, `routing_search_history`.`departurePoi` AS `departurePoi`, `routing_search_history`.`arrivalPoi` AS `arrivalPoi` FROM routing_search_history ORDER BY timestamp DESC";
    // The pooled query is acquired when getRoutes is called, not on subscribe; it goes back to the
    // pool only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return ModelUtils.fromCallableSingle(new Callable<List<TravelQuery>>() {
      @Override
      public List<TravelQuery> call() {
        // The cursor is opened without a cancellation signal (the false argument) and is closed in
        // the finally block even when a converter throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Sizing the list to the row count avoids regrowth; an empty table gives an empty list,
          // not an error.
          final List<TravelQuery> _result = new ArrayList<TravelQuery>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Instant _tmp;
            final String _tmp_1;
            // A NULL column is passed to the converter as null rather than skipped, so each
            // converter decides what an absent value becomes.
            if (_cursor.isNull(0)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(0);
            }
            _tmp = InstantConverter.toInstant(_tmp_1);
            final RoutingRequest _tmpRouting;
            final String _tmp_2;
            if (_cursor.isNull(1)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(1);
            }
            _tmpRouting = getRoutingRequestConverter().deserialize(_tmp_2);
            final DeparturesRequest _tmpDepartures;
            final String _tmp_3;
            if (_cursor.isNull(2)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(2);
            }
            _tmpDepartures = getDepartureConverter().deserialize(_tmp_3);
            final Poi _tmpDeparture;
            final String _tmp_4;
            if (_cursor.isNull(3)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(3);
            }
            _tmpDeparture = getPoiConverter().deserialize(_tmp_4);
            final Poi _tmpArrival;
            final String _tmp_5;
            if (_cursor.isNull(4)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(4);
            }
            _tmpArrival = getPoiConverter().deserialize(_tmp_5);
            final TravelQuery _item = new TravelQuery(_tmp,_tmpRouting,_tmpDepartures,_tmpDeparture,_tmpArrival);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled RoomSQLiteQuery only when the Callable is garbage collected, so the
      // same Single can be subscribed several times and re-run the same bound query.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Inserts or replaces one history row. The insert runs inside a transaction, so a failure while
   * binding or writing rolls it back and the Completable reports the error.
   */
  @Override
  public Completable saveRoute(final TravelQuery travelQuery) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() {
        // endTransaction in the finally block commits only if setTransactionSuccessful was
        // reached, so an exception from insert undoes the write.
        __db.beginTransaction();
        try {
          __insertionAdapterOfTravelQuery.insert(travelQuery);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Sets the departure point on the newest row, subject to the null guard in the UPDATE described
   * above.
   */
  @Override
  public Completable addPoi(final Poi poi) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() {
        // The shared statement is acquired and bound before the transaction starts; the outer
        // finally returns it so the next caller can reuse the compiled SQL.
        final SupportSQLiteStatement _stmt = __updateStatusOfUser.acquire();
        final String _tmp = getPoiConverter().serialize(poi);
        if (_tmp == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, _tmp);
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
          __updateStatusOfUser.release(_stmt);
        }
      }
    });
  }

  /**
   * Despite returning a Completable, this writes both endpoints onto the newest row, and only when
   * both are still null; it returns no route.
   */
  @Override
  public Completable getRouteBetween(final Poi departurePoi, final Poi arrivalPoi) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() {
        final SupportSQLiteStatement _stmt = __updateStatusOfUser_1.acquire();
        final String _tmp = getPoiConverter().serialize(departurePoi);
        if (_tmp == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, _tmp);
        }
        final String _tmp_1 = getPoiConverter().serialize(arrivalPoi);
        if (_tmp_1 == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, _tmp_1);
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
          __updateStatusOfUser_1.release(_stmt);
        }
      }
    });
  }

  /**
   * Deletes the rows whose stored timestamp equals the given Instant after conversion. A null
   * Instant that converts to null binds NULL, and since "= NULL" is never true in SQL, nothing is
   * deleted.
   */
  @Override
  public Completable getDeparturesAfter(final Instant timestamp) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() {
        final SupportSQLiteStatement _stmt = __deleteStatusOfUser_1.acquire();
        final String _tmp = InstantConverter.fromInstant(timestamp);
        if (_tmp == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, _tmp);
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
          __deleteStatusOfUser_1.release(_stmt);
        }
      }
    });
  }

  /**
   * Removes all departures-request rows in one transaction; routing-only rows survive.
   */
  @Override
  public Completable clearRoutes() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() {
        final SupportSQLiteStatement _stmt = __deleteStatusOfUser_2.acquire();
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
          __deleteStatusOfUser_2.release(_stmt);
        }
      }
    });
  }

  /**
   * The int argument is bound as the LIMIT of the keep-window, not matched against any row. For
   * example, 5 keeps routing rows whose timestamps are among the five newest rows and deletes the
   * rest. With 0, the subquery returns no timestamps, so every routing row is removed.
   */
  @Override
  public Completable deleteRoute(final int id) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() {
        final SupportSQLiteStatement _stmt = __deleteStatusOfUser.acquire();
        _stmt.bindLong(1, id);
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
          __deleteStatusOfUser.release(_stmt);
        }
      }
    });
  }

  /**
   * The int argument is the maximum number of rows to return: routing rows only, newest first. A
   * negative value behaves as no limit in SQLite.
   */
  @Override
  public Single<List<TravelQuery>> getRoutesById(final int id) {
    final String _sql = "SELECT * FROM routing_search_history WHERE routingRequest IS NOT NULL ORDER BY timestamp DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The limit is bound once, at call time, so re-subscribing returns results for the same limit.
    _statement.bindLong(1, id);
    return ModelUtils.fromCallableSingle(new Callable<List<TravelQuery>>() {
      @Override
      public List<TravelQuery> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // SELECT * gives no fixed column order, so each index is looked up by name, and a
          // missing column throws instead of misreading data.
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfRoutingRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "routingRequest");
          final int _cursorIndexOfDepartureRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "departureRequest");
          final int _cursorIndexOfDeparturePoi = CursorUtil.getColumnIndexOrThrow(_cursor, "departurePoi");
          final int _cursorIndexOfArrivalPoi = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivalPoi");
          final List<TravelQuery> _result = new ArrayList<TravelQuery>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Instant _tmp;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTimestamp);
            }
            _tmp = InstantConverter.toInstant(_tmp_1);
            final RoutingRequest _tmpRouting;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfRoutingRequest)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfRoutingRequest);
            }
            _tmpRouting = getRoutingRequestConverter().deserialize(_tmp_2);
            final DeparturesRequest _tmpDepartures;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfDepartureRequest)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfDepartureRequest);
            }
            _tmpDepartures = getDepartureConverter().deserialize(_tmp_3);
            final Poi _tmpDeparture;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfDeparturePoi)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfDeparturePoi);
            }
            _tmpDeparture = getPoiConverter().deserialize(_tmp_4);
            final Poi _tmpArrival;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfArrivalPoi)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfArrivalPoi);
            }
            _tmpArrival = getPoiConverter().deserialize(_tmp_5);
            final TravelQuery _item = new TravelQuery(_tmp,_tmpRouting,_tmpDepartures,_tmpDeparture,_tmpArrival);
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

  /**
   * Fetches the converter instance registered on the database on first use, then returns the
   * cached one.
   */
  private com.cyletec.internal.RoutingRequestJsonMapper getRoutingRequestConverter(
      ) {
    // The first null check avoids locking once the converter is set; the second, inside the lock,
    // keeps two threads from both assigning it. The same pattern is used in the two getters below.
    if (__jsonConverter_com_cyletec_internal_RoutingRequestJsonMapper == null) {
      synchronized (this) {
        if (__jsonConverter_com_cyletec_internal_RoutingRequestJsonMapper == null) {
          __jsonConverter_com_cyletec_internal_RoutingRequestJsonMapper = __db.getTypeConverter(com.cyletec.internal.RoutingRequestJsonMapper.class);
        }
      }
    }
    return __jsonConverter_com_cyletec_internal_RoutingRequestJsonMapper;
  }

  private com.cyletec.internal.DeparturesRequestMapper getDepartureConverter(
      ) {
    if (__jsonConverter_com_cyletec_internal_DeparturesRequestMapper == null) {
      synchronized (this) {
        if (__jsonConverter_com_cyletec_internal_DeparturesRequestMapper == null) {
          __jsonConverter_com_cyletec_internal_DeparturesRequestMapper = __db.getTypeConverter(com.cyletec.internal.DeparturesRequestMapper.class);
        }
      }
    }
    return __jsonConverter_com_cyletec_internal_DeparturesRequestMapper;
  }

  /**
   * Used for both departurePoi and arrivalPoi, so both endpoint columns share one serialized form.
   */
  private com.cyletec.internal.PoiJsonConverter2 getPoiConverter() {
    if (__jsonConverter_com_cyletec_internal_PoiJsonConverter2 == null) {
      synchronized (this) {
        if (__jsonConverter_com_cyletec_internal_PoiJsonConverter2 == null) {
          __jsonConverter_com_cyletec_internal_PoiJsonConverter2 = __db.getTypeConverter(com.cyletec.internal.PoiJsonConverter2.class);
        }
      }
    }
    return __jsonConverter_com_cyletec_internal_PoiJsonConverter2;
  }

  // Type converters this DAO needs from the database.
  public static List<java.lang.Class<?>> getConverterClasses() {
    return Arrays.<java.lang.Class<?>>asList(com.cyletec.internal.RoutingRequestJsonMapper.class,
        com.cyletec.internal.DeparturesRequestMapper.class,
        com.cyletec.internal.PoiJsonConverter2.class);
  }
}
