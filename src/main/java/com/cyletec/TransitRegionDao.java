/*
 * Stores geohash strings in the transit_region table and a sync timestamp in the synced table.
 * Each operation is exposed as an RxJava Completable or Single. Writes borrow the prepared
 * statement for their query from a StatementHolder, bind arguments, execute inside a transaction,
 * and then release the statement. Reads acquire a RoomSQLiteQuery, run it through DBUtil when
 * called, close the cursor, and release the query only when the callable object is finalized.
 * Timestamps go through InstantConverter.toText, so upsertSynced writes the same text form that
 * isSynced compares.
 */
package com.cyletec;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

public final class TransitRegionDao implements RegionRepository {
    private final Database database;
    /**
     * Each holder is created once in the constructor with fixed SQL and is lent out per call
     * through acquire and release.
     */
    private final StatementHolder insertStatement;
    private final StatementHolder clearStatement;
    private final StatementHolder deleteStatement;
    private final StatementHolder syncedStatement;

    @Override
    public Completable upsertSynced(Instant timestamp) {
        // The statement is acquired and bound inside call, so nothing touches the database until
        // the Completable is subscribed, and each subscription writes again.
        Callable upsert = new Callable<Void>() {
            @Override
            public Void call() {
                SupportSQLiteStatement statement = syncedStatement.acquire();
                // If the converter yields null, the parameter is bound as SQL NULL.
                String s = InstantConverter.toText(timestamp);
                if (s == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, s);
                }
                // The transaction sits inside the release block, so the statement returns to its
                // holder even if beginTransaction or the insert throws. endTransaction without
                // setTransactionSuccessful rolls the insert back.
                try {
                    database.beginTransaction();
                    try {
                        statement.executeInsert();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    syncedStatement.release(statement);
                }
                return null;
            }
        };
        return Completable.fromCallable(upsert);
    }

    @Override
    public Completable insert(String geohash) {
        // This plain INSERT has no OR REPLACE clause, unlike the synced statement, so any
        // constraint the table enforces surfaces as an error from the Completable.
        Callable insert = new Callable<Void>() {
            @Override
            public Void call() {
                SupportSQLiteStatement statement = insertStatement.acquire();
                String s = geohash;
                if (s == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, s);
                }
                try {
                    database.beginTransaction();
                    try {
                        statement.executeInsert();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    insertStatement.release(statement);
                }
                return null;
            }
        };
        return Completable.fromCallable(insert);
    }

