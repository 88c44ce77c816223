/*
 * Stores and loads TransitDetails rows in the transit_details table through a RoomDatabase. Writes
 * are returned as RxJava Completables and the single-row lookup as a Maybe. The constructor builds
 * one upsertion holder from an INSERT adapter and an UPDATE adapter whose bind methods write the
 * same 29 columns in the same order, and both save methods write through that holder inside a
 * transaction. Reading maps each column back into the TransitDetails constructor, converting
 * flags, occupancy enums, the icon and three JSON list columns on the way. The three JSON mappers
 * are fetched lazily from the database and cached in fields that reads and writes share.
 */
package com.cyletec;

import androidx.room.RoomDatabase;
import android.database.Cursor;
import android.net.Uri;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyletec.model.domain.journey.VibeSeatReservation;
import com.cyletec.model.domain.journey.VibeSection;
import com.cyletec.model.domain.journey.VibeServiceMessage;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

/**
 * The database work for saves and reads runs only when the returned Completable or Maybe is
 * subscribed, although observeRecording acquires and binds its statement as soon as it is called.
 */
public final class TransitDetailsDaoImpl implements RecordingRepository {
  /**
   * Used for transactions, queries and type-converter lookups, and passed to both adapters so they
   * compile their statements against it.
   */
  private final RoomDatabase database;

  /**
   * Pairs the INSERT and UPDATE adapters built in the constructor; saveRecording and
   * saveRecordings write only through this holder.
   */
  private final EntityUpsertionAdapter insertionAdapterHolder;

  /**
   * Cached JSON mapper for the sections column; it stays null until lazySectionsConverter first
   * asks the database for it.
   */
  private com.cyletec.internal.VibeSectionJsonMapper sectionsConverter;

  /**
   * Cached JSON mapper for the serviceMessages column; it is filled on first use by
   * lazyServiceMessagesConverter.
   */
  private com.cyletec.internal.ServiceMessageJsonMapper serviceMessagesConverter;

  /**
   * Cached JSON mapper for the seatReservations column; it is filled on first use by
   * lazySeatReservationsConverter.
   */
  private com.cyletec.internal.SeatReservationJsonMapper seatReservationsConverter;

