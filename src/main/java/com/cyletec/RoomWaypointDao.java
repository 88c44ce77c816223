/*
 * Stores waypoint records (DependencyHolder) as rows of the SQLite table user_state_waypoint
 * through Room, and exposes every operation as a lazy RxJava Completable, Maybe or Flowable, so no
 * SQL runs until a subscription. Writes flatten an entity into 23 columns: enums become their
 * constant-name text, Instants go through InstantConverter, POI, beacons and metadata go through
 * three lazily fetched JSON converters, and each of the two GeoFix values fills five columns.
 * Reads reverse that mapping from a Cursor and share the same converters and enum helpers. Several
 * queries pick out a single CHECK_IN, ACTIVATE or exit row by matching literal type text, and that
 * text must equal what formatWaypointType writes.
 */
package com.cyletec;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;
import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyletec.model.domain.place.GeoPosition;
import com.cyletec.model.domain.place.Poi;

import java.time.Instant;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityUpsertionAdapter;

/**
 * Room implementation of {@link SyncRepository} using {@code user_state_waypoint} table.
 */
public final class RoomWaypointDao implements SyncRepository {
    /**
     * Every adapter, shared statement and query below runs against this database. It is also the
     * source of the three type converters.
     */
    private final RoomDatabase database;
    /**
     * Deletes by primary key only. The rest of the entity is never read.
     */
    private final EntityDeletionOrUpdateAdapter deleteAdapter;
    /**
     * Empties the whole table. It is only ever executed by deleteAll.
     */
    private final SharedSQLiteStatement deleteStatement;
    /**
     * Bound with one Instant per call. It touches only the single CHECK_IN row that the subquery
     * picks.
     */
    private final SharedSQLiteStatement likelyStatement;
    /**
     * Bound with one Instant per call. It touches only the single ACTIVATE row that the subquery
     * picks.
     */
    private final SharedSQLiteStatement certainStatement;
    /**
     * Takes no parameters. It writes the fixed epoch text into validUntil of the chosen CHECK_IN
     * row.
     */
    private final SharedSQLiteStatement resetStatement;
    /**
     * Combines the insert and the update adapter built in the constructor. insert() is its only
     * user.
     */
    private final EntityUpsertionAdapter insertAdapter;
    /**
     * Null until getPoiConverter first runs. Read it only through that synchronized getter so
     * every caller gets the same instance.
     */
    private com.cyletec.internal.PoiJsonConverter2 poiConverter;

    /**
     * Lazily filled by getBeaconConverter, which caches it under the same synchronized pattern as
     * the POI converter.
     */
    private com.cyletec.internal.BeaconJsonConverter beaconConverter;

    /**
     * Lazily filled by getAttributesConverter. Both the bind code and the row mapping use it for
     * the metadata map.
     */
    private com.cyletec.internal.JsonMapConverter attributesConverter;

