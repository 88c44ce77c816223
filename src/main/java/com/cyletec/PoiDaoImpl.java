/*
 * Implements TransitDataSource on a Room database with two tables: poi_region rows of (geohash,
 * etag, validUntil) and poi rows holding place records. Writes go through reused
 * SharedSQLiteStatements or an upsertion adapter, and each write runs inside its own transaction.
 * Reads build RoomSQLiteQuery objects bound at call time and map cursors back to Credentials or
 * PlaceDetails. Each overridden operation is wrapped in a deferred RxJava Completable, Maybe or
 * Single, so no SQL runs until subscription. Enum columns are stored as their constant names
 * through private switch converters, and the transit-mode set is stored through the shared
 * ObjectAdapter.
 */
package com.cyletec;

import androidx.room.RoomDatabase;
import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyletec.model.domain.place.GeoPosition;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Maybe;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

public final class PoiDaoImpl implements TransitDataSource {
    /**
     * Room database that every statement and query is issued against; it also supplies the
     * transactions each write runs in.
     */
    private final RoomDatabase database;

    /**
     * Converts the transit-mode set to and from the single string kept in the poi transitModes
     * column; one instance serves both write adapters and both readers.
     */
    private final ObjectAdapter typeConverters = new ObjectAdapter();

    /**
     * Each shared statement is compiled from its createQuery text and reused; callers acquire it,
     * bind, execute and release it in a finally block. This one backs insertDepartures.
     */
    private final SharedSQLiteStatement insertIgnoreRegionStatement;

    /**
     * OR REPLACE variant of the region insert, used by deleteDepartures.
     */
    private final SharedSQLiteStatement insertReplaceRegionStatement;

    /**
     * Used by removeDepartures; changes only rows that already exist.
     */
    private final SharedSQLiteStatement updateRegionStatement;

    /**
     * Used by loadAll; takes no parameters.
     */
    private final SharedSQLiteStatement deleteAllRegionsStatement;

    /**
     * Used by loadById; binds a single geohash.
     */
    private final SharedSQLiteStatement deleteRegionStatement;

    /**
     * Pairs an insert adapter with an update adapter for poi rows; saveAll writes through it.
     */
    private final EntityUpsertionAdapter poiUpsertionAdapter;

