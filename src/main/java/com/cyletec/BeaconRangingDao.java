/*
 * Stores beacon ranging sessions and their beacon readings in two Room tables and exposes them as
 * RxJava sources. A session row in beacon_ranging_event is identified by its startTime text. Each
 * beacon_info row points back to it through rangingStarted holding the same text, so both values
 * must come from InstantConverter.fromInstant for the join to match. Read methods load session
 * rows, collect their startTime keys and call queryBeaconInfos to fill one reading list per key.
 * They then pair each session's TimeRange with its list in a BeaconPayload, all inside one
 * transaction. Write methods go through adapters or shared statements built once in the
 * constructor.
 */
package com.cyletec;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import androidx.room.RoomDatabase;
import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import io.reactivex.rxjava3.core.Maybe;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.room.RoomSQLiteQuery;

/**
 * Implements BatteryStatusDao; the raw adapter and map types are why results are cast back to
 * RangingEventData, TimeRange and ArrayList throughout.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BeaconRangingDao implements BatteryStatusDao {
  // Shared by every query, adapter and transaction here; the relation reads open explicit
  // transactions on it so that the session query and the follow-up beacon_info query see the same
  // data.
  private final RoomDatabase database;

  // Writes RangingEventData rows into beacon_info; used only by insertBeaconInfos.
  private final EntityInsertionAdapter beaconInfoInsertionAdapter;

  // Reusable statement that stamps the bound instant on every session still open (endTime IS
  // NULL); used by setEndTime.
  private final SharedSQLiteStatement endTimeUpdateQuery;

  // Reusable statement that sets upload = 1 on at most a bound number of sessions whose endTime is
  // at or before a bound instant; used by markUploadedBefore.
  private final SharedSQLiteStatement uploadUpdateQuery;

  // Insert-then-update adapter for TimeRange rows, with startTime as the row identity; used by
  // upsertRangingEvent.
  private final EntityUpsertionAdapter rangingEventAdapter;

  // Builds every adapter and shared statement once against the given database; each createQuery
  // only supplies SQL text, which Room compiles when the adapter or statement is first acquired.
  public BeaconRangingDao(RoomDatabase database) {
    this.database = database;
    this.beaconInfoInsertionAdapter = new EntityInsertionAdapter(database) {
      @Override
      public String createQuery() {
        // With OR IGNORE, a row that breaks a uniqueness or NOT NULL constraint is skipped instead
        // of aborting the whole batch. The nine columns here are filled by positions 1 to 9 in
        // bindEntity, in the same order.
        return "INSERT OR IGNORE INTO `beacon_info` (`recordedAt`,`rangingStarted`,`beaconId1`,`beaconId2`,`beaconId3`,`rssi`,`txPower`,`distance`,`proximity`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Object entity) {
        // Room passes entities untyped; the cast assumes the collection given to insertBeaconInfos
        // holds only RangingEventData.
        bindEntity(statement, (RangingEventData) entity);
      }

      public void bindEntity(SupportSQLiteStatement statement, RangingEventData entity) {
        // Instants are stored as text, and rangingStarted at position 2 must produce exactly the
        // text stored as the session's startTime, since queryBeaconInfos matches the two by string
        // equality.
        final String _tmp = InstantConverter.fromInstant(entity.getRecordedAt());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmp);
        }
        final String _tmp_1 = InstantConverter.fromInstant(entity.getRangingStarted());
        if (_tmp_1 == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp_1);
        }
        if (entity.getBeaconId1() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getBeaconId1());
        }
        if (entity.getBeaconId2() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getBeaconId2());
        }
        if (entity.getBeaconId3() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getBeaconId3());
        }
        // Primitive fields are bound directly and never become NULL, unlike the nullable string
        // columns above.
        statement.bindLong(6, entity.getRssi());
        statement.bindLong(7, entity.getTxPower());
        statement.bindDouble(8, entity.getDistance());
        // The null check must stay, because proximityToString switches on the enum and a switch on
        // a null enum throws NullPointerException.
        if (entity.getProximity() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, proximityToString(entity.getProximity()));
        }
      }
    };
    this.endTimeUpdateQuery = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Closes every open session in one statement; if several rows have a NULL endTime, all of
        // them get the same end time.
        final String _query = "UPDATE beacon_ranging_event SET endTime = ? WHERE endTime IS NULL";
        return _query;
      }
    };
    this.uploadUpdateQuery = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Standard SQLite builds accept no LIMIT on UPDATE, so the limit is applied through a
        // subquery that picks which startTime values to update. The endTime comparison is on
        // stored text, so its order follows the string form InstantConverter produces.
        final String _query = "UPDATE beacon_ranging_event SET upload = 1 WHERE startTime IN (SELECT startTime FROM beacon_ranging_event WHERE endTime <= ? LIMIT ?)";
        return _query;
      }
    };
    // Room's upsertion adapter first runs this plain insert. When the insert fails on a uniqueness
    // conflict, it runs the update adapter below for the same entity. An OR IGNORE or OR REPLACE
    // here would hide the conflict, and the update path would never run.
    this.rangingEventAdapter = new EntityUpsertionAdapter(new EntityInsertionAdapter(
        database) {
      @Override
      public String createQuery() {
        return "INSERT INTO `beacon_ranging_event` (`startTime`,`endTime`,`upload`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Object entity) {
        bindEntity(statement, (TimeRange) entity);
      }

      public void bindEntity(SupportSQLiteStatement statement, TimeRange entity) {
        final String _tmp = InstantConverter.fromInstant(entity.getStartTime());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmp);
        }
        final String _tmp_1 = InstantConverter.fromInstant(entity.getEndTime());
        if (_tmp_1 == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp_1);
        }
        // SQLite has no boolean type, so upload is stored as 1 or 0, and the readers treat any
        // nonzero value as true.
        final int _tmp_2 = entity.isUpload() ? 1 : 0;
        statement.bindLong(3, _tmp_2);
      }
    }, new EntityDeletionOrUpdateAdapter(database) {
      @Override
      public String createQuery() {
        // The WHERE clause treats startTime as the row identity, so an upsert rewrites endTime and
        // upload of the existing session with the same start time.
        return "UPDATE `beacon_ranging_event` SET `startTime` = ?,`endTime` = ?,`upload` = ? WHERE `startTime` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Object entity) {
        bindEntity(statement, (TimeRange) entity);
      }

      public void bindEntity(SupportSQLiteStatement statement, TimeRange entity) {
        final String _tmp = InstantConverter.fromInstant(entity.getStartTime());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmp);
        }
        final String _tmp_1 = InstantConverter.fromInstant(entity.getEndTime());
        if (_tmp_1 == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp_1);
        }
        final int _tmp_2 = entity.isUpload() ? 1 : 0;
        statement.bindLong(3, _tmp_2);
        // Position 4 repeats startTime for the WHERE clause; because it comes from the same entity
        // as position 1, an update never moves a row to a different startTime.
        final String _tmp_3 = InstantConverter.fromInstant(entity.getStartTime());
        if (_tmp_3 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_3);
        }
      }
    });
  }

  // Returns every session flagged upload = 1 with its readings. Example: sessions with startTime
  // text s1 and s2, plus beacon_info rows with rangingStarted s1, s1 and s3, give [payload(s1
  // range, two readings), payload(s2 range, empty list)]. The s3 row is never fetched because s3
  // is not in the IN list.
  @Override
  public Single<List<BeaconPayload>> getUploadedRangingEvents() {
    final String _sql = "SELECT `beacon_ranging_event`.`startTime` AS `startTime`, `beacon_ranging_event`.`endTime` AS `endTime`, `beacon_ranging_event`.`upload` AS `upload` FROM beacon_ranging_event WHERE upload = 1";
    // Acquired once when this method is called and reused by every run of the callable; it is
    // released only from finalize below, because the callable may run more than once.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return BaseState.fromCallableSingle(new Callable<List<BeaconPayload>>() {
      @Override
      public List<BeaconPayload> call() {
        // The transaction makes the session query and the beacon_info query in queryBeaconInfos
        // read one consistent state.
        database.beginTransaction();
        try {
          final Cursor _cursor = QueryHelper.query(database, _statement, true);
          try {
            // Fixed positions match the column order of the explicit SELECT list above.
            final int _cursorIndexOfStartTime = 0;
            final int _cursorIndexOfEndTime = 1;
            final int _cursorIndexOfUpload = 2;
            // First pass only gathers the distinct non-null startTime keys, each mapped to an
            // empty list that queryBeaconInfos will fill; rows sharing a key share one list
            // object.
            final StringKeyMap _collectionEvents = new StringKeyMap(0);
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfStartTime)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfStartTime);
              }
              if (_tmpKey != null) {
                if (!_collectionEvents.containsKey(_tmpKey)) {
                  _collectionEvents.put(_tmpKey, new ArrayList<RangingEventData>());
                }
              }
            }
            // Rewinds to before the first row so that the second pass starts again at row 0;
            // without it, moveToNext would return false at once and the result would be empty.
            _cursor.moveToPosition(-1);
            queryBeaconInfos(_collectionEvents);
            // Sized to the row count, since each session row yields exactly one payload.
            final List<BeaconPayload> _result = new ArrayList<BeaconPayload>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final BeaconPayload _item;
              final TimeRange _tmpStartedAt;
              // The embedded TimeRange is null only when all three columns are null; any non-null
              // column yields a TimeRange.
              if (_cursor.isNull(_cursorIndexOfStartTime) && _cursor.isNull(_cursorIndexOfEndTime) && _cursor.isNull(_cursorIndexOfUpload)) {
                _tmpStartedAt = null;
              } else {
                final Instant _tmpStartTime;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfStartTime)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getString(_cursorIndexOfStartTime);
                }
                _tmpStartTime = InstantConverter.toInstant(_tmp);
                final Instant _tmpEndTime;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfEndTime)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getString(_cursorIndexOfEndTime);
                }
                _tmpEndTime = InstantConverter.toInstant(_tmp_1);
                final boolean _tmpUpload;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfUpload);
                _tmpUpload = _tmp_2 != 0;
                _tmpStartedAt = new TimeRange(_tmpStartTime, _tmpEndTime, _tmpUpload);
              }
              final ArrayList<RangingEventData> _tmpCollection_1;
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfStartTime)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfStartTime);
              }
              // A null startTime has no list in the map, so that session gets a fresh empty list;
              // for a non-null key the lookup cannot miss, because the first pass added every such
              // key.
              if (_tmpKey_1 != null) {
                _tmpCollection_1 = (ArrayList<RangingEventData>) _collectionEvents.get(_tmpKey_1);
              } else {
                _tmpCollection_1 = new ArrayList<RangingEventData>();
              }
              _item = new BeaconPayload(_tmpStartedAt, _tmpCollection_1);
              _result.add(_item);
            }
            // Marked successful only after both queries and the mapping finish; an exception
            // before this point reaches endTransaction without it and the transaction is rolled
            // back.
            database.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          database.endTransaction();
        }
      }

      // Returns the pooled query to Room only when this callable is garbage-collected, which is
      // the first point at which no further run can reuse it.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the startTime of one session whose endTime is NULL, or completes empty when there is
  // none, because Maybe.fromCallable treats a null return as empty. With several open sessions,
  // LIMIT 1 without ORDER BY leaves the choice to SQLite.
  @Override
  public Maybe<Instant> getOngoingRangingStartTime() {
    final String _sql = "SELECT `startTime` FROM beacon_ranging_event WHERE endTime IS NULL LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<Instant>() {
      @Override
      public Instant call() {
        // A single query with no relation fetch, so no explicit transaction is opened.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final Instant _result;
          if (_cursor.moveToFirst()) {
            final String _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(0);
            }
            _result = InstantConverter.toInstant(_tmp);
          } else {
            _result = null;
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

  // Same open-session lookup as getOngoingRangingStartTime, but it returns the full payload with
  // its readings, using the same two-pass cursor walk as getUploadedRangingEvents over at most one
  // row.
  @Override
  public Maybe<BeaconPayload> getOngoingRangingEvent() {
    final String _sql = "SELECT `beacon_ranging_event`.`startTime` AS `startTime`, `beacon_ranging_event`.`endTime` AS `endTime`, `beacon_ranging_event`.`upload` AS `upload` FROM beacon_ranging_event WHERE endTime IS NULL LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<BeaconPayload>() {
      @Override
      public BeaconPayload call() {
        database.beginTransaction();
        try {
          final Cursor _cursor = QueryHelper.query(database, _statement, true);
          try {
            final int _cursorIndexOfStartTime = 0;
            final int _cursorIndexOfEndTime = 1;
            final int _cursorIndexOfUpload = 2;
            final StringKeyMap _collectionEvents = new StringKeyMap(0);
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfStartTime)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfStartTime);
              }
              if (_tmpKey != null) {
                if (!_collectionEvents.containsKey(_tmpKey)) {
                  _collectionEvents.put(_tmpKey, new ArrayList<RangingEventData>());
                }
              }
            }
            _cursor.moveToPosition(-1);
            queryBeaconInfos(_collectionEvents);
            final BeaconPayload _result;
            // moveToFirst works after the first pass rewound to -1; with no open session the
            // result stays null and the Maybe completes empty.
            if (_cursor.moveToFirst()) {
              final TimeRange _tmpStartedAt;
              if (_cursor.isNull(_cursorIndexOfStartTime) && _cursor.isNull(_cursorIndexOfEndTime) && _cursor.isNull(_cursorIndexOfUpload)) {
                _tmpStartedAt = null;
              } else {
                final Instant _tmpStartTime;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfStartTime)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getString(_cursorIndexOfStartTime);
                }
                _tmpStartTime = InstantConverter.toInstant(_tmp);
                final Instant _tmpEndTime;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfEndTime)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getString(_cursorIndexOfEndTime);
                }
                _tmpEndTime = InstantConverter.toInstant(_tmp_1);
                final boolean _tmpUpload;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfUpload);
                _tmpUpload = _tmp_2 != 0;
                _tmpStartedAt = new TimeRange(_tmpStartTime, _tmpEndTime, _tmpUpload);
              }
              final ArrayList<RangingEventData> _tmpCollection_1;
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfStartTime)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfStartTime);
              }
              if (_tmpKey_1 != null) {
                _tmpCollection_1 = (ArrayList<RangingEventData>) _collectionEvents.get(_tmpKey_1);
              } else {
                _tmpCollection_1 = new ArrayList<RangingEventData>();
              }
              _result = new BeaconPayload(_tmpStartedAt, _tmpCollection_1);
            } else {
              _result = null;
            }
            database.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          database.endTransaction();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Counts only finished sessions, those with endTime set. COUNT(*) always returns one row, so the
  // EmptyResultException branch guards the Single contract, which forbids a null value.
  @Override
  public Single<Integer> count() {
    final String _sql = "SELECT COUNT(*) FROM beacon_ranging_event WHERE endTime IS NOT NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return BaseState.fromCallableSingle(new Callable<Integer>() {
      @Override
      public Integer call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          if (_result == null) {
            throw new EmptyResultException("Query returned empty result set: " + _statement.getSql());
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

  // Arguments are bound once at call time, not per run, so every subscription reads with the same
  // limit and instant. If the instant converts to null, NULL is bound and endTime <= NULL matches
  // no row, giving an empty list. A negative limit means no limit in SQLite.
  @Override
  public Single<List<BeaconPayload>> getRangingEventsBefore(int limit, Instant endTime) {
    final String _sql = "SELECT * FROM beacon_ranging_event WHERE endTime <= ? LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final String _tmp = InstantConverter.fromInstant(endTime);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    return BaseState.fromCallableSingle(new Callable<List<BeaconPayload>>() {
      @Override
      public List<BeaconPayload> call() {
        database.beginTransaction();
        try {
          final Cursor _cursor = QueryHelper.query(database, _statement, true);
          try {
            // SELECT * returns columns in table-definition order, so indexes are looked up by name
            // instead of fixed positions; a missing column throws here.
            final int _cursorIndexOfStartTime = CursorColumns.getColumnIndexOrThrow(_cursor, "startTime");
            final int _cursorIndexOfEndTime = CursorColumns.getColumnIndexOrThrow(_cursor, "endTime");
            final int _cursorIndexOfUpload = CursorColumns.getColumnIndexOrThrow(_cursor, "upload");
            final StringKeyMap _collectionEvents = new StringKeyMap(0);
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfStartTime)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfStartTime);
              }
              if (_tmpKey != null) {
                if (!_collectionEvents.containsKey(_tmpKey)) {
                  _collectionEvents.put(_tmpKey, new ArrayList<RangingEventData>());
                }
              }
            }
            // Same rewind as in the other list reads; queryBeaconInfos runs between the passes so
            // every list is filled before payloads are built.
            _cursor.moveToPosition(-1);
            queryBeaconInfos(_collectionEvents);
            final List<BeaconPayload> _result = new ArrayList<BeaconPayload>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final BeaconPayload _item;
              final TimeRange _tmpStartedAt;
              if (_cursor.isNull(_cursorIndexOfStartTime) && _cursor.isNull(_cursorIndexOfEndTime) && _cursor.isNull(_cursorIndexOfUpload)) {
                _tmpStartedAt = null;
              } else {
                final Instant _tmpStartTime;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfStartTime)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getString(_cursorIndexOfStartTime);
                }
                _tmpStartTime = InstantConverter.toInstant(_tmp_1);
                final Instant _tmpEndTime;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfEndTime)) {
                  _tmp_2 = null;
                } else {
                  _tmp_2 = _cursor.getString(_cursorIndexOfEndTime);
                }
                _tmpEndTime = InstantConverter.toInstant(_tmp_2);
                final boolean _tmpUpload;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfUpload);
                _tmpUpload = _tmp_3 != 0;
                _tmpStartedAt = new TimeRange(_tmpStartTime, _tmpEndTime, _tmpUpload);
              }
              final ArrayList<RangingEventData> _tmpCollection_1;
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfStartTime)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfStartTime);
              }
              if (_tmpKey_1 != null) {
                _tmpCollection_1 = (ArrayList<RangingEventData>) _collectionEvents.get(_tmpKey_1);
              } else {
                _tmpCollection_1 = new ArrayList<RangingEventData>();
              }
              _item = new BeaconPayload(_tmpStartedAt, _tmpCollection_1);
              _result.add(_item);
            }
            database.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          database.endTransaction();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Inserts the whole collection in one transaction, so an exception on any row rolls back every
  // row of that call; rows skipped by OR IGNORE do not count as failures.
  @Override
  public Completable insertBeaconInfos(Collection<RangingEventData> rangingEvents) {
    return new CallableAction(new Callable<Void>() {
      @Override
      public Void call() {
        database.beginTransaction();
        try {
          beaconInfoInsertionAdapter.insert(rangingEvents);
          database.setTransactionSuccessful();
          return null;
        } finally {
          database.endTransaction();
        }
      }
    }, 4);
  }

  // Creates a session or, when its startTime already exists, overwrites that row's endTime and
  // upload through the adapter's fallback update.
  @Override
  public Completable upsertRangingEvent(TimeRange event) {
    return new CallableAction(new Callable<Void>() {
      @Override
      public Void call() {
        database.beginTransaction();
        try {
          rangingEventAdapter.upsert(event);
          database.setTransactionSuccessful();
          return null;
        } finally {
          database.endTransaction();
        }
      }
    }, 4);
  }

  // Closes every still-open session with the given instant. The shared statement is bound before
  // the transaction begins.
  @Override
  public Completable setEndTime(Instant instant) {
    return new CallableAction(new Callable<Void>() {
      @Override
      public Void call() {
        final SupportSQLiteStatement _stmt = endTimeUpdateQuery.acquire();
        final String _tmp = InstantConverter.fromInstant(instant);
        if (_tmp == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, _tmp);
        }
        try {
          database.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return null;
          } finally {
            database.endTransaction();
          }
        } finally {
          // The outer finally returns the statement to its owner even when the update throws, so
          // later calls can acquire it again.
          endTimeUpdateQuery.release(_stmt);
        }
      }
    }, 4);
  }

  // Builds the IN list on each call with one placeholder per instant and returns the number of
  // deleted rows. Matching is on stored text, so each instant must convert to the same string that
  // was stored.
  @Override
  public Single<Integer> deleteByStartTimes(List<Instant> startTime) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() {
        final StringBuilder _stringBuilder = TextUtils2.newBuilder("DELETE FROM beacon_ranging_event WHERE startTime IN (");
        // A null list still gets one placeholder, bound to NULL; IN (NULL) matches nothing, so 0
        // is returned. An empty list gives IN (), which SQLite accepts and which also matches
        // nothing.
        final int _inputSize = startTime == null ? 1 : startTime.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
        int _argIndex = 1;
        if (startTime == null) {
          _stmt.bindNull(_argIndex);
        } else {
          for (Instant _item : startTime) {
            final String _tmp = InstantConverter.fromInstant(_item);
            if (_tmp == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindString(_argIndex, _tmp);
            }
            _argIndex++;
          }
        }
        database.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  // Flags up to limit sessions whose endTime is at or before the given instant and returns how
  // many rows the UPDATE matched; rows already set to 1 are counted too when selected.
  @Override
  public Single<Integer> markUploadedBefore(int limit, Instant endTime) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() {
        final SupportSQLiteStatement _stmt = uploadUpdateQuery.acquire();
        int _argIndex = 1;
        final String _tmp = InstantConverter.fromInstant(endTime);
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
            final Integer _result = _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return _result;
          } finally {
            database.endTransaction();
          }
        } finally {
          uploadUpdateQuery.release(_stmt);
        }
      }
    });
  }

  // Fills the lists in the given map, keyed by session startTime text, with matching beacon_info
  // rows; keys with no matching row keep their empty list. It only appends and never clears, so
  // each map must be passed here once.
  private void queryBeaconInfos(final StringKeyMap _map) {
    final IntIterable _iter = (IntIterable) _map.keySet();
    // With no keys there is nothing to look up, so the method returns before building any SQL.
    if (_iter.map.isEmpty()) {
      return;
    }
    // too many keys for a single IN clause
    if (_map.size > 999) {
      // 999 is SQLite's long-standing default cap on bound parameters; each batch handed back is
      // processed by a recursive call to this method.
      RelationFetcher.fetchInBatches(_map, true, (map) -> {
        queryBeaconInfos((StringKeyMap) map);
        return kotlin.Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _sb = TextUtils2.newBuilder("SELECT `recordedAt`,`rangingStarted`,`beaconId1`,`beaconId2`,`beaconId3`,`rssi`,`txPower`,`distance`,`proximity` FROM `beacon_info` WHERE `rangingStarted` IN (");
    final int _size = _iter.map.size;
    StringUtil.appendPlaceholders(_sb, _size);
    _sb.append(")");
    final String _sql = _sb.toString();
    // One bound argument per key and no others; for example, three keys give IN (?,?,?) with
    // arguments 1 to 3.
    final int _argCount = 0 + _size;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    final Iterator _keys = _iter.iterator();
    while (_keys.hasNext()) {
      final String _item = (String) _keys.next();
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      // -1 when the cursor has no rangingStarted column
      final int _itemKeyIndex = CursorColumns.getColumnIndex(_cursor, "rangingStarted");
      // In that case every list stays empty, and the finally block still closes the cursor.
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions match the order of the explicit SELECT list built above.
      final int _cursorIndexOfRecordedAt = 0;
      final int _cursorIndexOfRangingStarted = 1;
      final int _cursorIndexOfBeaconId1 = 2;
      final int _cursorIndexOfBeaconId2 = 3;
      final int _cursorIndexOfBeaconId3 = 4;
      final int _cursorIndexOfRssi = 5;
      final int _cursorIndexOfTxPower = 6;
      final int _cursorIndexOfDistance = 7;
      final int _cursorIndexOfProximity = 8;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          final ArrayList<RangingEventData> _tmpWaterfallCollection_1 = (ArrayList<RangingEventData>) _map.get(_tmpKey);
          // The IN clause already restricts rows to requested keys; this check skips any row whose
          // key has no list instead of failing.
          if (_tmpWaterfallCollection_1 != null) {
            final RangingEventData _item_1;
            final Instant _tmpRecordedAt;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfRecordedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfRecordedAt);
            }
            _tmpRecordedAt = InstantConverter.toInstant(_tmp);
            final Instant _tmpRangingStarted;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfRangingStarted)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfRangingStarted);
            }
            _tmpRangingStarted = InstantConverter.toInstant(_tmp_1);
            final String _tmpBeaconId1;
            if (_cursor.isNull(_cursorIndexOfBeaconId1)) {
              _tmpBeaconId1 = null;
            } else {
              _tmpBeaconId1 = _cursor.getString(_cursorIndexOfBeaconId1);
            }
            final String _tmpBeaconId2;
            if (_cursor.isNull(_cursorIndexOfBeaconId2)) {
              _tmpBeaconId2 = null;
            } else {
              _tmpBeaconId2 = _cursor.getString(_cursorIndexOfBeaconId2);
            }
            final String _tmpBeaconId3;
            if (_cursor.isNull(_cursorIndexOfBeaconId3)) {
              _tmpBeaconId3 = null;
            } else {
              _tmpBeaconId3 = _cursor.getString(_cursorIndexOfBeaconId3);
            }
            final int _tmpRssi;
            _tmpRssi = _cursor.getInt(_cursorIndexOfRssi);
            final int _tmpTxPower;
            _tmpTxPower = _cursor.getInt(_cursorIndexOfTxPower);
            final double _tmpDistance;
            _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
            final Proximity _tmpProximity;
            if (_cursor.isNull(_cursorIndexOfProximity)) {
              _tmpProximity = null;
            } else {
              // Unrecognised text becomes a null proximity after being reported, so one bad stored
              // value does not fail the whole read.
              _tmpProximity = parseProximity(_cursor.getString(_cursorIndexOfProximity));
            }
            _item_1 = new RangingEventData(_tmpRecordedAt,_tmpRangingStarted,_tmpBeaconId1,_tmpBeaconId2,_tmpBeaconId3,_tmpRssi,_tmpTxPower,_tmpDistance,_tmpProximity);
            _tmpWaterfallCollection_1.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Maps stored text to Proximity by exact, case-sensitive match of the four names. A null
  // argument would make the String switch throw NullPointerException, which is why the caller
  // checks isNull first.
  private Proximity parseProximity(String _value) {
    Proximity _result;
    switch(_value) {
      case "IMMEDIATE":
        _result = Proximity.IMMEDIATE;
        break;
      case "FAR":
        _result = Proximity.FAR;
        break;
      case "NEAR":
        _result = Proximity.NEAR;
        break;
      case "UNKNOWN":
        _result = Proximity.UNKNOWN;
        break;
      default:
        Logger5.report("Can't convert value to enum, unknown value: " + _value);
        _result = null;
    }
    return _result;
  }

  // Inverse of parseProximity; any constant other than these four is reported and yields null.
  private String proximityToString(Proximity _value) {
    String _result;
    switch(_value) {
      case IMMEDIATE:
        _result = "IMMEDIATE";
        break;
      case FAR:
        _result = "FAR";
        break;
      case NEAR:
        _result = "NEAR";
        break;
      case UNKNOWN:
        _result = "UNKNOWN";
        break;
      default:
        ArgumentChecker.reportUnknownValue(_value, "Can't convert enum to string, unknown enum value: ");
        _result = null;
    }
    return _result;
  }

  // Declares no Room type converters for this DAO; Instant and Proximity values are converted
  // inline by InstantConverter and the two helpers above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.EMPTY_LIST;
  }
}
