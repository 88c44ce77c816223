/*
 * Stores LocationRecord rows in the Room `location` table and exposes each operation as an RxJava
 * Completable or Single. Writes are built with fromCallable and run inside a database transaction
 * when subscribed. Reads go through ModelUtils.createSingle with a pooled RoomSQLiteQuery that the
 * callable releases in finalize. Instants are stored as strings through InstantConverter and
 * booleans as 0 or 1. The `upload` column holds the record's pending flag: markUploadedUpTo sets
 * it on a bounded batch, getAll returns flagged rows, and deleteAll removes rows matched by
 * timestamp.
 */
package com.cyletec;

import androidx.room.RoomDatabase;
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
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

public final class RoomLocationStore implements BeaconVisitStateDao
{
    /**
     * Every write below opens and ends a transaction on this database.
     */
    private final RoomDatabase database;

    /**
     * Uses INSERT OR IGNORE, so a row that breaks a uniqueness constraint is skipped without an
     * error rather than replacing the existing row.
     */
    private final EntityInsertionAdapter insertAdapter;

    /**
     * Deletes by timestamp only, so every other field of a passed record is ignored.
     */
    private final EntityDeletionOrUpdateAdapter deleteAdapter;

    /**
     * A shared UPDATE statement that must be acquired before each use and released afterwards.
     */
    private final SharedSQLiteStatement updateStatement;

    public RoomLocationStore(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                // The column list sets the 1-based bind indices used in bind below, so adding or
                // reordering a column means changing both.
                return "INSERT OR IGNORE INTO `location` (`timestamp`,`latitude`,`longitude`,`horizontalAccuracy`,`altitude`,`verticalAccuracy`,`speed`,`speedAccuracy`,`bearing`,`bearingAccuracy`,`recordedAt`,`mocked`,`recordedInForeground`,`upload`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object object) {
                // Bridges the untyped adapter signature to the typed overload. Any object that is
                // not a LocationRecord throws ClassCastException here.
                bind(statement, (LocationRecord) object);
            }