    /**
     * Only defines the SQL and bind logic here; a SharedSQLiteStatement is compiled when it is
     * first acquired. The insert and replace adapters are local because only the combined
     * upsertion adapter keeps them.
     */
    public RoomWaypointDao(RoomDatabase __db) {
        this.database = __db;
        // The `id` = ? clause takes parameter 1 from the entity's id, so this adapter's bind fills
        // only that one slot.
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            public String createQuery() { return "DELETE FROM `user_state_waypoint` WHERE `id` = ?"; }

            @Override
            public void bind(SupportSQLiteStatement androidSQLiteStatement, Object entity) { bind(androidSQLiteStatement, (DependencyHolder) entity); }

            public void bind(SupportSQLiteStatement statement, DependencyHolder entity) {
                // A null id binds NULL, and in SQL `id` = NULL is never true, so deleting an
                // entity without an id removes no row and raises no error.
                if (entity.getId() == null) { statement.bindNull(1); } else { statement.bindString(1, entity.getId()); }
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() { return "DELETE FROM user_state_waypoint"; }
        };
        // The subquery returns at most one CHECK_IN id. With no such row it yields NULL, the outer
        // `id = NULL` matches nothing, and zero rows change without error.
        this.likelyStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() { return "UPDATE user_state_waypoint SET likelyBeOutAt = ? WHERE id = (SELECT id FROM user_state_waypoint WHERE waypointType = 'CHECK_IN' LIMIT 1)"; }
        };
        // Same single-row pattern, but keyed on the first ACTIVATE row and writing certainBeOutAt.
        // If no ACTIVATE row exists, nothing is updated.
        this.certainStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() { return "UPDATE user_state_waypoint SET certainBeOutAt = ? WHERE id = (SELECT id FROM user_state_waypoint WHERE waypointType = 'ACTIVATE' LIMIT 1)"; }
        };
        // After this runs, the CHECK_IN row's validUntil holds the epoch text, so isValidAt
        // returns true for any instant whose text sorts after that string.
        this.resetStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() { return "UPDATE user_state_waypoint SET validUntil = '1970-01-01T00:00:00Z' WHERE id = (SELECT id FROM user_state_waypoint WHERE waypointType = 'CHECK_IN' LIMIT 1)"; }
        };
        // The column list has 23 placeholders. bind must fill slots 1 to 23 in exactly this order,
        // so adding a column means changing the SQL, both bind methods and both row mappers
        // together.
        EntityInsertionAdapter insertionAdapter = new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() { return "INSERT INTO `user_state_waypoint` (`id`,`waypointType`,`deactivationReason`,`elapsedRealtime`,`createdAt`,`estimatedCreatedAt`,`uploadedAt`,`validUntil`,`likelyBeOutAt`,`certainBeOutAt`,`poi`,`beacons`,`attributes`,`device_createdAt`,`device_accuracy`,`device_provider`,`device_lat`,`device_lon`,`search_createdAt`,`search_accuracy`,`search_provider`,`search_lat`,`search_lon`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"; }

            @Override
            public void bind(SupportSQLiteStatement androidSQLiteStatement, Object entity) { bind(androidSQLiteStatement, (DependencyHolder) entity); }

            // Every nullable text value is bound as NULL when absent rather than as an empty
            // string. The read side relies on isNull to tell those cases apart.
            public void bind(SupportSQLiteStatement statement, DependencyHolder entity) {
                if (entity.getId() == null) { statement.bindNull(1); } else { statement.bindString(1, entity.getId()); }
                // The type is not null-checked. A switch over a null enum throws
                // NullPointerException, so every stored entity must carry a type.
                statement.bindString(2, formatWaypointType(entity.getType()));
                if (entity.getDeactivationReason() == null) { statement.bindNull(3); } else { statement.bindString(3, formatDeactivationReason(entity.getDeactivationReason())); }
                // elapsedRealtime is a primitive long and is always bound, so this column is never
                // NULL for rows written here.
                statement.bindLong(4, entity.getElapsedRealtime());
                // Each Instant is turned into text by InstantConverter. When that returns null the
                // slot is bound as NULL, which the read side turns back into a null Instant.
                final String createdAt = InstantConverter.fromInstant(entity.getTimestamp());
                if (createdAt == null) { statement.bindNull(5); } else { statement.bindString(5, createdAt); }
                final String estimatedCreatedAt = InstantConverter.fromInstant(entity.getEstimatedTimestamp());
                if (estimatedCreatedAt == null) { statement.bindNull(6); } else { statement.bindString(6, estimatedCreatedAt); }
                final String uploadedAt = InstantConverter.fromInstant(entity.getUploadedAt());
                if (uploadedAt == null) { statement.bindNull(7); } else { statement.bindString(7, uploadedAt); }
                final String validUntil = InstantConverter.fromInstant(entity.getValidUntil());
                if (validUntil == null) { statement.bindNull(8); } else { statement.bindString(8, validUntil); }
                final String likelyBeOutAt = InstantConverter.fromInstant(entity.getLikelyBeOutAt());
                if (likelyBeOutAt == null) { statement.bindNull(9); } else { statement.bindString(9, likelyBeOutAt); }
                final String certainBeOutAt = InstantConverter.fromInstant(entity.getCertainBeOutAt());
                if (certainBeOutAt == null) { statement.bindNull(10); } else { statement.bindString(10, certainBeOutAt); }
                // The POI, beacon list and metadata map are serialised by the cached converters
                // and stored as returned. A null result from a converter becomes a NULL column.
                final String poiJson = getPoiConverter().b(entity.getPoi());
                if (poiJson == null) { statement.bindNull(11); } else { statement.bindString(11, poiJson); }
                final String beaconsJson = getBeaconConverter().c(entity.getBeacons());
                if (beaconsJson == null) { statement.bindNull(12); } else { statement.bindString(12, beaconsJson); }
                final String attributesJson = getAttributesConverter().a(entity.getMetadata());
                if (attributesJson == null) { statement.bindNull(13); } else { statement.bindString(13, attributesJson); }
                // A present device fix always binds accuracy and both position values, so at least
                // three of slots 14 to 18 are non-NULL. A missing fix binds all five as NULL, and
                // that is the test the readers use to rebuild or skip the fix.
                final GeoFix deviceFix = entity.getDeviceFix();
                if (deviceFix != null) {
                    final String createdAt_1 = InstantConverter.fromInstant(deviceFix.getTime());
                    if (createdAt_1 == null) { statement.bindNull(14); } else { statement.bindString(14, createdAt_1); }
                    // The float accuracy is widened to double for bindDouble. The readers narrow
                    // it back with getFloat.
                    final float accuracy = deviceFix.getAccuracy();
                    statement.bindDouble(15, accuracy);
                    if (deviceFix.getName() == null) { statement.bindNull(16); } else { statement.bindString(16, deviceFix.getName()); }
                    // getPosition() is dereferenced without a check, so a fix stored here must
                    // carry a position.
                    final GeoPosition deviceFix_1 = deviceFix.getPosition();
                    // The results of b() and d() go into the device_lat and device_lon slots in
                    // that order. The readers pass those two columns to the GeoPosition
                    // constructor in the same order.
                    statement.bindDouble(17, deviceFix_1.b());
                    statement.bindDouble(18, deviceFix_1.d());
                } else {
                    statement.bindNull(14);
                    statement.bindNull(15);
                    statement.bindNull(16);
                    statement.bindNull(17);
                    statement.bindNull(18);
                }
                // The search fix uses the same five-column layout as the device fix, in slots 19
                // to 23, with the same all-NULL rule when it is absent.
                final GeoFix searchFix = entity.getSearchFix();
                if (searchFix != null) {
                    final String createdAt_2 = InstantConverter.fromInstant(searchFix.getTime());
                    if (createdAt_2 == null) { statement.bindNull(19); } else { statement.bindString(19, createdAt_2); }
                    final float accuracy_1 = searchFix.getAccuracy();
                    statement.bindDouble(20, accuracy_1);
                    if (searchFix.getName() == null) { statement.bindNull(21); } else { statement.bindString(21, searchFix.getName()); }
                    final GeoPosition searchFix_1 = searchFix.getPosition();
                    statement.bindDouble(22, searchFix_1.b());
                    statement.bindDouble(23, searchFix_1.d());
                } else {
                    statement.bindNull(19);
                    statement.bindNull(20);
                    statement.bindNull(21);
                    statement.bindNull(22);
                    statement.bindNull(23);
                }
            }
        };
        // Sets all 23 columns from the entity, then matches the row through a 24th placeholder in
        // WHERE `id` = ?. Writing `id` therefore sets it to the value it already had.
        EntityDeletionOrUpdateAdapter replaceAdapter = new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            public String createQuery() { return "UPDATE `user_state_waypoint` SET `id` = ?,`waypointType` = ?,`deactivationReason` = ?,`elapsedRealtime` = ?,`createdAt` = ?,`estimatedCreatedAt` = ?,`uploadedAt` = ?,`validUntil` = ?,`likelyBeOutAt` = ?,`certainBeOutAt` = ?,`poi` = ?,`beacons` = ?,`attributes` = ?,`device_createdAt` = ?,`device_accuracy` = ?,`device_provider` = ?,`device_lat` = ?,`device_lon` = ?,`search_createdAt` = ?,`search_accuracy` = ?,`search_provider` = ?,`search_lat` = ?,`search_lon` = ? WHERE `id` = ?"; }

            @Override
            public void bind(SupportSQLiteStatement androidSQLiteStatement, Object entity) { bind(androidSQLiteStatement, (DependencyHolder) entity); }

            // Slots 1 to 23 repeat the insert binding exactly. Only slot 24 is new.
            public void bind(SupportSQLiteStatement statement, DependencyHolder entity) {
                if (entity.getId() == null) { statement.bindNull(1); } else { statement.bindString(1, entity.getId()); }
                statement.bindString(2, formatWaypointType(entity.getType()));
                if (entity.getDeactivationReason() == null) { statement.bindNull(3); } else { statement.bindString(3, formatDeactivationReason(entity.getDeactivationReason())); }
                statement.bindLong(4, entity.getElapsedRealtime());
                final String createdAt = InstantConverter.fromInstant(entity.getTimestamp());
                if (createdAt == null) { statement.bindNull(5); } else { statement.bindString(5, createdAt); }
                final String estimatedCreatedAt = InstantConverter.fromInstant(entity.getEstimatedTimestamp());
                if (estimatedCreatedAt == null) { statement.bindNull(6); } else { statement.bindString(6, estimatedCreatedAt); }
                final String uploadedAt = InstantConverter.fromInstant(entity.getUploadedAt());
                if (uploadedAt == null) { statement.bindNull(7); } else { statement.bindString(7, uploadedAt); }
                final String validUntil = InstantConverter.fromInstant(entity.getValidUntil());
                if (validUntil == null) { statement.bindNull(8); } else { statement.bindString(8, validUntil); }
                final String likelyBeOutAt = InstantConverter.fromInstant(entity.getLikelyBeOutAt());
                if (likelyBeOutAt == null) { statement.bindNull(9); } else { statement.bindString(9, likelyBeOutAt); }
                final String certainBeOutAt = InstantConverter.fromInstant(entity.getCertainBeOutAt());
                if (certainBeOutAt == null) { statement.bindNull(10); } else { statement.bindString(10, certainBeOutAt); }
                final String poiJson = getPoiConverter().b(entity.getPoi());
                if (poiJson == null) { statement.bindNull(11); } else { statement.bindString(11, poiJson); }
                final String beaconsJson = getBeaconConverter().c(entity.getBeacons());
                if (beaconsJson == null) { statement.bindNull(12); } else { statement.bindString(12, beaconsJson); }
                final String attributesJson = getAttributesConverter().a(entity.getMetadata());
                if (attributesJson == null) { statement.bindNull(13); } else { statement.bindString(13, attributesJson); }
                final GeoFix deviceFix = entity.getDeviceFix();
                if (deviceFix != null) {
                    final String createdAt_1 = InstantConverter.fromInstant(deviceFix.getTime());
                    if (createdAt_1 == null) { statement.bindNull(14); } else { statement.bindString(14, createdAt_1); }
                    final float accuracy = deviceFix.getAccuracy();
                    statement.bindDouble(15, accuracy);
                    if (deviceFix.getName() == null) { statement.bindNull(16); } else { statement.bindString(16, deviceFix.getName()); }
                    final GeoPosition deviceFix_1 = deviceFix.getPosition();
                    statement.bindDouble(17, deviceFix_1.b());
                    statement.bindDouble(18, deviceFix_1.d());
                } else {
                    statement.bindNull(14);
                    statement.bindNull(15);
                    statement.bindNull(16);
                    statement.bindNull(17);
                    statement.bindNull(18);
                }
                final GeoFix searchFix = entity.getSearchFix();
                if (searchFix != null) {
                    final String createdAt_2 = InstantConverter.fromInstant(searchFix.getTime());
                    if (createdAt_2 == null) { statement.bindNull(19); } else { statement.bindString(19, createdAt_2); }
                    final float accuracy_1 = searchFix.getAccuracy();
                    statement.bindDouble(20, accuracy_1);
                    if (searchFix.getName() == null) { statement.bindNull(21); } else { statement.bindString(21, searchFix.getName()); }
                    final GeoPosition searchFix_1 = searchFix.getPosition();
                    statement.bindDouble(22, searchFix_1.b());
                    statement.bindDouble(23, searchFix_1.d());
                } else {
                    statement.bindNull(19);
                    statement.bindNull(20);
                    statement.bindNull(21);
                    statement.bindNull(22);
                    statement.bindNull(23);
                }
                // Slot 24 feeds the WHERE clause. A null id binds NULL, which matches no row, so
                // such an update changes nothing.
                if (entity.getId() == null) { statement.bindNull(24); } else { statement.bindString(24, entity.getId()); }
            }
        };
        // Room's upsert tries the INSERT first. On a unique-key conflict it runs the UPDATE by id
        // instead, so writing an existing id replaces every column of that row.
        this.insertAdapter = new EntityUpsertionAdapter(insertionAdapter, replaceAdapter);
    }

    /**
     * Fetches the converter registered with the database on first use and caches it. synchronized
     * keeps concurrent first calls from racing on the field.
     */
    private synchronized com.cyletec.internal.PoiJsonConverter2 getPoiConverter() { if (poiConverter == null) { poiConverter = database.getTypeConverter(com.cyletec.internal.PoiJsonConverter2.class); } return poiConverter; }

    /**
     * Same lazy, synchronized caching as getPoiConverter, applied to the beacon converter.
     */
    private synchronized com.cyletec.internal.BeaconJsonConverter getBeaconConverter() { if (beaconConverter == null) { beaconConverter = database.getTypeConverter(com.cyletec.internal.BeaconJsonConverter.class); } return beaconConverter; }

    /**
     * Same lazy, synchronized caching, for the converter that maps the metadata map to and from
     * JSON text.
     */
    private synchronized com.cyletec.internal.JsonMapConverter getAttributesConverter() { if (attributesConverter == null) { attributesConverter = database.getTypeConverter(com.cyletec.internal.JsonMapConverter.class); } return attributesConverter; }

    /**
     * Returns the three converter classes this DAO asks the database for, in the same order as the
     * three getters above.
     */
    public static List<Class<?>> converterClasses() {
        return Arrays.asList(com.cyletec.internal.PoiJsonConverter2.class, com.cyletec.internal.BeaconJsonConverter.class, com.cyletec.internal.JsonMapConverter.class);
    }

    @Override
    public Completable insert(final DependencyHolder waypoint) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                database.beginTransaction();
                try {
                    insertAdapter.upsert(waypoint);
                    // Must come before endTransaction in the finally block. Without it, ending the
                    // transaction rolls the upsert back.
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                }
            }
        });
    }

    @Override
    public Completable delete(final DependencyHolder waypoint) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                database.beginTransaction();
                try {
                    deleteAdapter.handle(waypoint);
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                }
            }
        });
    }

    @Override
    public Completable deleteAll() {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                // The statement is acquired before the transaction and released in the outer
                // finally. That returns it to the SharedSQLiteStatement even when execution or the
                // transaction throws.
                final SupportSQLiteStatement statement = deleteStatement.acquire();
                try {
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return null;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    deleteStatement.release(statement);
                }
            }
        });
    }

    @Override
    public Completable resetValidUntil() {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                final SupportSQLiteStatement statement = resetStatement.acquire();
                try {
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return null;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    resetStatement.release(statement);
                }
            }
        });
    }

    @Override
    public Completable setLikelyBeOutAt(final Instant instant) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                final SupportSQLiteStatement statement = likelyStatement.acquire();
                final String value = InstantConverter.fromInstant(instant);
                if (value == null) { statement.bindNull(1); } else { statement.bindString(1, value); }
                try {
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return null;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    likelyStatement.release(statement);
                }
            }
        });
    }

    @Override
    public Completable setCertainBeOutAt(final Instant instant) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                final SupportSQLiteStatement statement = certainStatement.acquire();
                final String value = InstantConverter.fromInstant(instant);
                if (value == null) { statement.bindNull(1); } else { statement.bindString(1, value); }
                try {
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return null;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    certainStatement.release(statement);
                }
            }
        });
    }

    @Override
    public Maybe<Boolean> isValidAt(final Instant instant) {
        // SQLite compares the two TEXT values as strings. If there is no CHECK_IN row, or its
        // validUntil or the bound value is NULL, the comparison itself is NULL.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT ? > (SELECT validUntil FROM user_state_waypoint WHERE waypointType = 'CHECK_IN' LIMIT 1)", 1);
        final String threshold = InstantConverter.fromInstant(instant);
        if (threshold == null) { query.bindNull(1); } else { query.bindString(1, threshold); }
        return Maybe.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                final Cursor cursor = DBUtil.query(database, query, false);
                try {
                    Boolean result = null;
                    // A scalar SELECT always returns one row. The value in it is 1, 0 or NULL.
                    if (cursor.moveToFirst()) {
                        final Integer valid = cursor.isNull(0) ? null : cursor.getInt(0);
                        // 1 maps to true and 0 to false. NULL leaves result null, and a null from
                        // Maybe.fromCallable completes empty. So with no CHECK_IN row the Maybe
                        // emits nothing rather than false.
                        if (valid != null) { result = valid != 0; }
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public void finalize() { query.release(); }
        });
    }

    @Override
    public Flowable<Instant> observeLikelyBeOutAt() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COALESCE((SELECT likelyBeOutAt FROM user_state_waypoint WHERE waypointType = 'CHECK_IN' LIMIT 1), '1970-01-01T00:00:00Z')", 0);
        // The callable is handed to ModelUtils.createFlowable together with the only table it
        // reads, user_state_waypoint.
        return ModelUtils.createFlowable(database, new String[] { "user_state_waypoint" }, new Callable<Instant>() {
            @Override
            public Instant call() {
                final Cursor cursor = DBUtil.query(database, query, false);
                try {
                    Instant result = null;
                    if (cursor.moveToFirst()) {
                        // The null check is still kept. A NULL read here would be passed to
                        // InstantConverter.toInstant as null.
                        final String raw = cursor.isNull(0) ? null : cursor.getString(0);
                        result = InstantConverter.toInstant(raw);
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public void finalize() { query.release(); }
        });
    }

    @Override
    public Flowable<Instant> observeCertainBeOutAt() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COALESCE((SELECT certainBeOutAt FROM user_state_waypoint WHERE waypointType = 'ACTIVATE' LIMIT 1), '1970-01-01T00:00:00Z')", 0);
        return ModelUtils.createFlowable(database, new String[] { "user_state_waypoint" }, new Callable<Instant>() {
            @Override
            public Instant call() {
                final Cursor cursor = DBUtil.query(database, query, false);
                try {
                    Instant result = null;
                    if (cursor.moveToFirst()) {
                        final String raw = cursor.isNull(0) ? null : cursor.getString(0);
                        result = InstantConverter.toInstant(raw);
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public void finalize() { query.release(); }
        });
    }

    @Override
    public Flowable<Integer> observeOutCount() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM user_state_waypoint WHERE waypointType = 'CHECK_OUT' OR waypointType = 'BE_OUT'", 0);
        return ModelUtils.createFlowable(database, new String[] { "user_state_waypoint" }, new Callable<Integer>() {
            @Override
            public Integer call() {
                final Cursor cursor = DBUtil.query(database, query, false);
                try {
                    Integer result = null;
                    if (cursor.moveToFirst()) {
                        final Integer count = cursor.isNull(0) ? null : cursor.getInt(0);
                        if (count != null) { result = count; }
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public void finalize() { query.release(); }
        });
    }

    @Override
    public Maybe<DependencyHolder> findByType(final EventType type) {
        // With no ORDER BY, SQLite chooses which matching row LIMIT 1 returns when several rows
        // share the type.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM user_state_waypoint WHERE waypointType = ? LIMIT 1", 1);
        if (type == null) { query.bindNull(1); } else { query.bindString(1, formatWaypointType(type)); }
        return Maybe.fromCallable(new Callable<DependencyHolder>() {
            @Override
            public DependencyHolder call() {
                final Cursor cursor = DBUtil.query(database, query, false);
                try {
                    // With SELECT *, column positions are looked up by name. getColumnIndexOrThrow
                    // throws if the table lacks any of these 23 columns.
                    final int idIdx = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int typeIdx = CursorUtil.getColumnIndexOrThrow(cursor, "waypointType");
                    final int reasonIdx = CursorUtil.getColumnIndexOrThrow(cursor, "deactivationReason");
                    final int elapsedIdx = CursorUtil.getColumnIndexOrThrow(cursor, "elapsedRealtime");
                    final int createdIdx = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                    final int estimatedIdx = CursorUtil.getColumnIndexOrThrow(cursor, "estimatedCreatedAt");
                    final int uploadedIdx = CursorUtil.getColumnIndexOrThrow(cursor, "uploadedAt");
                    final int validIdx = CursorUtil.getColumnIndexOrThrow(cursor, "validUntil");
                    final int likelyIdx = CursorUtil.getColumnIndexOrThrow(cursor, "likelyBeOutAt");
                    final int certainIdx = CursorUtil.getColumnIndexOrThrow(cursor, "certainBeOutAt");
                    final int poiIdx = CursorUtil.getColumnIndexOrThrow(cursor, "poi");
                    final int beaconsIdx = CursorUtil.getColumnIndexOrThrow(cursor, "beacons");
                    final int attributesIdx = CursorUtil.getColumnIndexOrThrow(cursor, "attributes");
                    final int deviceCreatedIdx = CursorUtil.getColumnIndexOrThrow(cursor, "device_createdAt");
                    final int deviceAccuracyIdx = CursorUtil.getColumnIndexOrThrow(cursor, "device_accuracy");
                    final int deviceProviderIdx = CursorUtil.getColumnIndexOrThrow(cursor, "device_provider");
                    final int deviceLatIdx = CursorUtil.getColumnIndexOrThrow(cursor, "device_lat");
                    final int deviceLonIdx = CursorUtil.getColumnIndexOrThrow(cursor, "device_lon");
                    final int searchCreatedIdx = CursorUtil.getColumnIndexOrThrow(cursor, "search_createdAt");
                    final int searchAccuracyIdx = CursorUtil.getColumnIndexOrThrow(cursor, "search_accuracy");
                    final int searchProviderIdx = CursorUtil.getColumnIndexOrThrow(cursor, "search_provider");
                    final int searchLatIdx = CursorUtil.getColumnIndexOrThrow(cursor, "search_lat");
                    final int searchLonIdx = CursorUtil.getColumnIndexOrThrow(cursor, "search_lon");
                    // Stays null when the cursor is empty, and the Maybe then completes without a
                    // value.
                    DependencyHolder result = null;
                    if (cursor.moveToFirst()) {
                        final String id = cursor.isNull(idIdx) ? null : cursor.getString(idIdx);
                        // Read without a null check. A switch on a null String throws
                        // NullPointerException, so a NULL type column fails the read. Unrecognised
                        // text maps to a null type.
                        final EventType waypointType = parseWaypointType(cursor.getString(typeIdx));
                        // Checked for NULL first, because parseDeactivationReason would throw on
                        // null. A NULL reason becomes a null field.
                        final DeactivationReason deactivationReason = cursor.isNull(reasonIdx) ? null : parseDeactivationReason(cursor.getString(reasonIdx));
                        final long elapsedRealtime = cursor.getLong(elapsedIdx);
                        // Each timestamp column is read as text, or null when NULL, and passed to
                        // InstantConverter.toInstant.
                        final Instant createdAt = InstantConverter.toInstant(cursor.isNull(createdIdx) ? null : cursor.getString(createdIdx));
                        final Instant estimatedCreatedAt = InstantConverter.toInstant(cursor.isNull(estimatedIdx) ? null : cursor.getString(estimatedIdx));
                        final Instant uploadedAt = InstantConverter.toInstant(cursor.isNull(uploadedIdx) ? null : cursor.getString(uploadedIdx));
                        final Instant validUntil = InstantConverter.toInstant(cursor.isNull(validIdx) ? null : cursor.getString(validIdx));
                        final Instant likelyBeOutAt = InstantConverter.toInstant(cursor.isNull(likelyIdx) ? null : cursor.getString(likelyIdx));
                        final Instant certainBeOutAt = InstantConverter.toInstant(cursor.isNull(certainIdx) ? null : cursor.getString(certainIdx));
                        final String poiJson = cursor.isNull(poiIdx) ? null : cursor.getString(poiIdx);
                        // A NULL poi, beacons or attributes column is passed to its converter as
                        // null. That converter decides what the field becomes.
                        final Poi poi = getPoiConverter().a(poiJson);
                        final String beaconsJson = cursor.isNull(beaconsIdx) ? null : cursor.getString(beaconsIdx);
                        final List<com.cyletec.internal.BeaconReport> beacons = getBeaconConverter().d(beaconsJson);
                        final String attributesJson = cursor.isNull(attributesIdx) ? null : cursor.getString(attributesIdx);
                        final Map<String, String> attributes = getAttributesConverter().b(attributesJson);
                        final GeoFix deviceFix;
                        // The fix is rebuilt when any of its five columns is non-NULL. Example: a
                        // fix stored with a null time and name still has accuracy, lat and lon
                        // bound, so it reads back as a GeoFix with a null time. A fix stored as
                        // null reads back null.
                        if (!(cursor.isNull(deviceCreatedIdx) && cursor.isNull(deviceAccuracyIdx) && cursor.isNull(deviceProviderIdx) && cursor.isNull(deviceLatIdx) && cursor.isNull(deviceLonIdx))) {
                            final Instant deviceCreatedAt = InstantConverter.toInstant(cursor.isNull(deviceCreatedIdx) ? null : cursor.getString(deviceCreatedIdx));
                            final float deviceAccuracy = cursor.getFloat(deviceAccuracyIdx);
                            final String deviceProvider = cursor.isNull(deviceProviderIdx) ? null : cursor.getString(deviceProviderIdx);
                            final double deviceLat = cursor.getDouble(deviceLatIdx);
                            final double deviceLon = cursor.getDouble(deviceLonIdx);
                            // Built from device_lat then device_lon, the same columns the bind
                            // code filled from b() and d().
                            final GeoPosition geoPosition = new GeoPosition(deviceLat, deviceLon);
                            // Constructor order is time, position, name, then accuracy, which
                            // differs from the column order.
                            deviceFix = new GeoFix(deviceCreatedAt, geoPosition, deviceProvider, deviceAccuracy);
                        } else {
                            deviceFix = null;
                        }
                        final GeoFix searchFix;
                        // The search fix follows the same any-column-non-NULL rule over slots 19
                        // to 23 of the row layout.
                        if (!(cursor.isNull(searchCreatedIdx) && cursor.isNull(searchAccuracyIdx) && cursor.isNull(searchProviderIdx) && cursor.isNull(searchLatIdx) && cursor.isNull(searchLonIdx))) {
                            final Instant searchCreatedAt = InstantConverter.toInstant(cursor.isNull(searchCreatedIdx) ? null : cursor.getString(searchCreatedIdx));
                            final float searchAccuracy = cursor.getFloat(searchAccuracyIdx);
                            final String searchProvider = cursor.isNull(searchProviderIdx) ? null : cursor.getString(searchProviderIdx);
                            final double searchLat = cursor.getDouble(searchLatIdx);
                            final double searchLon = cursor.getDouble(searchLonIdx);
                            final GeoPosition geoPosition_1 = new GeoPosition(searchLat, searchLon);
                            searchFix = new GeoFix(searchCreatedAt, geoPosition_1, searchProvider, searchAccuracy);
                        } else {
                            searchFix = null;
                        }
                        // The constructor takes the two fixes before poi, beacons and attributes.
                        // This order differs from the column order, so check it when adding
                        // fields.
                        result = new DependencyHolder(id, waypointType, deactivationReason, elapsedRealtime, createdAt, estimatedCreatedAt, uploadedAt, validUntil, likelyBeOutAt, certainBeOutAt, deviceFix, searchFix, poi, beacons, attributes);
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public void finalize() { query.release(); }
        });
    }

    @Override
    public Maybe<DependencyHolder> findFirstExit() {
        // The select list is spelled out in an order the fixed indices below depend on. There is
        // no ORDER BY, so SQLite picks which exit row is returned.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `device_createdAt`, `device_accuracy`, `device_provider`, `device_lat`, `device_lon`, `search_createdAt`, `search_accuracy`, `search_provider`, `search_lat`, `search_lon`, `user_state_waypoint`.`id` AS `id`, `user_state_waypoint`.`waypointType` AS `waypointType`, `user_state_waypoint`.`deactivationReason` AS `deactivationReason`, `user_state_waypoint`.`elapsedRealtime` AS `elapsedRealtime`, `user_state_waypoint`.`createdAt` AS `createdAt`, `user_state_waypoint`.`estimatedCreatedAt` AS `estimatedCreatedAt`, `user_state_waypoint`.`uploadedAt` AS `uploadedAt`, `user_state_waypoint`.`validUntil` AS `validUntil`, `user_state_waypoint`.`likelyBeOutAt` AS `likelyBeOutAt`, `user_state_waypoint`.`certainBeOutAt` AS `certainBeOutAt`, `user_state_waypoint`.`poi` AS `poi`, `user_state_waypoint`.`beacons` AS `beacons`, `user_state_waypoint`.`attributes` AS `attributes` FROM user_state_waypoint WHERE waypointType = 'CHECK_OUT' OR waypointType = 'BE_OUT' LIMIT 1", 0);
        return Maybe.fromCallable(new Callable<DependencyHolder>() {
            @Override
            public DependencyHolder call() {
                final Cursor cursor = DBUtil.query(database, query, false);
                try {
                    // These indices are positions in the SELECT list above, not name lookups.
                    // Example: the id column is the eleventh item, so its index is 10. Reordering
                    // the SELECT means renumbering all 23 indices.
                    final int deviceCreatedIdx = 0;
                    final int deviceAccuracyIdx = 1;
                    final int deviceProviderIdx = 2;
                    final int deviceLatIdx = 3;
                    final int deviceLonIdx = 4;
                    final int searchCreatedIdx = 5;
                    final int searchAccuracyIdx = 6;
                    final int searchProviderIdx = 7;
                    final int searchLatIdx = 8;
                    final int searchLonIdx = 9;
                    final int idIdx = 10;
                    final int typeIdx = 11;
                    final int reasonIdx = 12;
                    final int elapsedIdx = 13;
                    final int createdIdx = 14;
                    final int estimatedIdx = 15;
                    final int uploadedIdx = 16;
                    final int validIdx = 17;
                    final int likelyIdx = 18;
                    final int certainIdx = 19;
                    final int poiIdx = 20;
                    final int beaconsIdx = 21;
                    final int attributesIdx = 22;
                    DependencyHolder result = null;
                    // From here the mapping is the same as in findByType: the same NULL handling,
                    // enum parsing, converters and fix rules, only with fixed column positions.
                    if (cursor.moveToFirst()) {
                        final String id = cursor.isNull(idIdx) ? null : cursor.getString(idIdx);
                        final EventType waypointType = parseWaypointType(cursor.getString(typeIdx));
                        final DeactivationReason deactivationReason = cursor.isNull(reasonIdx) ? null : parseDeactivationReason(cursor.getString(reasonIdx));
                        final long elapsedRealtime = cursor.getLong(elapsedIdx);
                        final Instant createdAt = InstantConverter.toInstant(cursor.isNull(createdIdx) ? null : cursor.getString(createdIdx));
                        final Instant estimatedCreatedAt = InstantConverter.toInstant(cursor.isNull(estimatedIdx) ? null : cursor.getString(estimatedIdx));
                        final Instant uploadedAt = InstantConverter.toInstant(cursor.isNull(uploadedIdx) ? null : cursor.getString(uploadedIdx));
                        final Instant validUntil = InstantConverter.toInstant(cursor.isNull(validIdx) ? null : cursor.getString(validIdx));
                        final Instant likelyBeOutAt = InstantConverter.toInstant(cursor.isNull(likelyIdx) ? null : cursor.getString(likelyIdx));
                        final Instant certainBeOutAt = InstantConverter.toInstant(cursor.isNull(certainIdx) ? null : cursor.getString(certainIdx));
                        final String poiJson = cursor.isNull(poiIdx) ? null : cursor.getString(poiIdx);
                        final Poi poi = getPoiConverter().a(poiJson);
                        final String beaconsJson = cursor.isNull(beaconsIdx) ? null : cursor.getString(beaconsIdx);
                        final List<com.cyletec.internal.BeaconReport> beacons = getBeaconConverter().d(beaconsJson);
                        final String attributesJson = cursor.isNull(attributesIdx) ? null : cursor.getString(attributesIdx);
                        final Map<String, String> attributes = getAttributesConverter().b(attributesJson);
                        final GeoFix deviceFix;
                        if (!(cursor.isNull(deviceCreatedIdx) && cursor.isNull(deviceAccuracyIdx) && cursor.isNull(deviceProviderIdx) && cursor.isNull(deviceLatIdx) && cursor.isNull(deviceLonIdx))) {
                            final Instant deviceCreatedAt = InstantConverter.toInstant(cursor.isNull(deviceCreatedIdx) ? null : cursor.getString(deviceCreatedIdx));
                            final float deviceAccuracy = cursor.getFloat(deviceAccuracyIdx);
                            final String deviceProvider = cursor.isNull(deviceProviderIdx) ? null : cursor.getString(deviceProviderIdx);
                            final double deviceLat = cursor.getDouble(deviceLatIdx);
                            final double deviceLon = cursor.getDouble(deviceLonIdx);
                            final GeoPosition geoPosition = new GeoPosition(deviceLat, deviceLon);
                            deviceFix = new GeoFix(deviceCreatedAt, geoPosition, deviceProvider, deviceAccuracy);
                        } else {
                            deviceFix = null;
                        }
                        final GeoFix searchFix;
                        if (!(cursor.isNull(searchCreatedIdx) && cursor.isNull(searchAccuracyIdx) && cursor.isNull(searchProviderIdx) && cursor.isNull(searchLatIdx) && cursor.isNull(searchLonIdx))) {
                            final Instant searchCreatedAt = InstantConverter.toInstant(cursor.isNull(searchCreatedIdx) ? null : cursor.getString(searchCreatedIdx));
                            final float searchAccuracy = cursor.getFloat(searchAccuracyIdx);
                            final String searchProvider = cursor.isNull(searchProviderIdx) ? null : cursor.getString(searchProviderIdx);
                            final double searchLat = cursor.getDouble(searchLatIdx);
                            final double searchLon = cursor.getDouble(searchLonIdx);
                            final GeoPosition geoPosition_1 = new GeoPosition(searchLat, searchLon);
                            searchFix = new GeoFix(searchCreatedAt, geoPosition_1, searchProvider, searchAccuracy);
                        } else {
                            searchFix = null;
                        }
                        result = new DependencyHolder(id, waypointType, deactivationReason, elapsedRealtime, createdAt, estimatedCreatedAt, uploadedAt, validUntil, likelyBeOutAt, certainBeOutAt, deviceFix, searchFix, poi, beacons, attributes);
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public void finalize() { query.release(); }
        });
    }

    @Override
    public Flowable<Integer> countByType(final EventType type) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM user_state_waypoint WHERE waypointType = ?", 1);
        if (type == null) { query.bindNull(1); } else { query.bindString(1, formatWaypointType(type)); }
        return ModelUtils.createFlowable(database, new String[] { "user_state_waypoint" }, new Callable<Integer>() {
            @Override
            public Integer call() {
                final Cursor cursor = DBUtil.query(database, query, false);
                try {
                    Integer result = null;
                    if (cursor.moveToFirst()) {
                        final Integer count = cursor.isNull(0) ? null : cursor.getInt(0);
                        if (count != null) { result = count; }
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public void finalize() { query.release(); }
        });
    }

    private EventType parseWaypointType(final String value) {
        // Matches the eleven stored names exactly and case-sensitively. Any other text reaches the
        // default branch, which passes the text to Logger2.i and returns null. A null argument
        // throws NullPointerException from the String switch, so callers must pass the raw column
        // text.
        switch (value) {
            case "REALTIME_LOCALISATION": return EventType.REALTIME_LOCALISATION;
            case "CHECK_IN": return EventType.CHECK_IN;
            case "CHECK_OUT": return EventType.CHECK_OUT;
            case "BE_IN": return EventType.BE_IN;
            case "BE_OUT": return EventType.BE_OUT;
            case "ACTIVATE": return EventType.ACTIVATE;
            case "DEACTIVATE": return EventType.DEACTIVATE;
            case "STATION_DEPARTURE": return EventType.STATION_DEPARTURE;
            case "STATION_ARRIVAL": return EventType.STATION_ARRIVAL;
            case "LOCATION": return EventType.LOCATION;
            case "UNKNOWN": return EventType.UNKNOWN;
            default:
                Logger2.i("Can't convert value to enum, unknown value: " + value);
                return null;
        }
    }

    private String formatWaypointType(final EventType value) {
        // The inverse of parseWaypointType: each constant maps to text equal to its own name. That
        // is also the literal text the hard-coded SQL filters compare against. A null argument
        // throws NullPointerException.
        switch (value) {
            case REALTIME_LOCALISATION: return "REALTIME_LOCALISATION";
            case CHECK_IN: return "CHECK_IN";
            case CHECK_OUT: return "CHECK_OUT";
            case BE_IN: return "BE_IN";
            case BE_OUT: return "BE_OUT";
            case ACTIVATE: return "ACTIVATE";
            case DEACTIVATE: return "DEACTIVATE";
            case STATION_DEPARTURE: return "STATION_DEPARTURE";
            case STATION_ARRIVAL: return "STATION_ARRIVAL";
            case LOCATION: return "LOCATION";
            case UNKNOWN: return "UNKNOWN";
            default:
                // Reached only by a constant not listed above. The value goes to
                // Logger4.unknownEnum and null is returned, and the write then binds that null.
                Logger4.unknownEnum(value, "Can't convert enum to string, unknown enum value: ");
                return null;
        }
    }

    private DeactivationReason parseDeactivationReason(final String value) {
        // Maps the ten stored reason names exactly. Unknown text passes to Logger2.i and yields
        // null. Both callers skip it for NULL columns, since a null String switch would throw.
        switch (value) {
            case "SDK_USER_CHECKOUT": return DeactivationReason.SDK_USER_CHECKOUT;
            case "SDK_APP_CHECKOUT": return DeactivationReason.SDK_APP_CHECKOUT;
            case "SDK_CHECKIN_CANCELLED": return DeactivationReason.SDK_CHECKIN_CANCELLED;
            case "SDK_CHECKIN_EXPIRED": return DeactivationReason.SDK_CHECKIN_EXPIRED;
            case "BE_MAX_JOURNEY_DURATION": return DeactivationReason.BE_MAX_JOURNEY_DURATION;
            case "BE_DEVICE_CHANGE_DETECTED": return DeactivationReason.BE_DEVICE_CHANGE_DETECTED;
            case "SDK_USER_DEACTIVATION": return DeactivationReason.SDK_USER_DEACTIVATION;
            case "SDK_APP_DEACTIVATION": return DeactivationReason.SDK_APP_DEACTIVATION;
            case "SDK_ACTIVATION_CANCELLED": return DeactivationReason.SDK_ACTIVATION_CANCELLED;
            case "UNKNOWN": return DeactivationReason.UNKNOWN;
            default:
                Logger2.i("Can't convert value to enum, unknown value: " + value);
                return null;
        }
    }

    private String formatDeactivationReason(final DeactivationReason value) {
        // Returns the constant's own name for each of the ten listed values. The insert and update
        // bindings call it only for a non-null reason, so a missing reason is stored as NULL
        // rather than reaching this switch.
        switch (value) {
            case SDK_USER_CHECKOUT: return "SDK_USER_CHECKOUT";
            case SDK_APP_CHECKOUT: return "SDK_APP_CHECKOUT";
            case SDK_CHECKIN_CANCELLED: return "SDK_CHECKIN_CANCELLED";
            case SDK_CHECKIN_EXPIRED: return "SDK_CHECKIN_EXPIRED";
            case BE_MAX_JOURNEY_DURATION: return "BE_MAX_JOURNEY_DURATION";
            case BE_DEVICE_CHANGE_DETECTED: return "BE_DEVICE_CHANGE_DETECTED";
            case SDK_USER_DEACTIVATION: return "SDK_USER_DEACTIVATION";
            case SDK_APP_DEACTIVATION: return "SDK_APP_DEACTIVATION";
            case SDK_ACTIVATION_CANCELLED: return "SDK_ACTIVATION_CANCELLED";
            case UNKNOWN: return "UNKNOWN";
            default:
                // Like formatWaypointType, an unlisted constant is reported through
                // Logger4.unknownEnum and turned into null instead of throwing.
                Logger4.unknownEnum(value, "Can't convert enum to string, unknown enum value: ");
                return null;
        }
    }
}
