/*
 * Room data access over two tables: pedometer_step_count holds timestamped step samples, and
 * pedometer holds sessions with start, end, steps and an upload flag. Writes are RxJava
 * Completable or Single values that do nothing until subscribed, then run inside a transaction.
 * Reads run their query on subscription through ModelUtils.fromCallableSingle and map rows back
 * into entities. Instants go through InstantConverter as strings both when binding and when
 * reading, so every time comparison and ordering in the SQL works on those strings.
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
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

public final class PedometerDaoImpl implements CurrentBiBoReadyStateDao {
  /**
   * Shared by every statement below; each write runs between beginTransaction and endTransaction
   * on this database.
   */
  private final RoomDatabase database;

  private final EntityInsertionAdapter<StepCountEntity> __insertAdapterOfStepCountEntity;

  private final EntityInsertionAdapter<SessionEntity> __insertAdapterOfSessionEntity;

  private final EntityDeletionOrUpdateAdapter<StepCountEntity> __deletionAdapterOfStepCountEntity;

  private final EntityDeletionOrUpdateAdapter<SessionEntity> __deletionAdapterOfSessionEntity;

  /**
   * Compiled once and reused; each acquire is paired with release in a finally block in the
   * methods below.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearStepCountQuery;

  private final SharedSQLiteStatement __preparedStmtOfMarkUploadedQuery;

  public PedometerDaoImpl(final RoomDatabase __db) {
    this.database = __db;
    // INSERT OR IGNORE skips a row that would break a uniqueness constraint instead of failing, so
    // the rest of the work goes on.
    this.__insertAdapterOfStepCountEntity = new EntityInsertionAdapter<StepCountEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `pedometer_step_count` (`timestamp`,`steps`) VALUES (?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final StepCountEntity entity) {
        // A null conversion is bound as SQL NULL explicitly rather than being passed to
        // bindString.
        final String _tmp = InstantConverter.fromInstant(entity.getTimestamp());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmp);
        }
        statement.bindLong(2, entity.getSteps());
      }
    };
    this.__insertAdapterOfSessionEntity = new EntityInsertionAdapter<SessionEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `pedometer` (`startTime`,`endTime`,`steps`,`upload`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final SessionEntity entity) {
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
        statement.bindLong(3, entity.getSteps());
        // The entity's pending flag is stored in the upload column as 1 or 0; the read methods put
        // it back through setPending.
        final int _tmp_2 = entity.isPending() ? 1 : 0;
        statement.bindLong(4, _tmp_2);
      }
    };
    this.__deletionAdapterOfStepCountEntity = new EntityDeletionOrUpdateAdapter<StepCountEntity>(__db) {
      @Override
      public String createQuery() {
        // Step samples are matched for deletion by timestamp alone; the steps value plays no part.
        return "DELETE FROM `pedometer_step_count` WHERE `timestamp` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final StepCountEntity entity) {
        final String _tmp = InstantConverter.fromInstant(entity.getTimestamp());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmp);
        }
      }
    };
    this.__deletionAdapterOfSessionEntity = new EntityDeletionOrUpdateAdapter<SessionEntity>(__db) {
      @Override
      public String createQuery() {
        // Sessions are matched for deletion by startTime only, so endTime, steps and upload are
        // ignored.
        return "DELETE FROM `pedometer` WHERE `startTime` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final SessionEntity entity) {
        final String _tmp = InstantConverter.fromInstant(entity.getStartTime());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmp);
        }
      }
    };
    this.__preparedStmtOfClearStepCountQuery = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM pedometer_step_count";
        return _query;
      }
    };
    this.__preparedStmtOfMarkUploadedQuery = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The subquery has no ORDER BY, so which qualifying rows fall inside the limit is left to
        // SQLite. The outer update matches on endTime, so every row sharing a picked endTime is
        // updated too.
        final String _query = "UPDATE pedometer SET upload = 1 WHERE endTime IN (SELECT endTime FROM pedometer WHERE endTime <= ? LIMIT ?)";
        return _query;
      }
    };
  }

  @Override
  public Completable insertStepCount(final StepCountEntity stepCount) {
    // Nothing runs until the Completable is subscribed; the callable returns null because a
    // Completable carries no value.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        database.beginTransaction();
        try {
          __insertAdapterOfStepCountEntity.insert(stepCount);
          // Must come before endTransaction to commit; if insert throws, this is skipped and
          // endTransaction in finally rolls the work back.
          database.setTransactionSuccessful();
          return null;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable insertSessions(final List<SessionEntity> sessions) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        database.beginTransaction();
        try {
          // The whole list is inserted in one transaction, so it is committed together or not at
          // all; ignored conflicts do not abort it.
          __insertAdapterOfSessionEntity.insertAll(sessions);
          database.setTransactionSuccessful();
          return null;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable clearStepCounts() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Acquired before the transaction and released in the outer finally, so the statement
        // returns to its pool even when the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearStepCountQuery.acquire();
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
          __preparedStmtOfClearStepCountQuery.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<List<SessionEntity>> getSessionsBefore(final int limit, final Instant beforeTime) {
    final String _sql = "SELECT * FROM pedometer WHERE endTime <= ? LIMIT ?";
    // Two placeholders, the cutoff time first and then the limit; they are bound here when the
    // method is called, not when the Single is subscribed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final String _tmp = InstantConverter.fromInstant(beforeTime);
    if (_tmp == null) {
      // In SQL a comparison with NULL is never true, so a null beforeTime yields an empty list.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    return ModelUtils.fromCallableSingle(new Callable<List<SessionEntity>>() {
      @Override
      public List<SessionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
          // Columns are looked up by name because the query selects *, so their positions are not
          // fixed in the SQL.
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "steps");
          final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
          // The list is presized to the cursor's row count.
          final List<SessionEntity> _result = new ArrayList<SessionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SessionEntity _item;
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
            final int _tmpSteps;
            _tmpSteps = _cursor.getInt(_cursorIndexOfSteps);
            // The constructor takes start, end and steps; the upload flag is applied afterwards
            // through setPending.
            _item = new SessionEntity(_tmpStartTime,_tmpEndTime,_tmpSteps);
            final boolean _tmpUpload;
            _tmpUpload = _cursor.getInt(_cursorIndexOfUpload) != 0;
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
        // The query object is released only when this callable is finalized, not after each run,
        // so the same bound query serves every subscription.
        _statement.release();
      }
    });
  }

  @Override
  public Single<Integer> countStepCounts() {
    final String _sql = "SELECT COUNT(*) FROM pedometer_step_count";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return ModelUtils.fromCallableSingle(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
          final Integer _result;
          // COUNT(*) without GROUP BY returns exactly one non-null row, so an empty table gives 0
          // rather than reaching the EmptyResultException below.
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

  @Override
  public Completable deleteStepCounts(final List<StepCountEntity> stepCounts) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        database.beginTransaction();
        try {
          // handleMultiple runs the delete once per entity; its affected-row total is dropped
          // here, unlike deleteSessions, which returns it.
          __deletionAdapterOfStepCountEntity.handleMultiple(stepCounts);
          database.setTransactionSuccessful();
          return null;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<SessionEntity>> getUploadedSessions() {
    // The columns are named in a fixed order, so rows are read by index 0 to 3 instead of by name.
    final String _sql = "SELECT `pedometer`.`startTime` AS `startTime`, `pedometer`.`endTime` AS `endTime`, `pedometer`.`steps` AS `steps`, `pedometer`.`upload` AS `upload` FROM pedometer WHERE upload = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return ModelUtils.fromCallableSingle(new Callable<List<SessionEntity>>() {
      @Override
      public List<SessionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
          final List<SessionEntity> _result = new ArrayList<SessionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SessionEntity _item;
            final Instant _tmpStartTime;
            final String _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(0);
            }
            _tmpStartTime = InstantConverter.toInstant(_tmp);
            final Instant _tmpEndTime;
            final String _tmp_1;
            if (_cursor.isNull(1)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(1);
            }
            _tmpEndTime = InstantConverter.toInstant(_tmp_1);
            final int _tmpSteps;
            _tmpSteps = _cursor.getInt(2);
            _item = new SessionEntity(_tmpStartTime,_tmpEndTime,_tmpSteps);
            final boolean _tmpUpload;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(3);
            _tmpUpload = _tmp_2 != 0;
            // Only rows with upload = 1 are selected, so every session returned here has pending
            // set to true.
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
  public Single<Integer> countSessions() {
    final String _sql = "SELECT COUNT(*) FROM pedometer";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return ModelUtils.fromCallableSingle(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
          final Integer _result;
          // As in countStepCounts, COUNT(*) always gives one row, so an empty table yields 0.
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

  @Override
  public Single<Integer> deleteSessions(final List<SessionEntity> sessions) {
    // Built with Single.fromCallable directly. It emits the summed count of rows deleted, e.g. 2
    // for three sessions when only two startTimes are present in the table.
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        database.beginTransaction();
        try {
          final int _total = __deletionAdapterOfSessionEntity.handleMultiple(sessions);
          database.setTransactionSuccessful();
          return _total;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> markUploaded(final int limit, final Instant upTo) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Unlike getSessionsBefore, the arguments are bound inside the callable, freshly on each
        // subscription.
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkUploadedQuery.acquire();
        int _argIndex = 1;
        final String _tmp = InstantConverter.fromInstant(upTo);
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
            // executeUpdateDelete returns the number of rows changed, which becomes the value of
            // the Single.
            final Integer _result = _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return _result;
          } finally {
            database.endTransaction();
          }
        } finally {
          __preparedStmtOfMarkUploadedQuery.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<List<StepCountEntity>> getStepCounts() {
    // Rows are ordered by timestamp as stored strings, so the list follows time order only as far
    // as InstantConverter's strings sort in time order.
    final String _sql = "SELECT `pedometer_step_count`.`timestamp` AS `timestamp`, `pedometer_step_count`.`steps` AS `steps` FROM pedometer_step_count ORDER BY timestamp ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return ModelUtils.fromCallableSingle(new Callable<List<StepCountEntity>>() {
      @Override
      public List<StepCountEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
          final List<StepCountEntity> _result = new ArrayList<StepCountEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final StepCountEntity _item;
            final Instant _tmpTimestamp;
            final String _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(0);
            }
            _tmpTimestamp = InstantConverter.toInstant(_tmp);
            final int _tmpSteps;
            _tmpSteps = _cursor.getInt(1);
            _item = new StepCountEntity(_tmpTimestamp,_tmpSteps);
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
   * Reports that this DAO needs no extra type converters registered.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
