/*
 * Stores and reads saved places, their block records and per-place state rows in three SQLite
 * tables through Room, and exposes each operation as an RxJava type. Each write and single-row
 * read is a Completable or Maybe built from a callable, so its SQL runs on subscription, inside a
 * transaction for writes. Three insertion adapters flatten nested values such as the location, the
 * optional address and the detection radius into columns, and the read methods rebuild those
 * objects column by column. The three fixed delete statements are shared and bracketed by acquire
 * and release, while each query is bound when its method is called and released in its callable's
 * finalize. Every list read leaves out ids found in the block table; source values pass through
 * two private enum converters, and POI references through a mapper fetched lazily from the
 * database.
 */
package com.cyletec;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyletec.internal.PoiReferenceJsonMapper;
import com.cyletec.model.domain.place.Address;
import com.cyletec.model.domain.place.GeoPosition;
import com.cyletec.model.domain.place.PoiReference;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;

/**
 * Every public method overrides ConnectionStore; the instance builds its adapters and shared
 * statements once in the constructor, so repeated calls reuse them instead of building new ones.
 */
public final class UserPlaceDaoImpl implements ConnectionStore {
    /**
     * The single database that all adapters, shared statements, transactions and queries in this
     * class run against.
     */
    private final RoomDatabase database;

    /**
     * Writes UserPlaceEntity rows into user_place; its typed bind fills the 17 placeholders in the
     * column order of its INSERT.
     */
    private final EntityInsertionAdapter userPlaceInsertionAdapter;
    /**
     * Writes UserPlaceBlockDetails rows into user_place_block_details; ids present in that table
     * are filtered out of every list read below.
     */
    private final EntityInsertionAdapter blockDetailsInsertionAdapter;
    /**
     * Writes UserPlaceStateEntity rows into user_place_state; used by saveSections.
     */
    private final EntityInsertionAdapter stateInsertionAdapter;


    /**
     * Shared DELETE by id for user_place; each use must acquire it and release it afterwards so
     * Room can hand the compiled statement out again.
     */
    private final SharedSQLiteStatement deleteUserPlaceStatement;

    /**
     * Shared DELETE of every user_place row, bracketed by acquire and release in clearConnections.
     */
    private final SharedSQLiteStatement deleteAllUserPlacesStatement;

    /**
     * Shared DELETE of every user_place_state row, bracketed by acquire and release in
     * clearSections.
     */
    private final SharedSQLiteStatement deleteAllStatesStatement;

    /**
     * Cached type converter, null until getPoiReferenceMapper first runs; read it only through
     * that method, which fills it under the instance lock.
     */
    private PoiReferenceJsonMapper poiReferenceMapper;

    /**
     * Builds the three insertion adapters and three shared delete statements against the given
     * database; the constructor itself issues no SQL, the objects only hold query text and binding
     * logic until a method uses them.
     */
    public UserPlaceDaoImpl(final RoomDatabase __db) {
        this.database = __db;
        // createQuery and the typed bind below must agree: the nth name in the column list
        // receives the value bound at index n, so adding or moving a column means changing both.
        this.userPlaceInsertionAdapter = new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE deletes any existing row that conflicts on a key or unique
                // constraint and writes the new one, so saves act as upserts instead of failing on
                // a conflict.
                return "INSERT OR REPLACE INTO `user_place` (`id`,`name`,`source`,`poiReference`,`labels`,`location_lat`,`location_lon`,`address_floor`,`address_street`,`address_streetNumber`,`address_locality`,`address_adminAreaLevel1`,`address_adminAreaLevel2`,`address_country`,`address_countryCode`,`address_postalCode`,`detection_details_radius`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Object value) {
                // Untyped entry point that casts and delegates; passing anything but a
                // UserPlaceEntity throws ClassCastException.
                bind(stmt, (UserPlaceEntity) value);
            }

