/*
 * Stores and reads four kinds of activity record in a Room database, one table each: user_activity
 * holds ActivityEstimate, user_activity_transition holds UserActivityTransitionEntity, user_motion
 * holds ActivityEvent and significant_motion holds TimestampedFlag. Each table gets the same set
 * of operations: insert, a batch update that sets upload to 1 for rows at or before a cutoff,
 * delete by key columns, a read of rows whose upload is 1, a bounded read by cutoff, and a row
 * count. Instants go to and from the database as strings through InstantConverter, activity and
 * transition enums as their constant names through the private format and parse methods, and
 * booleans as 1 or 0. The public methods only build callables that hold the SQL work; running them
 * is left to CallableAction, Single.fromCallable or ModelUtils.fromCallableSingle. Every adapter,
 * shared statement and callable works against the single RoomDatabase passed to the constructor.
 */
package com.cyletec;
import io.reactivex.rxjava3.core.Single;

import androidx.room.RoomDatabase;
import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

public final class ActivityRecordDaoImpl implements ActivityRecordDao {
  /**
   * Database shared by every adapter and statement below; the write methods begin and end their
   * transactions on it directly.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapters: each pairs an INSERT OR IGNORE query with a bind method that copies one
   * entity's fields into the ? slots, in the column order written in that query.
   */
  private final EntityInsertionAdapter<UserActivityTransitionEntity> __insertionAdapterOfUserActivityTransitionEntity;

  private final EntityInsertionAdapter<ActivityEstimate> __insertionAdapterOfActivityEstimate;

  private final EntityInsertionAdapter<ActivityEvent> __insertionAdapterOfActivityEvent;

  private final EntityInsertionAdapter<TimestampedFlag> __insertionAdapterOfTimestampedFlag;

  /**
   * Delete adapters bind only the columns named in their WHERE clause; handleMultiple runs the
   * DELETE once per element and sums the affected row counts.
   */
  private final EntityDeletionOrUpdateAdapter<ActivityEstimate> __deletionAdapterOfActivityEstimate;

  private final EntityDeletionOrUpdateAdapter<UserActivityTransitionEntity> __deletionAdapterOfUserActivityTransitionEntity;

  private final EntityDeletionOrUpdateAdapter<ActivityEvent> __deletionAdapterOfActivityEvent;

  private final EntityDeletionOrUpdateAdapter<TimestampedFlag> __deletionAdapterOfTimestampedFlag;