            public void bind(SupportSQLiteStatement statement, LocationRecord entity) {
                // When InstantConverter yields null, the column gets SQL NULL instead of a string.
                String _tmp = InstantConverter.fromInstant(entity.getTimestamp());
                if (_tmp == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, _tmp);
                }
                statement.bindDouble(2, entity.getLatitude());
                statement.bindDouble(3, entity.getLongitude());
                statement.bindDouble(4, entity.getHorizontalAccuracy());
                statement.bindDouble(5, entity.getAltitude());
                statement.bindDouble(6, entity.getVerticalAccuracy());
                statement.bindDouble(7, entity.getSpeed());
                statement.bindDouble(8, entity.getSpeedAccuracy());
                statement.bindDouble(9, entity.getBearing());
                statement.bindDouble(10, entity.getBearingAccuracy());
                String _tmp_1 = InstantConverter.fromInstant(entity.getRecordedAt());
                if (_tmp_1 == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, _tmp_1);
                }
                // Booleans are stored as 1 or 0. isPending goes into the `upload` column, matching
                // how the reads map `upload` back through setPending.
                statement.bindLong(12, entity.isMocked() ? 1L : 0L);
                statement.bindLong(13, entity.isRecordedInForeground() ? 1L : 0L);
                statement.bindLong(14, entity.isPending() ? 1L : 0L);
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            public String createQuery() {
                // Matches the converted timestamp string, so the stored value and this one must
                // come from the same converter.
                return "DELETE FROM `location` WHERE `timestamp` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object object) {
                bind(statement, (LocationRecord) object);
            }

            public void bind(SupportSQLiteStatement statement, LocationRecord entity) {
                String _tmp = InstantConverter.fromInstant(entity.getTimestamp());
                if (_tmp == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, _tmp);
                }
            }
        };
        this.updateStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // The subquery picks up to the bound limit of rows whose timestamp string is at or
                // before the bound one. The comparison is textual, so ordering follows the string
                // form InstantConverter produces. With no ORDER BY, SQLite decides which rows are
                // picked when more qualify.
                final String _query = "UPDATE location SET upload = 1 WHERE timestamp IN (SELECT timestamp FROM location WHERE timestamp <= ? LIMIT ?)";
                return _query;
            }
        };
    }

    public static List<Class<?>> dependencies() {
        return Collections.emptyList();
    }

    /**
     * Nothing touches the database until subscription. If insert throws, setTransactionSuccessful
     * is never reached, so endTransaction in finally rolls the transaction back.
     */
    @Override
    public Completable insert(final LocationRecord record) {
        final Callable<Void> _callable = new Callable<Void>() {
            @Override
            public Void call() {
                database.beginTransaction();
                try {
                    insertAdapter.insert(record);
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                }
            }
        };
        return Completable.fromCallable(_callable);
    }

    /**
     * All records go in one transaction, so an exception part way leaves none of them inserted.
     * Rows ignored by OR IGNORE do not count as failures.
     */
    @Override
    public Completable insertAll(final Collection<LocationRecord> records) {
        final Callable<Void> _callable = new Callable<Void>() {
            @Override
            public Void call() {
                database.beginTransaction();
                try {
                    insertAdapter.insertAll(records);
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                }
            }
        };
        return Completable.fromCallable(_callable);
    }

    /**
     * The Single emits the number of rows removed. A record whose timestamp matches nothing adds
     * 0, and the whole batch rolls back if any delete throws.
     */
    @Override
    public Single<Integer> deleteAll(final Collection<LocationRecord> records) {
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() {
                database.beginTransaction();
                try {
                    final int _total = deleteAdapter.handleAll(records);
                    database.setTransactionSuccessful();
                    return _total;
                } finally {
                    database.endTransaction();
                }
            }
        });
    }

    // Flags at most batchSize locations recorded up to untilDate for upload
    @Override
    public Single<Integer> markUploadedUpTo(final int batchSize, final Instant untilDate) {
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() {
                // The statement is bound before the transaction and released in the outer finally,
                // so it goes back to Room even when the update throws.
                final SupportSQLiteStatement _stmt = updateStatement.acquire();
                final String _tmp = InstantConverter.fromInstant(untilDate);
                // A null instant binds NULL, and `timestamp <= NULL` matches no row, so the result
                // is 0.
                if (_tmp == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, _tmp);
                }
                // In SQLite a LIMIT of 0 selects nothing and a negative LIMIT means no limit.
                _stmt.bindLong(2, batchSize);
                try {
                    database.beginTransaction();
                    try {
                        // Counts every row matched by the subquery, including rows whose upload
                        // value was already 1.
                        final Integer _result = _stmt.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    updateStatement.release(_stmt);
                }
            }
        });
    }

    // Only the locations flagged for upload
    @Override
    public Single<List<LocationRecord>> getAll() {
        final String _sql = "SELECT `location`.`timestamp` AS `timestamp`, `location`.`latitude` AS `latitude`, `location`.`longitude` AS `longitude`, `location`.`horizontalAccuracy` AS `horizontalAccuracy`, `location`.`altitude` AS `altitude`, `location`.`verticalAccuracy` AS `verticalAccuracy`, `location`.`speed` AS `speed`, `location`.`speedAccuracy` AS `speedAccuracy`, `location`.`bearing` AS `bearing`, `location`.`bearingAccuracy` AS `bearingAccuracy`, `location`.`recordedAt` AS `recordedAt`, `location`.`mocked` AS `mocked`, `location`.`recordedInForeground` AS `recordedInForeground`, `location`.`upload` AS `upload` FROM location WHERE upload = 1";
        // The query takes no arguments. It is acquired when getAll is called, not on subscription,
        // and one object serves every subscription to the returned Single.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return ModelUtils.createSingle(new Callable<List<LocationRecord>>() {
            @Override
            public List<LocationRecord> call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false);
                try {
                    final List<LocationRecord> _result = new ArrayList<LocationRecord>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final LocationRecord _item;
                        final Instant _tmp;
                        final String _tmp_1;
                        // Columns are read by fixed position, which works only because the SELECT
                        // lists them in this order.
                        if (_cursor.isNull(0)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(0);
                        }
                        _tmp = InstantConverter.toInstant(_tmp_1);
                        final double _tmpLatitude;
                        _tmpLatitude = _cursor.getDouble(1);
                        final double _tmpLongitude;
                        _tmpLongitude = _cursor.getDouble(2);
                        final float _tmpHorizontalAccuracy;
                        _tmpHorizontalAccuracy = _cursor.getFloat(3);
                        final double _tmpAltitude;
                        _tmpAltitude = _cursor.getDouble(4);
                        final float _tmpVerticalAccuracy;
                        _tmpVerticalAccuracy = _cursor.getFloat(5);
                        final float _tmpSpeed;
                        _tmpSpeed = _cursor.getFloat(6);
                        final float _tmpSpeedAccuracy;
                        _tmpSpeedAccuracy = _cursor.getFloat(7);
                        final float _tmpBearing;
                        _tmpBearing = _cursor.getFloat(8);
                        final float _tmpBearingAccuracy;
                        _tmpBearingAccuracy = _cursor.getFloat(9);
                        final Instant _tmp_2;
                        final String _tmp_3;
                        if (_cursor.isNull(10)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(10);
                        }
                        _tmp_2 = InstantConverter.toInstant(_tmp_3);
                        final boolean _tmpIsMocked;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(11);
                        // Any nonzero integer reads back as true.
                        _tmpIsMocked = _tmp_4 != 0;
                        final boolean _tmpIsRecordedInForeground;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(12);
                        _tmpIsRecordedInForeground = _tmp_5 != 0;
                        // The constructor takes no pending flag, so `upload` is applied afterwards
                        // with setPending.
                        _item = new LocationRecord(_tmp, _tmpLatitude, _tmpLongitude, _tmpHorizontalAccuracy, _tmpAltitude, _tmpVerticalAccuracy, _tmpSpeed, _tmpSpeedAccuracy, _tmpBearing, _tmpBearingAccuracy, _tmp_2, _tmpIsMocked, _tmpIsRecordedInForeground);
                        final boolean _tmpPending;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(13);
                        _tmpPending = _tmp_6 != 0;
                        _item.setPending(_tmpPending);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing in finally frees the cursor even when a read or conversion throws.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The query returns to Room's pool only when this callable is finalized by the
                // garbage collector, not after each run.
                _statement.release();
            }
        });
    }

    @Override
    public Single<Integer> count() {
        final String _sql = "SELECT COUNT(*) FROM location";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return ModelUtils.createSingle(new Callable<Integer>() {
            @Override
            public Integer call() {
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
                    if (_result == null) {
                        // COUNT(*) returns one row even for an empty table, giving 0 rather than
                        // this exception.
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
    public Single<List<LocationRecord>> getBatchBefore(final int batchSize, final Instant untilDate) {
        // Unlike getAll, this uses SELECT * and looks up column indices by name, so table column
        // order does not matter. A missing column throws from getColumnIndexOrThrow.
        final String _sql = "SELECT * FROM location WHERE timestamp <= ? LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        // Parameters are bound when getBatchBefore is called, so each call gets its own query. A
        // null instant yields an empty list.
        final String _tmp = InstantConverter.fromInstant(untilDate);
        if (_tmp == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, _tmp);
        }
        // This uses the same filter and limit as the subquery in markUploadedUpTo. Neither orders
        // its rows.
        _statement.bindLong(2, batchSize);
        return ModelUtils.createSingle(new Callable<List<LocationRecord>>() {
            @Override
            public List<LocationRecord> call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false);
                try {
                    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                    final int _cursorIndexOfHorizontalAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "horizontalAccuracy");
                    final int _cursorIndexOfAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "altitude");
                    final int _cursorIndexOfVerticalAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "verticalAccuracy");
                    final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
                    final int _cursorIndexOfSpeedAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "speedAccuracy");
                    final int _cursorIndexOfBearing = CursorUtil.getColumnIndexOrThrow(_cursor, "bearing");
                    final int _cursorIndexOfBearingAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "bearingAccuracy");
                    final int _cursorIndexOfRecordedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "recordedAt");
                    final int _cursorIndexOfIsMocked = CursorUtil.getColumnIndexOrThrow(_cursor, "mocked");
                    final int _cursorIndexOfIsRecordedInForeground = CursorUtil.getColumnIndexOrThrow(_cursor, "recordedInForeground");
                    // The `upload` column is read into the record's pending flag.
                    final int _cursorIndexOfPending = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
                    final List<LocationRecord> _result = new ArrayList<LocationRecord>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final LocationRecord _item;
                        final Instant _tmpTimestamp;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfTimestamp);
                        }
                        _tmpTimestamp = InstantConverter.toInstant(_tmp_1);
                        final double _tmpLatitude;
                        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                        final double _tmpLongitude;
                        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                        final float _tmpHorizontalAccuracy;
                        _tmpHorizontalAccuracy = _cursor.getFloat(_cursorIndexOfHorizontalAccuracy);
                        final double _tmpAltitude;
                        _tmpAltitude = _cursor.getDouble(_cursorIndexOfAltitude);
                        final float _tmpVerticalAccuracy;
                        _tmpVerticalAccuracy = _cursor.getFloat(_cursorIndexOfVerticalAccuracy);
                        final float _tmpSpeed;
                        _tmpSpeed = _cursor.getFloat(_cursorIndexOfSpeed);
                        final float _tmpSpeedAccuracy;
                        _tmpSpeedAccuracy = _cursor.getFloat(_cursorIndexOfSpeedAccuracy);
                        final float _tmpBearing;
                        _tmpBearing = _cursor.getFloat(_cursorIndexOfBearing);
                        final float _tmpBearingAccuracy;
                        _tmpBearingAccuracy = _cursor.getFloat(_cursorIndexOfBearingAccuracy);
                        final Instant _tmpRecordedAt;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfRecordedAt)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfRecordedAt);
                        }
                        _tmpRecordedAt = InstantConverter.toInstant(_tmp_2);
                        final boolean _tmpIsMocked;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfIsMocked);
                        _tmpIsMocked = _tmp_3 != 0;
                        final boolean _tmpIsRecordedInForeground;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfIsRecordedInForeground);
                        _tmpIsRecordedInForeground = _tmp_4 != 0;
                        _item = new LocationRecord(_tmpTimestamp, _tmpLatitude, _tmpLongitude, _tmpHorizontalAccuracy, _tmpAltitude, _tmpVerticalAccuracy, _tmpSpeed, _tmpSpeedAccuracy, _tmpBearing, _tmpBearingAccuracy, _tmpRecordedAt, _tmpIsMocked, _tmpIsRecordedInForeground);
                        final boolean _tmpPending;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfPending);
                        _tmpPending = _tmp_5 != 0;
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
}
