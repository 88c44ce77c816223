/*
 * Reads and writes two SQLite tables through Room: bibo_ready_event, a log of readiness events,
 * and current_bibo_ready_state, which this class only ever writes with id 0. Each write method
 * acquires a pooled SharedSQLiteStatement built in the constructor, binds its parameters, runs it
 * inside a transaction and releases it in a finally block. Reads run a RoomSQLiteQuery through
 * DBUtil.query and map cursor columns by position. Every operation is deferred into an RxJava
 * Single, Maybe or Completable, so the database is touched only on subscription. Instants are
 * stored as text via InstantConverter, and reason sets are read back via ReasonsConverter.
 */
package com.cyletec;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.core.Completable;
import androidx.room.RoomDatabase;
import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

public final class BiboReadyDaoImpl implements RecordDao2 {
    private final RoomDatabase database;
    /**
     * Deletes bibo_ready_event rows by timestamp, one entity at a time; insertAll is its only
     * caller.
     */
    private final EntityDeletionOrUpdateAdapter deleteAdapter;
    private final ReasonsConverter converters;
    private final SharedSQLiteStatement clearStateStatement;
    private final SharedSQLiteStatement insertEventStatement;
    private final SharedSQLiteStatement markUploadedStatement;
    private final SharedSQLiteStatement upsertStateStatement;

