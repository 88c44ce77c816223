/*
 * Room DAO for ServiceInterruptionRecord rows in app_termination_event, with instants stored as
 * strings through InstantConverter and the reason enum stored by name through two private
 * converters. The upload column holds the record's acknowledged flag as 0 or 1. Insert, delete and
 * the upload-marking update each run in an explicit transaction. Every method returns an RxJava
 * Completable or Single, so no database work happens until it is subscribed. Reads rebuild records
 * from cursors, setting the acknowledged flag after construction.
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

public final class TerminationEventDao_Impl implements AppTerminationEventDao {
    /**
     * Shared by all adapters and callables; every write wraps its statement in
     * begin/setTransactionSuccessful/end on this database.
     */
    private final RoomDatabase database;
    /**
     * INSERT OR IGNORE means a row that breaks a uniqueness constraint is skipped silently instead
     * of raising an error, so insertEvent completes normally either way.
     */
    private final EntityInsertionAdapter insertAdapter;
    private final EntityDeletionOrUpdateAdapter deleteAdapter;
    /**
     * Despite the name this is the shared UPDATE used by markUploaded; each use must pair acquire
     * with release so the statement is handed back for reuse.
     */
    private final SharedSQLiteStatement updateAdapter;

    public TerminationEventDao_Impl(final RoomDatabase __db) {
        this.database = __db;
        this.insertAdapter = new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `app_termination_event` (`terminatedAt`,`recordedAt`,`activeSince`,`reason`,`reasonDescription`,`upload`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Object o) {
                final ServiceInterruptionRecord value = (ServiceInterruptionRecord) o;
                final String _tmp = InstantConverter.toDbString(value.getTerminatedAt());
                if (_tmp == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, _tmp);
                }
                final String _tmp_1 = InstantConverter.toDbString(value.getRecordedAt());
                if (_tmp_1 == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmp_1);
                }
                final String _tmp_2 = InstantConverter.toDbString(value.getActiveSince());
                if (_tmp_2 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp_2);
                }
                statement.bindString(4, TerminationEventDao_Impl.this.__converterReason_to_String(value.getReason()));
                if (value.getReasonDescription() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getReasonDescription());
                }
                final int _tmp_3 = value.isAcknowledged() ? 1 : 0;
                statement.bindLong(6, _tmp_3);
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            public String createQuery() {
                // Rows are matched only on the terminatedAt string, so every row holding that same
                // value is removed together.
                return "DELETE FROM `app_termination_event` WHERE `terminatedAt` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Object o) {
                final ServiceInterruptionRecord value = (ServiceInterruptionRecord) o;
                final String _tmp = InstantConverter.toDbString(value.getTerminatedAt());
                if (_tmp == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, _tmp);
                }
            }
        };
        this.updateAdapter = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Marks at most LIMIT rows whose terminatedAt string is at or before the bound.
                // The subquery has no ORDER BY, so when more rows qualify, SQLite picks which
                // ones. The comparison is on text, so it follows chronological order only if
                // toDbString's format sorts that way.
                final String _query = "UPDATE app_termination_event SET upload = 1 WHERE terminatedAt IN (SELECT terminatedAt FROM app_termination_event WHERE terminatedAt <= ? LIMIT ?)";
                return _query;
            }
        };
    }

    @Override
    public Completable insertEvent(final ServiceInterruptionRecord event) {
        // The write runs only when the Completable is subscribed; if insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the transaction back.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                database.beginTransaction();
                try {
                    TerminationEventDao_Impl.this.insertAdapter.insert(event);
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                }
            }
        });
    }

    @Override
    public Single<Integer> deleteEvents(final Collection<ServiceInterruptionRecord> events) {
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                database.beginTransaction();
                try {
                    // Returns the total rows removed over all records, 0 for an empty collection;
                    // one failure rolls back all deletions in the batch.
                    final int _tmpResult = TerminationEventDao_Impl.this.deleteAdapter.handleMultiple(events);
                    database.setTransactionSuccessful();
                    return _tmpResult;
                } finally {
                    database.endTransaction();
                }
            }
        });
    }

    @Override
    public Single<Integer> markUploaded(final int maxRecords, final Instant lastRecord) {
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // Binding happens inside call, on the subscribing thread, because the shared
                // statement is acquired afresh for each execution.
                final SupportSQLiteStatement _stmt = updateAdapter.acquire();
                int _argIndex = 1;
                final String _tmp = InstantConverter.toDbString(lastRecord);
                if (_tmp == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, _tmp);
                }
                _argIndex = 2;
                _stmt.bindLong(_argIndex, maxRecords);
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
                    // Release sits in the outer finally so the statement goes back even when the
                    // transaction or the update throws.
                    updateAdapter.release(_stmt);
                }
            }
        });
    }

    @Override
    public Single<Integer> count() {
        final String _sql = "SELECT COUNT(*) FROM app_termination_event";
        // Acquired once when count() is called, not per subscription; every subscribe reuses it,
        // and it is released only from the Callable's finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return ModelUtils.fromCallableSingle(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false);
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
                    // COUNT(*) with no GROUP BY yields exactly one row, so this throw fires only
                    // for an empty cursor or a null value.
                    if (_result == null) {
                        throw new EmptyResultException(
                                "Query returned empty result set: " + _statement.getSql());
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
    public Single<List<ServiceInterruptionRecord>> getOldestEvents(final int limit,
            final Instant until) {
        // The query has no ORDER BY, so rows come back in whatever order SQLite scans them.
        final String _sql = "SELECT * FROM app_termination_event WHERE terminatedAt <= ? LIMIT ?";
        // Arguments are bound here, when the Single is built, so every subscription re-runs the
        // query with the same until and limit.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        final String _tmp = InstantConverter.toDbString(until);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _tmp);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, limit);
        return ModelUtils.fromCallableSingle(new Callable<List<ServiceInterruptionRecord>>() {
            @Override
            public List<ServiceInterruptionRecord> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false);
                try {
                    // SELECT * gives no fixed column order, so indices are looked up by name; a
                    // missing column throws IllegalArgumentException before any row is read.
                    final int _cursorIndexOfTerminatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "terminatedAt");
                    final int _cursorIndexOfRecordedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "recordedAt");
                    final int _cursorIndexOfActiveSince = CursorUtil.getColumnIndexOrThrow(_cursor, "activeSince");
                    final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
                    final int _cursorIndexOfReasonDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "reasonDescription");
                    final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
                    final List<ServiceInterruptionRecord> _result = new ArrayList<ServiceInterruptionRecord>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Instant _tmpTerminatedAt;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfTerminatedAt)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfTerminatedAt);
                        }
                        _tmpTerminatedAt = InstantConverter.fromDbString(_tmp);
                        final Instant _tmpRecordedAt;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfRecordedAt)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfRecordedAt);
                        }
                        _tmpRecordedAt = InstantConverter.fromDbString(_tmp_1);
                        final Instant _tmpActiveSince;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfActiveSince)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfActiveSince);
                        }
                        _tmpActiveSince = InstantConverter.fromDbString(_tmp_2);
                        final TerminationReason _tmpReason;
                        final String _tmp_3;
                        // reason is read without a null check; a stored name outside the four
                        // known values is reported and yields a null reason.
                        _tmp_3 = _cursor.getString(_cursorIndexOfReason);
                        _tmpReason = TerminationEventDao_Impl.this.__converterString_to_Reason(_tmp_3);
                        final String _tmpReasonDescription;
                        if (_cursor.isNull(_cursorIndexOfReasonDescription)) {
                            _tmpReasonDescription = null;
                        } else {
                            _tmpReasonDescription = _cursor.getString(_cursorIndexOfReasonDescription);
                        }
                        final ServiceInterruptionRecord _item;
                        // Acknowledged is not a constructor argument, so it is set afterwards from
                        // the upload column, where any nonzero value counts as true.
                        _item = new ServiceInterruptionRecord(_tmpTerminatedAt, _tmpRecordedAt, _tmpActiveSince, _tmpReason, _tmpReasonDescription);
                        final boolean _tmpAcknowledged;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfUpload);
                        _tmpAcknowledged = _tmp_4 != 0;
                        _item.setAcknowledged(_tmpAcknowledged);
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
    public Single<List<ServiceInterruptionRecord>> getPendingUploads() {
        // Explicit aliases fix the column order, so the loop below reads columns by position 0 to
        // 5 instead of looking up indices by name.
        final String _sql = "SELECT `app_termination_event`.`terminatedAt` AS `terminatedAt`, `app_termination_event`.`recordedAt` AS `recordedAt`, `app_termination_event`.`activeSince` AS `activeSince`, `app_termination_event`.`reason` AS `reason`, `app_termination_event`.`reasonDescription` AS `reasonDescription`, `app_termination_event`.`upload` AS `upload` FROM app_termination_event WHERE upload = 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return ModelUtils.fromCallableSingle(new Callable<List<ServiceInterruptionRecord>>() {
            @Override
            public List<ServiceInterruptionRecord> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false);
                try {
                    final List<ServiceInterruptionRecord> _result = new ArrayList<ServiceInterruptionRecord>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Instant _tmpTerminatedAt;
                        final String _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(0);
                        }
                        _tmpTerminatedAt = InstantConverter.fromDbString(_tmp);
                        final Instant _tmpRecordedAt;
                        final String _tmp_1;
                        if (_cursor.isNull(1)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(1);
                        }
                        _tmpRecordedAt = InstantConverter.fromDbString(_tmp_1);
                        final Instant _tmpActiveSince;
                        final String _tmp_2;
                        if (_cursor.isNull(2)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(2);
                        }
                        _tmpActiveSince = InstantConverter.fromDbString(_tmp_2);
                        final TerminationReason _tmpReason;
                        final String _tmp_3;
                        _tmp_3 = _cursor.getString(3);
                        _tmpReason = TerminationEventDao_Impl.this.__converterString_to_Reason(_tmp_3);
                        final String _tmpReasonDescription;
                        if (_cursor.isNull(4)) {
                            _tmpReasonDescription = null;
                        } else {
                            _tmpReasonDescription = _cursor.getString(4);
                        }
                        final ServiceInterruptionRecord _item;
                        _item = new ServiceInterruptionRecord(_tmpTerminatedAt, _tmpRecordedAt, _tmpActiveSince, _tmpReason, _tmpReasonDescription);
                        final boolean _tmpAcknowledged;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(5);
                        _tmpAcknowledged = _tmp_4 != 0;
                        _item.setAcknowledged(_tmpAcknowledged);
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

    public static List<Class<?>> getConverterClasses() {
        return Collections.EMPTY_LIST;
    }

    /**
     * Writes the enum under its constant name; an unmatched value is reported and gives null, and
     * a null reason throws NullPointerException at the switch.
     */
    private String __converterReason_to_String(final TerminationReason _enum) {
        switch (_enum) {
            case UNKNOWN:
                return "UNKNOWN";
            case DEVICE_SHUTDOWN:
                return "DEVICE_SHUTDOWN";
            case USER_TERMINATION:
                return "USER_TERMINATION";
            case SYSTEM_TERMINATION:
                return "SYSTEM_TERMINATION";
            default:
                Logger4.reportUnknownEnum(_enum, "Can't convert enum to string, unknown enum value: ");
                return null;
        }
    }

    /**
     * Inverse of the writer: the four stored names map back to their constants. Any other string
     * is reported and yields null, and a null name throws NullPointerException at the string
     * switch.
     */
    private TerminationReason __converterString_to_Reason(final String name) {
        switch (name) {
            case "SYSTEM_TERMINATION":
                return TerminationReason.SYSTEM_TERMINATION;

            case "UNKNOWN":
                return TerminationReason.UNKNOWN;

            case "DEVICE_SHUTDOWN":
                return TerminationReason.DEVICE_SHUTDOWN;

            case "USER_TERMINATION":
                return TerminationReason.USER_TERMINATION;

            default:
                Logger2.reportUnknownValue("Can't convert value to enum, unknown value: " + name);
        }
        return null;
    }
}
