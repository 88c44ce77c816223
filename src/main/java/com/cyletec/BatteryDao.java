/*
 * Implements BatteryLevelDao on a Room database for two parallel tables, battery_level and
 * battery_status, each row holding a timestamp string, a value (a level or an int state) and an
 * upload flag. Every method returns an RxJava Single or Completable, and their SQL runs only when
 * that result is subscribed to. Writes go through insertion and deletion adapters or shared UPDATE
 * statements built once in the constructor, each inside a transaction on the shared database.
 * Reads acquire a RoomSQLiteQuery, bind it, turn cursor rows into records, and return the query to
 * Room's pool when the callable is finalized.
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

/**
 * Each level method has a status twin with the same shape, so a change to one table's SQL or
 * binding usually needs the matching change in the other.
 */
public final class BatteryDao implements BatteryLevelDao {
    /**
     * Every adapter and statement below runs against this database, and all write transactions
     * begin and end on it.
     */
    private final RoomDatabase database;
    /**
     * Wraps one INSERT OR IGNORE statement that Room compiles on first use and reuses for later
     * inserts.
     */
    private final EntityInsertionAdapter levelInserter;
    private final EntityInsertionAdapter statusInserter;
    /**
     * Matches rows by timestamp alone, so one record can delete several rows that share its time.
     */
    private final EntityDeletionOrUpdateAdapter levelDeleter;
    private final EntityDeletionOrUpdateAdapter statusDeleter;
    /**
     * Compiled UPDATE statement that must be acquired before binding and released after use so the
     * next caller can reuse it.
     */
    private final SharedSQLiteStatement levelUploadUpdater;
    private final SharedSQLiteStatement statusUploadUpdater;
    
    /**
     * Deletes each given record by its timestamp in one transaction and emits the total number of
     * rows removed, as summed by handleMultiple. An empty collection emits 0. A record can remove
     * every status row sharing its time, so the count can exceed the collection size.
     */
    @Override
    public Single<Integer> deleteStatuses(final Collection<BatteryStatusRecord> statuses) {
        return Single.fromCallable((Callable<Integer>)new Callable<Integer>() {
            @Override
            public Integer call() {
                // The transaction makes the batch all-or-nothing: if any delete throws,
                // setTransactionSuccessful is skipped, endTransaction rolls back the rows already
                // removed, and the Single signals the error.
                database.beginTransaction();
                try {
                    final int handleMultiple = statusDeleter.handleMultiple(statuses);
                    database.setTransactionSuccessful();
                    return handleMultiple;
                }
                finally {
                    database.endTransaction();
                }
            }
        });
    }
    
    /**
     * Inserts one status row on subscribe. Under OR IGNORE, a row that conflicts with a unique or
     * primary-key constraint is skipped, and the Completable still completes.
     */
    @Override
    public Completable insertStatus(final BatteryStatusRecord record) {
        final Callable<Void> callable = new Callable<Void>() {
            @Override
            public Void call() {
                database.beginTransaction();
                try {
                    statusInserter.insert((Object)record);
                    database.setTransactionSuccessful();
                    // Completable.fromCallable ignores the returned value and only needs call() to
                    // finish without throwing.
                    return null;
                }
                finally {
                    database.endTransaction();
                }
            }
        };
        return Completable.fromCallable(callable);
    }
    
    /**
     * Sets upload = 1 on at most n battery_level rows whose timestamp is at or before instant, and
     * emits how many rows changed. Example: with 120 such rows with distinct times and n = 50, the
     * subquery picks 50 timestamps and 50 is emitted. With only 10 rows, 10 is emitted. Rows
     * sharing a picked timestamp are all updated, so the count can exceed n. A null instant binds
     * NULL, which no comparison matches, so 0 is emitted.
     */
    @Override
    public Single<Integer> markLevelsUploaded(final int n, final Instant instant) {
        return Single.fromCallable((Callable<Integer>)new Callable<Integer>() {
            @Override
            public Integer call() {
                // The statement is acquired and bound inside call(), so each subscription binds
                // its own arguments.
                final SupportSQLiteStatement acquire = levelUploadUpdater.acquire();
                // Parameter 1 is the cutoff in the string form InstantConverter produces, and
                // parameter 2 is the row cap for the subquery's LIMIT.
                final String fromInstant = InstantConverter.fromInstant(instant);
                if (fromInstant == null) {
                    acquire.bindNull(1);
                }
                else {
                    acquire.bindString(1, fromInstant);
                }
                acquire.bindLong(2, (long)n);
                // The inner finally ends the transaction before the outer finally releases the
                // statement, even when executeUpdateDelete throws, so the shared statement is
                // never left checked out.
                try {
                    database.beginTransaction();
                    try {
                        final Integer value = acquire.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return value;
                    }
                    finally {
                        database.endTransaction();
                    }
                }
                finally {
                    levelUploadUpdater.release(acquire);
                }
            }
        });
    }
    
