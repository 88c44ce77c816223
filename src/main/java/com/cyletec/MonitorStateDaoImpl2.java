/*
 * Room data access for MonitorStateEntry rows in the monitor_state table; each operation is
 * wrapped in an RxJava Completable or Single, and its database work runs when subscribed.
 * Timestamps pass through InstantConverter as text, state is stored as its enum name and upload as
 * 0 or 1. Writes run in a transaction that commits only if the statement finishes without
 * throwing, and reads turn each cursor row back into an entry. Besides insert, delete and two
 * reads, one shared statement marks a limited batch of rows at or before a time as uploaded.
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

public final class MonitorStateDaoImpl2 implements TicketDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter insertAdapter;
    private final EntityDeletionOrUpdateAdapter deleteAdapter;
    /**
     * Despite its name, this holds the statement that sets upload = 1, which countTicketsBefore
     * uses.
     */
    private final SharedSQLiteStatement updateAdapter;

    public MonitorStateDaoImpl2(RoomDatabase __db) {
        this.database = __db;
        this.insertAdapter = new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                // OR IGNORE makes SQLite skip a row that would break a uniqueness constraint
                // instead of failing, so the insert still completes.
                return "INSERT OR IGNORE INTO `monitor_state` (`timestamp`,`monitor`,`state`,`reason`,`upload`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object obj) {
                bind(statement, (MonitorStateEntry) obj);
            }

            public void bind(SupportSQLiteStatement statement, MonitorStateEntry ticket) {
                // A null timestamp or monitor is bound as SQL NULL; parameters 1 to 5 follow the
                // column list in the query.
                String timestamp = InstantConverter.fromInstant(ticket.getTimestamp());
                if (timestamp == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, timestamp);
                }
                if (ticket.getMonitor() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, ticket.getMonitor());
                }
                MonitorStateDaoImpl2 monitorStateDaoImpl2 = MonitorStateDaoImpl2.this;
                // State is required here, because a switch on a null enum throws
                // NullPointerException.
                statement.bindString(3, monitorStateDaoImpl2.stateName(ticket.getState()));
                if (ticket.getReason() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, ticket.getReason());
                }
                statement.bindLong(5, ticket.isUpload() ? 1L : 0L);
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            public String createQuery() {
                // Rows are matched on the timestamp and monitor pair only; state, reason and
                // upload play no part.
                return "DELETE FROM `monitor_state` WHERE `timestamp` = ? AND `monitor` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object obj) {
                bind(statement, (MonitorStateEntry) obj);
            }

            public void bind(SupportSQLiteStatement statement, MonitorStateEntry ticket) {
                String timestamp = InstantConverter.fromInstant(ticket.getTimestamp());
                if (timestamp == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, timestamp);
                }
                if (ticket.getMonitor() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, ticket.getMonitor());
                }
            }
        };
        this.updateAdapter = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Updates every row whose timestamp is among up to the given number of timestamps
                // at or before the bound. Rows sharing a chosen timestamp are all updated, so with
                // a limit of 2 and three rows at one timestamp, all three change.
                return "UPDATE monitor_state SET upload = 1 WHERE timestamp IN (SELECT timestamp FROM monitor_state WHERE timestamp <= ? LIMIT ?)";
            }
        };
    }

    /**
     * Maps stored text back to the enum; unknown text is logged and gives null, so an entry can
     * carry a null state.
     */
    private ValueSource2 parseState(String text) {
        switch (text) {
            case "ENABLED":
                return ValueSource2.ENABLED;
            case "DISABLED":
                return ValueSource2.DISABLED;
            case "ERROR":
                return ValueSource2.ERROR;
            default:
                Logger5.i("Can't convert value to enum, unknown value: ".concat(text));
                return null;
        }
    }

    /**
     * Inverse of parseState for the three constants written by the insert adapter.
     */
    private String stateName(ValueSource2 value) {
        switch (value) {
            case ENABLED:
                return "ENABLED";
            case DISABLED:
                return "DISABLED";
            case ERROR:
                return "ERROR";
            default:
                ArgumentChecker.c(value, "Can't convert enum to string, unknown enum value: ");
                return null;
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.EMPTY_LIST;
    }

    @Override
    public Completable insertTicket(final MonitorStateEntry ticket) {
        // Nothing touches the database until the Completable is subscribed.
        Callable<Void> callable = new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                MonitorStateDaoImpl2.this.database.beginTransaction();
                try {
                    MonitorStateDaoImpl2.this.insertAdapter.insert(ticket);
                    // This line is reached only if insert did not throw, so a failure rolls back
                    // in endTransaction.
                    MonitorStateDaoImpl2.this.database.setTransactionSuccessful();
                    return null;
                } finally {
                    MonitorStateDaoImpl2.this.database.endTransaction();
                }
            }
        };
        return Completable.fromCallable(callable);
    }

    @Override
    public Single<Integer> deleteTickets(final Collection<MonitorStateEntry> tickets) {
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                MonitorStateDaoImpl2.this.database.beginTransaction();
                try {
                    // handleMultiple returns the summed number of deleted rows; an empty
                    // collection gives 0, and entries with no matching row add nothing.
                    int _total = MonitorStateDaoImpl2.this.deleteAdapter.handleMultiple(tickets);
                    MonitorStateDaoImpl2.this.database.setTransactionSuccessful();
                    return _total;
                } finally {
                    MonitorStateDaoImpl2.this.database.endTransaction();
                }
            }
        });
    }

    @Override
    public Single<List<MonitorStateEntry>> getAllTickets() {
        // Only rows already marked upload = 1 are returned, read at fixed column positions 0 to 4
        // set by the aliases.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT `monitor_state`.`timestamp` AS `timestamp`, `monitor_state`.`monitor` AS `monitor`, `monitor_state`.`state` AS `state`, `monitor_state`.`reason` AS `reason`, `monitor_state`.`upload` AS `upload` FROM monitor_state WHERE upload = 1", 0);
        return ModelUtils.fromCallableSingle(new Callable<List<MonitorStateEntry>>() {
            @Override
            public List<MonitorStateEntry> call() throws Exception {
                Cursor cursor = DBUtil.query(MonitorStateDaoImpl2.this.database, _statement, false);
                try {
                    List<MonitorStateEntry> result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        Instant timestamp = InstantConverter.toInstant(cursor.isNull(0) ? null : cursor.getString(0));
                        String monitor = cursor.isNull(1) ? null : cursor.getString(1);
                        // The state column is read without a null check; text that parseState does
                        // not know yields a null state.
                        ValueSource2 state = parseState(cursor.getString(2));
                        String reason = cursor.isNull(3) ? null : cursor.getString(3);
                        MonitorStateEntry item = new MonitorStateEntry(timestamp, monitor, state, reason);
                        item.setUpload(cursor.getInt(4) != 0);
                        result.add(item);
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }

            // The query is acquired once per getAllTickets call and released only when this
            // callable is finalized, so each subscription to the same Single reruns that
            // statement.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Single<Integer> countTicketsBefore(final int availableSpace, final Instant instant) {
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // The shared statement is bound on each call and handed back in the outer finally,
                // after the transaction has ended.
                SupportSQLiteStatement _stmt = MonitorStateDaoImpl2.this.updateAdapter.acquire();
                String timestamp = InstantConverter.fromInstant(instant);
                if (timestamp == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, timestamp);
                }
                _stmt.bindLong(2, availableSpace);
                try {
                    MonitorStateDaoImpl2.this.database.beginTransaction();
                    try {
                        int _total = _stmt.executeUpdateDelete();
                        MonitorStateDaoImpl2.this.database.setTransactionSuccessful();
                        return Integer.valueOf(_total);
                    } finally {
                        MonitorStateDaoImpl2.this.database.endTransaction();
                    }
                } finally {
                    MonitorStateDaoImpl2.this.updateAdapter.release(_stmt);
                }
            }
        });
    }

    @Override
    public Single<Integer> count() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM monitor_state", 0);
        return ModelUtils.fromCallableSingle(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                Cursor cursor = DBUtil.query(MonitorStateDaoImpl2.this.database, _statement, false);
                try {
                    Integer result;
                    // A missing row or a NULL value becomes an EmptyResultException rather than a
                    // null emission.
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        result = cursor.getInt(0);
                    } else {
                        result = null;
                    }
                    if (result == null) {
                        throw new EmptyResultException("Query returned empty result set: ".concat(_statement.getSql()));
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Single<List<MonitorStateEntry>> getTicketsBefore(final int availableSpace, final Instant instant) {
        // Parameters are bound when this method is called, so the time and limit are fixed when
        // the Single is created, not when it is subscribed. The upload flag is not filtered, and
        // SQLite treats a negative limit as no limit.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM monitor_state WHERE timestamp <= ? LIMIT ?", 2);
        String timestamp = InstantConverter.fromInstant(instant);
        if (timestamp == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, timestamp);
        }
        _statement.bindLong(2, availableSpace);
        return ModelUtils.fromCallableSingle(new Callable<List<MonitorStateEntry>>() {
            @Override
            public List<MonitorStateEntry> call() throws Exception {
                Cursor cursor = DBUtil.query(MonitorStateDaoImpl2.this.database, _statement, false);
                try {
                    // Columns are looked up by name because SELECT * gives no fixed order; a
                    // missing column throws.
                    int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
                    int monitorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "monitor");
                    int stateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "state");
                    int reasonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reason");
                    int uploadIndex = CursorUtil.getColumnIndexOrThrow(cursor, "upload");
                    List<MonitorStateEntry> result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        Instant entryTimestamp = InstantConverter.toInstant(cursor.isNull(timestampIndex) ? null : cursor.getString(timestampIndex));
                        String monitor = cursor.isNull(monitorIndex) ? null : cursor.getString(monitorIndex);
                        ValueSource2 state = parseState(cursor.getString(stateIndex));
                        String reason = cursor.isNull(reasonIndex) ? null : cursor.getString(reasonIndex);
                        MonitorStateEntry item = new MonitorStateEntry(entryTimestamp, monitor, state, reason);
                        item.setUpload(cursor.getInt(uploadIndex) != 0);
                        result.add(item);
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }
}