    /**
     * The anonymous subclasses only supply SQL text through createQuery; Room compiles it when a
     * statement is first acquired.
     */
    public PoiDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertIgnoreRegionStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // With OR IGNORE, an insert that would break a uniqueness constraint is dropped
                // without error, so an existing region keeps its etag and validUntil.
                final String query = "INSERT OR IGNORE INTO poi_region (geohash, etag, validUntil) VALUES (?, ?, ?)";
                return query;
            }
        };
        this.insertReplaceRegionStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // With OR REPLACE, the conflicting existing row is deleted and this one is written
                // in its place.
                final String query = "INSERT OR REPLACE INTO poi_region (geohash, etag, validUntil) VALUES (?, ?, ?)";
                return query;
            }
        };
        this.updateRegionStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Parameter order is etag, validUntil, then geohash; removeDepartures binds in
                // that order.
                final String query = "UPDATE poi_region SET etag = ?, validUntil = ? WHERE geohash = ?";
                return query;
            }
        };
        this.deleteAllRegionsStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String query = "DELETE FROM poi_region";
                return query;
            }
        };
        this.deleteRegionStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String query = "DELETE FROM poi_region WHERE geohash = ?";
                return query;
            }
        };
        // Room's upsert tries the INSERT for each entity and, when it fails on a unique
        // constraint, runs the UPDATE keyed by id instead.
        this.poiUpsertionAdapter = new EntityUpsertionAdapter<PlaceDetails>(new EntityInsertionAdapter<PlaceDetails>(database) {
            @Override
            public String createQuery() {
              return "INSERT INTO `poi` (`geohash`,`id`,`sourceName`,`sourceId`,`type`,`name`,`stopRank`,`stopType`,`accessibility`,`transitModes`,`lat`,`lon`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }
            @Override
            public void bind(SupportSQLiteStatement statement, PlaceDetails value) {
              bindEntity(statement, value);
            }

            // Placeholders follow the column list order. Position 1 (geohash) takes getName, 3
            // (sourceName) takes getType, 4 (sourceId) takes getDescription, 6 (name) takes
            // getImageUrl and 7 (stopRank) takes getRadius. Nullable strings bind SQL NULL. The
            // three enums and the position are bound without a null check.
            public void bindEntity(SupportSQLiteStatement statement, PlaceDetails value) {
              if (value.getName() == null) {
                statement.bindNull(1);
              } else {
                statement.bindString(1, value.getName());
              }

              if (value.getId() == null) {
                statement.bindNull(2);
              } else {
                statement.bindString(2, value.getId());
              }

              if (value.getType() == null) {
                statement.bindNull(3);
              } else {
                statement.bindString(3, value.getType());
              }

              if (value.getDescription() == null) {
                statement.bindNull(4);
              } else {
                statement.bindString(4, value.getDescription());
              }

              // The enum converter is called directly, so a null category throws
              // NullPointerException from its switch before anything is written.
              statement.bindString(5, placeTypeToString(value.getCategory()));

              if (value.getImageUrl() == null) {
                statement.bindNull(6);
              } else {
                statement.bindString(6, value.getImageUrl());
              }

              statement.bindDouble(7, value.getRadius());

              statement.bindString(8, stopTypeToString(value.getStatus()));

              statement.bindString(9, accessibilityToString(value.getMetadata()));

              // The serialized set goes to transitModes; a null string from the converter is
              // stored as NULL.
              String tmp = typeConverters.serialize(value.getObservers());
              if (tmp == null) {
                statement.bindNull(10);
              } else {
                statement.bindString(10, tmp);
              }

              // getPosition is dereferenced without a check, so a PlaceDetails without a position
              // cannot be written.
              GeoPosition _tmpPosition = value.getPosition();
              statement.bindDouble(11, _tmpPosition.getLatitude());
              statement.bindDouble(12, _tmpPosition.getLongitude());
            }
          }, new EntityDeletionOrUpdateAdapter<PlaceDetails>(database) {
            @Override
            public String createQuery() {
              return "UPDATE `poi` SET `geohash` = ?,`id` = ?,`sourceName` = ?,`sourceId` = ?,`type` = ?,`name` = ?,`stopRank` = ?,`stopType` = ?,`accessibility` = ?,`transitModes` = ?,`lat` = ?,`lon` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PlaceDetails value) {
              bindEntity(statement, value);
            }

            // Binds the same twelve values as the insert adapter, then binds getId again as the
            // thirteenth parameter for the WHERE id = ? clause.
            public void bindEntity(SupportSQLiteStatement statement, PlaceDetails value) {
              if (value.getName() == null) {
                statement.bindNull(1);
              } else {
                statement.bindString(1, value.getName());
              }

              if (value.getId() == null) {
                statement.bindNull(2);
              } else {
                statement.bindString(2, value.getId());
              }

              if (value.getType() == null) {
                statement.bindNull(3);
              } else {
                statement.bindString(3, value.getType());
              }

              if (value.getDescription() == null) {
                statement.bindNull(4);
              } else {
                statement.bindString(4, value.getDescription());
              }

              statement.bindString(5, placeTypeToString(value.getCategory()));

              if (value.getImageUrl() == null) {
                statement.bindNull(6);
              } else {
                statement.bindString(6, value.getImageUrl());
              }

              statement.bindDouble(7, value.getRadius());

              statement.bindString(8, stopTypeToString(value.getStatus()));

              statement.bindString(9, accessibilityToString(value.getMetadata()));

              String tmp = typeConverters.serialize(value.getObservers());
              if (tmp == null) {
                statement.bindNull(10);
              } else {
                statement.bindString(10, tmp);
              }

              GeoPosition _tmpPosition = value.getPosition();
              statement.bindDouble(11, _tmpPosition.getLatitude());
              statement.bindDouble(12, _tmpPosition.getLongitude());

              // Because the key repeats the id bound at position 2, the update rewrites a row's id
              // column to the value it already has.
              if (value.getId() == null) {
                statement.bindNull(13);
              } else {
                statement.bindString(13, value.getId());
              }
            }
          }
        );
    }

  /**
   * Inverse of placeTypeToString, matching the exact stored constant names. An unknown string is
   * logged and mapped to null. A null argument throws NullPointerException from the string switch,
   * and readers pass cursor strings here without a NULL check.
   */
  private PlaceType2 stringToPlaceType(final String value) {
    switch (value) {
      case "MOBILITY_STATION":
        return PlaceType2.MOBILITY_STATION;
      case "MOBILITY_SERVICE_POINT":
        return PlaceType2.MOBILITY_SERVICE_POINT;
      case "USER_PLACE":
        return PlaceType2.USER_PLACE;
      case "PUBLIC_SPACE":
        return PlaceType2.PUBLIC_SPACE;
      case "POI":
        return PlaceType2.POI;
      case "STOP":
        return PlaceType2.STOP;
      case "PLACE":
        return PlaceType2.PLACE;
      case "BUSINESS_LOCATION":
        return PlaceType2.BUSINESS_LOCATION;
      case "SHARED_VEHICLE_LOCATION":
        return PlaceType2.SHARED_VEHICLE_LOCATION;
      case "CAR_PARK":
        return PlaceType2.CAR_PARK;
      default:
        Logger2.log("Can't convert value to enum, unknown value: " + value);
        return null;
    }
  }

  /**
   * Same contract for stopType values: the six listed names map to StationType, any other string
   * is logged and gives null, and null throws.
   */
  private StationType stringToStopType(final String value) {
    switch (value) {
      case "BOARDING_AREA":
        return StationType.BOARDING_AREA;
      case "PARENT":
        return StationType.PARENT;
      case "PLATFORM":
        return StationType.PLATFORM;
      case "STANDALONE":
        return StationType.STANDALONE;
      case "GENERIC":
        return StationType.GENERIC;
      case "ENTRANCE_EXIT":
        return StationType.ENTRANCE_EXIT;
      default:
        Logger2.log("Can't convert value to enum, unknown value: " + value);
        return null;
    }
  }

  /**
   * Same contract for accessibility values: the four listed names map to Accessibility, any other
   * string is logged and gives null, and null throws.
   */
  private Accessibility stringToAccessibility(final String value) {
    switch (value) {
      case "PARTIALLY_ACCESSIBLE":
        return Accessibility.PARTIALLY_ACCESSIBLE;
      case "ACCESSIBLE":
        return Accessibility.ACCESSIBLE;
      case "NO_INFORMATION":
        return Accessibility.NO_INFORMATION;
      case "INACCESSIBLE":
        return Accessibility.INACCESSIBLE;
      default:
        Logger2.log("Can't convert value to enum, unknown value: " + value);
        return null;
    }
  }

  /**
   * Writes the constant's name for the accessibility column. The default branch is reached only by
   * a constant not listed here; it reports through ConversionErrors and returns null. A null
   * argument throws NullPointerException.
   */
  private String accessibilityToString(final Accessibility _value) {
    switch (_value) {
      case NO_INFORMATION:
        return "NO_INFORMATION";
      case INACCESSIBLE:
        return "INACCESSIBLE";
      case ACCESSIBLE:
        return "ACCESSIBLE";
      case PARTIALLY_ACCESSIBLE:
        return "PARTIALLY_ACCESSIBLE";
      default:
        ConversionErrors.report(_value, "Can't convert enum to string, unknown enum value: ");
        return null;
    }
  }

  /**
   * Name mapping for the poi type column, covering each of the ten constants the reader accepts
   * back; it fails the same way as accessibilityToString.
   */
  private String placeTypeToString(final PlaceType2 _value) {
    switch (_value) {
      case PLACE:
        return "PLACE";
      case USER_PLACE:
        return "USER_PLACE";
      case POI:
        return "POI";
      case BUSINESS_LOCATION:
        return "BUSINESS_LOCATION";
      case MOBILITY_SERVICE_POINT:
        return "MOBILITY_SERVICE_POINT";
      case MOBILITY_STATION:
        return "MOBILITY_STATION";
      case PUBLIC_SPACE:
        return "PUBLIC_SPACE";
      case SHARED_VEHICLE_LOCATION:
        return "SHARED_VEHICLE_LOCATION";
      case CAR_PARK:
        return "CAR_PARK";
      case STOP:
        return "STOP";
      default:
        ConversionErrors.report(_value, "Can't convert enum to string, unknown enum value: ");
        return null;
    }
  }

  /**
   * Name mapping for the stopType column, mirroring stringToStopType's six names.
   */
  private String stopTypeToString(final StationType _value) {
    switch (_value) {
      case STANDALONE:
        return "STANDALONE";
      case PLATFORM:
        return "PLATFORM";
      case PARENT:
        return "PARENT";
      case ENTRANCE_EXIT:
        return "ENTRANCE_EXIT";
      case GENERIC:
        return "GENERIC";
      case BOARDING_AREA:
        return "BOARDING_AREA";
      default:
        ConversionErrors.report(_value, "Can't convert enum to string, unknown enum value: ");
        return null;
    }
  }

  /**
   * Deletes the poi_region row whose geohash equals id; poi rows are untouched. The delete runs
   * once per subscription.
   */
  @Override
  public Completable loadById(final String id) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() {
        // Binding happens inside call, so each subscription acquires, binds and releases the
        // shared statement on its own.
        final SupportSQLiteStatement _stmt = deleteRegionStatement.acquire();
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        // The outer finally releases the statement even when the transaction throws. Without it
        // the shared statement would stay marked in use, and later callers would compile a fresh
        // one each time.
        try {
          database.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            // endTransaction commits only if this line was reached; an exception from the delete
            // skips it and the change is rolled back.
            database.setTransactionSuccessful();
          } finally {
            database.endTransaction();
          }
        } finally {
          deleteRegionStatement.release(_stmt);
        }
        return null;
      }
    });
  }

  /**
   * Upserts the whole list in one transaction: either every entity is inserted or updated, or, on
   * an exception, none of the changes are kept. An empty list commits an empty transaction.
   */
  @Override
  public Completable saveAll(final List<PlaceDetails> departures) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() {
        database.beginTransaction();
        try {
          poiUpsertionAdapter.upsert(departures);
          database.setTransactionSuccessful();
          return null;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  /**
   * Updates etag and validUntil of the existing poi_region row whose geohash is stopId. No row is
   * created when none matches, unlike insertDepartures and deleteDepartures.
   */
  @Override
  public Completable removeDepartures(final String stopId, final String etag,
      final Instant validUntil) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() {
        // Parameters are bound in SQL order (etag, validUntil, then the WHERE geohash), not in the
        // method's argument order.
        final SupportSQLiteStatement _stmt = updateRegionStatement.acquire();
        int _argIndex = 1;
        if (etag == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, etag);
        }
        _argIndex = 2;
        // validUntil is stored as the text from InstantConverter; a null result binds NULL, and
        // observeStop reads it back through toInstant.
        final String _tmp = InstantConverter.fromInstant(validUntil);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp);
        }
        _argIndex = 3;
        if (stopId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, stopId);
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
          updateRegionStatement.release(_stmt);
        }
        return null;
      }
    });
  }

  /**
   * Clears every poi_region row in one transaction. The poi table is not touched, so isCached
   * reports false afterwards while findByName still returns stored places.
   */
  @Override
  public Completable loadAll() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() {
        final SupportSQLiteStatement _stmt = deleteAllRegionsStatement.acquire();
        try {
          database.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
          } finally {
            database.endTransaction();
          }
        } finally {
          deleteAllRegionsStatement.release(_stmt);
        }
        return null;
      }
    });
  }

  /**
   * Looks up the poi_region row with geohash id and maps it to Credentials(geohash, etag,
   * validUntil). A missing row makes the callable return null, which Maybe.fromCallable turns into
   * an empty completion rather than an error.
   */
  @Override
  public Maybe<Credentials> observeStop(final String id) {
    final String _sql = "SELECT * FROM poi_region WHERE geohash = ?";
    // The pooled query is acquired and bound when this method is called, not on subscription.
    // Every subscription reruns it with the same argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return Maybe.fromCallable(new Callable<Credentials>() {
      @Override
      public Credentials call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
          String _tmpGeohash;
          String _tmpEtag;
          Instant _tmpValidUntil;
          final int _cursorIndexOfGeohash = CursorUtil.getColumnIndex(_cursor, "geohash");
          final int _cursorIndexOfEtag = CursorUtil.getColumnIndex(_cursor, "etag");
          final int _cursorIndexOfValidUntil = CursorUtil.getColumnIndex(_cursor, "validUntil");
          final Credentials _result;
          // Only the first row is read; any further matches are ignored.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(_cursorIndexOfGeohash)) {
              _tmpGeohash = null;
            } else {
              _tmpGeohash = _cursor.getString(_cursorIndexOfGeohash);
            }
            if (_cursor.isNull(_cursorIndexOfEtag)) {
              _tmpEtag = null;
            } else {
              _tmpEtag = _cursor.getString(_cursorIndexOfEtag);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfValidUntil)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfValidUntil);
            }
            // toInstant receives null for a NULL column, and its result goes into Credentials
            // unchanged.
            _tmpValidUntil = InstantConverter.toInstant(_tmp);
            _result = new Credentials(_tmpGeohash,_tmpEtag,_tmpValidUntil);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query only when the callable is garbage-collected, so it stays held
      // while the Maybe can still be subscribed.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Reports whether some stored poi_region geohash is a prefix of the argument. Example: with a
   * row 'u33d', the argument 'u33dc1' gives 'u33dc1' LIKE 'u33d%', which is true. The argument
   * 'u33' gives false, because the pattern 'u33d%' needs the extra 'd'.
   */
  @Override
  public Single<Boolean> isCached(final String geohash) {
    // The argument is the left operand and the stored column forms the pattern, which reverses the
    // usual prefix search. SQLite LIKE ignores ASCII case, and a stored value containing % or _
    // acts as a wildcard.
    final String _sql = "SELECT EXISTS(SELECT 1 FROM poi_region WHERE ? like geohash || '%' LIMIT 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (geohash == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, geohash);
    }
    return ModelUtils.singleFromCallable(new Callable<Boolean>() {
      @Override
      public Boolean call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
          final Boolean _result;
          // EXISTS yields one row holding 0 or 1, so the exception below is reached only if that
          // row is missing or NULL.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            if (_tmp == null) {
              _result = null;
            } else {
              _result = _tmp != 0;
            }
          } else {
            _result = null;
          }
          if (_result == null) {
            // The missing value is raised as EmptyResultException carrying the SQL text instead of
            // being returned as null.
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

  /**
   * Returns every poi row whose geohash column equals stopId, mapped to PlaceDetails. No match
   * yields an empty list, not an error.
   */
  @Override
  public Single<List<PlaceDetails>> findByName(final String stopId) {
    final String _sql = "SELECT * FROM poi WHERE geohash = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (stopId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, stopId);
    }
    return ModelUtils.singleFromCallable(new Callable<List<PlaceDetails>>() {
      @Override
      public List<PlaceDetails> call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
          // Indices are looked up by name because SELECT * makes the column order depend on the
          // table definition.
          final int _cursorIndexOfGeohash = CursorUtil.getColumnIndex(_cursor, "geohash");
          final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
          final int _cursorIndexOfSourceName = CursorUtil.getColumnIndex(_cursor, "sourceName");
          final int _cursorIndexOfSourceId = CursorUtil.getColumnIndex(_cursor, "sourceId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
          final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
          final int _cursorIndexOfStopRank = CursorUtil.getColumnIndex(_cursor, "stopRank");
          final int _cursorIndexOfStopType = CursorUtil.getColumnIndex(_cursor, "stopType");
          final int _cursorIndexOfAccessibility = CursorUtil.getColumnIndex(_cursor, "accessibility");
          final int _cursorIndexOfTransitModes = CursorUtil.getColumnIndex(_cursor, "transitModes");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndex(_cursor, "lat");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndex(_cursor, "lon");
          final List<PlaceDetails> _result = new ArrayList<PlaceDetails>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PlaceDetails _item;
            final String _tmpGeohash;
            if (_cursor.isNull(_cursorIndexOfGeohash)) {
              _tmpGeohash = null;
            } else {
              _tmpGeohash = _cursor.getString(_cursorIndexOfGeohash);
            }
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpSourceName;
            if (_cursor.isNull(_cursorIndexOfSourceName)) {
              _tmpSourceName = null;
            } else {
              _tmpSourceName = _cursor.getString(_cursorIndexOfSourceName);
            }
            final String _tmpSourceId;
            if (_cursor.isNull(_cursorIndexOfSourceId)) {
              _tmpSourceId = null;
            } else {
              _tmpSourceId = _cursor.getString(_cursorIndexOfSourceId);
            }
            final PlaceType2 _tmpType;
            final String _tmp;
            // type, stopType and accessibility are read without a NULL check. A NULL there reaches
            // the converter's string switch and throws, while an unknown name becomes null with a
            // log line.
            _tmp = _cursor.getString(_cursorIndexOfType);
            _tmpType = stringToPlaceType(_tmp);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final double _tmpStopRank;
            _tmpStopRank = _cursor.getDouble(_cursorIndexOfStopRank);
            final StationType _tmpStatus;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfStopType);
            _tmpStatus = stringToStopType(_tmp_1);
            final Accessibility _tmpAcessibility;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfAccessibility);
            _tmpAcessibility = stringToAccessibility(_tmp_2);
            final Set<TransportType> _tmpTransitModes;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfTransitModes)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfTransitModes);
            }
            // A NULL transitModes column is passed to the converter as null.
            _tmpTransitModes = typeConverters.deserialize(_tmp_3);
            final GeoPosition _tmpGeo;
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            final double _tmpLon;
            _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
            _tmpGeo = new GeoPosition(_tmpLat,_tmpLon);
            // Constructor order differs from column order: the position built from lat and lon
            // goes fifth, before stopRank and name.
            _item = new PlaceDetails(_tmpGeohash,_tmpId,_tmpSourceName,_tmpSourceId,_tmpGeo,_tmpStopRank,_tmpName,_tmpType,_tmpStatus,_tmpAcessibility,_tmpTransitModes);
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
    * Inserts a poi_region row for geohash id with the given etag and validUntil. With OR IGNORE, a
    * row that conflicts with an existing one leaves the stored values unchanged, and the
    * Completable still completes normally.
    */
   @Override
  public Completable insertDepartures(final String id, final String etag,
      final Instant validUntil) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() {
        final SupportSQLiteStatement _stmt = insertIgnoreRegionStatement.acquire();
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        _argIndex = 2;
        if (etag == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, etag);
        }
        _argIndex = 3;
        final String _tmp = InstantConverter.fromInstant(validUntil);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp);
        }
        try {
          database.beginTransaction();
          try {
            // executeInsert returns the new row id, which is discarded; an ignored insert
            // completes the same way.
            _stmt.executeInsert();
            database.setTransactionSuccessful();
          } finally {
            database.endTransaction();
          }
        } finally {
          insertIgnoreRegionStatement.release(_stmt);
        }
        return null;
      }
    });
  }

   /**
    * Writes a poi_region row through INSERT OR REPLACE, so a conflicting existing row is removed
    * and replaced by these values. Unlike removeDepartures, it also creates the row when none
    * exists.
    */
   @Override
  public Completable deleteDepartures(final String id, final String etag,
      final Instant validUntil) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() {
        // Bound in column order geohash, etag, validUntil, the same as insertDepartures; only the
        // conflict clause differs.
        final SupportSQLiteStatement _stmt = insertReplaceRegionStatement.acquire();
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        _argIndex = 2;
        if (etag == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, etag);
        }
        _argIndex = 3;
        final String _tmp = InstantConverter.fromInstant(validUntil);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp);
        }
        try {
          database.beginTransaction();
          try {
            _stmt.executeInsert();
            database.setTransactionSuccessful();
          } finally {
            database.endTransaction();
          }
        } finally {
          insertReplaceRegionStatement.release(_stmt);
        }
        return null;
      }
    });
  }

  /**
   * Returns an immutable empty list, so no extra classes are reported.
   */
  public static List<Class<?>> getDependencies() {
    return Collections.emptyList();
  }

  /**
   * Selects poi rows inside an open box of latitudeDelta and longitudeDelta around the given
   * point. It orders them by a score that rewards stopRank cubed and subtracts a weighted
   * coordinate distance, and returns at most limit rows.
   */
  @Override
  public Single<List<PlaceDetails>> findNearby(final double latitude, final double longitude,
      final double latitudeDelta, final double longitudeDelta, final double latitudeDegree,
      final int limit) {
    // Score is stopRank^3 * 300 minus (|latitude - lat| * 111320 + |longitude - lon| *
    // latitudeDegree * 111320), highest first. Example: stopRank 2, both differences 0.01,
    // latitudeDegree 0.6 gives 2400 - (1113.2 + 667.92) = 618.88, ahead of a rank-1 row at the
    // same spot (300 - 1781.12 = -1481.12). Comparisons are strict, so a row exactly on the box
    // edge is excluded.
    final String _sql = "SELECT * FROM poi  WHERE ( lat > ? - ? AND lat < ? + ? AND lon > ? - ? AND lon < ? + ?) ORDER BY (stopRank * stopRank * stopRank * 300) - ((ABS(? - lat) * 111320) + (ABS(? - lon) * ? * 111320)) DESC LIMIT ?";
    // Twelve placeholders bound by position: 1 to 4 take latitude and latitudeDelta twice for the
    // lat bounds, and 5 to 8 take longitude and longitudeDelta twice. Positions 9 to 11 take the
    // score's latitude, longitude and latitudeDegree, and 12 takes the limit.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 12);
    int _argIndex = 1;
    _statement.bindDouble(_argIndex, latitude);
    _argIndex = 2;
    _statement.bindDouble(_argIndex, latitudeDelta);
    _argIndex = 3;
    _statement.bindDouble(_argIndex, latitude);
    _argIndex = 4;
    _statement.bindDouble(_argIndex, latitudeDelta);
    _argIndex = 5;
    _statement.bindDouble(_argIndex, longitude);
    _argIndex = 6;
    _statement.bindDouble(_argIndex, longitudeDelta);
    _argIndex = 7;
    _statement.bindDouble(_argIndex, longitude);
    _argIndex = 8;
    _statement.bindDouble(_argIndex, longitudeDelta);
    _argIndex = 9;
    _statement.bindDouble(_argIndex, latitude);
    _argIndex = 10;
    _statement.bindDouble(_argIndex, longitude);
    _argIndex = 11;
    _statement.bindDouble(_argIndex, latitudeDegree);
    _argIndex = 12;
    // limit is bound as a long; SQLite treats a negative LIMIT as no limit.
    _statement.bindLong(_argIndex, limit);
    return ModelUtils.singleFromCallable(new Callable<List<PlaceDetails>>() {
      @Override
      public List<PlaceDetails> call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
          final int _cursorIndexOfGeohash = CursorUtil.getColumnIndex(_cursor, "geohash");
          final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
          final int _cursorIndexOfSourceName = CursorUtil.getColumnIndex(_cursor, "sourceName");
          final int _cursorIndexOfSourceId = CursorUtil.getColumnIndex(_cursor, "sourceId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
          final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
          final int _cursorIndexOfStopRank = CursorUtil.getColumnIndex(_cursor, "stopRank");
          final int _cursorIndexOfStopType = CursorUtil.getColumnIndex(_cursor, "stopType");
          final int _cursorIndexOfAccessibility = CursorUtil.getColumnIndex(_cursor, "accessibility");
          final int _cursorIndexOfTransitModes = CursorUtil.getColumnIndex(_cursor, "transitModes");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndex(_cursor, "lat");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndex(_cursor, "lon");
          final List<PlaceDetails> _result = new ArrayList<PlaceDetails>(_cursor.getCount());
          // Row mapping repeats findByName's; a change to one must be copied to the other to keep
          // both results consistent.
          while(_cursor.moveToNext()) {
            final PlaceDetails _item;
            final String _tmpGeohash;
            if (_cursor.isNull(_cursorIndexOfGeohash)) {
              _tmpGeohash = null;
            } else {
              _tmpGeohash = _cursor.getString(_cursorIndexOfGeohash);
            }
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpSourceName;
            if (_cursor.isNull(_cursorIndexOfSourceName)) {
              _tmpSourceName = null;
            } else {
              _tmpSourceName = _cursor.getString(_cursorIndexOfSourceName);
            }
            final String _tmpSourceId;
            if (_cursor.isNull(_cursorIndexOfSourceId)) {
              _tmpSourceId = null;
            } else {
              _tmpSourceId = _cursor.getString(_cursorIndexOfSourceId);
            }
            final PlaceType2 _tmpType;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfType);
            _tmpType = stringToPlaceType(_tmp);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final double _tmpStopRank;
            _tmpStopRank = _cursor.getDouble(_cursorIndexOfStopRank);
            final StationType _tmpStatus;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfStopType);
            _tmpStatus = stringToStopType(_tmp_1);
            final Accessibility _tmpAcessibility;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfAccessibility);
            _tmpAcessibility = stringToAccessibility(_tmp_2);
            final Set<TransportType> _tmpTransitModes;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfTransitModes)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfTransitModes);
            }
            _tmpTransitModes = typeConverters.deserialize(_tmp_3);
            final GeoPosition _tmpGeo;
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            final double _tmpLon;
            _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
            _tmpGeo = new GeoPosition(_tmpLat,_tmpLon);
            _item = new PlaceDetails(_tmpGeohash,_tmpId,_tmpSourceName,_tmpSourceId,_tmpGeo,_tmpStopRank,_tmpName,_tmpType,_tmpStatus,_tmpAcessibility,_tmpTransitModes);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query when the callable is garbage-collected, so the same bound query
      // serves every subscription until then.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
