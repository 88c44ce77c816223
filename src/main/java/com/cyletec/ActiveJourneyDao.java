/*
 * Room-style data access for the active_journey table, with each write returned as a lazy RxJava
 * Completable and each read as a Single list. The constructor prepares four reusable SQL objects
 * on one RoomDatabase: two insertion adapters that differ only in their conflict clause, and two
 * shared statements for the delete and the update. Every write runs inside a transaction that is
 * marked successful only after its statement finishes, so a throw rolls the change back. Rows
 * become ActiveJourney values through private converters that store enum constants by name and
 * timestamps as InstantConverter strings.
 */
package com.cyletec;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

public final class ActiveJourneyDao implements CampaignDaoHolder {
  /**
   * Owns the transactions and statement pools used by each write and query below.
   */
  private final RoomDatabase __db;

  /**
   * Used by insertIgnore; under OR IGNORE a row whose key or unique column conflicts with a stored
   * row is skipped and the stored row is kept.
   */
  private final EntityInsertionAdapter<ActiveJourney> __insertAdapterOfActiveJourney;

  /**
   * Used by insertOrReplace; under OR REPLACE a conflicting stored row is deleted and the new row
   * is written in its place.
   */
  private final EntityInsertionAdapter<ActiveJourney> __insertAdapterOfActiveJourney_1;