  /**
   * Shared UPDATE statements used by the mark*Uploaded methods; every acquire must be paired with
   * a release so the compiled statement can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfMarkActivitiesUploaded;

  private final SharedSQLiteStatement __preparedStmtOfMarkTransitionsUploaded;

  private final SharedSQLiteStatement __preparedStmtOfMarkMotionsUploaded;

  private final SharedSQLiteStatement __preparedStmtOfMarkSignificantMotionsUploaded;

  /**
   * Builds every adapter and shared statement once against the given database; each createQuery
   * only supplies SQL text, which is used when a statement is acquired.
   */
  public ActivityRecordDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserActivityTransitionEntity = new EntityInsertionAdapter<UserActivityTransitionEntity>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE skips a row that would break a table constraint instead of failing, so
        // inserting a record that collides with a stored one leaves the stored row as it was and
        // does not abort the surrounding transaction.
        return "INSERT OR IGNORE INTO `user_activity_transition` (`timestamp`,`activity`,`transition`,`upload`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final UserActivityTransitionEntity entity) {
        // Slot 1 gets the string from InstantConverter.fromInstant, or SQL NULL when that returns
        // null; the same null check guards every Instant bound anywhere in this class.
        final Instant _tmp = entity.getTimestamp();
        final String _tmp_1 = InstantConverter.fromInstant(_tmp);
        if (_tmp_1 == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmp_1);
        }
        // Enums are stored as their constant names, e.g. ActivityType.WALKING is written as the
        // text WALKING; a null activity or transition throws NullPointerException at the switch
        // inside formatActivity or formatTransition.
        statement.bindString(2, activityToDbValue(ActivityRecordDaoImpl.this, entity.getActivity()));
        statement.bindString(3, transitionToDbValue(ActivityRecordDaoImpl.this, entity.getTransition()));
        // The active flag is stored in the upload column as 1 for true and 0 for false.
        final int _tmp_2 = entity.isActive() ? 1 : 0;
        statement.bindLong(4, _tmp_2);
      }
    };
    this.__insertionAdapterOfActivityEstimate = new EntityInsertionAdapter<ActivityEstimate>(__db) {
      @Override
      public String createQuery() {
        // In user_activity recordedAt is slot 2 and activityType slot 3; the bind indexes below
        // follow this order, which differs from the one used for user_motion.
        return "INSERT OR IGNORE INTO `user_activity` (`timestamp`,`recordedAt`,`activityType`,`confidence`,`upload`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final ActivityEstimate entity) {
        final Instant _tmp = entity.getTimestamp();
        final String _tmp_1 = InstantConverter.fromInstant(_tmp);
        if (_tmp_1 == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmp_1);
        }
        final Instant _tmp_2 = entity.getRecordedTime();
        final String _tmp_3 = InstantConverter.fromInstant(_tmp_2);
        if (_tmp_3 == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp_3);
        }
        statement.bindString(3, activityToDbValue(ActivityRecordDaoImpl.this, entity.getActivity()));
        // Confidence is bound as a plain integer with no range check.
        statement.bindLong(4, entity.getConfidence());
        final int _tmp_4 = entity.isActive() ? 1 : 0;
        statement.bindLong(5, _tmp_4);
      }
    };
    this.__insertionAdapterOfActivityEvent = new EntityInsertionAdapter<ActivityEvent>(__db) {
      @Override
      public String createQuery() {
        // In user_motion the order is timestamp, activityType, recordedAt, so activityType binds
        // to slot 2 and recordedAt to slot 3, the reverse of user_activity.
        return "INSERT OR IGNORE INTO `user_motion` (`timestamp`,`activityType`,`recordedAt`,`confidence`,`upload`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final ActivityEvent entity) {
        // The start timestamp fills the timestamp column; the recorded timestamp fills recordedAt
        // further down.
        final Instant _tmp = entity.getStartTimestamp();
        final String _tmp_1 = InstantConverter.fromInstant(_tmp);
        if (_tmp_1 == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmp_1);
        }
        statement.bindString(2, activityToDbValue(ActivityRecordDaoImpl.this, entity.getActivityType()));
        final Instant _tmp_2 = entity.getRecordedTimestamp();
        final String _tmp_3 = InstantConverter.fromInstant(_tmp_2);
        if (_tmp_3 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_3);
        }
        statement.bindLong(4, entity.getConfidence());
        // ActivityEvent keeps the upload column under the name pending: getPending supplies it
        // here and setPending receives it when rows are loaded.
        final int _tmp_4 = entity.getPending() ? 1 : 0;
        statement.bindLong(5, _tmp_4);
      }
    };
    this.__insertionAdapterOfTimestampedFlag = new EntityInsertionAdapter<TimestampedFlag>(__db) {
      @Override
      public String createQuery() {
        // significant_motion carries only a timestamp and the upload flag.
        return "INSERT OR IGNORE INTO `significant_motion` (`timestamp`,`upload`) VALUES (?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final TimestampedFlag entity) {
        final Instant _tmp = entity.getTimestamp();
        final String _tmp_1 = InstantConverter.fromInstant(_tmp);
        if (_tmp_1 == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmp_1);
        }
        final int _tmp_2 = entity.isActive() ? 1 : 0;
        statement.bindLong(2, _tmp_2);
      }
    };
    this.__deletionAdapterOfActivityEstimate = new EntityDeletionOrUpdateAdapter<ActivityEstimate>(__db) {
      @Override
      public String createQuery() {
        // A row is deleted only when both its timestamp and its activity string match; an entity
        // with no matching row adds 0 to the total from handleMultiple.
        return "DELETE FROM `user_activity` WHERE `timestamp` = ? AND `activityType` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final ActivityEstimate entity) {
        final Instant _tmp = entity.getTimestamp();
        final String _tmp_1 = InstantConverter.fromInstant(_tmp);
        // A null timestamp binds NULL, and timestamp = NULL is never true in SQL, so such an
        // entity deletes nothing.
        if (_tmp_1 == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmp_1);
        }
        statement.bindString(2, activityToDbValue(ActivityRecordDaoImpl.this, entity.getActivity()));
      }
    };
    this.__deletionAdapterOfUserActivityTransitionEntity = new EntityDeletionOrUpdateAdapter<UserActivityTransitionEntity>(__db) {
      @Override
      public String createQuery() {
        // The match ignores the transition column, so an ENTER row and an EXIT row sharing one
        // timestamp and activity are both removed by a single entity.
        return "DELETE FROM `user_activity_transition` WHERE `timestamp` = ? AND `activity` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final UserActivityTransitionEntity entity) {
        final Instant _tmp = entity.getTimestamp();
        final String _tmp_1 = InstantConverter.fromInstant(_tmp);
        if (_tmp_1 == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmp_1);
        }
        statement.bindString(2, activityToDbValue(ActivityRecordDaoImpl.this, entity.getActivity()));
      }
    };
    this.__deletionAdapterOfActivityEvent = new EntityDeletionOrUpdateAdapter<ActivityEvent>(__db) {
      @Override
      public String createQuery() {
        // user_motion rows are matched by start timestamp and activity type, with recordedAt and
        // confidence not taking part.
        return "DELETE FROM `user_motion` WHERE `timestamp` = ? AND `activityType` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final ActivityEvent entity) {
        final Instant _tmp = entity.getStartTimestamp();
        final String _tmp_1 = InstantConverter.fromInstant(_tmp);
        if (_tmp_1 == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmp_1);
        }
        statement.bindString(2, activityToDbValue(ActivityRecordDaoImpl.this, entity.getActivityType()));
      }
    };
    this.__deletionAdapterOfTimestampedFlag = new EntityDeletionOrUpdateAdapter<TimestampedFlag>(__db) {
      @Override
      public String createQuery() {
        // Only the timestamp is matched, so every significant_motion row at that instant is
        // removed by one entity.
        return "DELETE FROM `significant_motion` WHERE `timestamp` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final TimestampedFlag entity) {
        final Instant _tmp = entity.getTimestamp();
        final String _tmp_1 = InstantConverter.fromInstant(_tmp);
        if (_tmp_1 == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmp_1);
        }
      }
    };
    this.__preparedStmtOfMarkActivitiesUploaded = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The subquery picks at most limit timestamps at or before the cutoff, with no ORDER BY,
        // so SQLite decides which ones. The outer UPDATE then flags every row whose timestamp is
        // among them, so rows sharing a timestamp can push the count past limit. Example: limit 2
        // and three rows all at the same time T before the cutoff; the subquery returns T twice
        // and all three rows get upload = 1.
        final String _query = "UPDATE user_activity SET upload = 1 WHERE timestamp IN (SELECT timestamp FROM user_activity WHERE timestamp <= ? LIMIT ?)";
        return _query;
      }
    };
    this.__preparedStmtOfMarkTransitionsUploaded = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same shape as the user_activity update: the cutoff in slot 1, the row limit in slot 2,
        // and rows sharing a timestamp are flagged together.
        final String _query = "UPDATE user_activity_transition SET upload = 1 WHERE timestamp IN (SELECT timestamp FROM user_activity_transition WHERE timestamp <= ? LIMIT ?)";
        return _query;
      }
    };
    this.__preparedStmtOfMarkMotionsUploaded = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same cutoff-and-limit update applied to user_motion.
        final String _query = "UPDATE user_motion SET upload = 1 WHERE timestamp IN (SELECT timestamp FROM user_motion WHERE timestamp <= ? LIMIT ?)";
        return _query;
      }
    };
    this.__preparedStmtOfMarkSignificantMotionsUploaded = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same cutoff-and-limit update applied to significant_motion.
        final String _query = "UPDATE significant_motion SET upload = 1 WHERE timestamp IN (SELECT timestamp FROM significant_motion WHERE timestamp <= ? LIMIT ?)";
        return _query;
      }
    };
  }

  @Override
  public DeferredAction insertActivities(final Collection<ActivityEstimate> activities) {
    return new CallableAction(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // beginTransaction sits before the try so that endTransaction in finally only runs for a
        // transaction that was actually started.
        __db.beginTransaction();
        try {
          __insertionAdapterOfActivityEstimate.insert(activities);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    }, 4);
  }

  @Override
  public Single<Integer> markActivitiesUploaded(final int limit, final Instant to) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The statement is taken before binding and given back in the outer finally, after the
        // transaction has ended, so the next call can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkActivitiesUploaded.acquire();
        // Slot 1 is the cutoff and slot 2 the limit, matching the order of the two ? marks in the
        // query.
        int _argIndex = 1;
        final String _tmp = InstantConverter.fromInstant(to);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, limit);
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete counts every row the UPDATE touched, including rows whose upload
            // was already 1.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfMarkActivitiesUploaded.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<Integer> markTransitionsUploaded(final int limit, final Instant to) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkTransitionsUploaded.acquire();
        int _argIndex = 1;
        final String _tmp = InstantConverter.fromInstant(to);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, limit);
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfMarkTransitionsUploaded.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<Integer> markMotionsUploaded(final int limit, final Instant to) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkMotionsUploaded.acquire();
        int _argIndex = 1;
        final String _tmp = InstantConverter.fromInstant(to);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, limit);
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfMarkMotionsUploaded.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<Integer> markSignificantMotionsUploaded(final int limit, final Instant to) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkSignificantMotionsUploaded.acquire();
        int _argIndex = 1;
        final String _tmp = InstantConverter.fromInstant(to);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, limit);
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfMarkSignificantMotionsUploaded.release(_stmt);
        }
      }
    });
  }

  @Override
  public DeferredAction insertTransition(final UserActivityTransitionEntity transition) {
    return new CallableAction(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfUserActivityTransitionEntity.insert(transition);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    }, 4);
  }

  @Override
  public DeferredAction insertMotion(final ActivityEvent activityEvent) {
    return new CallableAction(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfActivityEvent.insert(activityEvent);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    }, 4);
  }

  @Override
  public DeferredAction insertSignificantMotion(final TimestampedFlag timestampedFlag) {
    return new CallableAction(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfTimestampedFlag.insert(timestampedFlag);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    }, 4);
  }

  @Override
  public Single<Integer> deleteActivities(final Collection<ActivityEstimate> toDelete) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final int _total = __deletionAdapterOfActivityEstimate.handleMultiple(toDelete);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> deleteTransitions(final Collection<UserActivityTransitionEntity> toDelete) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final int _total = __deletionAdapterOfUserActivityTransitionEntity.handleMultiple(toDelete);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> deleteMotions(final Collection<ActivityEvent> toDelete) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final int _total = __deletionAdapterOfActivityEvent.handleMultiple(toDelete);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> deleteSignificantMotions(final Collection<TimestampedFlag> toDelete) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final int _total = __deletionAdapterOfTimestampedFlag.handleMultiple(toDelete);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<UserActivityTransitionEntity>> getUnuploadedTransitions() {
    final String _sql = "SELECT `user_activity_transition`.`timestamp` AS `timestamp`, `user_activity_transition`.`activity` AS `activity`, `user_activity_transition`.`transition` AS `transition`, `user_activity_transition`.`upload` AS `upload` FROM user_activity_transition WHERE upload = 1";
    // The query has no bind arguments; it is acquired now and held by the callable until finalize
    // below releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return ModelUtils.fromCallableSingle(new Callable<List<UserActivityTransitionEntity>>() {
      @Override
      public List<UserActivityTransitionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // getCount sizes the list to the number of matched rows before the loop fills it.
          final List<UserActivityTransitionEntity> _result = new ArrayList<UserActivityTransitionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UserActivityTransitionEntity _item;
            final Instant _tmpTimestamp;
            final String _tmp;
            // Columns are read by fixed positions 0 to 3, which follow the order of the SELECT
            // list above; reordering that list means changing these indexes too.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(0);
            }
            _tmpTimestamp = InstantConverter.toInstant(_tmp);
            final ActivityType _tmpActivity;
            // A string outside the names parseActivity knows reaches its default branch; if
            // getString yields null, the switch there throws NullPointerException.
            _tmpActivity = activityFromDbValue(ActivityRecordDaoImpl.this, _cursor.getString(1));
            final TransitionDirection _tmpTransition;
            _tmpTransition = transitionFromDbValue(ActivityRecordDaoImpl.this, _cursor.getString(2));
            // The constructor takes only timestamp, activity and transition, so the upload flag
            // has to be applied afterwards through setActive.
            _item = new UserActivityTransitionEntity(_tmpTimestamp,_tmpActivity,_tmpTransition);
            final boolean _tmpUpload;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(3);
            // Any non-zero stored value counts as true; only 0 gives false.
            _tmpUpload = _tmp_1 != 0;
            _item.setActive(_tmpUpload);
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
  public Single<List<ActivityEstimate>> getUnuploadedActivities() {
    final String _sql = "SELECT `user_activity`.`timestamp` AS `timestamp`, `user_activity`.`recordedAt` AS `recordedAt`, `user_activity`.`activityType` AS `activityType`, `user_activity`.`confidence` AS `confidence`, `user_activity`.`upload` AS `upload` FROM user_activity WHERE upload = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return ModelUtils.fromCallableSingle(new Callable<List<ActivityEstimate>>() {
      @Override
      public List<ActivityEstimate> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final List<ActivityEstimate> _result = new ArrayList<ActivityEstimate>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ActivityEstimate _item;
            final Instant _tmpTimestamp;
            final String _tmp;
            // Positions 0 to 4 follow the SELECT list: timestamp, recordedAt, activityType,
            // confidence, upload.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(0);
            }
            _tmpTimestamp = InstantConverter.toInstant(_tmp);
            final Instant _tmpRecordedTime;
            final String _tmp_1;
            if (_cursor.isNull(1)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(1);
            }
            _tmpRecordedTime = InstantConverter.toInstant(_tmp_1);
            final ActivityType _tmpActivity;
            _tmpActivity = activityFromDbValue(ActivityRecordDaoImpl.this, _cursor.getString(2));
            final int _tmpConfidence;
            _tmpConfidence = _cursor.getInt(3);
            // Constructor order is timestamp, activity, recorded time, confidence, which differs
            // from the column order read above.
            _item = new ActivityEstimate(_tmpTimestamp,_tmpActivity,_tmpRecordedTime,_tmpConfidence);
            final boolean _tmpUpload;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(4);
            _tmpUpload = _tmp_2 != 0;
            _item.setActive(_tmpUpload);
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
  public Single<List<ActivityEvent>> getUnuploadedMotions() {
    final String _sql = "SELECT `user_motion`.`timestamp` AS `timestamp`, `user_motion`.`activityType` AS `activityType`, `user_motion`.`recordedAt` AS `recordedAt`, `user_motion`.`confidence` AS `confidence`, `user_motion`.`upload` AS `upload` FROM user_motion WHERE upload = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return ModelUtils.fromCallableSingle(new Callable<List<ActivityEvent>>() {
      @Override
      public List<ActivityEvent> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final List<ActivityEvent> _result = new ArrayList<ActivityEvent>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ActivityEvent _item;
            final Instant _tmpStartTimestamp;
            final String _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(0);
            }
            _tmpStartTimestamp = InstantConverter.toInstant(_tmp);
            final ActivityType _tmpActivityType;
            _tmpActivityType = activityFromDbValue(ActivityRecordDaoImpl.this, _cursor.getString(1));
            final Instant _tmpRecordedTimestamp;
            final String _tmp_1;
            if (_cursor.isNull(2)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(2);
            }
            _tmpRecordedTimestamp = InstantConverter.toInstant(_tmp_1);
            final int _tmpConfidence;
            _tmpConfidence = _cursor.getInt(3);
            // Constructor order is start timestamp, activity type, recorded timestamp, confidence.
            _item = new ActivityEvent(_tmpStartTimestamp,_tmpActivityType,_tmpRecordedTimestamp,_tmpConfidence);
            final boolean _tmpPending;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(4);
            _tmpPending = _tmp_2 != 0;
            // The upload value lands in the entity's pending flag, the same field getPending reads
            // on insert.
            _item.setPending(_tmpPending);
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
  public Single<List<TimestampedFlag>> getUnuploadedSignificantMotions() {
    final String _sql = "SELECT `significant_motion`.`timestamp` AS `timestamp`, `significant_motion`.`upload` AS `upload` FROM significant_motion WHERE upload = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return ModelUtils.fromCallableSingle(new Callable<List<TimestampedFlag>>() {
      @Override
      public List<TimestampedFlag> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final List<TimestampedFlag> _result = new ArrayList<TimestampedFlag>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TimestampedFlag _item;
            final Instant _tmpTimestamp;
            final String _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(0);
            }
            _tmpTimestamp = InstantConverter.toInstant(_tmp);
            // The entity is built from the timestamp alone; the flag is set on the next lines.
            _item = new TimestampedFlag(_tmpTimestamp);
            final boolean _tmpUpload;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(1);
            _tmpUpload = _tmp_1 != 0;
            _item.setActive(_tmpUpload);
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
  public Single<List<ActivityEstimate>> getActivitiesBefore(final int limit, final Instant before) {
    // SELECT * returns every table column, so each index below is looked up by column name rather
    // than assumed from position.
    final String _sql = "SELECT * FROM user_activity WHERE timestamp <= ? LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final String _tmp = InstantConverter.fromInstant(before);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    return ModelUtils.fromCallableSingle(new Callable<List<ActivityEstimate>>() {
      @Override
      public List<ActivityEstimate> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column names map to entity fields: recordedAt to the recorded time and upload to the
          // active flag.
          final int _cursorIndexOfTimestamp = CursorColumns.getColumnIndex(_cursor, "timestamp");
          final int _cursorIndexOfRecordedTime = CursorColumns.getColumnIndex(_cursor, "recordedAt");
          final int _cursorIndexOfActivity = CursorColumns.getColumnIndex(_cursor, "activityType");
          final int _cursorIndexOfConfidence = CursorColumns.getColumnIndex(_cursor, "confidence");
          final int _cursorIndexOfActive = CursorColumns.getColumnIndex(_cursor, "upload");
          final List<ActivityEstimate> _result = new ArrayList<ActivityEstimate>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ActivityEstimate _item;
            final Instant _tmpTimestamp;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTimestamp);
            }
            _tmpTimestamp = InstantConverter.toInstant(_tmp_1);
            final Instant _tmpRecordedTime;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfRecordedTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfRecordedTime);
            }
            _tmpRecordedTime = InstantConverter.toInstant(_tmp_2);
            final ActivityType _tmpActivity;
            _tmpActivity = activityFromDbValue(ActivityRecordDaoImpl.this, _cursor.getString(_cursorIndexOfActivity));
            final int _tmpConfidence;
            _tmpConfidence = _cursor.getInt(_cursorIndexOfConfidence);
            _item = new ActivityEstimate(_tmpTimestamp,_tmpActivity,_tmpRecordedTime,_tmpConfidence);
            final boolean _tmpUpload;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfActive);
            _tmpUpload = _tmp_3 != 0;
            _item.setActive(_tmpUpload);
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
  public Single<List<UserActivityTransitionEntity>> getTransitionsBefore(final int limit,
      final Instant before) {
    final String _sql = "SELECT * FROM user_activity_transition WHERE timestamp <= ? LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final String _tmp = InstantConverter.fromInstant(before);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    return ModelUtils.fromCallableSingle(new Callable<List<UserActivityTransitionEntity>>() {
      @Override
      public List<UserActivityTransitionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // The transition column holds the direction name parsed by parseTransition.
          final int _cursorIndexOfTimestamp = CursorColumns.getColumnIndex(_cursor, "timestamp");
          final int _cursorIndexOfActivity = CursorColumns.getColumnIndex(_cursor, "activity");
          final int _cursorIndexOfTransition = CursorColumns.getColumnIndex(_cursor, "transition");
          final int _cursorIndexOfActive = CursorColumns.getColumnIndex(_cursor, "upload");
          final List<UserActivityTransitionEntity> _result = new ArrayList<UserActivityTransitionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UserActivityTransitionEntity _item;
            final Instant _tmpTimestamp;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTimestamp);
            }
            _tmpTimestamp = InstantConverter.toInstant(_tmp_1);
            final ActivityType _tmpActivity;
            _tmpActivity = activityFromDbValue(ActivityRecordDaoImpl.this, _cursor.getString(_cursorIndexOfActivity));
            final TransitionDirection _tmpTransition;
            _tmpTransition = transitionFromDbValue(ActivityRecordDaoImpl.this, _cursor.getString(_cursorIndexOfTransition));
            _item = new UserActivityTransitionEntity(_tmpTimestamp,_tmpActivity,_tmpTransition);
            final boolean _tmpUpload;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfActive);
            _tmpUpload = _tmp_2 != 0;
            _item.setActive(_tmpUpload);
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
  public Single<List<ActivityEvent>> getMotionsBefore(final int limit, final Instant before) {
    final String _sql = "SELECT * FROM user_motion WHERE timestamp <= ? LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final String _tmp = InstantConverter.fromInstant(before);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    return ModelUtils.fromCallableSingle(new Callable<List<ActivityEvent>>() {
      @Override
      public List<ActivityEvent> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // timestamp maps to the start timestamp and recordedAt to the recorded timestamp.
          final int _cursorIndexOfStartTimestamp = CursorColumns.getColumnIndex(_cursor, "timestamp");
          final int _cursorIndexOfActivityType = CursorColumns.getColumnIndex(_cursor, "activityType");
          final int _cursorIndexOfRecordedTimestamp = CursorColumns.getColumnIndex(_cursor, "recordedAt");
          final int _cursorIndexOfConfidence = CursorColumns.getColumnIndex(_cursor, "confidence");
          final int _cursorIndexOfPending = CursorColumns.getColumnIndex(_cursor, "upload");
          final List<ActivityEvent> _result = new ArrayList<ActivityEvent>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ActivityEvent _item;
            final Instant _tmpStartTimestamp;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfStartTimestamp)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfStartTimestamp);
            }
            _tmpStartTimestamp = InstantConverter.toInstant(_tmp_1);
            final ActivityType _tmpActivityType;
            _tmpActivityType = activityFromDbValue(ActivityRecordDaoImpl.this, _cursor.getString(_cursorIndexOfActivityType));
            final Instant _tmpRecordedTimestamp;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfRecordedTimestamp)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfRecordedTimestamp);
            }
            _tmpRecordedTimestamp = InstantConverter.toInstant(_tmp_2);
            final int _tmpConfidence;
            _tmpConfidence = _cursor.getInt(_cursorIndexOfConfidence);
            _item = new ActivityEvent(_tmpStartTimestamp,_tmpActivityType,_tmpRecordedTimestamp,_tmpConfidence);
            final boolean _tmpPending;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfPending);
            _tmpPending = _tmp_3 != 0;
            _item.setPending(_tmpPending);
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
  public Single<List<TimestampedFlag>> getSignificantMotionsBefore(final int limit,
      final Instant before) {
    final String _sql = "SELECT * FROM significant_motion WHERE timestamp <= ? LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final String _tmp = InstantConverter.fromInstant(before);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    return ModelUtils.fromCallableSingle(new Callable<List<TimestampedFlag>>() {
      @Override
      public List<TimestampedFlag> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfTimestamp = CursorColumns.getColumnIndex(_cursor, "timestamp");
          final int _cursorIndexOfActive = CursorColumns.getColumnIndex(_cursor, "upload");
          final List<TimestampedFlag> _result = new ArrayList<TimestampedFlag>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TimestampedFlag _item;
            final Instant _tmpTimestamp;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTimestamp);
            }
            _tmpTimestamp = InstantConverter.toInstant(_tmp_1);
            _item = new TimestampedFlag(_tmpTimestamp);
            final boolean _tmpUpload;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfActive);
            _tmpUpload = _tmp_2 != 0;
            _item.setActive(_tmpUpload);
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
  public Single<Integer> countActivities() {
    final String _sql = "SELECT COUNT(*) FROM user_activity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return ModelUtils.fromCallableSingle(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Integer _result;
          // If the cursor had no row or the value were NULL, the result would stay null and be
          // turned into EmptyResultException rather than emitted.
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
  public Single<Integer> countMotions() {
    final String _sql = "SELECT COUNT(*) FROM user_motion";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return ModelUtils.fromCallableSingle(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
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

  @Override
  public Single<Integer> countActivityTransitions() {
    final String _sql = "SELECT COUNT(*) FROM user_activity_transition";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return ModelUtils.fromCallableSingle(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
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

  @Override
  public Single<Integer> countSignificantMotions() {
    final String _sql = "SELECT COUNT(*) FROM significant_motion";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return ModelUtils.fromCallableSingle(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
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

  /**
   * Static bridges let the anonymous adapters and callables reach the private conversion methods
   * through the dao instance they are given, always ActivityRecordDaoImpl.this here.
   */
  private static String activityToDbValue(ActivityRecordDaoImpl __dao, final ActivityType e) {
    return __dao.formatActivity(e);
  }

  /**
   * Forwards to formatTransition, the only writer of the transition column's text.
   */
  private static String transitionToDbValue(ActivityRecordDaoImpl __dao, final TransitionDirection e) {
    return __dao.formatTransition(e);
  }

  /**
   * Forwards to parseTransition, turning the stored text back into a TransitionDirection.
   */
  private static TransitionDirection transitionFromDbValue(ActivityRecordDaoImpl __dao,
      final String value) {
    return __dao.parseTransition(value);
  }

  /**
   * Forwards to parseActivity, used by every read that rebuilds an activity field.
   */
  private static ActivityType activityFromDbValue(ActivityRecordDaoImpl __dao, final String value) {
    return __dao.parseActivity(value);
  }

  /**
   * Maps stored text back to a TransitionDirection by exact, case-sensitive match; e.g.
   * TRANSITION_ENTER gives TransitionDirection.TRANSITION_ENTER, while transition_enter reaches
   * default. A null value throws NullPointerException at the switch.
   */
  private TransitionDirection parseTransition(final String value) {
    switch (value) {
      case "TRANSITION_EXIT":
        return TransitionDirection.TRANSITION_EXIT;
      case "TRANSITION_ENTER":
        return TransitionDirection.TRANSITION_ENTER;
      default:
        // When ConversionErrors.unknownValue returns normally, the method returns null and the
        // entity is built with a null direction.
        ConversionErrors.unknownValue("Can't convert value to enum, unknown value: ".concat(value));
        return null;
    }
  }

  /**
   * Writes the constant name, the inverse of parseTransition; the strings in both switches must
   * stay identical, or rows already stored stop parsing. A null argument throws
   * NullPointerException at the switch.
   */
  private String formatTransition(final TransitionDirection e) {
    switch (e) {
      case TRANSITION_ENTER:
        return "TRANSITION_ENTER";
      case TRANSITION_EXIT:
        return "TRANSITION_EXIT";
      default:
        // A TransitionDirection constant without a case above lands here; if
        // EnumConversionErrors.unknownEnum returns, null is bound, which bindString does not
        // accept.
        EnumConversionErrors.unknownEnum(e, "Can't convert enum to string, unknown enum value: ");
        return null;
    }
  }

  /**
   * Maps each of the eight listed ActivityType constants to its name. A constant added to the enum
   * without a case here reaches default, and any new name must also be added to parseActivity so
   * stored rows read back.
   */
  private String formatActivity(final ActivityType e) {
    switch (e) {
      case IN_VEHICLE:
        return "IN_VEHICLE";
      case ON_BICYCLE:
        return "ON_BICYCLE";
      case ON_FOOT:
        return "ON_FOOT";
      case RUNNING:
        return "RUNNING";
      case STILL:
        return "STILL";
      case TILTING:
        return "TILTING";
      case WALKING:
        return "WALKING";
      case UNKNOWN:
        return "UNKNOWN";
      default:
        EnumConversionErrors.unknownEnum(e, "Can't convert enum to string, unknown enum value: ");
        return null;
    }
  }

  /**
   * Exact, case-sensitive inverse of formatActivity; e.g. ON_FOOT gives ActivityType.ON_FOOT,
   * while On_Foot reaches default. A null value throws NullPointerException at the switch.
   */
  private ActivityType parseActivity(final String value) {
    switch (value) {
      case "RUNNING":
        return ActivityType.RUNNING;
      case "IN_VEHICLE":
        return ActivityType.IN_VEHICLE;
      case "TILTING":
        return ActivityType.TILTING;
      case "ON_FOOT":
        return ActivityType.ON_FOOT;
      case "STILL":
        return ActivityType.STILL;
      case "UNKNOWN":
        return ActivityType.UNKNOWN;
      case "ON_BICYCLE":
        return ActivityType.ON_BICYCLE;
      case "WALKING":
        return ActivityType.WALKING;
      default:
        // When ConversionErrors.unknownValue returns normally, the caller receives null and builds
        // the entity with a null activity.
        ConversionErrors.unknownValue("Can't convert value to enum, unknown value: ".concat(value));
        return null;
    }
  }

  /**
   * Reports no converter classes; every conversion in this class goes through static
   * InstantConverter calls or the private methods above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
