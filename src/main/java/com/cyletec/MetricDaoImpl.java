/*
 * Room data access object for a metric table. It stores TrackingEvent values as JSON through the
 * database's JsonConverter and stores createdAt as text through InstantConverter. Each operation
 * is deferred in an RxJava Completable or Single, so no SQL runs until subscription. Writes reuse
 * shared statements, which are acquired, run inside a transaction and released in a finally block.
 * Reads acquire a pooled query that is released only in finalize. The upload column drives a
 * cycle: countSince sets upload to 1 on the oldest rows, observeEntries and countAll read those
 * rows, and deleteAll removes them.
 */
package com.cyletec;

import androidx.room.RoomDatabase;
import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import com.cyletec.internal.JsonConverter;
import com.cyletec.internal.TimestampedEvent;
import com.cyletec.internal.TrackingEvent;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

public final class MetricDaoImpl implements MetricDataSource {
    private final RoomDatabase database;
    private final EntityInsertionAdapter insertStatement;
    private final SharedSQLiteStatement insertUploadStatement;
    private final SharedSQLiteStatement markUploadedStatement;
    private final SharedSQLiteStatement deleteUploadedStatement;
    /**
     * Stays null until provideMetricDao first looks up the converter; always read it through that
     * method.
     */
    private JsonConverter metricDao;