  /**
   * Reused across calls, so acquire and release must stay paired or the next caller cannot get the
   * statement back.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllExcept;

  /**
   * Backs markUploaded and follows the same acquire and release rule as the delete statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfMarkUploaded;

  public ActiveJourneyDao(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfActiveJourney = new EntityInsertionAdapter<ActiveJourney>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `active_journey` (`id`,`legId`,`legEndType`,`event`,`firstLeg`,`lastLeg`,`confidence`,`createdAt`,`uploaded`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      // Binds fields to the nine placeholders in the column order of the query, 1 for id through 9
      // for uploaded; nullable fields become SQL NULL, while event and confidence are always bound
      // as strings.
      @Override
      public void bind(final SupportSQLiteStatement statement,
          final ActiveJourney entity) {
        if (entity.id() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.id());
        }
        if (entity.legId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.legId());
        }
        if (entity.legEndType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, __AnchorType_enumToString(entity.legEndType()));
        }
        statement.bindString(4, __JourneyEventType_enumToString(entity.event()));
        // Booleans are stored as integers, so firstLeg true binds 1 and false binds 0; reads turn
        // any nonzero value back into true.
        final int _tmp = entity.firstLeg() ? 1 : 0;
        statement.bindLong(5, _tmp);
        final int _tmp_1 = entity.lastLeg() ? 1 : 0;
        statement.bindLong(6, _tmp_1);
        statement.bindString(7, __Likelihood_enumToString(entity.confidence()));
        // createdAt goes through InstantConverter, and a null string from it is written as NULL.
        final String _tmp_2 = InstantConverter.toTimestamp(entity.createdAt());
        if (_tmp_2 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_2);
        }
        final int _tmp_3 = entity.uploaded() ? 1 : 0;
        statement.bindLong(9, _tmp_3);
      }
    };
    this.__insertAdapterOfActiveJourney_1 = new EntityInsertionAdapter<ActiveJourney>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `active_journey` (`id`,`legId`,`legEndType`,`event`,`firstLeg`,`lastLeg`,`confidence`,`createdAt`,`uploaded`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      // Binding matches the OR IGNORE adapter field for field, so a column change must be made in
      // both adapters and both queries.
      @Override
      public void bind(final SupportSQLiteStatement statement,
          final ActiveJourney entity) {
        if (entity.id() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.id());
        }
        if (entity.legId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.legId());
        }
        if (entity.legEndType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, __AnchorType_enumToString(entity.legEndType()));
        }
        statement.bindString(4, __JourneyEventType_enumToString(entity.event()));
        final int _tmp = entity.firstLeg() ? 1 : 0;
        statement.bindLong(5, _tmp);
        final int _tmp_1 = entity.lastLeg() ? 1 : 0;
        statement.bindLong(6, _tmp_1);
        statement.bindString(7, __Likelihood_enumToString(entity.confidence()));
        final String _tmp_2 = InstantConverter.toTimestamp(entity.createdAt());
        if (_tmp_2 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_2);
        }
        final int _tmp_3 = entity.uploaded() ? 1 : 0;
        statement.bindLong(9, _tmp_3);
      }
    };
    this.__preparedStmtOfDeleteAllExcept = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM active_journey WHERE id != ?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkUploaded = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE active_journey SET uploaded = 1 WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * Nothing runs until the Completable is subscribed; the insert then happens in its own
   * transaction, and a failure reaches the subscriber as an error after the rollback.
   */
  @Override
  public Completable insertIgnore(final ActiveJourney activeJourney) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertAdapterOfActiveJourney.insert(activeJourney);
          // Without this flag endTransaction would roll the insert back even though it succeeded.
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Same transactional flow as insertIgnore, but through the OR REPLACE adapter.
   */
  @Override
  public Completable insertOrReplace(final ActiveJourney activeJourney) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertAdapterOfActiveJourney_1.insert(activeJourney);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Removes every row whose id differs from the given one, so rows a, b and c with id b leave only
   * b. A null id is bound as NULL, and id != NULL is never true in SQL, so nothing is deleted;
   * rows with a NULL id are kept in every case.
   */
  @Override
  public Completable deleteAllExcept(final String id) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The shared statement is bound before the transaction starts, and the outer finally
        // returns it to the pool whether or not the delete commits.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllExcept.acquire();
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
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
          __preparedStmtOfDeleteAllExcept.release(_stmt);
        }
      }
    });
  }

  /**
   * Sets uploaded to 1 on the row with the given id; an unknown id updates no rows and raises no
   * error, and a null id matches nothing because id = NULL is never true.
   */
  @Override
  public Completable markUploaded(final String id) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkUploaded.acquire();
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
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
          __preparedStmtOfMarkUploaded.release(_stmt);
        }
      }
    });
  }

  /**
   * Arguments are bound when this method is called, not when the Single is subscribed. Returns
   * rows created at or before the instant, ordered by createdAt descending and capped at limit:
   * with 8 matching rows and limit 5, only the first 5 in that order come back. A null instant
   * binds NULL, which no createdAt compares true against, so the list is empty.
   */
  @Override
  public Single<List<ActiveJourney>> getJourneysBefore(final int limit, final Instant before) {
    final String _sql = "SELECT * FROM active_journey WHERE createdAt <= ? ORDER BY createdAt DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final String _tmp = InstantConverter.toTimestamp(before);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    // SQLite treats a negative LIMIT as no limit, so -1 returns every matching row.
    _statement.bindLong(_argIndex, limit);
    return RxRoom.createSingle(new Callable<List<ActiveJourney>>() {
      @Override
      public List<ActiveJourney> call() throws Exception {
        // The cursor is closed in the finally below even if mapping a row throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "");
          final int _cursorIndexOfLegId = CursorUtil.getColumnIndex(_cursor, "");
          final int _cursorIndexOfLegEndType = CursorUtil.getColumnIndex(_cursor, "legEndType");
          final int _cursorIndexOfEvent = CursorUtil.getColumnIndex(_cursor, "event");
          final int _cursorIndexOfFirstLeg = CursorUtil.getColumnIndex(_cursor, "firstLeg");
          final int _cursorIndexOfLastLeg = CursorUtil.getColumnIndex(_cursor, "");
          final int _cursorIndexOfConfidence = CursorUtil.getColumnIndex(_cursor, "confidence");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndex(_cursor, "createdAt");
          final int _cursorIndexOfUploaded = CursorUtil.getColumnIndex(_cursor, "uploaded");
          // The cursor's row count presizes the list.
          final List<ActiveJourney> _result = new ArrayList<ActiveJourney>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ActiveJourney _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpLegId;
            if (_cursor.isNull(_cursorIndexOfLegId)) {
              _tmpLegId = null;
            } else {
              _tmpLegId = _cursor.getString(_cursorIndexOfLegId);
            }
            final AnchorType _tmpLegEndType;
            // legEndType is the only enum column read with a null check; event and confidence go
            // straight to their converters.
            if (_cursor.isNull(_cursorIndexOfLegEndType)) {
              _tmpLegEndType = null;
            } else {
              final String _tmp_1 = _cursor.getString(_cursorIndexOfLegEndType);
              _tmpLegEndType = __AnchorType_stringToEnum(_tmp_1);
            }
            final JourneyEventType _tmpEvent;
            final String _tmp_2 = _cursor.getString(_cursorIndexOfEvent);
            _tmpEvent = __JourneyEventType_stringToEnum(_tmp_2);
            final boolean _tmpFirstLeg;
            final int _tmp_3 = _cursor.getInt(_cursorIndexOfFirstLeg);
            _tmpFirstLeg = _tmp_3 != 0;
            final boolean _tmpLastLeg;
            final int _tmp_4 = _cursor.getInt(_cursorIndexOfLastLeg);
            _tmpLastLeg = _tmp_4 != 0;
            final Likelihood _tmpConfidence;
            final String _tmp_5 = _cursor.getString(_cursorIndexOfConfidence);
            _tmpConfidence = __Likelihood_stringToEnum(_tmp_5);
            final Instant _tmpCreatedAt;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            // A NULL createdAt is passed on as a null string for InstantConverter to handle.
            _tmpCreatedAt = InstantConverter.fromTimestamp(_tmp_6);
            final boolean _tmpUploaded;
            final int _tmp_7 = _cursor.getInt(_cursorIndexOfUploaded);
            _tmpUploaded = _tmp_7 != 0;
            // Constructor argument order is id, legId, legEndType, event, firstLeg, lastLeg,
            // createdAt, confidence, uploaded, which puts createdAt ahead of confidence, unlike
            // the column order.
            _item = new ActiveJourney(_tmpId,_tmpLegId,_tmpLegEndType,_tmpEvent,_tmpFirstLeg,_tmpLastLeg,_tmpCreatedAt,_tmpConfidence,_tmpUploaded);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the acquired RoomSQLiteQuery when this callable is finalized, because the query
      // outlives the method call.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same as getJourneysBefore with an extra uploaded filter; placeholders are bound in the order
   * instant, uploaded flag, limit.
   */
  @Override
  public Single<List<ActiveJourney>> getJourneysBeforeByUploaded(final int limit,
      final Instant before, final boolean uploaded) {
    final String _sql = "SELECT * FROM active_journey WHERE createdAt <= ? AND uploaded = ? ORDER BY createdAt DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    final String _tmp = InstantConverter.toTimestamp(before);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    // uploaded false binds 0 and true binds 1, matching how the insert adapters store the flag.
    final int _tmp_1 = uploaded ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    _argIndex = 3;
    _statement.bindLong(_argIndex, limit);
    return RxRoom.createSingle(new Callable<List<ActiveJourney>>() {
      @Override
      public List<ActiveJourney> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "");
          final int _cursorIndexOfLegId = CursorUtil.getColumnIndex(_cursor, "");
          final int _cursorIndexOfLegEndType = CursorUtil.getColumnIndex(_cursor, "legEndType");
          final int _cursorIndexOfEvent = CursorUtil.getColumnIndex(_cursor, "event");
          final int _cursorIndexOfFirstLeg = CursorUtil.getColumnIndex(_cursor, "firstLeg");
          final int _cursorIndexOfLastLeg = CursorUtil.getColumnIndex(_cursor, "");
          final int _cursorIndexOfConfidence = CursorUtil.getColumnIndex(_cursor, "confidence");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndex(_cursor, "createdAt");
          final int _cursorIndexOfUploaded = CursorUtil.getColumnIndex(_cursor, "uploaded");
          final List<ActiveJourney> _result = new ArrayList<ActiveJourney>(_cursor.getCount());
          // Row mapping repeats getJourneysBefore, including the constructor order that puts
          // createdAt before confidence.
          while (_cursor.moveToNext()) {
            final ActiveJourney _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpLegId;
            if (_cursor.isNull(_cursorIndexOfLegId)) {
              _tmpLegId = null;
            } else {
              _tmpLegId = _cursor.getString(_cursorIndexOfLegId);
            }
            final AnchorType _tmpLegEndType;
            if (_cursor.isNull(_cursorIndexOfLegEndType)) {
              _tmpLegEndType = null;
            } else {
              final String _tmp_2 = _cursor.getString(_cursorIndexOfLegEndType);
              _tmpLegEndType = __AnchorType_stringToEnum(_tmp_2);
            }
            final JourneyEventType _tmpEvent;
            final String _tmp_3 = _cursor.getString(_cursorIndexOfEvent);
            _tmpEvent = __JourneyEventType_stringToEnum(_tmp_3);
            final boolean _tmpFirstLeg;
            final int _tmp_4 = _cursor.getInt(_cursorIndexOfFirstLeg);
            _tmpFirstLeg = _tmp_4 != 0;
            final boolean _tmpLastLeg;
            final int _tmp_5 = _cursor.getInt(_cursorIndexOfLastLeg);
            _tmpLastLeg = _tmp_5 != 0;
            final Likelihood _tmpConfidence;
            final String _tmp_6 = _cursor.getString(_cursorIndexOfConfidence);
            _tmpConfidence = __Likelihood_stringToEnum(_tmp_6);
            final Instant _tmpCreatedAt;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = InstantConverter.fromTimestamp(_tmp_7);
            final boolean _tmpUploaded;
            final int _tmp_8 = _cursor.getInt(_cursorIndexOfUploaded);
            _tmpUploaded = _tmp_8 != 0;
            _item = new ActiveJourney(_tmpId,_tmpLegId,_tmpLegEndType,_tmpEvent,_tmpFirstLeg,_tmpLastLeg,_tmpCreatedAt,_tmpConfidence,_tmpUploaded);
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
   * Writes enum constants by name, so ARRIVAL becomes "ARRIVAL"; an unhandled constant is reported
   * to EnumConversionErrors and maps to null.
   */
  private String __AnchorType_enumToString(final AnchorType _value) {
    switch (_value) {
      case DEPARTURE: return "DEPARTURE";
      case ARRIVAL: return "ARRIVAL";
      default: {
        EnumConversionErrors.report(_value, "Can't convert enum to string, unknown enum value: ");
        return null;
      }
    }
  }

  private String __JourneyEventType_enumToString(final JourneyEventType _value) {
    switch (_value) {
      case UNKNOWN: return "UNKNOWN";
      case USER_STARTED_JOURNEY_LEG: return "USER_STARTED_JOURNEY_LEG";
      case USER_ARRIVED_AT_STOP: return "USER_ARRIVED_AT_STOP";
      case USER_ABORTED_JOURNEY: return "USER_ABORTED_JOURNEY";
      default: {
        EnumConversionErrors.report(_value, "Can't convert enum to string, unknown enum value: ");
        return null;
      }
    }
  }

  private String __Likelihood_enumToString(final Likelihood _value) {
    switch (_value) {
      case UNKNOWN: return "UNKNOWN";
      case UNLIKELY: return "UNLIKELY";
      case LIKELY: return "LIKELY";
      case CERTAIN: return "CERTAIN";
      default: {
        EnumConversionErrors.report(_value, "Can't convert enum to string, unknown enum value: ");
        return null;
      }
    }
  }

  /**
   * No converter classes are declared here; InstantConverter is called statically instead.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Reverses the enum writer with exact, case-sensitive matching, so stored text such as "arrival"
   * is reported to ValueErrors and yields null.
   */
  private AnchorType __AnchorType_stringToEnum(final String _value) {
    switch (_value) {
      case "DEPARTURE": return AnchorType.DEPARTURE;
      case "ARRIVAL": return AnchorType.ARRIVAL;
      default: {
        ValueErrors.report("Can't convert value to enum, unknown value: ".concat(_value));
        return null;
      }
    }
  }

  /**
   * Accepts only the four names the writer produces; any other text is reported and yields null.
   */
  private JourneyEventType __JourneyEventType_stringToEnum(final String _value) {
    switch (_value) {
      case "UNKNOWN": return JourneyEventType.UNKNOWN;
      case "USER_STARTED_JOURNEY_LEG": return JourneyEventType.USER_STARTED_JOURNEY_LEG;
      case "USER_ARRIVED_AT_STOP": return JourneyEventType.USER_ARRIVED_AT_STOP;
      case "USER_ABORTED_JOURNEY": return JourneyEventType.USER_ABORTED_JOURNEY;
      default: {
        ValueErrors.report("Can't convert value to enum, unknown value: ".concat(_value));
        return null;
      }
    }
  }

  /**
   * Uses the same exact-name rule for Likelihood, so "LIKELY" maps to LIKELY while "MAYBE" is
   * reported and returns null.
   */
  private Likelihood __Likelihood_stringToEnum(final String _value) {
    switch (_value) {
      case "UNKNOWN": return Likelihood.UNKNOWN;
      case "UNLIKELY": return Likelihood.UNLIKELY;
      case "LIKELY": return Likelihood.LIKELY;
      case "CERTAIN": return Likelihood.CERTAIN;
      default: {
        ValueErrors.report("Can't convert value to enum, unknown value: ".concat(_value));
        return null;
      }
    }
  }
}