            // Every index is bound on each call, NULL included, because SQLite keeps bindings
            // between executions and a value left from an earlier row on a reused statement would
            // otherwise carry over.
            public void bind(SupportSQLiteStatement statement, UserPlaceEntity userPlace) {
                if (userPlace.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, userPlace.getId());
                }
                if (userPlace.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, userPlace.getName());
                }
                // The source goes through toDbString and is bound without a null check, unlike the
                // other text columns; a null source throws from the switch in toDbString.
                final String _tmp = toDbString(userPlace.getSource());
                statement.bindString(3, _tmp);
                // The POI reference is serialized by the lazily fetched mapper; a null result from
                // it stores SQL NULL in column 4.
                final String _tmp_1 = getPoiReferenceMapper().serialize(userPlace.getPoiReference());
                if (_tmp_1 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmp_1);
                }
                // Labels are joined into one string for column 5; that joined text is what the
                // LIKE filter in observeConnectionsByFilter searches.
                final String _tmp_2 = PlaceLabelConverters.joinLabels(userPlace.getLabels());
                if (_tmp_2 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmp_2);
                }
                // Location is required: it is dereferenced with no null check, so an entity
                // without one throws NullPointerException here; latitude and longitude go to
                // double columns 6 and 7.
                final GeoPosition _tmp_3 = userPlace.getLocation();
                statement.bindDouble(6, _tmp_3.getLatitude());
                statement.bindDouble(7, _tmp_3.getLongitude());
                // The nine address parts are flattened into columns 8 to 16; a null Address and an
                // Address whose nine parts are all null produce the same row, and the reads below
                // rebuild both as a null Address.
                final Address _tmp_4 = userPlace.getAddress();
                if (_tmp_4 != null) {
                    if (_tmp_4.getFloor() == null) {
                        statement.bindNull(8);
                    } else {
                        statement.bindString(8, _tmp_4.getFloor());
                    }
                    if (_tmp_4.getStreet() == null) {
                        statement.bindNull(9);
                    } else {
                        statement.bindString(9, _tmp_4.getStreet());
                    }
                    if (_tmp_4.getStreetNumber() == null) {
                        statement.bindNull(10);
                    } else {
                        statement.bindString(10, _tmp_4.getStreetNumber());
                    }
                    if (_tmp_4.getLocality() == null) {
                        statement.bindNull(11);
                    } else {
                        statement.bindString(11, _tmp_4.getLocality());
                    }
                    if (_tmp_4.getAdminAreaLevel1() == null) {
                        statement.bindNull(12);
                    } else {
                        statement.bindString(12, _tmp_4.getAdminAreaLevel1());
                    }
                    if (_tmp_4.getAdminAreaLevel2() == null) {
                        statement.bindNull(13);
                    } else {
                        statement.bindString(13, _tmp_4.getAdminAreaLevel2());
                    }
                    if (_tmp_4.getCountry() == null) {
                        statement.bindNull(14);
                    } else {
                        statement.bindString(14, _tmp_4.getCountry());
                    }
                    if (_tmp_4.getCountryCode() == null) {
                        statement.bindNull(15);
                    } else {
                        statement.bindString(15, _tmp_4.getCountryCode());
                    }
                    if (_tmp_4.getPostalCode() == null) {
                        statement.bindNull(16);
                    } else {
                        statement.bindString(16, _tmp_4.getPostalCode());
                    }
                } else {
                    // No address: every address column is still bound, here to NULL, for the same
                    // reason as the other explicit NULL binds.
                    statement.bindNull(8);
                    statement.bindNull(9);
                    statement.bindNull(10);
                    statement.bindNull(11);
                    statement.bindNull(12);
                    statement.bindNull(13);
                    statement.bindNull(14);
                    statement.bindNull(15);
                    statement.bindNull(16);
                }
                // The radius is bound as a double but read back with getFloat, so it returns at
                // float precision; a missing radius stores NULL and reads back as a null
                // DetectionRadius.
                final DetectionRadius _tmp_5 = userPlace.getDetectionRadius();
                if (_tmp_5 != null) {
                    statement.bindDouble(17, _tmp_5.getRadius());
                } else {
                    statement.bindNull(17);
                }
            }
        };
        // Block rows hold an id, a reason and a timestamp; the id is what the NOT IN subqueries
        // compare against place and state ids.
        this.blockDetailsInsertionAdapter = new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `user_place_block_details` (`id`,`reason`,`timestamp`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Object value) {
                bind(stmt, (UserPlaceBlockDetails) value);
            }

            public void bind(SupportSQLiteStatement statement, UserPlaceBlockDetails userPlaceBlockDetails) {
                if (userPlaceBlockDetails.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, userPlaceBlockDetails.getId());
                }
                if (userPlaceBlockDetails.getReason() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, userPlaceBlockDetails.getReason());
                }
                // The Instant is formatted to text by InstantConverter; a null result binds NULL
                // to column 3.
                final String _tmp = InstantConverter.format(userPlaceBlockDetails.getTimestamp());
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp);
                }
            }
        };
        // State rows carry a score, a presence flag and a timestamp per id, read back by
        // getSection and observeSections.
        this.stateInsertionAdapter = new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `user_place_state` (`id`,`score`,`atUserPlace`,`timestamp`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Object value) {
                bind(stmt, (UserPlaceStateEntity) value);
            }

            public void bind(SupportSQLiteStatement statement, UserPlaceStateEntity userPlaceState) {
                if (userPlaceState.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, userPlaceState.getId());
                }
                // Score is a primitive double and is bound unconditionally.
                statement.bindDouble(2, userPlaceState.getScore());
                // SQLite has no boolean type, so the flag is stored as 1 or 0; the reads treat any
                // nonzero value as true.
                final int _tmp = userPlaceState.isAtUserPlace() ? 1 : 0;
                statement.bindLong(3, _tmp);
                // Same text form as the block timestamp; getSection and observeSections parse it
                // back with InstantConverter.parse.
                final String _tmp_1 = InstantConverter.format(userPlaceState.getTimestamp());
                if (_tmp_1 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmp_1);
                }
            }
        };
        // Each delete has one fixed SQL text, so it is built once here and only rebound per call.
        this.deleteUserPlaceStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM user_place WHERE id = ?";
                return _query;
            }
        };
        // Removes every place row; block and state rows are left as they are.
        this.deleteAllUserPlacesStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM user_place";
                return _query;
            }
        };
        // Removes every state row regardless of id; used by clearSections.
        this.deleteAllStatesStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM user_place_state";
                return _query;
            }
        };
    }

    /**
     * Upserts any number of places as one Completable; nothing is written until subscription, and
     * each subscription writes the whole array again.
     */
    @Override
    public Completable saveConnection(final UserPlaceEntity... _param) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                // The begin, mark-successful, end pattern commits only when every row is written:
                // if one bind throws, setTransactionSuccessful is skipped, endTransaction in the
                // finally rolls back the rows already written, and the error reaches the
                // subscriber.
                database.beginTransaction();
                try {
                    userPlaceInsertionAdapter.i(_param);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return null;
            }
        });
    }

    /**
     * Looks up one place by id, blocked or not; the Maybe succeeds with the place, or completes
     * empty when no row matches, because RxJava treats a null from the callable as empty.
     */
    @Override
    public Maybe<UserPlaceEntity> getConnection(final String id) {
        final String _sql = "SELECT * FROM user_place WHERE id = ?";
        // The query comes from Room's pool with one argument slot and is bound now, at call time,
        // so the id is fixed for every later subscription to the returned Maybe.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null id binds NULL, and id = NULL is never true in SQL, so the Maybe completes empty.
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        // Cursor work is deferred to subscription; the already-bound query is reused on each
        // subscribe.
        return Maybe.fromCallable(new Callable<UserPlaceEntity>() {
            @Override
            public UserPlaceEntity call() {
                // The finally closes the cursor even if a column lookup or a conversion throws.
                final Cursor cursor = DBUtil.query(database, _statement, false);
                try {
                    // Each getColumnIndexOrThrow fails if the SELECT * result lacks that column,
                    // so a table missing any of the 17 columns errors here rather than reading a
                    // wrong index.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(cursor, "source");
                    final int _cursorIndexOfPoiReference = CursorUtil.getColumnIndexOrThrow(cursor, "poiReference");
                    final int _cursorIndexOfLabels = CursorUtil.getColumnIndexOrThrow(cursor, "labels");
                    final int _cursorIndexOfLocationLat = CursorUtil.getColumnIndexOrThrow(cursor, "location_lat");
                    final int _cursorIndexOfLocationLon = CursorUtil.getColumnIndexOrThrow(cursor, "location_lon");
                    final int _cursorIndexOfAddressFloor = CursorUtil.getColumnIndexOrThrow(cursor, "address_floor");
                    final int _cursorIndexOfAddressStreet = CursorUtil.getColumnIndexOrThrow(cursor, "address_street");
                    final int _cursorIndexOfAddressStreetNumber = CursorUtil.getColumnIndexOrThrow(cursor, "address_streetNumber");
                    final int _cursorIndexOfAddressLocality = CursorUtil.getColumnIndexOrThrow(cursor, "address_locality");
                    final int _cursorIndexOfAddressAdminAreaLevel1 = CursorUtil.getColumnIndexOrThrow(cursor, "address_adminAreaLevel1");
                    final int _cursorIndexOfAddressAdminAreaLevel2 = CursorUtil.getColumnIndexOrThrow(cursor, "address_adminAreaLevel2");
                    final int _cursorIndexOfAddressCountry = CursorUtil.getColumnIndexOrThrow(cursor, "address_country");
                    final int _cursorIndexOfAddressCountryCode = CursorUtil.getColumnIndexOrThrow(cursor, "address_countryCode");
                    final int _cursorIndexOfAddressPostalCode = CursorUtil.getColumnIndexOrThrow(cursor, "address_postalCode");
                    final int _cursorIndexOfDetectionRadius = CursorUtil.getColumnIndexOrThrow(cursor, "detection_details_radius");
                    final UserPlaceEntity _result;
                    // Only the first row is read; any further rows are ignored.
                    if (cursor.moveToFirst()) {
                        final String _tmpId;
                        if (cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpName;
                        if (cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = cursor.getString(_cursorIndexOfName);
                        }
                        final SourceKind _tmpSource;
                        final String _tmp;
                        // Source is read without a NULL check and mapped by toSourceKind; an
                        // unknown text is reported there and yields a null source.
                        _tmp = cursor.getString(_cursorIndexOfSource);
                        _tmpSource = UserPlaceDaoImpl.this.toSourceKind(_tmp);
                        final PoiReference _tmpPoiReference;
                        final String _tmp_1;
                        if (cursor.isNull(_cursorIndexOfPoiReference)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = cursor.getString(_cursorIndexOfPoiReference);
                        }
                        // The mapper is called even when the column is NULL, so it receives null
                        // and decides the result itself.
                        _tmpPoiReference = getPoiReferenceMapper().deserialize(_tmp_1);
                        final List<PlaceLabel> _tmpLabels;
                        final String _tmp_2;
                        if (cursor.isNull(_cursorIndexOfLabels)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = cursor.getString(_cursorIndexOfLabels);
                        }
                        // The labels text, possibly null, is split back into a list by
                        // PlaceLabelConverters.parseList.
                        _tmpLabels = PlaceLabelConverters.parseList(_tmp_2);
                        final double _tmpLat;
                        _tmpLat = cursor.getDouble(_cursorIndexOfLocationLat);
                        final double _tmpLon;
                        _tmpLon = cursor.getDouble(_cursorIndexOfLocationLon);
                        // Latitude and longitude are always rebuilt into a GeoPosition, matching
                        // the non-null location the insert requires.
                        final GeoPosition _tmpLocation = new GeoPosition(_tmpLat, _tmpLon);
                        final Address _tmpAddress;
                        // The Address is null only when all nine address columns are NULL; if even
                        // one, say the postal code, holds text, an Address is built with the other
                        // eight parts null.
                        if ((((((((((cursor.isNull(_cursorIndexOfAddressFloor) && cursor.isNull(_cursorIndexOfAddressStreet)) && cursor.isNull(_cursorIndexOfAddressStreetNumber)) && cursor.isNull(_cursorIndexOfAddressLocality)) && cursor.isNull(_cursorIndexOfAddressAdminAreaLevel1)) && cursor.isNull(_cursorIndexOfAddressAdminAreaLevel2)) && cursor.isNull(_cursorIndexOfAddressCountry)) && cursor.isNull(_cursorIndexOfAddressCountryCode)) && cursor.isNull(_cursorIndexOfAddressPostalCode)))) {
                            _tmpAddress = null;
                        } else {
                            final String _tmpFloor;
                            if (cursor.isNull(_cursorIndexOfAddressFloor)) {
                                _tmpFloor = null;
                            } else {
                                _tmpFloor = cursor.getString(_cursorIndexOfAddressFloor);
                            }
                            final String _tmpStreet;
                            if (cursor.isNull(_cursorIndexOfAddressStreet)) {
                                _tmpStreet = null;
                            } else {
                                _tmpStreet = cursor.getString(_cursorIndexOfAddressStreet);
                            }
                            final String _tmpStreetNumber;
                            if (cursor.isNull(_cursorIndexOfAddressStreetNumber)) {
                                _tmpStreetNumber = null;
                            } else {
                                _tmpStreetNumber = cursor.getString(_cursorIndexOfAddressStreetNumber);
                            }
                            final String _tmpLocality;
                            if (cursor.isNull(_cursorIndexOfAddressLocality)) {
                                _tmpLocality = null;
                            } else {
                                _tmpLocality = cursor.getString(_cursorIndexOfAddressLocality);
                            }
                            final String _tmpAdminAreaLevel1;
                            if (cursor.isNull(_cursorIndexOfAddressAdminAreaLevel1)) {
                                _tmpAdminAreaLevel1 = null;
                            } else {
                                _tmpAdminAreaLevel1 = cursor.getString(_cursorIndexOfAddressAdminAreaLevel1);
                            }
                            final String _tmpAdminAreaLevel2;
                            if (cursor.isNull(_cursorIndexOfAddressAdminAreaLevel2)) {
                                _tmpAdminAreaLevel2 = null;
                            } else {
                                _tmpAdminAreaLevel2 = cursor.getString(_cursorIndexOfAddressAdminAreaLevel2);
                            }
                            final String _tmpCountry;
                            if (cursor.isNull(_cursorIndexOfAddressCountry)) {
                                _tmpCountry = null;
                            } else {
                                _tmpCountry = cursor.getString(_cursorIndexOfAddressCountry);
                            }
                            final String _tmpCountryCode;
                            if (cursor.isNull(_cursorIndexOfAddressCountryCode)) {
                                _tmpCountryCode = null;
                            } else {
                                _tmpCountryCode = cursor.getString(_cursorIndexOfAddressCountryCode);
                            }
                            final String _tmpPostalCode;
                            if (cursor.isNull(_cursorIndexOfAddressPostalCode)) {
                                _tmpPostalCode = null;
                            } else {
                                _tmpPostalCode = cursor.getString(_cursorIndexOfAddressPostalCode);
                            }
                            _tmpAddress = new Address(_tmpFloor, _tmpStreet, _tmpStreetNumber, _tmpLocality, _tmpAdminAreaLevel1, _tmpAdminAreaLevel2, _tmpCountry, _tmpCountryCode, _tmpPostalCode);
                        }
                        final DetectionRadius _tmpDetectionRadius;
                        // A NULL radius yields a null DetectionRadius; otherwise the float is
                        // wrapped.
                        if ((!cursor.isNull(_cursorIndexOfDetectionRadius))) {
                            final float _tmpA;
                            _tmpA = cursor.getFloat(_cursorIndexOfDetectionRadius);
                            _tmpDetectionRadius = new DetectionRadius(_tmpA);
                        } else {
                            _tmpDetectionRadius = null;
                        }
                        // Constructor arguments follow their own order, not the column order: id,
                        // location, name, source, address, radius, POI reference, labels.
                        _result = new UserPlaceEntity(_tmpId, _tmpLocation, _tmpName, _tmpSource, _tmpAddress, _tmpDetectionRadius, _tmpPoiReference, _tmpLabels);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    cursor.close();
                }
            }

            // The pooled query is released back to Room only when this callable is finalized, so
            // it stays bound and reusable across every subscription until then.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Deletes the place row with the given id as a Completable; a null id binds NULL, which never
     * matches, so nothing is deleted.
     */
    @Override
    public Completable removeConnection(final String id) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                // The shared statement is acquired inside call, so each subscription rebinds it
                // with this id; the outer finally releases it even if the delete or the
                // transaction throws, letting later acquires reuse it.
                final SupportSQLiteStatement _stmt = deleteUserPlaceStatement.acquire();
                int _argIndex = 1;
                if (id == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, id);
                }
                try {
                    database.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    deleteUserPlaceStatement.release(_stmt);
                }
                return null;
            }
        });
    }

    /**
     * Empties user_place in one transaction; block and state rows stay.
     */
    @Override
    public Completable clearConnections() {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                final SupportSQLiteStatement _stmt = deleteAllUserPlacesStatement.acquire();
                try {
                    database.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    deleteAllUserPlacesStatement.release(_stmt);
                }
                return null;
            }
        });
    }

    /**
     * Upserts block details in one transaction; their ids then drop out of observeConnections,
     * observeConnectionsByFilter and observeSections, but not out of getConnection or getSection.
     */
    @Override
    public Completable saveItems(final UserPlaceBlockDetails... _param) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                database.beginTransaction();
                try {
                    blockDetailsInsertionAdapter.i(_param);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return null;
            }
        });
    }

    /**
     * Upserts a collection of state rows in one transaction; an empty collection commits a
     * transaction with no writes.
     */
    @Override
    public Completable saveSections(final Collection<UserPlaceStateEntity> states) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                database.beginTransaction();
                try {
                    // All rows share one transaction, so a failure on any element rolls back the
                    // ones before it.
                    stateInsertionAdapter.insert(states);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return null;
            }
        });
    }

    /**
     * Deletes from user_place_state the rows whose id is in the given collection; user_place rows
     * are not touched. The SQL is built per call because the IN list needs one placeholder per id.
     */
    @Override
    public Completable removeConnectionsByIds(final Collection<String> ids) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                // The IN clause is assembled per call, opened here and closed by the parenthesis
                // appended after the placeholders.
                final StringBuilder _stringBuilder = StringBuilders.of("DELETE FROM user_place_state WHERE id IN (");
                // A null collection counts as one, matching the single bindNull below; ids of size
                // 3 count 3 and the loop binds indexes 1 to 3, while an empty collection counts 0
                // and binds nothing.
                final int _inputSize = ids == null ? 1 : ids.size();
                cpf.b(_stringBuilder, _inputSize);
                _stringBuilder.append(")");
                final String _sql = _stringBuilder.toString();
                final SupportSQLiteStatement _stmt = database.B(_sql);
                int _argIndex = 1;
                // With null ids the single slot gets NULL, and id IN (NULL) matches no row, so
                // nothing is deleted.
                if (ids == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    // Binding follows the collection's iteration order, one index per element;
                    // null elements bind NULL and match no row.
                    for (final String _item : ids) {
                        if (_item == null) {
                            _stmt.bindNull(_argIndex);
                        } else {
                            _stmt.bindString(_argIndex, _item);
                        }
                        _argIndex++;
                    }
                }
                // Unlike the shared deletes, this statement is made for this call only, since its
                // SQL text depends on the id count.
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return null;
            }
        });
    }

    /**
     * Empties user_place_state in one transaction, using the shared statement with the same
     * acquire and release bracket as clearConnections.
     */
    @Override
    public Completable clearSections() {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                final SupportSQLiteStatement _stmt = deleteAllStatesStatement.acquire();
                try {
                    database.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    deleteAllStatesStatement.release(_stmt);
                }
                return null;
            }
        });
    }

    /**
     * Reads one state row by id, including ids that have block details; the Maybe completes empty
     * when no row matches or the id is null.
     */
    @Override
    public Maybe<UserPlaceStateEntity> getSection(final String id) {
        final String _sql = "SELECT * FROM user_place_state WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        return Maybe.fromCallable(new Callable<UserPlaceStateEntity>() {
            @Override
            public UserPlaceStateEntity call() {
                final Cursor cursor = DBUtil.query(database, _statement, false);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(cursor, "score");
                    final int _cursorIndexOfAtUserPlace = CursorUtil.getColumnIndexOrThrow(cursor, "atUserPlace");
                    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
                    final UserPlaceStateEntity _result;
                    // Only the first row is used; with no row the result stays null and the Maybe
                    // completes empty.
                    if (cursor.moveToFirst()) {
                        final String _tmpId;
                        if (cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = cursor.getString(_cursorIndexOfId);
                        }
                        final double _tmpScore;
                        _tmpScore = cursor.getDouble(_cursorIndexOfScore);
                        final boolean _tmpAtUserPlace;
                        final int _tmp;
                        // The stored 1 or 0 becomes a boolean; 0 is false, anything else true.
                        _tmp = cursor.getInt(_cursorIndexOfAtUserPlace);
                        _tmpAtUserPlace = _tmp != 0;
                        final Instant _tmpTimestamp;
                        final String _tmp_1;
                        if (cursor.isNull(_cursorIndexOfTimestamp)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = cursor.getString(_cursorIndexOfTimestamp);
                        }
                        // A NULL timestamp passes null to InstantConverter.parse, which decides
                        // the resulting Instant.
                        _tmpTimestamp = InstantConverter.parse(_tmp_1);
                        _result = new UserPlaceStateEntity(_tmpId, _tmpScore, _tmpAtUserPlace, _tmpTimestamp);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    cursor.close();
                }
            }

            // Same lifetime rule as getConnection: the bound query is released only when this
            // callable is finalized.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Streams the state rows whose id has no block details, mapping each row to a
     * UserPlaceStateEntity.
     */
    @Override
    public Flowable<List<UserPlaceStateEntity>> observeSections() {
        // Columns are selected in a fixed order with aliases, and the hard-coded cursor indexes 0
        // to 3 below depend on it; reordering the SELECT means changing those indexes too.
        final String _sql = "SELECT `user_place_state`.`id` AS `id`, `user_place_state`.`score` AS `score`, `user_place_state`.`atUserPlace` AS `atUserPlace`, `user_place_state`.`timestamp` AS `timestamp` FROM user_place_state WHERE id NOT IN (SELECT id FROM user_place_block_details)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The table names match the two tables the SQL reads, including the block table used only
        // inside the subquery.
        return ModelUtils.createFlowable(database, new String[] {"user_place_state","user_place_block_details"}, new Callable<List<UserPlaceStateEntity>>() {
            @Override
            public List<UserPlaceStateEntity> call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false);
                try {
                    final int _cursorIndexOfId = 0;
                    final int _cursorIndexOfScore = 1;
                    final int _cursorIndexOfAtUserPlace = 2;
                    final int _cursorIndexOfTimestamp = 3;
                    // getCount sizes the list up front; the loop then adds one entity per row, in
                    // cursor order, and an empty result gives an empty list.
                    final List<UserPlaceStateEntity> _result = new ArrayList<UserPlaceStateEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final UserPlaceStateEntity _item;
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final double _tmpScore;
                        _tmpScore = _cursor.getDouble(_cursorIndexOfScore);
                        final boolean _tmpAtUserPlace;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfAtUserPlace);
                        _tmpAtUserPlace = _tmp != 0;
                        final Instant _tmpTimestamp;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfTimestamp);
                        }
                        _tmpTimestamp = InstantConverter.parse(_tmp_1);
                        _item = new UserPlaceStateEntity(_tmpId, _tmpScore, _tmpAtUserPlace, _tmpTimestamp);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Releases the pooled query once this callable is finalized, not after each run.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns, as a Single, the places whose labels text contains the formatted filter and whose
     * id has no block details.
     */
    @Override
    public Single<List<UserPlaceEntity>> observeConnectionsByFilter(final PlaceLabel filter) {
        // LIKE with % on both sides is a substring test on the joined labels text, not a
        // comparison of whole labels. A NULL filter makes the whole pattern NULL, the WHERE is
        // then never true, and the list is empty.
        final String _sql = "SELECT * FROM user_place WHERE labels LIKE \'%\' || ? || \'%\' AND id NOT IN (SELECT id FROM user_place_block_details)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The filter is formatted once, at call time, and the bound query is reused for each run
        // of the callable.
        final String _tmp = PlaceLabelConverters.formatOrNull(filter);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _tmp);
        }
        return ModelUtils.fromCallableSingle(new Callable<List<UserPlaceEntity>>() {
            @Override
            public List<UserPlaceEntity> call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
                    final int _cursorIndexOfPoiReference = CursorUtil.getColumnIndexOrThrow(_cursor, "poiReference");
                    final int _cursorIndexOfLabels = CursorUtil.getColumnIndexOrThrow(_cursor, "labels");
                    final int _cursorIndexOfLocationLat = CursorUtil.getColumnIndexOrThrow(_cursor, "location_lat");
                    final int _cursorIndexOfLocationLon = CursorUtil.getColumnIndexOrThrow(_cursor, "location_lon");
                    final int _cursorIndexOfAddressFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "address_floor");
                    final int _cursorIndexOfAddressStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "address_street");
                    final int _cursorIndexOfAddressStreetNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "address_streetNumber");
                    final int _cursorIndexOfAddressLocality = CursorUtil.getColumnIndexOrThrow(_cursor, "address_locality");
                    final int _cursorIndexOfAddressAdminAreaLevel1 = CursorUtil.getColumnIndexOrThrow(_cursor, "address_adminAreaLevel1");
                    final int _cursorIndexOfAddressAdminAreaLevel2 = CursorUtil.getColumnIndexOrThrow(_cursor, "address_adminAreaLevel2");
                    final int _cursorIndexOfAddressCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "address_country");
                    final int _cursorIndexOfAddressCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "address_countryCode");
                    final int _cursorIndexOfAddressPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "address_postalCode");
                    final int _cursorIndexOfDetectionRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "detection_details_radius");
                    // This read finds columns by name, so the SELECT * column order does not
                    // matter here, unlike the fixed indexes in observeConnections.
                    final List<UserPlaceEntity> _result = new ArrayList<UserPlaceEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final UserPlaceEntity _item;
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final SourceKind _tmpSource;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfSource);
                        _tmpSource = UserPlaceDaoImpl.this.toSourceKind(_tmp_1);
                        final PoiReference _tmpPoiReference;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfPoiReference)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfPoiReference);
                        }
                        _tmpPoiReference = getPoiReferenceMapper().deserialize(_tmp_2);
                        final List<PlaceLabel> _tmpLabels;
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfLabels)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfLabels);
                        }
                        _tmpLabels = PlaceLabelConverters.parseList(_tmp_3);
                        final double _tmpLat;
                        _tmpLat = _cursor.getDouble(_cursorIndexOfLocationLat);
                        final double _tmpLon;
                        _tmpLon = _cursor.getDouble(_cursorIndexOfLocationLon);
                        final GeoPosition _tmpLocation = new GeoPosition(_tmpLat, _tmpLon);
                        final Address _tmpAddress;
                        // Same all-NULL rule as in getConnection: nine NULL address columns give a
                        // null Address, one non-NULL column gives an Address.
                        if ((((((((((_cursor.isNull(_cursorIndexOfAddressFloor) && _cursor.isNull(_cursorIndexOfAddressStreet)) && _cursor.isNull(_cursorIndexOfAddressStreetNumber)) && _cursor.isNull(_cursorIndexOfAddressLocality)) && _cursor.isNull(_cursorIndexOfAddressAdminAreaLevel1)) && _cursor.isNull(_cursorIndexOfAddressAdminAreaLevel2)) && _cursor.isNull(_cursorIndexOfAddressCountry)) && _cursor.isNull(_cursorIndexOfAddressCountryCode)) && _cursor.isNull(_cursorIndexOfAddressPostalCode)))) {
                            _tmpAddress = null;
                        } else {
                            final String _tmpFloor;
                            if (_cursor.isNull(_cursorIndexOfAddressFloor)) {
                                _tmpFloor = null;
                            } else {
                                _tmpFloor = _cursor.getString(_cursorIndexOfAddressFloor);
                            }
                            final String _tmpStreet;
                            if (_cursor.isNull(_cursorIndexOfAddressStreet)) {
                                _tmpStreet = null;
                            } else {
                                _tmpStreet = _cursor.getString(_cursorIndexOfAddressStreet);
                            }
                            final String _tmpStreetNumber;
                            if (_cursor.isNull(_cursorIndexOfAddressStreetNumber)) {
                                _tmpStreetNumber = null;
                            } else {
                                _tmpStreetNumber = _cursor.getString(_cursorIndexOfAddressStreetNumber);
                            }
                            final String _tmpLocality;
                            if (_cursor.isNull(_cursorIndexOfAddressLocality)) {
                                _tmpLocality = null;
                            } else {
                                _tmpLocality = _cursor.getString(_cursorIndexOfAddressLocality);
                            }
                            final String _tmpAdminAreaLevel1;
                            if (_cursor.isNull(_cursorIndexOfAddressAdminAreaLevel1)) {
                                _tmpAdminAreaLevel1 = null;
                            } else {
                                _tmpAdminAreaLevel1 = _cursor.getString(_cursorIndexOfAddressAdminAreaLevel1);
                            }
                            final String _tmpAdminAreaLevel2;
                            if (_cursor.isNull(_cursorIndexOfAddressAdminAreaLevel2)) {
                                _tmpAdminAreaLevel2 = null;
                            } else {
                                _tmpAdminAreaLevel2 = _cursor.getString(_cursorIndexOfAddressAdminAreaLevel2);
                            }
                            final String _tmpCountry;
                            if (_cursor.isNull(_cursorIndexOfAddressCountry)) {
                                _tmpCountry = null;
                            } else {
                                _tmpCountry = _cursor.getString(_cursorIndexOfAddressCountry);
                            }
                            final String _tmpCountryCode;
                            if (_cursor.isNull(_cursorIndexOfAddressCountryCode)) {
                                _tmpCountryCode = null;
                            } else {
                                _tmpCountryCode = _cursor.getString(_cursorIndexOfAddressCountryCode);
                            }
                            final String _tmpPostalCode;
                            if (_cursor.isNull(_cursorIndexOfAddressPostalCode)) {
                                _tmpPostalCode = null;
                            } else {
                                _tmpPostalCode = _cursor.getString(_cursorIndexOfAddressPostalCode);
                            }
                            _tmpAddress = new Address(_tmpFloor, _tmpStreet, _tmpStreetNumber, _tmpLocality, _tmpAdminAreaLevel1, _tmpAdminAreaLevel2, _tmpCountry, _tmpCountryCode, _tmpPostalCode);
                        }
                        final DetectionRadius _tmpDetectionRadius;
                        if ((!_cursor.isNull(_cursorIndexOfDetectionRadius))) {
                            final float _tmpA;
                            _tmpA = _cursor.getFloat(_cursorIndexOfDetectionRadius);
                            _tmpDetectionRadius = new DetectionRadius(_tmpA);
                        } else {
                            _tmpDetectionRadius = null;
                        }
                        _item = new UserPlaceEntity(_tmpId, _tmpLocation, _tmpName, _tmpSource, _tmpAddress, _tmpDetectionRadius, _tmpPoiReference, _tmpLabels);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // As in the other reads, the pooled query is released only when this callable is
            // finalized.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Streams every place whose id has no block details, rebuilding each row into a
     * UserPlaceEntity.
     */
    @Override
    public Flowable<List<UserPlaceEntity>> observeConnections() {
        // The explicit column list puts the location, address and radius columns first and id,
        // name, source, POI reference and labels last; the fixed indexes 0 to 16 below follow that
        // order exactly.
        final String _sql = "SELECT `location_lat`, `location_lon`, `address_floor`, `address_street`, `address_streetNumber`, `address_locality`, `address_adminAreaLevel1`, `address_adminAreaLevel2`, `address_country`, `address_countryCode`, `address_postalCode`, `detection_details_radius`, `user_place`.`id` AS `id`, `user_place`.`name` AS `name`, `user_place`.`source` AS `source`, `user_place`.`poiReference` AS `poiReference`, `user_place`.`labels` AS `labels` FROM user_place WHERE id NOT IN (SELECT id FROM user_place_block_details)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The table names match the place table and the block table read by the subquery.
        return ModelUtils.createFlowable(database, new String[] {"user_place","user_place_block_details"}, new Callable<List<UserPlaceEntity>>() {
            @Override
            public List<UserPlaceEntity> call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false);
                try {
                    // Some index names differ from their columns: index 5 reads address_locality
                    // and index 8 reads address_country; go by the SELECT order, not by the names.
                    final int _cursorIndexOfLatitude = 0;
                    final int _cursorIndexOfLongitude = 1;
                    final int _cursorIndexOfFloor = 2;
                    final int _cursorIndexOfStreetName = 3;
                    final int _cursorIndexOfStreetNumber = 4;
                    final int _cursorIndexOfCity = 5;
                    final int _cursorIndexOfAdminAreaLevel1 = 6;
                    final int _cursorIndexOfAdminAreaLevel2 = 7;
                    final int _cursorIndexOfCountryName = 8;
                    final int _cursorIndexOfCountryCode = 9;
                    final int _cursorIndexOfPostalCode = 10;
                    final int _cursorIndexOfRadius = 11;
                    final int _cursorIndexOfId = 12;
                    final int _cursorIndexOfName = 13;
                    final int _cursorIndexOfSource = 14;
                    final int _cursorIndexOfPoiReference = 15;
                    final int _cursorIndexOfLabels = 16;
                    final List<UserPlaceEntity> _result = new ArrayList<UserPlaceEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final UserPlaceEntity _item;
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final SourceKind _tmpSource;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfSource);
                        _tmpSource = UserPlaceDaoImpl.this.toSourceKind(_tmp);
                        final PoiReference _tmpPoiReference;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfPoiReference)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfPoiReference);
                        }
                        _tmpPoiReference = getPoiReferenceMapper().deserialize(_tmp_1);
                        final List<PlaceLabel> _tmpLabels;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfLabels)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfLabels);
                        }
                        _tmpLabels = PlaceLabelConverters.parseList(_tmp_2);
                        final double _tmpLat;
                        _tmpLat = _cursor.getDouble(_cursorIndexOfLatitude);
                        final double _tmpLon;
                        _tmpLon = _cursor.getDouble(_cursorIndexOfLongitude);
                        final GeoPosition _tmpLocation = new GeoPosition(_tmpLat, _tmpLon);
                        final Address _tmpAddress;
                        // Same all-NULL rule as in getConnection, applied through the fixed
                        // indexes 2 to 10.
                        if ((((((((((_cursor.isNull(_cursorIndexOfFloor) && _cursor.isNull(_cursorIndexOfStreetName)) && _cursor.isNull(_cursorIndexOfStreetNumber)) && _cursor.isNull(_cursorIndexOfCity)) && _cursor.isNull(_cursorIndexOfAdminAreaLevel1)) && _cursor.isNull(_cursorIndexOfAdminAreaLevel2)) && _cursor.isNull(_cursorIndexOfCountryName)) && _cursor.isNull(_cursorIndexOfCountryCode)) && _cursor.isNull(_cursorIndexOfPostalCode)))) {
                            _tmpAddress = null;
                        } else {
                            final String _tmpFloor;
                            if (_cursor.isNull(_cursorIndexOfFloor)) {
                                _tmpFloor = null;
                            } else {
                                _tmpFloor = _cursor.getString(_cursorIndexOfFloor);
                            }
                            final String _tmpStreet;
                            if (_cursor.isNull(_cursorIndexOfStreetName)) {
                                _tmpStreet = null;
                            } else {
                                _tmpStreet = _cursor.getString(_cursorIndexOfStreetName);
                            }
                            final String _tmpStreetNumber;
                            if (_cursor.isNull(_cursorIndexOfStreetNumber)) {
                                _tmpStreetNumber = null;
                            } else {
                                _tmpStreetNumber = _cursor.getString(_cursorIndexOfStreetNumber);
                            }
                            final String _tmpLocality;
                            if (_cursor.isNull(_cursorIndexOfCity)) {
                                _tmpLocality = null;
                            } else {
                                _tmpLocality = _cursor.getString(_cursorIndexOfCity);
                            }
                            final String _tmpAdminAreaLevel1;
                            if (_cursor.isNull(_cursorIndexOfAdminAreaLevel1)) {
                                _tmpAdminAreaLevel1 = null;
                            } else {
                                _tmpAdminAreaLevel1 = _cursor.getString(_cursorIndexOfAdminAreaLevel1);
                            }
                            final String _tmpAdminAreaLevel2;
                            if (_cursor.isNull(_cursorIndexOfAdminAreaLevel2)) {
                                _tmpAdminAreaLevel2 = null;
                            } else {
                                _tmpAdminAreaLevel2 = _cursor.getString(_cursorIndexOfAdminAreaLevel2);
                            }
                            final String _tmpCountry;
                            if (_cursor.isNull(_cursorIndexOfCountryName)) {
                                _tmpCountry = null;
                            } else {
                                _tmpCountry = _cursor.getString(_cursorIndexOfCountryName);
                            }
                            final String _tmpCountryCode;
                            if (_cursor.isNull(_cursorIndexOfCountryCode)) {
                                _tmpCountryCode = null;
                            } else {
                                _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
                            }
                            final String _tmpPostalCode;
                            if (_cursor.isNull(_cursorIndexOfPostalCode)) {
                                _tmpPostalCode = null;
                            } else {
                                _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
                            }
                            _tmpAddress = new Address(_tmpFloor, _tmpStreet, _tmpStreetNumber, _tmpLocality, _tmpAdminAreaLevel1, _tmpAdminAreaLevel2, _tmpCountry, _tmpCountryCode, _tmpPostalCode);
                        }
                        final DetectionRadius _tmpDetectionRadius;
                        // Index 11 is detection_details_radius; NULL there gives a null
                        // DetectionRadius.
                        if ((!_cursor.isNull(_cursorIndexOfRadius))) {
                            final float _tmpRadius;
                            _tmpRadius = _cursor.getFloat(_cursorIndexOfRadius);
                            _tmpDetectionRadius = new DetectionRadius(_tmpRadius);
                        } else {
                            _tmpDetectionRadius = null;
                        }
                        _item = new UserPlaceEntity(_tmpId, _tmpLocation, _tmpName, _tmpSource, _tmpAddress, _tmpDetectionRadius, _tmpPoiReference, _tmpLabels);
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

    /**
     * Maps a SourceKind to the exact text stored in the source column; these strings must stay
     * equal to the case labels in toSourceKind or stored rows stop reading back. A null value
     * throws NullPointerException from the switch, and any other constant is reported and, if the
     * report returns, yields null.
     */
    private String toDbString(final SourceKind _value) {
        switch (_value) {
            case USER: {
                return "USER";
            }
            case SYSTEM: {
                return "SYSTEM";
            }
            default: {
                ValueErrorReporter.report(_value, "Can't convert enum to string, unknown enum value: ");
                return null;
            }
        }
    }

    /**
     * Reverse of toDbString: only the exact, case-sensitive texts USER and SYSTEM map to
     * constants, so the text user is reported as unknown and, if the report returns, null is
     * returned. A null string throws NullPointerException from the string switch.
     */
    private SourceKind toSourceKind(final String _value) {
        switch (_value) {
            case "USER": {
                return SourceKind.USER;
            }
            case "SYSTEM": {
                return SourceKind.SYSTEM;
            }
            default: {
                ErrorReporter2.reportUnexpected(_value, "Can't convert value to enum, unknown value: ");
                return null;
            }
        }
    }

    /**
     * Fetches the converter instance from the database on first use and caches it; the method is
     * synchronized, so the field is read and written only under the instance lock and concurrent
     * callers share one fetch.
     */
    private synchronized PoiReferenceJsonMapper getPoiReferenceMapper() {
        if (poiReferenceMapper == null) {
            poiReferenceMapper = database.getTypeConverter(PoiReferenceJsonMapper.class);
        }
        return poiReferenceMapper;
    }

    /**
     * Returns a one-element list holding the mapper class that getPoiReferenceMapper requests from
     * the database; Arrays.asList makes it fixed-size, so adding to it throws
     * UnsupportedOperationException.
     */
    public static List<Class<?>> getEntityClasses() {
        return Arrays.<Class<?>>asList(
                PoiReferenceJsonMapper.class);
    }
}