    public MetricDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertStatement = new EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL so the database can generate the key. OR ABORT
                // makes a constraint violation abort the statement and throw from insert.
                return "INSERT OR ABORT INTO `metric` (`id`,`value`,`upload`,`createdAt`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                bindMetric(statement, (Metric) entity);
            }

            public void bindMetric(SupportSQLiteStatement statement, Metric metric) {
                // Bind positions 1 to 4 must match the column order in createQuery.
                statement.bindLong(1, metric.getId());
                String _tmp = MetricDaoImpl.this.provideMetricDao().toJson(metric.getValue());
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmp);
                }
                // The boolean is stored as 0 or 1; getAll reads any nonzero value as true.
                statement.bindLong(3, (long) (metric.isUpload() ? 1 : 0));
                String _tmp_1 = InstantConverter.fromInstant(metric.getCreatedAt());
                if (_tmp_1 == null) {
                    statement.bindNull(4);
                    return;
                }
                statement.bindString(4, _tmp_1);
            }
        };
        this.insertUploadStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Only value is supplied; upload is fixed at 0, and id and createdAt are left to
                // the table's column defaults.
                return "INSERT INTO metric (value, upload) VALUES (?, 0) ";
            }
        };
        this.markUploadedStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Sets upload = 1 on at most the limit oldest rows whose createdAt is at or before
                // the timestamp. With limit 100, the 100 earliest qualifying rows are marked. Rows
                // are matched by createdAt value, so rows that share a createdAt with a selected
                // row are marked too.
                return "UPDATE metric SET upload = 1 WHERE createdAt IN (SELECT createdAt FROM metric WHERE createdAt <= ? ORDER BY createdAt ASC LIMIT ?)";
            }
        };
        this.deleteUploadedStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Removes only rows already marked by countSince.
                return "DELETE FROM metric WHERE upload = 1";
            }
        };
    }

    @Override
    public Completable observeByRequest(final TrackingEvent event) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                SupportSQLiteStatement _stmt = MetricDaoImpl.this.insertUploadStatement.acquire();
                String _tmp = MetricDaoImpl.this.provideMetricDao().toJson(event);
                if (_tmp == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, _tmp);
                }

                try {
                    // The transaction starts after binding. If executeInsert throws,
                    // endTransaction runs without setTransactionSuccessful and rolls back. The
                    // outer finally returns the statement to its pool either way.
                    MetricDaoImpl.this.database.beginTransaction();

                    try {
                        _stmt.executeInsert();
                        MetricDaoImpl.this.database.setTransactionSuccessful();
                    } finally {
                        MetricDaoImpl.this.database.endTransaction();
                    }

                    return null;
                } finally {
                    MetricDaoImpl.this.insertUploadStatement.release(_stmt);
                }
            }
        });
    }

    @Override
    public Completable insertMetrics(final Metric... metrics) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                MetricDaoImpl.this.database.beginTransaction();

                try {
                    MetricDaoImpl.this.insertStatement.insert(metrics);
                    MetricDaoImpl.this.database.setTransactionSuccessful();
                } finally {
                    MetricDaoImpl.this.database.endTransaction();
                }

                return null;
            }
        });
    }

    @Override
    public Single<Integer> countSince(final int limit, final Instant timestamp) {
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                SupportSQLiteStatement _stmt = MetricDaoImpl.this.markUploadedStatement.acquire();
                String _tmp = InstantConverter.fromInstant(timestamp);
                if (_tmp == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, _tmp);
                }

                _stmt.bindLong(2, (long) limit);

                try {
                    MetricDaoImpl.this.database.beginTransaction();

                    int _tmp_1;
                    try {
                        _tmp_1 = _stmt.executeUpdateDelete();
                        MetricDaoImpl.this.database.setTransactionSuccessful();
                    } finally {
                        MetricDaoImpl.this.database.endTransaction();
                    }

                    return _tmp_1;
                } finally {
                    MetricDaoImpl.this.markUploadedStatement.release(_stmt);
                }
            }
        });
    }

    @Override
    public Single<List<TimestampedEvent>> observeEntries() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT value, createdAt FROM metric WHERE upload = 1", 0);
        return ModelUtils.fromCallableSingle(new Callable<List<TimestampedEvent>>() {
            @Override
            public List<TimestampedEvent> call() throws Exception {
                Cursor _cursor = DBUtil.query(MetricDaoImpl.this.database, _statement, false);

                ArrayList _result;
                try {
                    // Pre-sizes the list to the cursor's row count; an empty table yields an empty
                    // list, not an error.
                    _result = new ArrayList(_cursor.getCount());

                    while (_cursor.moveToNext()) {
                        String _tmp = _cursor.isNull(0) ? null : _cursor.getString(0);
                        TrackingEvent _item_tmp = MetricDaoImpl.this.provideMetricDao().fromJson(_tmp);
                        String _tmp_1 = _cursor.isNull(1) ? null : _cursor.getString(1);
                        Instant _item_tmp_1 = InstantConverter.toInstant(_tmp_1);
                        TimestampedEvent _item = new TimestampedEvent(_item_tmp, _item_tmp_1);
                        _result.add(_item);
                    }
                } finally {
                    _cursor.close();
                }

                return _result;
            }

            // The query is released only when this callable is garbage collected, not after call.
            // This lets each new subscription reuse the same acquired statement.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Single<Integer> countPending() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM metric", 0);
        return ModelUtils.fromCallableSingle(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                Cursor _cursor = DBUtil.query(MetricDaoImpl.this.database, _statement, false);

                Integer _result;
                try {
                    if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                        _result = _cursor.getInt(0);
                    } else {
                        _result = null;
                    }

                    if (_result == null) {
                        throw new EmptyResultException("Query returned empty result set: ".concat(_statement.getSql()));
                    }
                } finally {
                    _cursor.close();
                }

                return _result;
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Single<Integer> countAll() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM metric WHERE upload = 1", 0);
        return ModelUtils.fromCallableSingle(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                Cursor _cursor = DBUtil.query(MetricDaoImpl.this.database, _statement, false);

                Integer _result;
                try {
                    if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                        _result = _cursor.getInt(0);
                    } else {
                        _result = null;
                    }

                    if (_result == null) {
                        throw new EmptyResultException("Query returned empty result set: ".concat(_statement.getSql()));
                    }
                } finally {
                    _cursor.close();
                }

                return _result;
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Completable deleteAll() {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                SupportSQLiteStatement _stmt = MetricDaoImpl.this.deleteUploadedStatement.acquire();

                try {
                    MetricDaoImpl.this.database.beginTransaction();

                    try {
                        _stmt.executeUpdateDelete();
                        MetricDaoImpl.this.database.setTransactionSuccessful();
                    } finally {
                        MetricDaoImpl.this.database.endTransaction();
                    }

                    return null;
                } finally {
                    MetricDaoImpl.this.deleteUploadedStatement.release(_stmt);
                }
            }
        });
    }

    @Override
    public Single<List<Metric>> getAll() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT `metric`.`id` AS `id`, `metric`.`value` AS `value`, `metric`.`upload` AS `upload`, `metric`.`createdAt` AS `createdAt` FROM metric", 0);
        return ModelUtils.fromCallableSingle(new Callable<List<Metric>>() {
            @Override
            public List<Metric> call() throws Exception {
                Cursor _cursor = DBUtil.query(MetricDaoImpl.this.database, _statement, false);

                ArrayList _result;
                try {
                    _result = new ArrayList(_cursor.getCount());

                    while (_cursor.moveToNext()) {
                        String _tmp = _cursor.isNull(1) ? null : _cursor.getString(1);
                        TrackingEvent _tmp_1 = MetricDaoImpl.this.provideMetricDao().fromJson(_tmp);
                        boolean _tmp_2 = _cursor.getInt(2) != 0;
                        String _tmp_3 = _cursor.isNull(3) ? null : _cursor.getString(3);
                        Instant _tmp_4 = InstantConverter.toInstant(_tmp_3);
                        Metric _item = new Metric(_tmp_1, _tmp_4, _tmp_2);
                        _item.setId(_cursor.getInt(0));
                        _result.add(_item);
                    }
                } finally {
                    _cursor.close();
                }

                return _result;
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Synchronized, so concurrent first calls look up the converter once. Later calls return the
     * cached instance.
     */
    private synchronized JsonConverter provideMetricDao() {
        if (this.metricDao == null) {
            this.metricDao = (JsonConverter) this.database.getTypeConverter(JsonConverter.class);
        }

        return this.metricDao;
    }

    /**
     * Lists the type converter classes this object needs from the database: JsonConverter only.
     */
    public static List<Class<?>> getDependencies() {
        return Arrays.asList(JsonConverter.class);
    }
}
