/*
 * Room data access for region events with an entry, exit or dwell type, stored in the region_event
 * table and exposed through RxJava Completable and Single. Writes go through an insert-or-ignore
 * adapter, a delete adapter keyed on timestamp plus regionId, and a shared UPDATE statement that
 * sets the upload column; each write runs in a database transaction when the returned Completable
 * or Single executes. Reads build RoomSQLiteQuery objects and map cursor rows back into
 * GeofenceEvent2. They turn the upload column into the pending property and the eventType text
 * into TransitionType. Timestamps are stored and compared as text produced by
 * InstantConverter.format.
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

public final class RegionEventDao implements LocationDao {
    private final RoomDatabase database;
    private final EntityDeletionOrUpdateAdapter deleteAdapter;
    private final EntityInsertionAdapter insertAdapter;
    /**
     * This is a shared statement, so it must be acquired and released around each use, as
     * markUploaded does in its outer finally.
     */
    private final SharedSQLiteStatement updateAdapter;

    public RegionEventDao(final RoomDatabase appDatabase) {
        this.database = appDatabase;
        this.insertAdapter = new EntityInsertionAdapter(appDatabase) {
            @Override
            public String createQuery() {
                // OR IGNORE skips, without raising an error, any row that would violate a table
                // constraint, so the rest of the batch is still inserted.
                return "INSERT OR IGNORE INTO `region_event` (`timestamp`,`regionId`,`latitude`,`longitude`,`radius`,`eventType`,`type`,`upload`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Object entity) {
                bindEntity(supportSQLiteStatement, (GeofenceEvent2) entity);
            }

            public void bindEntity(SupportSQLiteStatement supportSQLiteStatement, GeofenceEvent2 recordedEvent) {
                // Placeholders follow the column list: 1 is the timestamp text, 2 the regionId, 3
                // to 5 the latitude, longitude and radius (the float is widened to double), 6 the
                // eventType text, 7 the type and 8 the pending flag as 1 or 0.
                String timestamp = InstantConverter.format(recordedEvent.getTimestamp());
                if (timestamp == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, timestamp);
                }
                if (recordedEvent.getPlaceId() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, recordedEvent.getPlaceId());
                }
                supportSQLiteStatement.bindDouble(3, recordedEvent.getLatitude());
                supportSQLiteStatement.bindDouble(4, recordedEvent.getLongitude());
                supportSQLiteStatement.bindDouble(5, (double) recordedEvent.getRadius());
                supportSQLiteStatement.bindString(6, RegionEventDao.this.formatEventType(recordedEvent.getEventType()));
                if (recordedEvent.getType() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, recordedEvent.getType());
                }
                // The value of isPending() is stored in the upload column, and the readers pass it
                // back to setPending, so true becomes 1 and reads back as true.
                supportSQLiteStatement.bindLong(8, (long) (recordedEvent.isPending() ? 1 : 0));
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter(appDatabase) {
            @Override
            public String createQuery() {
                // Only timestamp and regionId select the row to delete, and the other fields of
                // the passed event are ignored. A null in either binds NULL, which never matches =
                // in SQL.
                return "DELETE FROM `region_event` WHERE `timestamp` = ? AND `regionId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Object entity) {
                bindEntity(supportSQLiteStatement, (GeofenceEvent2) entity);
            }

            public void bindEntity(SupportSQLiteStatement supportSQLiteStatement, GeofenceEvent2 recordedEvent) {
                String timestamp = InstantConverter.format(recordedEvent.getTimestamp());
                if (timestamp == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, timestamp);
                }
                if (recordedEvent.getPlaceId() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, recordedEvent.getPlaceId());
                }
            }
        };
        this.updateAdapter = new SharedSQLiteStatement(appDatabase) {
            @Override
            public String createQuery() {
                // Sets upload to 1 on up to LIMIT rows whose timestamp is at or before the bound.
                // Rows are matched back by timestamp value, so every row that shares a selected
                // timestamp is updated, and the count can be higher than the limit.
                return "UPDATE region_event SET upload = 1 WHERE timestamp IN (SELECT timestamp FROM region_event WHERE timestamp <= ? LIMIT ?)";
            }
        };
    }

    /**
     * Maps the stored eventType text back to TransitionType. Any text other than the three known
     * names is reported through Logger5 and yields null instead of throwing.
     */
    private TransitionType eventTypeFromDatabase(String value) {
        switch (value) {
            case "EXIT":
                return TransitionType.EXIT;
            case "DWELL":
                return TransitionType.DWELL;
            case "ENTRY":
                return TransitionType.ENTRY;
            default:
                Logger5.report("Can't convert value to enum, unknown value: " + value);
                return null;
        }
    }

    /**
     * Inverse of eventTypeFromDatabase: it produces the exact names that method recognizes, so a
     * value written here reads back as the same constant.
     */
    private String formatEventType(TransitionType value) {
        switch (value) {
            case ENTRY:
                return "ENTRY";
            case EXIT:
                return "EXIT";
            case DWELL:
                return "DWELL";
            default:
                ArgumentChecker.reportUnknown(value, "Can't convert enum to string, unknown enum value: ");
                return null;
        }
    }

    /**
     * Returns an empty list, so no dependency classes are reported for this DAO.
     */
    public static List<Class<?>> getDependencies() {
        return Collections.emptyList();
    }

    @Override
    public Completable insertAll(final Collection<GeofenceEvent2> events) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                // If insert throws, endTransaction runs without setTransactionSuccessful and the
                // whole batch rolls back, so either every row that is not ignored is written or
                // none is.
                RegionEventDao.this.database.beginTransaction();
                try {
                    RegionEventDao.this.insertAdapter.insert(events);
                    RegionEventDao.this.database.setTransactionSuccessful();
                    return null;
                } finally {
                    RegionEventDao.this.database.endTransaction();
                }
            }
        });
    }

    @Override
    public Single<Integer> markUploaded(final int limit, final Instant until) {
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() {
                // Parameters are bound before the transaction opens. A null until binds NULL, and
                // timestamp <= NULL is never true, so nothing is updated and 0 is returned.
                SupportSQLiteStatement statement = RegionEventDao.this.updateAdapter.acquire();
                String untilText = InstantConverter.format(until);
                if (untilText == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, untilText);
                }
                // Example: with limit 50 and 120 rows at or before until, the subquery picks 50
                // timestamps, and the update returns how many rows carry those timestamps.
                statement.bindLong(2, (long) limit);
                try {
                    RegionEventDao.this.database.beginTransaction();
                    try {
                        Integer updated = Integer.valueOf(statement.executeUpdateDelete());
                        RegionEventDao.this.database.setTransactionSuccessful();
                        return updated;
                    } finally {
                        RegionEventDao.this.database.endTransaction();
                    }
                } finally {
                    // The statement is released even if the update or the transaction fails, which
                    // returns it to updateAdapter for the next caller.
                    RegionEventDao.this.updateAdapter.release(statement);
                }
            }
        });
    }

    @Override
    public Single<Integer> count() {
        // The query is acquired once, when count() is called and not on each execution, and is
        // released only by the callable's finalize.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM region_event", 0);
        return ModelUtils.fromCallableSingle(new Callable<Integer>() {
            @Override
            public Integer call() {
                Integer num;
                Cursor cursor = DBUtil.query(RegionEventDao.this.database, query, false);
                try {
                    // COUNT(*) yields one row even for an empty table, with value 0, so the
                    // EmptyResultException branch is reached only if the cursor has no row or its
                    // first column is NULL.
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        num = Integer.valueOf(cursor.getInt(0));
                    } else {
                        num = null;
                    }
                    if (num != null) {
                        return num;
                    }
                    throw new EmptyResultException("Query returned empty result set: " + query.getSql());
                } finally {
                    cursor.close();
                }
            }

            // Release of the pooled query depends on garbage collection of this callable, so it
            // happens at an unspecified time after the callable is no longer referenced.
            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    @Override
    public Single<List<GeofenceEvent2>> getEventsBefore(final int limit, final Instant until) {
        // The bound and the limit are bound here, when getEventsBefore is called, so the query's
        // parameters are fixed when this method returns.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM region_event WHERE timestamp <= ? LIMIT ?", 2);
        String untilText = InstantConverter.format(until);
        if (untilText == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, untilText);
        }
        query.bindLong(2, (long) limit);
        return ModelUtils.fromCallableSingle(new Callable<List<GeofenceEvent2>>() {
            @Override
            public List<GeofenceEvent2> call() {
                Cursor cursor = DBUtil.query(RegionEventDao.this.database, query, false);
                try {
                    // SELECT * does not promise a column order, so each index is looked up by
                    // name, and getColumnIndexOrThrow throws if a column is missing.
                    int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
                    int regionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "regionId");
                    int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
                    int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
                    int radiusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "radius");
                    int eventTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "eventType");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int uploadIndex = CursorUtil.getColumnIndexOrThrow(cursor, "upload");
                    // getCount() presizes the list; an empty result returns an empty list and not
                    // an error.
                    ArrayList<GeofenceEvent2> events = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        Instant timestamp = InstantConverter.parse(cursor.isNull(timestampIndex) ? null : cursor.getString(timestampIndex));
                        String regionId = cursor.isNull(regionIdIndex) ? null : cursor.getString(regionIdIndex);
                        double latitude = cursor.getDouble(latitudeIndex);
                        double longitude = cursor.getDouble(longitudeIndex);
                        float radius = cursor.getFloat(radiusIndex);
                        // An unrecognized eventType name produces an event whose transition type
                        // is null.
                        TransitionType eventType = RegionEventDao.this.eventTypeFromDatabase(cursor.getString(eventTypeIndex));
                        String type = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                        GeofenceEvent2 geofenceEvent2 = new GeofenceEvent2(timestamp, regionId, type, eventType, latitude, longitude, radius);
                        // The upload column becomes the pending flag, and any nonzero value reads
                        // as true.
                        geofenceEvent2.setPending(cursor.getInt(uploadIndex) != 0);
                        events.add(geofenceEvent2);
                    }
                    return events;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    @Override
    public Single<List<GeofenceEvent2>> getUploadedEvents() {
        // Columns are listed in the order timestamp, regionId, latitude, longitude, radius,
        // eventType, type, upload, which is why the mapping below reads them at positions 0 to 7.
        // Reordering this list means changing those indexes.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `region_event`.`timestamp` AS `timestamp`, `region_event`.`regionId` AS `regionId`, `region_event`.`latitude` AS `latitude`, `region_event`.`longitude` AS `longitude`, `region_event`.`radius` AS `radius`, `region_event`.`eventType` AS `eventType`, `region_event`.`type` AS `type`, `region_event`.`upload` AS `upload` FROM region_event WHERE upload = 1", 0);
        return ModelUtils.fromCallableSingle(new Callable<List<GeofenceEvent2>>() {
            @Override
            public List<GeofenceEvent2> call() {
                Cursor cursor = DBUtil.query(RegionEventDao.this.database, query, false);
                try {
                    ArrayList<GeofenceEvent2> events = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        Instant timestamp = InstantConverter.parse(cursor.isNull(0) ? null : cursor.getString(0));
                        String regionId = cursor.isNull(1) ? null : cursor.getString(1);
                        double latitude = cursor.getDouble(2);
                        double longitude = cursor.getDouble(3);
                        float radius = cursor.getFloat(4);
                        TransitionType eventType = RegionEventDao.this.eventTypeFromDatabase(cursor.getString(5));
                        String type = cursor.isNull(6) ? null : cursor.getString(6);
                        GeofenceEvent2 geofenceEvent2 = new GeofenceEvent2(timestamp, regionId, type, eventType, latitude, longitude, radius);
                        // Every row here has upload = 1, so each returned event has pending set to
                        // true.
                        geofenceEvent2.setPending(cursor.getInt(7) != 0);
                        events.add(geofenceEvent2);
                    }
                    return events;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    @Override
    public Single<Integer> deleteAll(final Collection<GeofenceEvent2> events) {
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() {
                RegionEventDao.this.database.beginTransaction();
                try {
                    // handleMultiple runs the DELETE once per event and returns the total count of
                    // rows removed; an event with no matching row adds 0.
                    int deleted = RegionEventDao.this.deleteAdapter.handleMultiple(events);
                    RegionEventDao.this.database.setTransactionSuccessful();
                    return Integer.valueOf(deleted);
                } finally {
                    RegionEventDao.this.database.endTransaction();
                }
            }
        });
    }
}