  /**
   * Stores the database and builds the adapters. No SQL runs here and no mapper is fetched yet,
   * because the bind methods fetch the mappers on their first call.
   */
  public TransitDetailsDaoImpl(final RoomDatabase __db) {
    this.database = __db;
    // Room's upsertion adapter pairs an INSERT adapter with an UPDATE adapter, using the update
    // for an entity whose insert collides with an existing unique key.
    this.insertionAdapterHolder = new EntityUpsertionAdapter<TransitDetails>(new EntityInsertionAdapter<TransitDetails>(__db) {
      @Override
      public String createQuery() {
        // The column list order fixes the bind positions below, 1 for id through 29 for
        // seatReservations. nullif(?, 0) makes an id of 0 reach the table as NULL instead of 0,
        // while an id of 12 passes through as 12.
        return "INSERT INTO `transit_details` (`id`,`legId`,`legIntentId`,`transportId`,`gtfsRouteId`,`headsign`,`tripHeadsign`,`directionName`,`serviceType`,`serviceName`,`serviceShortName`,`operatorCode`,`operatorName`,`departurePlatformPlanned`,`departurePlatformActual`,`arrivalPlatformPlanned`,`arrivalPlatformActual`,`color`,`textColor`,`icon`,`iconShape`,`frequency`,`firstClassOccupancy`,`secondClassOccupancy`,`connectionWarning`,`cancelled`,`sections`,`serviceMessages`,`seatReservations`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the 29 placeholders of the INSERT for one entity; each bind position must line up
      // with the column list in createQuery.
      @Override
      public void bind(final SupportSQLiteStatement statement, final TransitDetails entity) {
        // id is always bound as a long, and the nullif in the query decides whether it is kept.
        statement.bindLong(1, entity.getId());
        // bindString rejects null, so each absent reference is bound as SQL NULL instead; the same
        // pattern covers every optional column down to frequency.
        if (entity.getLegId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getLegId());
        }
        if (entity.getLegIntentId() == null) {
          statement.bindNull(3);
        } else {
          // legIntentId is a boxed Long that may be null, so it is unboxed only after the check.
          statement.bindLong(3, entity.getLegIntentId());
        }
        if (entity.getTransportId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTransportId());
        }
        if (entity.getGtfsRouteId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getGtfsRouteId());
        }
        if (entity.getHeadsign() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getHeadsign());
        }
        if (entity.getTripHeadsign() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getTripHeadsign());
        }
        if (entity.getDirectionName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getDirectionName());
        }
        if (entity.getServiceType() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getServiceType());
        }
        if (entity.getServiceName() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getServiceName());
        }
        if (entity.getServiceShortName() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getServiceShortName());
        }
        if (entity.getOperatorCode() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getOperatorCode());
        }
        if (entity.getOperatorName() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getOperatorName());
        }
        if (entity.getDeparturePlatformPlanned() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getDeparturePlatformPlanned());
        }
        if (entity.getDeparturePlatformActual() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getDeparturePlatformActual());
        }
        if (entity.getArrivalPlatformPlanned() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getArrivalPlatformPlanned());
        }
        if (entity.getArrivalPlatformActual() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getArrivalPlatformActual());
        }
        // Colors are plain ints, bound without a null check and widened to long.
        statement.bindLong(18, entity.getColor());
        statement.bindLong(19, entity.getTextColor());
        // The icon is turned into text by UriConverter before binding, and a null result from the
        // converter is stored as NULL.
        final String _tmp = UriConverter.fromUri(entity.getIcon());
        if (_tmp == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, _tmp);
        }
        if (entity.getIconShape() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getIconShape());
        }
        // frequency is boxed and may be null, so it gets the same check as the strings; when
        // present it is stored as an integer.
        if (entity.getFrequency() == null) {
          statement.bindNull(22);
        } else {
          statement.bindLong(22, entity.getFrequency());
        }
        // Occupancy is stored by constant name, e.g. MEDIUM_HIGH is written as the text
        // MEDIUM_HIGH, so that stringToOccupancy can read it back.
        final String _tmp_1 = occupancyToString(entity.getFirstClassOccupancy());
        statement.bindString(23, _tmp_1);
        final String _tmp_2 = occupancyToString(entity.getSecondClassOccupancy());
        statement.bindString(24, _tmp_2);
        // Booleans are stored as 1 for true and 0 for false, and the reader treats any nonzero
        // value as true.
        final int _tmp_3 = entity.hasConnectionWarning() ? 1 : 0;
        statement.bindLong(25, _tmp_3);
        final int _tmp_4 = entity.isCancelled() ? 1 : 0;
        statement.bindLong(26, _tmp_4);
        // The three list columns are serialized to JSON text by the cached mappers; the first bind
        // fetches each mapper from the database and later binds reuse it.
        final String _tmp_5 = lazySectionsConverter().toJson(entity.getSections());
        if (_tmp_5 == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, _tmp_5);
        }
        final String _tmp_6 = lazyServiceMessagesConverter().toJson(entity.getServiceMessages());
        if (_tmp_6 == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, _tmp_6);
        }
        final String _tmp_7 = lazySeatReservationsConverter().toJson(entity.getSeatReservations());
        if (_tmp_7 == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, _tmp_7);
        }
      }
    }, new EntityDeletionOrUpdateAdapter<TransitDetails>(__db) {
      @Override
      public String createQuery() {
        // Sets the same 29 columns in the same order as the INSERT, plus a 30th placeholder for
        // the WHERE clause, which matches the row by id.
        return "UPDATE `transit_details` SET `id` = ?,`legId` = ?,`legIntentId` = ?,`transportId` = ?,`gtfsRouteId` = ?,`headsign` = ?,`tripHeadsign` = ?,`directionName` = ?,`serviceType` = ?,`serviceName` = ?,`serviceShortName` = ?,`operatorCode` = ?,`operatorName` = ?,`departurePlatformPlanned` = ?,`departurePlatformActual` = ?,`arrivalPlatformPlanned` = ?,`arrivalPlatformActual` = ?,`color` = ?,`textColor` = ?,`icon` = ?,`iconShape` = ?,`frequency` = ?,`firstClassOccupancy` = ?,`secondClassOccupancy` = ?,`connectionWarning` = ?,`cancelled` = ?,`sections` = ?,`serviceMessages` = ?,`seatReservations` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final TransitDetails entity) {
        // Positions 1 to 29 are bound exactly as in the INSERT adapter, so any column change must
        // be made in both bind methods and both queries.
        statement.bindLong(1, entity.getId());
        if (entity.getLegId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getLegId());
        }
        if (entity.getLegIntentId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getLegIntentId());
        }
        if (entity.getTransportId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTransportId());
        }
        if (entity.getGtfsRouteId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getGtfsRouteId());
        }
        if (entity.getHeadsign() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getHeadsign());
        }
        if (entity.getTripHeadsign() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getTripHeadsign());
        }
        if (entity.getDirectionName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getDirectionName());
        }
        if (entity.getServiceType() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getServiceType());
        }
        if (entity.getServiceName() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getServiceName());
        }
        if (entity.getServiceShortName() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getServiceShortName());
        }
        if (entity.getOperatorCode() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getOperatorCode());
        }
        if (entity.getOperatorName() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getOperatorName());
        }
        if (entity.getDeparturePlatformPlanned() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getDeparturePlatformPlanned());
        }
        if (entity.getDeparturePlatformActual() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getDeparturePlatformActual());
        }
        if (entity.getArrivalPlatformPlanned() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getArrivalPlatformPlanned());
        }
        if (entity.getArrivalPlatformActual() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getArrivalPlatformActual());
        }
        statement.bindLong(18, entity.getColor());
        statement.bindLong(19, entity.getTextColor());
        final String _tmp = UriConverter.fromUri(entity.getIcon());
        if (_tmp == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, _tmp);
        }
        if (entity.getIconShape() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getIconShape());
        }
        if (entity.getFrequency() == null) {
          statement.bindNull(22);
        } else {
          statement.bindLong(22, entity.getFrequency());
        }
        final String _tmp_1 = occupancyToString(entity.getFirstClassOccupancy());
        statement.bindString(23, _tmp_1);
        final String _tmp_2 = occupancyToString(entity.getSecondClassOccupancy());
        statement.bindString(24, _tmp_2);
        final int _tmp_3 = entity.hasConnectionWarning() ? 1 : 0;
        statement.bindLong(25, _tmp_3);
        final int _tmp_4 = entity.isCancelled() ? 1 : 0;
        statement.bindLong(26, _tmp_4);
        final String _tmp_5 = lazySectionsConverter().toJson(entity.getSections());
        if (_tmp_5 == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, _tmp_5);
        }
        final String _tmp_6 = lazyServiceMessagesConverter().toJson(entity.getServiceMessages());
        if (_tmp_6 == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, _tmp_6);
        }
        final String _tmp_7 = lazySeatReservationsConverter().toJson(entity.getSeatReservations());
        if (_tmp_7 == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, _tmp_7);
        }
        // The WHERE id takes the same value as the SET id at position 1, so the update keeps the
        // key and rewrites only the other columns of that row.
        statement.bindLong(30, entity.getId());
      }
    });
  }

  /**
   * Saves one TransitDetails through the upsertion holder. Nothing is written until the
   * Completable is subscribed, and each subscription runs the write again.
   */
  @Override
  public Completable saveRecording(final TransitDetails transitDetail) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() {
        // Write inside a single transaction
        database.beginTransaction();
        try {
          // If the write throws, setTransactionSuccessful is skipped, endTransaction in the
          // finally block rolls the write back, and Completable.fromCallable reports the exception
          // as an error.
          insertionAdapterHolder.insertOne(transitDetail);
          // Marks the transaction for commit; it must follow the write and come before
          // endTransaction, which commits only when this flag was set.
          database.setTransactionSuccessful();
        } finally {
          database.endTransaction();
        }
        // Callable<Void> must return something, so it returns null and the Completable then
        // completes.
        return null;
      }
    });
  }

  /**
   * Saves a list in one transaction, so a failure on any element rolls back every element written
   * before it.
   */
  @Override
  public Completable saveRecordings(final List<TransitDetails> transitDetails) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() {
        // Write inside a single transaction
        database.beginTransaction();
        try {
          // Every entity goes through the holder within the one transaction opened above, so the
          // list commits as a whole or not at all.
          insertionAdapterHolder.insertAll(transitDetails);
          database.setTransactionSuccessful();
        } finally {
          database.endTransaction();
        }
        return null;
      }
    });
  }

  /**
   * Looks up the row for a legId. The Maybe emits that row, or completes empty when none matches,
   * because Maybe.fromCallable treats a null return as empty.
   */
  @Override
  public Maybe<TransitDetails> observeRecording(final String legId) {
    // LIMIT 1 together with moveToFirst means at most one row is mapped, even when several rows
    // share a legId; without ORDER BY, SQLite does not fix which of them is returned.
    final String _sql = "SELECT * FROM transit_details WHERE legId = ? LIMIT 1";
    // The pooled statement is acquired and bound at call time, not on subscribe, and is handed
    // back by finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null legId is bound as NULL, and because legId = NULL is never true in SQL, that lookup
    // always gives an empty Maybe.
    if (legId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, legId);
    }
    return Maybe.fromCallable(new Callable<TransitDetails>() {
      @Override
      public TransitDetails call() {
        // false means no cancellation signal is passed. The cursor is closed in the finally block
        // whether mapping succeeds or throws.
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
          // Column indexes are resolved by name, so the column order of SELECT * does not matter,
          // but a missing column throws before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLegId = CursorUtil.getColumnIndexOrThrow(_cursor, "legId");
          final int _cursorIndexOfLegIntentId = CursorUtil.getColumnIndexOrThrow(_cursor, "legIntentId");
          final int _cursorIndexOfTransportId = CursorUtil.getColumnIndexOrThrow(_cursor, "transportId");
          final int _cursorIndexOfGtfsRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "gtfsRouteId");
          final int _cursorIndexOfHeadsign = CursorUtil.getColumnIndexOrThrow(_cursor, "headsign");
          final int _cursorIndexOfTripHeadsign = CursorUtil.getColumnIndexOrThrow(_cursor, "tripHeadsign");
          final int _cursorIndexOfDirectionName = CursorUtil.getColumnIndexOrThrow(_cursor, "directionName");
          final int _cursorIndexOfServiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceType");
          final int _cursorIndexOfServiceName = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceName");
          final int _cursorIndexOfServiceShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceShortName");
          final int _cursorIndexOfOperatorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorCode");
          final int _cursorIndexOfOperatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorName");
          final int _cursorIndexOfDeparturePlatformPlanned = CursorUtil.getColumnIndexOrThrow(_cursor, "departurePlatformPlanned");
          final int _cursorIndexOfDeparturePlatformActual = CursorUtil.getColumnIndexOrThrow(_cursor, "departurePlatformActual");
          final int _cursorIndexOfArrivalPlatformPlanned = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivalPlatformPlanned");
          final int _cursorIndexOfArrivalPlatformActual = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivalPlatformActual");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "textColor");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfIconShape = CursorUtil.getColumnIndexOrThrow(_cursor, "iconShape");
          final int _cursorIndexOfFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "frequency");
          final int _cursorIndexOfFirstClassOccupancy = CursorUtil.getColumnIndexOrThrow(_cursor, "firstClassOccupancy");
          final int _cursorIndexOfSecondClassOccupancy = CursorUtil.getColumnIndexOrThrow(_cursor, "secondClassOccupancy");
          final int _cursorIndexOfConnectionWarning = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionWarning");
          final int _cursorIndexOfCancelled = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelled");
          final int _cursorIndexOfSections = CursorUtil.getColumnIndexOrThrow(_cursor, "sections");
          final int _cursorIndexOfServiceMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceMessages");
          final int _cursorIndexOfSeatReservations = CursorUtil.getColumnIndexOrThrow(_cursor, "seatReservations");
          final TransitDetails _result;
          // An empty cursor leaves _result null, which the Maybe turns into completion without a
          // value.
          if (_cursor.moveToFirst()) {
            final String _tmpLegId;
            // Each nullable column is checked with isNull before reading, mirroring the null binds
            // in the adapters.
            if (_cursor.isNull(_cursorIndexOfLegId)) {
              _tmpLegId = null;
            } else {
              _tmpLegId = _cursor.getString(_cursorIndexOfLegId);
            }
            final Long _tmpLegIntentId;
            // Without this check getLong would return 0 for NULL, which could not be told apart
            // from a stored 0.
            if (_cursor.isNull(_cursorIndexOfLegIntentId)) {
              _tmpLegIntentId = null;
            } else {
              _tmpLegIntentId = _cursor.getLong(_cursorIndexOfLegIntentId);
            }
            final String _tmpTransportId;
            if (_cursor.isNull(_cursorIndexOfTransportId)) {
              _tmpTransportId = null;
            } else {
              _tmpTransportId = _cursor.getString(_cursorIndexOfTransportId);
            }
            final String _tmpGtfsRouteId;
            if (_cursor.isNull(_cursorIndexOfGtfsRouteId)) {
              _tmpGtfsRouteId = null;
            } else {
              _tmpGtfsRouteId = _cursor.getString(_cursorIndexOfGtfsRouteId);
            }
            final String _tmpHeadsign;
            if (_cursor.isNull(_cursorIndexOfHeadsign)) {
              _tmpHeadsign = null;
            } else {
              _tmpHeadsign = _cursor.getString(_cursorIndexOfHeadsign);
            }
            final String _tmpTripHeadsign;
            if (_cursor.isNull(_cursorIndexOfTripHeadsign)) {
              _tmpTripHeadsign = null;
            } else {
              _tmpTripHeadsign = _cursor.getString(_cursorIndexOfTripHeadsign);
            }
            final String _tmpDirectionName;
            if (_cursor.isNull(_cursorIndexOfDirectionName)) {
              _tmpDirectionName = null;
            } else {
              _tmpDirectionName = _cursor.getString(_cursorIndexOfDirectionName);
            }
            final String _tmpServiceType;
            if (_cursor.isNull(_cursorIndexOfServiceType)) {
              _tmpServiceType = null;
            } else {
              _tmpServiceType = _cursor.getString(_cursorIndexOfServiceType);
            }
            final String _tmpServiceName;
            if (_cursor.isNull(_cursorIndexOfServiceName)) {
              _tmpServiceName = null;
            } else {
              _tmpServiceName = _cursor.getString(_cursorIndexOfServiceName);
            }
            final String _tmpServiceShortName;
            if (_cursor.isNull(_cursorIndexOfServiceShortName)) {
              _tmpServiceShortName = null;
            } else {
              _tmpServiceShortName = _cursor.getString(_cursorIndexOfServiceShortName);
            }
            final String _tmpOperatorCode;
            if (_cursor.isNull(_cursorIndexOfOperatorCode)) {
              _tmpOperatorCode = null;
            } else {
              _tmpOperatorCode = _cursor.getString(_cursorIndexOfOperatorCode);
            }
            final String _tmpOperatorName;
            if (_cursor.isNull(_cursorIndexOfOperatorName)) {
              _tmpOperatorName = null;
            } else {
              _tmpOperatorName = _cursor.getString(_cursorIndexOfOperatorName);
            }
            final String _tmpDeparturePlatformPlanned;
            if (_cursor.isNull(_cursorIndexOfDeparturePlatformPlanned)) {
              _tmpDeparturePlatformPlanned = null;
            } else {
              _tmpDeparturePlatformPlanned = _cursor.getString(_cursorIndexOfDeparturePlatformPlanned);
            }
            final String _tmpDeparturePlatformActual;
            if (_cursor.isNull(_cursorIndexOfDeparturePlatformActual)) {
              _tmpDeparturePlatformActual = null;
            } else {
              _tmpDeparturePlatformActual = _cursor.getString(_cursorIndexOfDeparturePlatformActual);
            }
            final String _tmpArrivalPlatformPlanned;
            if (_cursor.isNull(_cursorIndexOfArrivalPlatformPlanned)) {
              _tmpArrivalPlatformPlanned = null;
            } else {
              _tmpArrivalPlatformPlanned = _cursor.getString(_cursorIndexOfArrivalPlatformPlanned);
            }
            final String _tmpArrivalPlatformActual;
            if (_cursor.isNull(_cursorIndexOfArrivalPlatformActual)) {
              _tmpArrivalPlatformActual = null;
            } else {
              _tmpArrivalPlatformActual = _cursor.getString(_cursorIndexOfArrivalPlatformActual);
            }
            // color and textColor are read as ints without a NULL check, matching their
            // unconditional binds on write.
            final int _tmpColor;
            _tmpColor = _cursor.getInt(_cursorIndexOfColor);
            final int _tmpTextColor;
            _tmpTextColor = _cursor.getInt(_cursorIndexOfTextColor);
            final Uri _tmpIcon;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfIcon);
            }
            // The stored text, or null for a NULL column, is handed to UriConverter to rebuild the
            // Uri.
            _tmpIcon = UriConverter.toUri(_tmp);
            final String _tmpIconShape;
            if (_cursor.isNull(_cursorIndexOfIconShape)) {
              _tmpIconShape = null;
            } else {
              _tmpIconShape = _cursor.getString(_cursorIndexOfIconShape);
            }
            // frequency stays a boxed Integer so that a NULL column comes back as null rather than
            // 0.
            final Integer _tmpFrequency;
            if (_cursor.isNull(_cursorIndexOfFrequency)) {
              _tmpFrequency = null;
            } else {
              _tmpFrequency = _cursor.getInt(_cursorIndexOfFrequency);
            }
            // The occupancy text is read directly and mapped by stringToOccupancy; a stored value
            // outside the seven known names gives null and a log entry.
            final Occupancy3 _tmpFirstClassOccupancy;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfFirstClassOccupancy);
            _tmpFirstClassOccupancy = stringToOccupancy(_tmp_1);
            final Occupancy3 _tmpSecondClassOccupancy;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfSecondClassOccupancy);
            _tmpSecondClassOccupancy = stringToOccupancy(_tmp_2);
            final boolean _tmpConnectionWarning;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfConnectionWarning);
            // Any nonzero stored value reads as true, e.g. 1 gives true and 0 gives false.
            _tmpConnectionWarning = _tmp_3 != 0;
            final boolean _tmpCancelled;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfCancelled);
            _tmpCancelled = _tmp_4 != 0;
            final String _tmpSections;
            if (_cursor.isNull(_cursorIndexOfSections)) {
              _tmpSections = null;
            } else {
              _tmpSections = _cursor.getString(_cursorIndexOfSections);
            }
            final List<VibeSection> _tmpSections_1;
            // The JSON text, or null for a NULL column, goes to the cached sections mapper to
            // rebuild the list; the next two list columns follow the same path with their own
            // mappers.
            _tmpSections_1 = lazySectionsConverter().fromJson(_tmpSections);
            final String _tmpServiceMessages;
            if (_cursor.isNull(_cursorIndexOfServiceMessages)) {
              _tmpServiceMessages = null;
            } else {
              _tmpServiceMessages = _cursor.getString(_cursorIndexOfServiceMessages);
            }
            final List<VibeServiceMessage> _tmpServiceMessages_1;
            _tmpServiceMessages_1 = lazyServiceMessagesConverter().fromJson(_tmpServiceMessages);
            final String _tmpSeatReservations;
            if (_cursor.isNull(_cursorIndexOfSeatReservations)) {
              _tmpSeatReservations = null;
            } else {
              _tmpSeatReservations = _cursor.getString(_cursorIndexOfSeatReservations);
            }
            final List<VibeSeatReservation> _tmpSeatReservations_1;
            _tmpSeatReservations_1 = lazySeatReservationsConverter().fromJson(_tmpSeatReservations);
            // The argument order must match the TransitDetails constructor. id is not among the
            // arguments and is set on the next line.
            _result = new TransitDetails(_tmpLegId,_tmpLegIntentId,_tmpTransportId,_tmpGtfsRouteId,_tmpHeadsign,_tmpTripHeadsign,_tmpDirectionName,_tmpServiceType,_tmpServiceName,_tmpServiceShortName,_tmpOperatorCode,_tmpOperatorName,_tmpDeparturePlatformPlanned,_tmpDeparturePlatformActual,_tmpArrivalPlatformPlanned,_tmpArrivalPlatformActual,_tmpColor,_tmpTextColor,_tmpIcon,_tmpIconShape,_tmpFrequency,_tmpFirstClassOccupancy,_tmpSecondClassOccupancy,_tmpConnectionWarning,_tmpCancelled,_tmpSections_1,_tmpServiceMessages_1,_tmpSeatReservations_1);
            // The id is applied after construction, read with getInt from the id column.
            _result.setId(_cursor.getInt(_cursorIndexOfId));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled statement only when this callable is finalized; until then every
      // subscription to the Maybe reruns the same bound statement.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Maps each Occupancy3 constant to its exact name, e.g. LOW_MEDIUM to the text LOW_MEDIUM; a
   * constant outside the seven cases is logged through Logger4 and gives null.
   */
  private String occupancyToString(Occupancy3 _value) {
    switch (_value) {
      case UNKNOWN: return "UNKNOWN";
      case LOW: return "LOW";
      case LOW_MEDIUM: return "LOW_MEDIUM";
      case MEDIUM: return "MEDIUM";
      case MEDIUM_HIGH: return "MEDIUM_HIGH";
      case HIGH: return "HIGH";
      case VERY_HIGH: return "VERY_HIGH";
      default: Logger4.log(_value,"Can't convert enum to string, unknown enum value: "); return null;
    }
  }

  /**
   * Reverses occupancyToString with an exact, case-sensitive match. LOW gives Occupancy3.LOW,
   * while low falls to the default, is logged with the value appended, and gives null.
   */
  private Occupancy3 stringToOccupancy(String _value) {
    switch (_value) {
      case "UNKNOWN": return Occupancy3.UNKNOWN;
      case "LOW": return Occupancy3.LOW;
      case "LOW_MEDIUM": return Occupancy3.LOW_MEDIUM;
      case "MEDIUM": return Occupancy3.MEDIUM;
      case "MEDIUM_HIGH": return Occupancy3.MEDIUM_HIGH;
      case "HIGH": return Occupancy3.HIGH;
      case "VERY_HIGH": return Occupancy3.VERY_HIGH;
      default: Logger2.log("Can't convert value to enum, unknown value: "+_value); return null;
    }
  }

  /**
   * Synchronized, so threads that bind or read at the same time fetch and store the mapper under
   * one lock. After the first call the cached instance is returned without asking the database
   * again.
   */
  private synchronized com.cyletec.internal.VibeSectionJsonMapper lazySectionsConverter() {
    if(sectionsConverter == null) {
      this.sectionsConverter = this.database.getTypeConverter(com.cyletec.internal.VibeSectionJsonMapper.class);
    }
    return sectionsConverter;
  }

  /**
   * Uses the same lazy lookup as lazySectionsConverter for the seat reservation mapper, under the
   * same lock on this instance.
   */
  private synchronized com.cyletec.internal.SeatReservationJsonMapper lazySeatReservationsConverter(
      ) {
    if(seatReservationsConverter == null) {
      this.seatReservationsConverter = this.database.getTypeConverter(com.cyletec.internal.SeatReservationJsonMapper.class);
    }
    return seatReservationsConverter;
  }

  /**
   * Uses the same lazy lookup for the service message mapper; all three getters lock on this
   * instance, so they never run their checks at the same time.
   */
  private synchronized com.cyletec.internal.ServiceMessageJsonMapper lazyServiceMessagesConverter(
      ) {
    if(serviceMessagesConverter == null) {
      this.serviceMessagesConverter = this.database.getTypeConverter(com.cyletec.internal.ServiceMessageJsonMapper.class);
    }
    return serviceMessagesConverter;
  }

  /**
   * Names the three mapper classes that the lazy getters request from the database through
   * getTypeConverter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.asList(com.cyletec.internal.VibeSectionJsonMapper.class, com.cyletec.internal.ServiceMessageJsonMapper.class, com.cyletec.internal.SeatReservationJsonMapper.class);
  }
}