    public BiboReadyDaoImpl(RoomDatabase appDatabase) {
        this.converters = new ReasonsConverter();
        this.database = appDatabase;
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter(appDatabase) {
            @Override
            public String createQuery() {
                // Rows are matched only by their timestamp column, so an entity removes every row
                // that has the same formatted timestamp.
                return "DELETE FROM `bibo_ready_event` WHERE `timestamp` = ?";
            }

            public void bindEvent(SupportSQLiteStatement statement, ReadyEvent entity) {
                // A null formatted timestamp binds NULL, and in SQL `timestamp = NULL` matches no
                // row, so such an entity deletes nothing.
                String timestamp = InstantConverter.format(entity.getTimestamp());
                if (timestamp == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, timestamp);
                }
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                // Room calls this untyped hook; the cast means every element passed to the adapter
                // must be a ReadyEvent, or a ClassCastException is thrown.
                this.bindEvent(statement, (ReadyEvent) entity);
            }
        };
        this.upsertStateStatement = new SharedSQLiteStatement(appDatabase) {
            @Override
            public String createQuery() {
                StringBuilder stateQueryBuilder = new StringBuilder();
                stateQueryBuilder.append("INSERT OR REPLACE INTO ");
                stateQueryBuilder.append("current_bibo_ready_state");
                // The id is always 0, so if id is the table's unique key, each write replaces the
                // previous state row instead of adding another.
                stateQueryBuilder.append(" (id, timestamp, ready, reasons) VALUES (0 , ?, ?, ?)");
                return stateQueryBuilder.toString();
            }
        };
        this.insertEventStatement = new SharedSQLiteStatement(appDatabase) {
            @Override
            public String createQuery() {
                StringBuilder stateQueryBuilder = new StringBuilder();
                stateQueryBuilder.append("INSERT OR IGNORE INTO ");
                stateQueryBuilder.append("bibo_ready_event");
                // An insert that would break a uniqueness constraint is skipped without error,
                // which keeps the stored row and its upload flag.
                stateQueryBuilder.append(" (timestamp, ready, reasons) VALUES (?, ?, ?)");
                return stateQueryBuilder.toString();
            }
        };
        this.clearStateStatement = new SharedSQLiteStatement(appDatabase) {
            @Override
            public String createQuery() {
                StringBuilder stateQueryBuilder = new StringBuilder();
                stateQueryBuilder.append("DELETE FROM ");
                stateQueryBuilder.append("current_bibo_ready_state");
                return stateQueryBuilder.toString();
            }
        };
        this.markUploadedStatement = new SharedSQLiteStatement(appDatabase) {
            @Override
            public String createQuery() {
                StringBuilder stateQueryBuilder = new StringBuilder();
                stateQueryBuilder.append("UPDATE ");
                stateQueryBuilder.append("bibo_ready_event");
                stateQueryBuilder.append(" SET upload = 1 WHERE timestamp IN (SELECT timestamp FROM ");
                stateQueryBuilder.append("bibo_ready_event");
                // The subquery picks at most the bound limit of rows whose timestamp is <= the
                // bound value, and the outer UPDATE flags only those rows; for example, a limit of
                // 100 with 250 matching rows sets upload = 1 on 100 of them.
                stateQueryBuilder.append(" WHERE timestamp <= ? LIMIT ?)");
                return stateQueryBuilder.toString();
            }
        };
    }

    @Override
    public Single<Integer> insertAll(Collection<ReadyEvent> list) {
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() {
                // handleMultiple runs the delete once for each element and returns the total
                // number of rows affected, for example 2 when three events are passed and two are
                // stored; the transaction makes the whole batch succeed or fail together.
                BiboReadyDaoImpl.this.database.beginTransaction();
                try {
                    int result = BiboReadyDaoImpl.this.deleteAdapter.handleMultiple(list);
                    BiboReadyDaoImpl.this.database.setTransactionSuccessful();
                    return result;
                } finally {
                    BiboReadyDaoImpl.this.database.endTransaction();
                }
            }
        });
    }

    @Override
    public Single<Integer> countOlder(int n, Instant instant) {
        final int limit = n;
        final Instant before = instant;
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() {
                // Binds the cutoff instant and the row limit, then runs the mark-uploaded UPDATE;
                // the returned count is the number of rows whose upload flag was set.
                final SupportSQLiteStatement stmt = BiboReadyDaoImpl.this.markUploadedStatement.acquire();
                String timestampText = InstantConverter.format(before);
                if (timestampText == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, timestampText);
                }
                stmt.bindLong(2, limit);
                try {
                    BiboReadyDaoImpl.this.database.beginTransaction();
                    try {
                        final Integer result = stmt.executeUpdateDelete();
                        BiboReadyDaoImpl.this.database.setTransactionSuccessful();
                        return result;
                    } finally {
                        BiboReadyDaoImpl.this.database.endTransaction();
                    }
                } finally {
                    // Releasing in the outer finally returns the shared statement to its pool even
                    // when the update or the transaction throws; otherwise the statement stays
                    // held and the next acquire must compile a new one.
                    BiboReadyDaoImpl.this.markUploadedStatement.release(stmt);
                }
            }
        });
    }

    @Override
    public Completable countSince(Instant instant, boolean b, String string) {
        final Instant timestamp = instant;
        final boolean ready = b;
        final String jsonReasons = string;
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // Inserts one event row, storing ready as 1 or 0 and reasons as the given JSON
                // text or NULL; upload is not bound, so the table supplies its value.
                final SupportSQLiteStatement stmt = BiboReadyDaoImpl.this.insertEventStatement.acquire();
                String timestampText = InstantConverter.format(timestamp);
                if (timestampText == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, timestampText);
                }
                stmt.bindLong(2, ready ? 1L : 0L);
                if (jsonReasons == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, jsonReasons);
                }
                try {
                    BiboReadyDaoImpl.this.database.beginTransaction();
                    try {
                        stmt.executeInsert();
                        BiboReadyDaoImpl.this.database.setTransactionSuccessful();
                        return null;
                    } finally {
                        BiboReadyDaoImpl.this.database.endTransaction();
                    }
                } finally {
                    BiboReadyDaoImpl.this.insertEventStatement.release(stmt);
                }
            }
        });
    }

    @Override
    public Completable clearAll() {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                // Deletes every row in current_bibo_ready_state, so observeLatest completes empty
                // afterwards.
                final SupportSQLiteStatement stmt = BiboReadyDaoImpl.this.clearStateStatement.acquire();
                try {
                    BiboReadyDaoImpl.this.database.beginTransaction();
                    try {
                        stmt.executeUpdateDelete();
                        BiboReadyDaoImpl.this.database.setTransactionSuccessful();
                        return null;
                    } finally {
                        BiboReadyDaoImpl.this.database.endTransaction();
                    }
                } finally {
                    BiboReadyDaoImpl.this.clearStateStatement.release(stmt);
                }
            }
        });
    }

    @Override
    public Single<Integer> count() {
        // The query is acquired once, when count() is called, and every subscription to the
        // returned Single reuses it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM bibo_ready_event", 0);
        return BaseState.createSingle(new Callable<Integer>() {
            @Override
            public Integer call() {
                final Cursor cursor = DBUtil.query(BiboReadyDaoImpl.this.database, _statement, false);
                try {
                    Integer result = null;
                    // COUNT(*) returns one row, so result stays null only if the cursor has no row
                    // or holds NULL; in that case EmptyResultException is thrown instead of
                    // returning null.
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        result = cursor.getInt(0);
                    }
                    if (result == null) {
                        throw new EmptyResultException("Query returned empty result set: " + _statement.getSql());
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }

            // Returns the pooled query only when this callable is garbage-collected, not after
            // each call, so the query stays usable across repeated subscriptions.
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Completable deleteSince(Instant instant, boolean b, String string) {
        final Instant timestamp = instant;
        final boolean ready = b;
        final String jsonReasons = string;
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // Uses the same binding layout as countSince, but against current_bibo_ready_state
                // with id fixed at 0, so it sets the current state rather than logging an event.
                final SupportSQLiteStatement stmt = BiboReadyDaoImpl.this.upsertStateStatement.acquire();
                String timestampText = InstantConverter.format(timestamp);
                if (timestampText == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, timestampText);
                }
                stmt.bindLong(2, ready ? 1L : 0L);
                if (jsonReasons == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, jsonReasons);
                }
                try {
                    BiboReadyDaoImpl.this.database.beginTransaction();
                    try {
                        stmt.executeInsert();
                        BiboReadyDaoImpl.this.database.setTransactionSuccessful();
                        return null;
                    } finally {
                        BiboReadyDaoImpl.this.database.endTransaction();
                    }
                } finally {
                    BiboReadyDaoImpl.this.upsertStateStatement.release(stmt);
                }
            }
        });
    }

    @Override
    public Single<List<ReadyEvent>> getAllItems() {
        // Only rows already flagged upload = 1 are returned.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT `bibo_ready_event`.`timestamp` AS `timestamp`, `bibo_ready_event`.`ready` AS `ready`, `bibo_ready_event`.`reasons` AS `reasons`, `bibo_ready_event`.`upload` AS `upload` FROM bibo_ready_event WHERE upload = 1", 0);
        return BaseState.createSingle(new Callable<List<ReadyEvent>>() {
            @Override
            public List<ReadyEvent> call() {
                List<ReadyEvent> result;
                Instant timestamp;
                boolean ready;
                Set<BiBoReason> reasons;
                ReadyEvent event;
                boolean upload;
                final Cursor cursor = DBUtil.query(BiboReadyDaoImpl.this.database, _statement, false);
                try {
                    // getCount sizes the list up front; the loop then reads columns by position: 0
                    // timestamp, 1 ready, 2 reasons, 3 upload.
                    result = new ArrayList<ReadyEvent>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        timestamp = InstantConverter.parse(cursor.isNull(0) ? null : cursor.getString(0));
                        ready = cursor.getInt(1) != 0;
                        reasons = BiboReadyDaoImpl.this.converters.toReasons(cursor.isNull(2) ? null : cursor.getString(2));
                        event = new ReadyEvent(timestamp, ready, reasons);
                        // upload is not a constructor argument, so it is applied through setUpload
                        // after the event is built.
                        upload = cursor.getInt(3) != 0;
                        event.setUpload(upload);
                        result.add(event);
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }

            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Maybe<ReadinessStatus> observeLatest() {
        // LIMIT 1 reads at most one row of the state table.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT `current_bibo_ready_state`.`id` AS `id`, `current_bibo_ready_state`.`timestamp` AS `timestamp`, `current_bibo_ready_state`.`ready` AS `ready`, `current_bibo_ready_state`.`reasons` AS `reasons` from current_bibo_ready_state LIMIT 1", 0);
        return Maybe.fromCallable(new Callable<ReadinessStatus>() {
            @Override
            public ReadinessStatus call() {
                ReadinessStatus result = null;
                final Cursor cursor = DBUtil.query(BiboReadyDaoImpl.this.database, _statement, false);
                try {
                    // When there is no row, result stays null, and Maybe.fromCallable turns that
                    // into an empty completion rather than an error.
                    if (cursor.moveToFirst()) {
                        final int id = cursor.getInt(0);
                        final Instant timestamp = InstantConverter.parse(cursor.isNull(1) ? null : cursor.getString(1));
                        final boolean ready = cursor.getInt(2) != 0;
                        final Set<BiBoReason> reasons = BiboReadyDaoImpl.this.converters.toReasons(cursor.isNull(3) ? null : cursor.getString(3));
                        result = new ReadinessStatus(id, timestamp, ready, reasons);
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }

            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns an empty list: this DAO needs no type converters supplied from outside.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