    /**
     * Level twin of insertStatus: inserts one row on subscribe and skips a conflicting row without
     * error.
     */
    @Override
    public Completable insertLevel(final BatteryLevelRecord record) {
        final Callable<Void> callable = new Callable<Void>() {
            @Override
            public Void call() {
                database.beginTransaction();
                try {
                    levelInserter.insert((Object)record);
                    database.setTransactionSuccessful();
                    return null;
                }
                finally {
                    database.endTransaction();
                }
            }
        };
        return Completable.fromCallable(callable);
    }
    
    /**
     * Emits every battery_status row whose upload column is 1, as records in cursor order. A table
     * with no such rows emits an empty list.
     */
    @Override
    public Single<List<BatteryStatusRecord>> getPendingStatuses() {
        // The explicit column list fixes positions 0, 1 and 2 as timestamp, state and upload,
        // which the loop reads by index rather than by name.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT `battery_status`.`timestamp` AS `timestamp`, `battery_status`.`state` AS `state`, `battery_status`.`upload` AS `upload` FROM battery_status WHERE upload = 1", 0);
        return ModelUtils.fromCallableSingle(new Callable<List<BatteryStatusRecord>>() {
            @Override
            public List<BatteryStatusRecord> call() {
                final Cursor query = DBUtil.query(database, acquire, false);
                try {
                    // The list is sized to the row count up front so adding rows never has to grow
                    // it.
                    final ArrayList list = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        String s;
                        // A NULL timestamp is handed to InstantConverter.toInstant as null instead
                        // of being read as a string.
                        if (query.isNull(0)) {
                            s = null;
                        }
                        else {
                            s = query.getString(0);
                        }
                        final BatteryStatusRecord batteryStatusRecord = new BatteryStatusRecord(InstantConverter.toInstant(s), query.getInt(1));
                        // The pending flag follows the upload column: 0 gives false, and any other
                        // value gives true.
                        boolean pending = true;
                        if (query.getInt(2) == 0) {
                            pending = false;
                        }
                        batteryStatusRecord.setPending(pending);
                        list.add(batteryStatusRecord);
                    }
                    return (List<BatteryStatusRecord>)list;
                }
                finally {
                    // Closing in finally frees the cursor even when converting a row throws.
                    query.close();
                }
            }
            
            // The acquired query goes back to Room's pool only when this callable is
            // garbage-collected. Until then, the same bound query serves every run of call().
            @Override
            public void finalize() {
                acquire.release();
            }
        });
    }
    
    /**
     * Builds the six write helpers once. Each compiles its createQuery SQL when first acquired,
     * and insert, handleMultiple or acquire reuse that compiled statement afterwards.
     */
    public BatteryDao(final RoomDatabase database) {
        this.database = database;
        this.levelInserter = new EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                // OR IGNORE skips a row that conflicts with an existing one instead of failing the
                // insert.
                return "INSERT OR IGNORE INTO `battery_level` (`timestamp`,`level`,`upload`) VALUES (?,?,?)";
            }
            
            @Override
            public void bind(final SupportSQLiteStatement supportSQLiteStatement, final Object item) {
                // Room passes the entity untyped, and the cast routes it to the typed binder, so
                // any object that is not a BatteryLevelRecord throws ClassCastException here.
                bindLevel(supportSQLiteStatement, (BatteryLevelRecord) item);
            }
            
            public void bindLevel(final SupportSQLiteStatement supportSQLiteStatement, final BatteryLevelRecord batteryLevelRecord) {
                // Parameters follow the column list: the timestamp string or NULL, the level cast
                // to double, then upload as 1 or 0 from isUploaded().
                final String fromInstant = InstantConverter.fromInstant(batteryLevelRecord.getTimestamp());
                if (fromInstant == null) {
                    supportSQLiteStatement.bindNull(1);
                }
                else {
                    supportSQLiteStatement.bindString(1, fromInstant);
                }
                supportSQLiteStatement.bindDouble(2, (double)batteryLevelRecord.getLevel());
                supportSQLiteStatement.bindLong(3, (long)(batteryLevelRecord.isUploaded() ? 1 : 0));
            }
        };
        this.statusInserter = new EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `battery_status` (`timestamp`,`state`,`upload`) VALUES (?,?,?)";
            }
            
            @Override
            public void bind(final SupportSQLiteStatement supportSQLiteStatement, final Object item) {
                bindStatus(supportSQLiteStatement, (BatteryStatusRecord) item);
            }
            
            public void bindStatus(final SupportSQLiteStatement supportSQLiteStatement, final BatteryStatusRecord batteryStatusRecord) {
                final String fromInstant = InstantConverter.fromInstant(batteryStatusRecord.getTimestamp());
                if (fromInstant == null) {
                    supportSQLiteStatement.bindNull(1);
                }
                else {
                    supportSQLiteStatement.bindString(1, fromInstant);
                }
                // The state is stored as an integer widened to long, and upload is 1 or 0 from
                // isUploaded(), matching the column order in createQuery.
                supportSQLiteStatement.bindLong(2, (long)batteryStatusRecord.getState());
                supportSQLiteStatement.bindLong(3, (long)(batteryStatusRecord.isUploaded() ? 1 : 0));
            }
        };
        this.levelDeleter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            public String createQuery() {
                // Only the timestamp is bound for a delete, so every battery_level row with that
                // exact time string is removed.
                return "DELETE FROM `battery_level` WHERE `timestamp` = ?";
            }
            
            @Override
            public void bind(final SupportSQLiteStatement supportSQLiteStatement, final Object item) {
                bindLevel(supportSQLiteStatement, (BatteryLevelRecord) item);
            }
            
            public void bindLevel(final SupportSQLiteStatement supportSQLiteStatement, final BatteryLevelRecord batteryLevelRecord) {
                final String fromInstant = InstantConverter.fromInstant(batteryLevelRecord.getTimestamp());
                if (fromInstant == null) {
                    supportSQLiteStatement.bindNull(1);
                }
                else {
                    supportSQLiteStatement.bindString(1, fromInstant);
                }
            }
        };
        this.statusDeleter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            public String createQuery() {
                // Uses the same timestamp-only match as levelDeleter, here for battery_status.
                return "DELETE FROM `battery_status` WHERE `timestamp` = ?";
            }
            
            @Override
            public void bind(final SupportSQLiteStatement supportSQLiteStatement, final Object item) {
                bindStatus(supportSQLiteStatement, (BatteryStatusRecord) item);
            }
            
            public void bindStatus(final SupportSQLiteStatement supportSQLiteStatement, final BatteryStatusRecord batteryStatusRecord) {
                final String fromInstant = InstantConverter.fromInstant(batteryStatusRecord.getTimestamp());
                if (fromInstant == null) {
                    supportSQLiteStatement.bindNull(1);
                }
                else {
                    supportSQLiteStatement.bindString(1, fromInstant);
                }
            }
        };
        this.levelUploadUpdater = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // The subquery collects at most LIMIT timestamps at or before the cutoff, and the
                // outer UPDATE flags every row with one of them. SQLite treats a negative LIMIT as
                // no limit and a LIMIT of 0 as no rows.
                return "UPDATE battery_level SET upload = 1 WHERE timestamp IN (SELECT timestamp FROM battery_level WHERE timestamp <= ? LIMIT ?)";
            }
        };
        this.statusUploadUpdater = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Status twin of the level update; markStatusesUploaded binds its two parameters.
                return "UPDATE battery_status SET upload = 1 WHERE timestamp IN (SELECT timestamp FROM battery_status WHERE timestamp <= ? LIMIT ?)";
            }
        };
    }
    
    /**
     * Returns an empty list because this DAO names no other classes as dependencies.
     */
    public static List<Class<?>> getDependencies() {
        return Collections.emptyList();
    }
    
    /**
     * Level twin of getPendingStatuses: reads timestamp, level and upload by fixed position from
     * rows with upload = 1, and sets pending from upload.
     */
    @Override
    public Single<List<BatteryLevelRecord>> getPendingLevels() {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT `battery_level`.`timestamp` AS `timestamp`, `battery_level`.`level` AS `level`, `battery_level`.`upload` AS `upload` FROM battery_level WHERE upload = 1", 0);
        return ModelUtils.fromCallableSingle(new Callable<List<BatteryLevelRecord>>() {
            @Override
            public List<BatteryLevelRecord> call() {
                final Cursor query = DBUtil.query(database, acquire, false);
                try {
                    final ArrayList list = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        String s;
                        if (query.isNull(0)) {
                            s = null;
                        }
                        else {
                            s = query.getString(0);
                        }
                        // The level is read back with getFloat, so a value written with bindDouble
                        // returns narrowed to float.
                        final BatteryLevelRecord batteryLevelRecord = new BatteryLevelRecord(InstantConverter.toInstant(s), query.getFloat(1));
                        boolean pending = true;
                        if (query.getInt(2) == 0) {
                            pending = false;
                        }
                        batteryLevelRecord.setPending(pending);
                        list.add(batteryLevelRecord);
                    }
                    return (List<BatteryLevelRecord>)list;
                }
                finally {
                    query.close();
                }
            }
            
            @Override
            public void finalize() {
                acquire.release();
            }
        });
    }
    
    /**
     * Emits the number of battery_status rows, which is 0 for an empty table. COUNT(*) always
     * yields one non-null row, so EmptyResultException is reached only if the cursor has no first
     * row.
     */
    @Override
    public Single<Integer> countStatuses() {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM battery_status", 0);
        return ModelUtils.fromCallableSingle(new Callable<Integer>() {
            @Override
            public Integer call() {
                final Cursor query = DBUtil.query(database, acquire, false);
                try {
                    Integer value;
                    if (query.moveToFirst() && !query.isNull(0)) {
                        value = query.getInt(0);
                    }
                    else {
                        value = null;
                    }
                    if (value != null) {
                        return value;
                    }
                    // The message includes the query's SQL text so the failing statement can be
                    // identified from the error alone.
                    throw new EmptyResultException("Query returned empty result set: ".concat(acquire.getSql()));
                }
                finally {
                    query.close();
                }
            }
            
            @Override
            public void finalize() {
                acquire.release();
            }
        });
    }
    
    /**
     * Same as countStatuses, counting battery_level rows instead.
     */
    @Override
    public Single<Integer> countLevels() {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM battery_level", 0);
        return ModelUtils.fromCallableSingle(new Callable<Integer>() {
            @Override
            public Integer call() {
                final Cursor query = DBUtil.query(database, acquire, false);
                try {
                    Integer value;
                    if (query.moveToFirst() && !query.isNull(0)) {
                        value = query.getInt(0);
                    }
                    else {
                        value = null;
                    }
                    if (value != null) {
                        return value;
                    }
                    throw new EmptyResultException("Query returned empty result set: ".concat(acquire.getSql()));
                }
                finally {
                    query.close();
                }
            }
            
            @Override
            public void finalize() {
                acquire.release();
            }
        });
    }
    
    /**
     * Emits at most n battery_status rows with a timestamp at or before instant. The arguments are
     * bound here, when the method is called, so every subscriber to the returned Single sees the
     * same cutoff and cap. A null instant matches nothing, and n = 0 returns no rows; both emit an
     * empty list.
     */
    @Override
    public Single<List<BatteryStatusRecord>> getStatusesBefore(final int n, final Instant instant) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM battery_status WHERE timestamp <= ? LIMIT ?", 2);
        final String fromInstant = InstantConverter.fromInstant(instant);
        if (fromInstant == null) {
            acquire.bindNull(1);
        }
        else {
            acquire.bindString(1, fromInstant);
        }
        acquire.bindLong(2, (long)n);
        return ModelUtils.fromCallableSingle(new Callable<List<BatteryStatusRecord>>() {
            @Override
            public List<BatteryStatusRecord> call() {
                final Cursor query = DBUtil.query(database, acquire, false);
                try {
                    // SELECT * leaves the column order to the table, so each index is looked up by
                    // name, and a missing column makes getColumnIndexOrThrow throw.
                    final int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "timestamp");
                    final int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "state");
                    final int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "upload");
                    final ArrayList list = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        String s;
                        if (query.isNull(columnIndexOrThrow)) {
                            s = null;
                        }
                        else {
                            s = query.getString(columnIndexOrThrow);
                        }
                        final BatteryStatusRecord batteryStatusRecord = new BatteryStatusRecord(InstantConverter.toInstant(s), query.getInt(columnIndexOrThrow2));
                        // An upload value of 0 gives pending false, and any other value gives
                        // true.
                        batteryStatusRecord.setPending(query.getInt(columnIndexOrThrow3) != 0);
                        list.add(batteryStatusRecord);
                    }
                    return (List<BatteryStatusRecord>)list;
                }
                finally {
                    query.close();
                }
            }
            
            @Override
            public void finalize() {
                acquire.release();
            }
        });
    }
    
    /**
     * Level twin of deleteStatuses: deletes by timestamp in one all-or-nothing transaction and
     * emits the summed count. Empty input emits 0.
     */
    @Override
    public Single<Integer> deleteLevels(final Collection<BatteryLevelRecord> levels) {
        return Single.fromCallable((Callable<Integer>)new Callable<Integer>() {
            @Override
            public Integer call() {
                database.beginTransaction();
                try {
                    final int handleMultiple = levelDeleter.handleMultiple(levels);
                    database.setTransactionSuccessful();
                    return handleMultiple;
                }
                finally {
                    database.endTransaction();
                }
            }
        });
    }
    
    /**
     * Level twin of getStatusesBefore: binds at call time, looks columns up by name and reads the
     * level as a float.
     */
    @Override
    public Single<List<BatteryLevelRecord>> getLevelsBefore(final int n, final Instant instant) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM battery_level WHERE timestamp <= ? LIMIT ?", 2);
        final String fromInstant = InstantConverter.fromInstant(instant);
        if (fromInstant == null) {
            acquire.bindNull(1);
        }
        else {
            acquire.bindString(1, fromInstant);
        }
        acquire.bindLong(2, (long)n);
        return ModelUtils.fromCallableSingle(new Callable<List<BatteryLevelRecord>>() {
            @Override
            public List<BatteryLevelRecord> call() {
                final Cursor query = DBUtil.query(database, acquire, false);
                try {
                    final int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "timestamp");
                    final int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "level");
                    final int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "upload");
                    final ArrayList list = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        String s;
                        if (query.isNull(columnIndexOrThrow)) {
                            s = null;
                        }
                        else {
                            s = query.getString(columnIndexOrThrow);
                        }
                        final BatteryLevelRecord batteryLevelRecord = new BatteryLevelRecord(InstantConverter.toInstant(s), query.getFloat(columnIndexOrThrow2));
                        batteryLevelRecord.setPending(query.getInt(columnIndexOrThrow3) != 0);
                        list.add(batteryLevelRecord);
                    }
                    return (List<BatteryLevelRecord>)list;
                }
                finally {
                    query.close();
                }
            }
            
            @Override
            public void finalize() {
                acquire.release();
            }
        });
    }
    
    /**
     * Status twin of markLevelsUploaded, with the same parameter order, transaction nesting and
     * release in the outer finally, run against battery_status.
     */
    @Override
    public Single<Integer> markStatusesUploaded(final int n, final Instant instant) {
        return Single.fromCallable((Callable<Integer>)new Callable<Integer>() {
            @Override
            public Integer call() {
                final SupportSQLiteStatement acquire = statusUploadUpdater.acquire();
                final String fromInstant = InstantConverter.fromInstant(instant);
                if (fromInstant == null) {
                    acquire.bindNull(1);
                }
                else {
                    acquire.bindString(1, fromInstant);
                }
                acquire.bindLong(2, (long)n);
                try {
                    database.beginTransaction();
                    try {
                        final Integer value = acquire.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return value;
                    }
                    finally {
                        database.endTransaction();
                    }
                }
                finally {
                    statusUploadUpdater.release(acquire);
                }
            }
        });
    }
}