    @Override
    public Completable deleteByGeohash(String geohash) {
        // Deletes the rows whose geohash equals the argument. A null argument binds NULL, and
        // since geohash = NULL matches no row in SQL, nothing is deleted.
        Callable delete = new Callable<Void>() {
            @Override
            public Void call() {
                SupportSQLiteStatement statement = deleteStatement.acquire();
                String s = geohash;
                if (s == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, s);
                }
                try {
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    deleteStatement.release(statement);
                }
                return null;
            }
        };
        return Completable.fromCallable(delete);
    }

    public TransitRegionDao(Database database) {
        this.database = database;
        insertStatement = new StatementHolder(database) {
            @Override
            public String createQuery() {
                return "INSERT INTO transit_region VALUES (?)";
            }
        };
        clearStatement = new StatementHolder(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM transit_region";
            }
        };
        deleteStatement = new StatementHolder(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM transit_region WHERE geohash = ?";
            }
        };
        // Fixes the data column to 'transit_region' and binds only the timestamp, which isSynced
        // later matches against.
        syncedStatement = new StatementHolder(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO synced(data, timestamp) VALUES ('transit_region', ?)";
            }
        };
    }

    /**
     * Reports that this DAO needs no extra type converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.EMPTY_LIST;
    }

    @Override
    public Single<Integer> count() {
        // The query is acquired when count() is called, not on subscription. It is released only
        // from the callable's finalize, so it stays held until the callable is garbage-collected.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(geohash) FROM transit_region", 0);
        return RxQueries.createSingle(new Callable<Integer>() {
            @Override
            public Integer call() {
                Cursor cursor = DBUtil.query(database, query, false, null);
                Integer integer;
                try {
                    // COUNT without GROUP BY yields one row, so EmptyResultException, with the SQL
                    // in its message, is thrown only if that row is missing or its value is NULL.
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        integer = cursor.getInt(0);
                    } else {
                        integer = null;
                    }
                    if (integer == null) {
                        throw new EmptyResultException("Query returned empty result set: ".concat(query.getSql()));
                    }
                } finally {
                    cursor.close();
                }
                return integer;
            }

            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    @Override
    public Single<Boolean> contains(String geohash) {
        // The argument is bound once here, so every subscription reruns the query with the same
        // value. A null geohash matches nothing, so EXISTS gives 0 and the result is false.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT 1 FROM transit_region WHERE geohash = ? LIMIT 1);", 1);
        if (geohash == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, geohash);
        }
        return RxQueries.createSingle(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Cursor cursor = DBUtil.query(database, query, false, null);
                Boolean result;
                try {
                    boolean moveToFirst = cursor.moveToFirst();
                    result = null;
                    if (moveToFirst) {
                        Integer integer;
                        if (cursor.isNull(0)) {
                            integer = null;
                        } else {
                            integer = cursor.getInt(0);
                        }
                        if (integer != null) {
                            // EXISTS yields 0 or 1, mapped to false or true. For example, a stored
                            // geohash gives 1, so the result is true.
                            result = integer.intValue() != 0;
                        }
                    }
                    if (result == null) {
                        throw new EmptyResultException("Query returned empty result set: ".concat(query.getSql()));
                    }
                } finally {
                    cursor.close();
                }
                return result;
            }

            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    @Override
    public Single<Boolean> isSynced(Instant timestamp) {
        // Matches by exact text equality on the converted timestamp, the same conversion
        // upsertSynced uses when writing.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT * FROM synced WHERE data = 'transit_region' AND timestamp = ?)", 1);
        String s = InstantConverter.toText(timestamp);
        if (s == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, s);
        }
        return RxQueries.createSingle(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Cursor cursor = DBUtil.query(database, query, false, null);
                Boolean result;
                try {
                    boolean moveToFirst = cursor.moveToFirst();
                    result = null;
                    if (moveToFirst) {
                        Integer integer;
                        if (cursor.isNull(0)) {
                            integer = null;
                        } else {
                            integer = cursor.getInt(0);
                        }
                        if (integer != null) {
                            result = integer.intValue() != 0;
                        }
                    }
                    if (result == null) {
                        throw new EmptyResultException("Query returned empty result set: ".concat(query.getSql()));
                    }
                } finally {
                    cursor.close();
                }
                return result;
            }

            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    @Override
    public Completable clear() {
        // Deletes every transit_region row but leaves the synced row untouched, so isSynced can
        // still return true after the table is emptied.
        Callable clear = new Callable<Void>() {
            @Override
            public Void call() {
                SupportSQLiteStatement statement = clearStatement.acquire();
                try {
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    clearStatement.release(statement);
                }
                return null;
            }
        };
        return Completable.fromCallable(clear);
    }

    @Override
    public Single<List<String>> getAll() {
        // The query has no ORDER BY, so geohashes come back in whatever order SQLite returns them.
        // An empty table gives an empty list, and NULL cells become null elements.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT geohash FROM transit_region", 0);
        return RxQueries.createSingle(new Callable<List<String>>() {
            @Override
            public List<String> call() {
                Cursor cursor = DBUtil.query(database, query, false, null);
                ArrayList<String> list;
                try {
                    // Sizes the list from the cursor's row count up front.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        list.add(cursor.isNull(0) ? null : cursor.getString(0));
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }

            @Override
            public void finalize() {
                query.release();
            }
        });
    }
}
