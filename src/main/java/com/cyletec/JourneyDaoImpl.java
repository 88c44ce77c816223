/*
 * Persists and loads journeys, journey intents, their legs, per-leg transit details and journey
 * bookmarks in a Room database, turning model fields into text, integer and JSON columns on the
 * way in and back again on the way out. Writes go through reusable insert adapters and shared
 * update statements wrapped in Completable or Single sources, and reads other than getIntentLegs
 * return Single or Maybe sources that run their SQL only when subscribed. Relation reads share one
 * pattern: query the parent rows, collect their keys into a map of empty holders, fill those
 * holders with one IN query per child table (split into batches above 999 keys), then walk the
 * parent cursor a second time and attach the filled children. The JSON converters are fetched
 * lazily from the database and cached, and private enum mappers translate between enum constants
 * and their stored names.
 */
package com.cyletec;

import androidx.room.RoomDatabase;
import android.database.Cursor;
import android.net.Uri;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyletec.model.domain.journey.EnvironmentImpact;
import com.cyletec.model.domain.journey.Scheduling;
import com.cyletec.model.domain.journey.VibeFare;
import com.cyletec.model.domain.journey.VibeFrequencyInfo;
import com.cyletec.model.domain.journey.VibeRepeating;
import com.cyletec.model.domain.journey.VibeSeatReservation;
import com.cyletec.model.domain.journey.VibeSection;
import com.cyletec.model.domain.journey.VibeServiceMessage;
import com.cyletec.model.domain.mobility.SharedMobilityDetails;
import com.cyletec.model.domain.mobility.TrafficCongestion;
import com.cyletec.model.domain.place.Poi;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import kotlin.Unit;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Maybe;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.collection.ArrayMap;
import androidx.room.util.CursorUtil;
import androidx.room.util.StringUtil;
import androidx.room.RoomSQLiteQuery;

/**
 * Implements BeaconStationDaoProvider over one RoomDatabase; apart from that database reference
 * and the converter instances cached on first use, the class keeps no state. Static methods that
 * take the DAO as their first argument let other classes reach its private fields and helpers.
 */
@SuppressWarnings({"unchecked", "deprecation", "all"})
public final class JourneyDaoImpl implements BeaconStationDaoProvider {
  // Database every adapter, shared statement and query in this class runs against; it also
  // supplies the type converters cached below.
  private final RoomDatabase database;

  // Adapter for the journey table; its bindEntity decides which model getter feeds which column.
  private final EntityInsertionAdapter journeyInsertionAdapter;

  // Writes VibeJourneyDraft rows into journey_intent; a conflicting row is replaced.
  private final EntityInsertionAdapter journeyIntentInsertionAdapter;

  // Writes JourneyBookmark rows, including their deleted flag, into journey_bookmark.
  private final EntityInsertionAdapter journeyBookmarkInsertionAdapter;

  // Writes VibeLegSnapshot rows into journey_leg, flattening frequency info and environment impact
  // into their own columns.
  private final EntityInsertionAdapter journeyLegInsertionAdapter;

  // Writes VibeLegModel rows into journey_intent_leg; its insertAndReturnId result is what
  // insertIntentLeg emits.
  private final EntityInsertionAdapter journeyIntentLegInsertionAdapter;

  // Reusable UPDATE that sets the invalidated flag and date of one intent; acquire and release it
  // around each use.
  private final SharedSQLiteStatement invalidateIntentStatement;

  // Reusable upsert of the bookmark cache expiry row in the synced table.
  private final SharedSQLiteStatement syncedExpiryStatement;

  // Reusable soft delete: flags one bookmark as deleted without removing its row.
  private final SharedSQLiteStatement markBookmarkDeletedStatement;

  // Reusable DELETE that removes the journey a given bookmark points to.
  private final SharedSQLiteStatement deleteJourneyStatement;

  // Converter for single Poi values to and from JSON; stays null until getPoiStore first runs.
  private com.cyletec.internal.PoiJsonConverter2 _poiJsonConverter2;

  // Converter for the fares list (List<VibeFare>); filled by getFareConverter on first use.
  private com.cyletec.internal.VibeFareJsonMapper _vibeFareJsonConverter;

  // Converter for the String-to-String attribute maps kept in every attributes column.
  private com.cyletec.internal.JsonMapConverter _jsonMapConverter;

  // Converter for Scheduling values used by the intent and intent-leg scheduling columns.
  private com.cyletec.internal.SchedulingJsonMapper _schedulingJsonConverter;

  // Converter for List<Poi>, used only for the intent's viaPois column.
  private com.cyletec.internal.PoiJsonConverter _poiListJsonConverter;

  // Converter for a journey leg's SharedMobilityDetails JSON.
  private com.cyletec.internal.SharedMobilityDetailsMapper _sharedMobilityDetailsJsonConverter;

  // Converter for a journey leg's List<TrafficCongestion> JSON.
  private com.cyletec.internal.TrafficCongestionJsonConverter _trafficCongestionJsonConverter;

  // Converter for the sections list of a transit-details row.
  private com.cyletec.internal.VibeSectionJsonMapper _vibeSectionJsonConverter;

  // Converter for the service messages list of a transit-details row.
  private com.cyletec.internal.ServiceMessageJsonMapper _serviceMessageJsonConverter;

  // Converter for the seat reservations list of a transit-details row.
  private com.cyletec.internal.SeatReservationJsonMapper _seatReservationJsonConverter;

  // Only builds the adapter and shared statement objects against the given database; the converter
  // fields stay null until a getter first needs them.
  public JourneyDaoImpl(final RoomDatabase __db) {
    this.database = __db;
    this.journeyInsertionAdapter = new EntityInsertionAdapter(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a journey that conflicts with an existing row replaces it
        // instead of failing; the 14 columns here line up with bind indexes 1 to 14 in bindEntity.
        return "INSERT OR REPLACE INTO `journey` (`id`,`departurePoi`,`departureTimePlanned`,`departureTimeActual`,`departureTimezone`,`arrivalPoi`,`arrivalTimePlanned`,`arrivalTimeActual`,`arrivalTimezone`,`intermodal`,`fares`,`attributes`,`freq_info_frequencyType`,`freq_info_frequency`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Entry point the adapter calls for each entity it inserts; the cast requires every inserted
      // object to be a JourneyModel.
      @Override
      public void bind(final SupportSQLiteStatement stmt, final Object value) {
        bindEntity(stmt, (JourneyModel) value);
      }

      // Binds one JourneyModel: null references and null converter output become SQL NULL, the
      // model's start and end times go to the planned and actual departure columns, its departure
      // and arrival times go to the planned and actual arrival columns, and its origin and
      // destination zones go to the departure and arrival timezone columns. The journey queries
      // below filter on those column names, so the pairing decides which model times they compare.
      public void bindEntity(final SupportSQLiteStatement stmt, final JourneyModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // Origin is serialized through the shared Poi converter; a null converter result is stored
        // as NULL rather than as text.
        final String _tmp = poiStoreOf(JourneyDaoImpl.this).toJson(value.getOrigin());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        // Instants are stored as the text InstantConverter produces, and every time filter in this
        // class compares that text, so its sort order is what those range queries rely on.
        final String _tmp_1 = InstantConverter.fromInstant(value.getStartTime());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        final String _tmp_2 = InstantConverter.fromInstant(value.getEndTime());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
        // Zones are stored as text through ZoneIdConverter and turned back with toZoneId when
        // read.
        final String _tmp_3 = ZoneIdConverter.fromZoneId(value.getOriginZone());
        if (_tmp_3 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_3);
        }
        final String _tmp_4 = poiStoreOf(JourneyDaoImpl.this).toJson(value.getDestination());
        if (_tmp_4 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_4);
        }
        final String _tmp_5 = InstantConverter.fromInstant(value.getDepartureTime());
        if (_tmp_5 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_5);
        }
        final String _tmp_6 = InstantConverter.fromInstant(value.getArrivalTime());
        if (_tmp_6 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_6);
        }
        final String _tmp_7 = ZoneIdConverter.fromZoneId(value.getDestinationZone());
        if (_tmp_7 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_7);
        }
        // isFlexible is stored in the intermodal column as 1 or 0, never NULL, and read back as
        // true for any non-zero value.
        final int _tmp_8 = value.isFlexible() ? 1 : 0;
        stmt.bindLong(10, _tmp_8);
        // Fares are kept as one JSON text column; reads turn it back with the same converter
        // instance.
        final String _tmp_9 = fareConverterOf(JourneyDaoImpl.this).toJson(value.getFares());
        if (_tmp_9 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_9);
        }
        // Attributes use the shared map converter, the same one intents, journey legs and intent
        // legs use.
        final String _tmp_10 = attributesConverterOf(JourneyDaoImpl.this).toJson(value.getAttributes());
        if (_tmp_10 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_10);
        }
        // Frequency info is embedded as two columns: a null object writes NULL to both, and reads
        // rebuild it only when at least one of them is non-NULL, so an info object whose two
        // fields are both null comes back as null.
        final VibeFrequencyInfo _tmpFrequencyInfo = value.getFrequencyInfo();
        if (_tmpFrequencyInfo != null) {
          if (_tmpFrequencyInfo.getFrequencyType() == null) {
            stmt.bindNull(13);
          } else {
            // The enum is stored by its constant name, for example FrequencyType.HIGH as "HIGH",
            // which parseFrequencyType reads back.
            stmt.bindString(13, frequencyTypeToStringOf(JourneyDaoImpl.this, _tmpFrequencyInfo.getFrequencyType()));
          }
          if (_tmpFrequencyInfo.getFrequency() == null) {
            stmt.bindNull(14);
          } else {
            // The boxed frequency is unboxed with intValue only after the null check above.
            stmt.bindLong(14, _tmpFrequencyInfo.getFrequency().intValue());
          }
        } else {
          stmt.bindNull(13);
          stmt.bindNull(14);
        }
      }
    };
    // Insert for journey_intent; the 15 placeholders line up with bind indexes 1 to 15 in
    // bindEntity.
    this.journeyIntentInsertionAdapter = new EntityInsertionAdapter(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `journey_intent` (`id`,`sourceId`,`sourceName`,`departurePoi`,`departureScheduling`,`viaPois`,`arrivalPoi`,`arrivalScheduling`,`confidence`,`invalidated`,`lastInvalidatedDate`,`attributes`,`repeating_startDate`,`repeating_endDate`,`repeating_activeDaysOfWeek`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Casts each inserted object to VibeJourneyDraft before binding.
      @Override
      public void bind(final SupportSQLiteStatement stmt, final Object value) {
        bindEntity(stmt, (VibeJourneyDraft) value);
      }

      // Binds one VibeJourneyDraft: name goes to sourceId, description to sourceName, stops to
      // viaPois, the return schedule to arrivalScheduling, options to confidence, the enabled flag
      // to invalidated, startDate to lastInvalidatedDate and extras to attributes. The read paths
      // take those columns back into the VibeJourneyDraft constructor by position.
      public void bindEntity(final SupportSQLiteStatement stmt,
          final VibeJourneyDraft value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        // Origin and destination reuse the Poi converter the journey table uses, so the stored
        // JSON shape is the same in both tables.
        final String _tmp = poiStoreOf(JourneyDaoImpl.this).toJson(value.getOrigin());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        // Departure and return schedule both go through the Scheduling converter; null output
        // stores NULL.
        final String _tmp_1 = schedulingConverterOf(JourneyDaoImpl.this).toJson(value.getDeparture());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        final String _tmp_2 = poiListConverterOf(JourneyDaoImpl.this).toJson(value.getStops());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_2);
        }
        final String _tmp_3 = poiStoreOf(JourneyDaoImpl.this).toJson(value.getDestination());
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_3);
        }
        final String _tmp_4 = schedulingConverterOf(JourneyDaoImpl.this).toJson(value.getReturnSchedule());
        if (_tmp_4 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_4);
        }
        // Confidence is bound without a null check: a null getOptions() reaches the switch in
        // toConfidenceString and throws, so callers must always set it.
        stmt.bindString(9, confidenceToStringOf(JourneyDaoImpl.this, value.getOptions()));
        // The draft's enabled flag is what lands in invalidated, as 1 or 0;
        // getActiveJourneyIntents selects rows holding 0 there without any date check.
        final int _tmp_5 = value.isEnabled() ? 1 : 0;
        stmt.bindLong(10, _tmp_5);
        // startDate is written through LocalDateConverter into lastInvalidatedDate, the same
        // column updateIntentInvalidation rewrites and getActiveJourneyIntents compares.
        final String _tmp_6 = LocalDateConverter.fromLocalDate(value.getStartDate());
        if (_tmp_6 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_6);
        }
        final String _tmp_7 = attributesConverterOf(JourneyDaoImpl.this).toJson(value.getExtras());
        if (_tmp_7 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_7);
        }
        // Repeating is embedded as three columns; a null object writes NULL to all three, which
        // the readers turn back into a null repeating.
        final VibeRepeating _tmpRepeating = value.getRepeating();
        if (_tmpRepeating != null) {
          final String _tmp_8 = LocalDateConverter.fromLocalDate(_tmpRepeating.getStartDate());
          if (_tmp_8 == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmp_8);
          }
          final String _tmp_9 = LocalDateConverter.fromLocalDate(_tmpRepeating.getEndDate());
          if (_tmp_9 == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmp_9);
          }
          // Active days are packed into one integer by DaysOfWeekConverter.toBitmask and unpacked
          // with toDaysOfWeek on read.
          stmt.bindLong(15, DaysOfWeekConverter.toBitmask(_tmpRepeating.getActiveDays()));
        } else {
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
        }
      }
    };
    // Insert for journey_bookmark; re-inserting a bookmark with the same key replaces the old row,
    // deleted flag included.
    this.journeyBookmarkInsertionAdapter = new EntityInsertionAdapter(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `journey_bookmark` (`id`,`journeyId`,`createdAt`,`deleted`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final Object value) {
        bindEntity(stmt, (JourneyBookmark) value);
      }

      // Binds id and journeyId as text or NULL, createdAt as InstantConverter text, and deleted as
      // 1 or 0.
      public void bindEntity(final SupportSQLiteStatement stmt,
          final JourneyBookmark value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getJourneyId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getJourneyId());
        }
        // createdAt is stored as text; no query in this class sorts or filters on it.
        final String _tmp = InstantConverter.fromInstant(value.getCreatedAt());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        // The deleted flag is always written as 0 or 1, the two values the bookmark queries select
        // on.
        final int _tmp_1 = value.isDeleted() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
      }
    };
    // Insert for journey_leg with 24 columns; bindEntity fills indexes 1 to 24 in the same order.
    this.journeyLegInsertionAdapter = new EntityInsertionAdapter(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `journey_leg` (`id`,`journeyId`,`sourceName`,`sourceId`,`transitMode`,`departurePoi`,`departureTimePlanned`,`departureTimeActual`,`departureTimezone`,`arrivalPoi`,`arrivalTimePlanned`,`arrivalTimeActual`,`arrivalTimezone`,`distance`,`polyline`,`sharedMobilityDetails`,`trafficSeverity`,`trafficCongestions`,`trafficDelay`,`attributes`,`index`,`freq_info_frequencyType`,`freq_info_frequency`,`environment_impact_co2e`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final Object value) {
        bindEntity(stmt, (VibeLegSnapshot) value);
      }

      // Binds one VibeLegSnapshot: nullable values become NULL, enums are stored by their constant
      // names, and frequency info and environment impact are flattened into their own columns.
      public void bindEntity(final SupportSQLiteStatement stmt,
          final VibeLegSnapshot value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getJourneyId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getJourneyId());
        }
        if (value.getSourceName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSourceName());
        }
        if (value.getSourceId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSourceId());
        }
        // Transit mode is required: it is bound without a null check, and toTransitModeString
        // would throw on a null value.
        stmt.bindString(5, transitModeToStringOf(JourneyDaoImpl.this, value.getTransitMode()));
        // Unlike the journey adapter, leg departure and arrival getters map straight onto the
        // planned and actual columns of the same name.
        final String _tmp = poiStoreOf(JourneyDaoImpl.this).toJson(value.getDeparturePoi());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        final String _tmp_1 = InstantConverter.fromInstant(value.getDepartureTimePlanned());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        final String _tmp_2 = InstantConverter.fromInstant(value.getDepartureTimeActual());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_2);
        }
        final String _tmp_3 = ZoneIdConverter.fromZoneId(value.getDepartureTimezone());
        if (_tmp_3 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_3);
        }
        final String _tmp_4 = poiStoreOf(JourneyDaoImpl.this).toJson(value.getArrivalPoi());
        if (_tmp_4 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_4);
        }
        final String _tmp_5 = InstantConverter.fromInstant(value.getArrivalTimePlanned());
        if (_tmp_5 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_5);
        }
        final String _tmp_6 = InstantConverter.fromInstant(value.getArrivalTimeActual());
        if (_tmp_6 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_6);
        }
        final String _tmp_7 = ZoneIdConverter.fromZoneId(value.getArrivalTimezone());
        if (_tmp_7 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_7);
        }
        if (value.getDistance() == null) {
          stmt.bindNull(14);
        } else {
          // Distance is narrowed to int through intValue before binding.
          stmt.bindLong(14, value.getDistance().intValue());
        }
        if (value.getPolyline() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPolyline());
        }
        // Shared-mobility details are one JSON column; null converter output stores NULL.
        final String _tmp_8 = sharedMobilityConverterOf(JourneyDaoImpl.this).toJson(value.getSharedMobilityDetails());
        if (_tmp_8 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_8);
        }
        // Traffic severity is optional; only a non-null value goes through
        // toTrafficSeverityString.
        if (value.getTrafficSeverity() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, trafficSeverityToStringOf(JourneyDaoImpl.this, value.getTrafficSeverity()));
        }
        final String _tmp_9 = trafficCongestionConverterOf(JourneyDaoImpl.this).toJson(value.getTrafficCongestions());
        if (_tmp_9 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_9);
        }
        if (value.getTrafficDelay() == null) {
          stmt.bindNull(19);
        } else {
          // Traffic delay binds as a long; it is unboxed only after the null check.
          stmt.bindLong(19, value.getTrafficDelay());
        }
        final String _tmp_10 = attributesConverterOf(JourneyDaoImpl.this).toJson(value.getAttributes());
        if (_tmp_10 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_10);
        }
        // index is a primitive and is always bound, never NULL.
        stmt.bindLong(21, value.getIndex());
        final VibeFrequencyInfo _tmpFrequencyInfo = value.getFrequencyInfo();
        if (_tmpFrequencyInfo != null) {
          if (_tmpFrequencyInfo.getFrequencyType() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, frequencyTypeToStringOf(JourneyDaoImpl.this, _tmpFrequencyInfo.getFrequencyType()));
          }
          if (_tmpFrequencyInfo.getFrequency() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindLong(23, _tmpFrequencyInfo.getFrequency().intValue());
          }
        } else {
          stmt.bindNull(22);
          stmt.bindNull(23);
        }
        // Environment impact is reduced to its CO2e grams: a null impact stores NULL and reads
        // back as null, while any stored number, 0 included, rebuilds an EnvironmentImpact.
        final EnvironmentImpact _tmpEnvironmentImpact = value.getEnvironmentImpact();
        if (_tmpEnvironmentImpact != null) {
          stmt.bindLong(24, _tmpEnvironmentImpact.getCo2eGrams());
        } else {
          stmt.bindNull(24);
        }
      }
    };
    // Insert for journey_intent_leg; the id placeholder is wrapped in nullif, so a bound value of
    // 0 is written as NULL instead of as id 0.
    this.journeyIntentLegInsertionAdapter = new EntityInsertionAdapter(__db) {
      @Override
      public String createQuery() {
        // Nine placeholders line up with bind indexes 1 to 9 below; index 1 feeds the nullif
        // wrapper rather than the column directly.
        return "INSERT OR REPLACE INTO `journey_intent_leg` (`id`,`journeyIntentId`,`transitMode`,`departurePoi`,`departureScheduling`,`arrivalPoi`,`arrivalScheduling`,`attributes`,`index`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final Object value) {
        bindEntity(stmt, (VibeLegModel) value);
      }

      // Binds one VibeLegModel: its state value is written to the id column (getIntentLegs and
      // fillIntentLegs set state from that column when reading), and its label goes to
      // journeyIntentId.
      public void bindEntity(final SupportSQLiteStatement stmt, final VibeLegModel value) {
        // For example a state of 0 binds 0, which nullif turns into NULL; a state of 42 writes id
        // 42 and, through OR REPLACE, replaces an existing row with id 42.
        stmt.bindLong(1, value.getState());
        if (value.getLabel() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLabel());
        }
        // Unlike journey legs, an intent leg's mode may be null and is then stored as NULL.
        if (value.getMode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, transitModeToStringOf(JourneyDaoImpl.this, value.getMode()));
        }
        // Origin and destination use the Poi converter and departure and arrival the Scheduling
        // converter, matching the intent columns.
        final String _tmp = poiStoreOf(JourneyDaoImpl.this).toJson(value.getOrigin());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final String _tmp_1 = schedulingConverterOf(JourneyDaoImpl.this).toJson(value.getDeparture());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        final String _tmp_2 = poiStoreOf(JourneyDaoImpl.this).toJson(value.getDestination());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_2);
        }
        final String _tmp_3 = schedulingConverterOf(JourneyDaoImpl.this).toJson(value.getArrival());
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_3);
        }
        final String _tmp_4 = attributesConverterOf(JourneyDaoImpl.this).toJson(value.getExtras());
        if (_tmp_4 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_4);
        }
        // index is always bound and read back with getInt.
        stmt.bindLong(9, value.getIndex());
      }
    };
    // Parameter order is the invalidated flag, the invalidation date text, then the intent id.
    this.invalidateIntentStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE journey_intent SET invalidated = ?, lastInvalidatedDate = ? WHERE id = ?";
        return _query;
      }
    };
    // The data key is fixed in the SQL, so only the timestamp is bound; getBookmarkCacheExpiry
    // reads the row back by the same key.
    this.syncedExpiryStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only the journey_bookmarks_cache_expiry key is ever written through this statement.
        final String _query = "INSERT OR REPLACE INTO synced(data, timestamp) VALUES ('journey_bookmarks_cache_expiry', ?)";
        return _query;
      }
    };
    // Soft delete: the row stays and is later found by getDeletedBookmarks and
    // getDeletedBookmarkIds, while every other bookmark read filters on deleted = 0.
    this.markBookmarkDeletedStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE journey_bookmark SET deleted = 1 WHERE id = ?";
        return _query;
      }
    };
    // Deletes the journey whose id equals the journeyId of the bookmark with the given id; the
    // bookmark row itself is left in place.
    this.deleteJourneyStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // LIMIT 1 keeps the subquery to a single journeyId for the = comparison; if no bookmark
        // matches, the subquery yields NULL, id = NULL is never true, and nothing is deleted.
        final String _query = "DELETE FROM journey WHERE journey.id = (SELECT journeyId FROM journey_bookmark WHERE id = ? LIMIT 1)";
        return _query;
      }
    };
  }

  // Public static bridges from here down to trafficCongestionConverterOf give other classes access
  // to this DAO's private members by taking the DAO as an argument, and each one only forwards.
  // The four fill*Chunk bridges go through the Unit-returning *Result wrappers rather than calling
  // the fill routines directly.
  public static Unit fillJourneysChunk(JourneyDaoImpl dao, ArrayMap map) {
    return dao.fillJourneysResult(map);
  }

  public static Unit fillIntentLegsChunk(JourneyDaoImpl dao, ArrayMap map) {
    return dao.fillIntentLegsResult(map);
  }

  public static Unit fillTransitDetailsChunk(JourneyDaoImpl dao, ArrayMap map) {
    return dao.fillTransitDetailsResult(map);
  }

  public static Unit fillJourneyLegsChunk(JourneyDaoImpl dao, ArrayMap map) {
    return dao.fillJourneyLegsResult(map);
  }

  // Hands out the same database instance the DAO's own queries use.
  public static RoomDatabase databaseOf(JourneyDaoImpl dao) {
    return dao.database;
  }

  public static EntityInsertionAdapter journeyAdapterOf(JourneyDaoImpl dao) {
    return dao.journeyInsertionAdapter;
  }

  public static EntityInsertionAdapter journeyIntentAdapterOf(JourneyDaoImpl dao) {
    return dao.journeyIntentInsertionAdapter;
  }

  public static EntityInsertionAdapter bookmarkAdapterOf(JourneyDaoImpl dao) {
    return dao.journeyBookmarkInsertionAdapter;
  }

  public static EntityInsertionAdapter journeyLegAdapterOf(JourneyDaoImpl dao) {
    return dao.journeyLegInsertionAdapter;
  }

  public static EntityInsertionAdapter intentLegAdapterOf(JourneyDaoImpl dao) {
    return dao.journeyIntentLegInsertionAdapter;
  }

  public static SharedSQLiteStatement invalidateStatementOf(JourneyDaoImpl dao) {
    return dao.invalidateIntentStatement;
  }

  public static SharedSQLiteStatement expiryStatementOf(JourneyDaoImpl dao) {
    return dao.syncedExpiryStatement;
  }

  public static SharedSQLiteStatement markDeletedStatementOf(JourneyDaoImpl dao) {
    return dao.markBookmarkDeletedStatement;
  }

  public static SharedSQLiteStatement deleteJourneyStatementOf(JourneyDaoImpl dao) {
    return dao.deleteJourneyStatement;
  }

  // Converter bridges go through the synchronized lazy getters, so the first call from any thread
  // fetches the converter and later calls reuse it.
  public static com.cyletec.internal.VibeFareJsonMapper fareConverterOf(JourneyDaoImpl dao) {
    return dao.getFareConverter();
  }

  // Enum bridges: the *ToStringOf forms turn constants into stored names, and the parse*Of forms
  // turn stored names back, giving null for names they do not know.
  public static String confidenceToStringOf(JourneyDaoImpl dao, ConfidenceLevel value) {
    return dao.toConfidenceString(value);
  }

  public static String trafficSeverityToStringOf(JourneyDaoImpl dao, TrafficSeverity value) {
    return dao.toTrafficSeverityString(value);
  }

  public static String transitModeToStringOf(JourneyDaoImpl dao, TransitMode value) {
    return dao.toTransitModeString(value);
  }

  public static String frequencyTypeToStringOf(JourneyDaoImpl dao, FrequencyType value) {
    return dao.toFrequencyTypeString(value);
  }

  // Fill bridges call the relation loaders directly and return nothing, unlike the fill*Chunk
  // bridges.
  public static void fillJourneysByIdsOf(JourneyDaoImpl dao, ArrayMap map) {
    dao.fillJourneysByIds(map);
  }

  public static void fillIntentLegsOf(JourneyDaoImpl dao, ArrayMap map) {
    dao.fillIntentLegs(map);
  }

  public static void fillJourneyLegsOf(JourneyDaoImpl dao, ArrayMap map) {
    dao.fillJourneyLegs(map);
  }

  public static com.cyletec.internal.PoiJsonConverter poiListConverterOf(JourneyDaoImpl dao) {
    return dao.getPoiListConverter();
  }

  public static ConfidenceLevel parseConfidenceOf(JourneyDaoImpl dao, String value) {
    return dao.parseConfidence(value);
  }

  public static com.cyletec.internal.PoiJsonConverter2 poiStoreOf(JourneyDaoImpl dao) {
    return dao.getPoiStore();
  }

  public static com.cyletec.internal.SchedulingJsonMapper schedulingConverterOf(JourneyDaoImpl dao) {
    return dao.getSchedulingConverter();
  }

  public static FrequencyType parseFrequencyTypeOf(JourneyDaoImpl dao, String value) {
    return dao.parseFrequencyType(value);
  }

  public static com.cyletec.internal.SharedMobilityDetailsMapper sharedMobilityConverterOf(JourneyDaoImpl dao) {
    return dao.getSharedMobilityConverter();
  }

  public static com.cyletec.internal.JsonMapConverter attributesConverterOf(JourneyDaoImpl dao) {
    return dao.getAttributesConverter();
  }

  public static com.cyletec.internal.TrafficCongestionJsonConverter trafficCongestionConverterOf(JourneyDaoImpl dao) {
    return dao.getTrafficCongestionConverter();
  }

  // Fetches the Poi converter from the database on first call and caches it; synchronizing on the
  // DAO means concurrent first calls still store a single instance. Every converter getter below
  // follows the same pattern.
  private synchronized com.cyletec.internal.PoiJsonConverter2 getPoiStore() {
    if (_poiJsonConverter2 == null) {
      _poiJsonConverter2 = database.getTypeConverter(com.cyletec.internal.PoiJsonConverter2.class);
    }
    return _poiJsonConverter2;
  }

  private synchronized com.cyletec.internal.VibeFareJsonMapper getFareConverter() {
    if (_vibeFareJsonConverter == null) {
      _vibeFareJsonConverter = database.getTypeConverter(com.cyletec.internal.VibeFareJsonMapper.class);
    }
    return _vibeFareJsonConverter;
  }

  private synchronized com.cyletec.internal.JsonMapConverter getAttributesConverter() {
    if (_jsonMapConverter == null) {
      _jsonMapConverter = database.getTypeConverter(com.cyletec.internal.JsonMapConverter.class);
    }
    return _jsonMapConverter;
  }

  private synchronized com.cyletec.internal.SchedulingJsonMapper getSchedulingConverter() {
    if (_schedulingJsonConverter == null) {
      _schedulingJsonConverter = database.getTypeConverter(com.cyletec.internal.SchedulingJsonMapper.class);
    }
    return _schedulingJsonConverter;
  }

  private synchronized com.cyletec.internal.PoiJsonConverter getPoiListConverter() {
    if (_poiListJsonConverter == null) {
      _poiListJsonConverter = database.getTypeConverter(com.cyletec.internal.PoiJsonConverter.class);
    }
    return _poiListJsonConverter;
  }

  private synchronized com.cyletec.internal.SharedMobilityDetailsMapper getSharedMobilityConverter() {
    if (_sharedMobilityDetailsJsonConverter == null) {
      _sharedMobilityDetailsJsonConverter = database.getTypeConverter(com.cyletec.internal.SharedMobilityDetailsMapper.class);
    }
    return _sharedMobilityDetailsJsonConverter;
  }

  private synchronized com.cyletec.internal.TrafficCongestionJsonConverter getTrafficCongestionConverter() {
    if (_trafficCongestionJsonConverter == null) {
      _trafficCongestionJsonConverter = database.getTypeConverter(com.cyletec.internal.TrafficCongestionJsonConverter.class);
    }
    return _trafficCongestionJsonConverter;
  }

  // The section, service-message and seat-reservation converters are only needed by the two
  // transit-details loaders.
  private synchronized com.cyletec.internal.VibeSectionJsonMapper getSectionConverter() {
    if (_vibeSectionJsonConverter == null) {
      _vibeSectionJsonConverter = database.getTypeConverter(com.cyletec.internal.VibeSectionJsonMapper.class);
    }
    return _vibeSectionJsonConverter;
  }

  private synchronized com.cyletec.internal.ServiceMessageJsonMapper getServiceMessageConverter() {
    if (_serviceMessageJsonConverter == null) {
      _serviceMessageJsonConverter = database.getTypeConverter(com.cyletec.internal.ServiceMessageJsonMapper.class);
    }
    return _serviceMessageJsonConverter;
  }

  private synchronized com.cyletec.internal.SeatReservationJsonMapper getSeatReservationConverter() {
    if (_seatReservationJsonConverter == null) {
      _seatReservationJsonConverter = database.getTypeConverter(com.cyletec.internal.SeatReservationJsonMapper.class);
    }
    return _seatReservationJsonConverter;
  }

  // Lists the ten converter classes this DAO may request through database.getTypeConverter, one
  // for each lazy getter above.
  public static List<Class<?>> getDaoClasses() {
    return Arrays.<Class<?>>asList(com.cyletec.internal.PoiJsonConverter2.class,
        com.cyletec.internal.VibeFareJsonMapper.class,
        com.cyletec.internal.JsonMapConverter.class,
        com.cyletec.internal.SchedulingJsonMapper.class,
        com.cyletec.internal.PoiJsonConverter.class,
        com.cyletec.internal.SharedMobilityDetailsMapper.class,
        com.cyletec.internal.TrafficCongestionJsonConverter.class,
        com.cyletec.internal.VibeSectionJsonMapper.class,
        com.cyletec.internal.ServiceMessageJsonMapper.class,
        com.cyletec.internal.SeatReservationJsonMapper.class);
  }

  // Returns a deferred Completable: nothing is written until subscription, and each subscription
  // inserts all given journeys inside one transaction, so either every row lands or none does.
  @Override
  public Completable insertJourneys(final JourneyModel... journeys) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        database.beginTransaction();
        try {
          // insert binds and executes once per element of the array; an empty array opens and
          // commits a transaction that writes nothing.
          journeyInsertionAdapter.insert(journeys);
          // Marking success is the last step; if insert throws, this line is skipped and
          // endTransaction in the finally block rolls back every row written so far.
          database.setTransactionSuccessful();
          return null;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  // Same all-or-nothing transaction as insertJourneys; a draft that conflicts with an existing
  // intent replaces it, which also overwrites its invalidated column with the draft's enabled
  // flag.
  @Override
  public Completable insertJourneyIntents(final VibeJourneyDraft... intents) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        database.beginTransaction();
        try {
          journeyIntentInsertionAdapter.insert(intents);
          database.setTransactionSuccessful();
          return null;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  // Inserts a list of leg snapshots in one transaction; an empty list commits an empty
  // transaction.
  @Override
  public Completable insertJourneyLegs(final List<VibeLegSnapshot> legs) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        database.beginTransaction();
        try {
          journeyLegInsertionAdapter.insertAll(legs);
          database.setTransactionSuccessful();
          return null;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  // Inserts one intent leg and emits the rowid of the inserted row; a state of 0 is bound as NULL
  // through nullif, so the emitted value is whatever rowid SQLite gave the new row.
  @Override
  public Single<Long> insertIntentLeg(final VibeLegModel leg) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        database.beginTransaction();
        try {
          // insertAndReturnId runs one insert and returns its rowid; a failed insert throws before
          // setTransactionSuccessful, so the transaction rolls back and the Single errors.
          Long _result = journeyIntentLegInsertionAdapter.insertAndReturnId(leg);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  // List form of insertIntentLeg that discards the row ids; every leg is written in one
  // transaction.
  @Override
  public Completable insertIntentLegs(final List<VibeLegModel> legs) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        database.beginTransaction();
        try {
          journeyIntentLegInsertionAdapter.insertAll(legs);
          database.setTransactionSuccessful();
          return null;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  // Inserts or replaces bookmarks in one transaction; re-inserting a soft-deleted bookmark with
  // deleted false makes it visible to the deleted = 0 queries again.
  @Override
  public Completable insertBookmarks(final JourneyBookmark... bookmarks) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        database.beginTransaction();
        try {
          journeyBookmarkInsertionAdapter.insert(bookmarks);
          database.setTransactionSuccessful();
          return null;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  // Binds the parameters inside call, so every subscription acquires the shared statement, rebinds
  // it and releases it even when the update throws. A null date or id binds NULL, and an id that
  // matches no row updates nothing without error.
  @Override
  public Completable updateIntentInvalidation(final String intentId, final boolean invalidated,
      final LocalDate invalidatedDate) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // acquire hands out the shared compiled statement; the outer finally must release it, or
        // later callers receive a fresh statement instead of the shared one.
        final SupportSQLiteStatement _stmt = invalidateIntentStatement.acquire();
        int _argIndex = 1;
        // The flag is stored as 1 or 0, the same encoding bindEntity uses for invalidated.
        final int _tmp = invalidated ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        // The date goes through the same LocalDateConverter as bindEntity, so
        // getActiveJourneyIntents can compare it with the text of its own argument.
        final String _tmp_1 = LocalDateConverter.fromLocalDate(invalidatedDate);
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp_1);
        }
        _argIndex = 3;
        if (intentId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, intentId);
        }
        // The transaction opens after binding and closes before release, so release always runs
        // last, whether or not the update succeeds.
        try {
          database.beginTransaction();
          try {
            // The affected-row count is dropped, so a missing intent is not reported to the
            // caller.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return null;
          } finally {
            database.endTransaction();
          }
        } finally {
          invalidateIntentStatement.release(_stmt);
        }
      }
    });
  }

  // Writes the expiry instant as InstantConverter text under the fixed key; getBookmarkCacheExpiry
  // turns it back through the same converter.
  @Override
  public Completable setBookmarkCacheExpiry(final Instant expiry) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = syncedExpiryStatement.acquire();
        int _argIndex = 1;
        final String _tmp = InstantConverter.fromInstant(expiry);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp);
        }
        try {
          database.beginTransaction();
          try {
            // executeInsert runs the INSERT OR REPLACE; the row id it returns is not used.
            _stmt.executeInsert();
            database.setTransactionSuccessful();
            return null;
          } finally {
            database.endTransaction();
          }
        } finally {
          syncedExpiryStatement.release(_stmt);
        }
      }
    });
  }

  // Emits how many bookmarks the UPDATE matched, for example 0 for an unknown id; a bookmark that
  // is already deleted still counts, because the UPDATE matches and rewrites it.
  @Override
  public Single<Integer> markBookmarkDeleted(final String bookmarkId) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = markBookmarkDeletedStatement.acquire();
        int _argIndex = 1;
        if (bookmarkId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, bookmarkId);
        }
        try {
          database.beginTransaction();
          try {
            // executeUpdateDelete returns the changed-row count, boxed into the emitted Integer.
            final Integer _result = _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return _result;
          } finally {
            database.endTransaction();
          }
        } finally {
          markBookmarkDeletedStatement.release(_stmt);
        }
      }
    });
  }

  // Takes a bookmark id, not a journey id: the statement looks up that bookmark's journeyId and
  // deletes the matching journey row, and touches no leg or bookmark rows itself.
  @Override
  public Completable deleteJourney(final String bookmarkId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = deleteJourneyStatement.acquire();
        int _argIndex = 1;
        if (bookmarkId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, bookmarkId);
        }
        try {
          database.beginTransaction();
          try {
            // The deleted-row count is dropped, so deleting through an unknown bookmark still
            // completes normally.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return null;
          } finally {
            database.endTransaction();
          }
        } finally {
          deleteJourneyStatement.release(_stmt);
        }
      }
    });
  }

  // The id is bound when this method is called, not on subscription, so every subscription of the
  // returned Single reruns the same bound query.
  @Override
  public Single<Boolean> journeyExists(final String journeyId) {
    // LIMIT 1 inside EXISTS lets the scan stop at the first matching journey.
    final String _sql = "SELECT EXISTS(SELECT 1 FROM journey WHERE id = ? LIMIT 1)";
    // acquire takes a query with one argument slot from Room's pool; it goes back to the pool in
    // finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (journeyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, journeyId);
    }
    return ModelUtils.fromCallableSingle(new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        // EXISTS yields one row holding 0 or 1, mapped to false or true; only a missing row or a
        // NULL value would reach the EmptyResultException below.
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
          final Boolean _result;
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
            throw new EmptyResultException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releasing on finalization rather than at the end of call keeps the bound query available
      // for later subscriptions of the same Single.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Returns intents whose invalidated column is 0, plus those with invalidated 1 whose
  // lastInvalidatedDate differs from the given date, each with its legs and their transit details.
  // With argument D, a row with invalidated 1 and date D is skipped, one with another date is
  // kept, and one with a NULL date is skipped because != against NULL is never true; a null
  // argument therefore skips every invalidated row.
  @Override
  public Single<List<IntentWithLegs>> getActiveJourneyIntents(final LocalDate invalidatedDate) {
    final String _sql = "SELECT * FROM journey_intent WHERE (invalidated = 0 OR (invalidated = 1 AND lastInvalidatedDate != ?))";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The comparison date is converted to text once, when the method is called, and compared with
    // the stored text.
    final String _tmp = LocalDateConverter.fromLocalDate(invalidatedDate);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    return ModelUtils.fromCallableSingle(new Callable<List<IntentWithLegs>>() {
      @Override
      public List<IntentWithLegs> call() throws Exception {
        // The intent query and every leg and transit-details query run inside one transaction, so
        // no write can land between them and the loaded legs match the intents read.
        database.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(database, _statement, true);
          try {
            // Columns are looked up by name because SELECT * leaves their positions to the table
            // definition.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceId");
            final int _cursorIndexOfSourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceName");
            final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "departurePoi");
            final int _cursorIndexOfDeparture = CursorUtil.getColumnIndexOrThrow(_cursor, "departureScheduling");
            final int _cursorIndexOfStops = CursorUtil.getColumnIndexOrThrow(_cursor, "viaPois");
            final int _cursorIndexOfDestination = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivalPoi");
            final int _cursorIndexOfReturnSchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivalScheduling");
            final int _cursorIndexOfOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "confidence");
            // invalidated feeds the draft's enabled argument and lastInvalidatedDate its startDate
            // argument, the reverse of how bindEntity wrote them.
            final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "invalidated");
            final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastInvalidatedDate");
            final int _cursorIndexOfExtras = CursorUtil.getColumnIndexOrThrow(_cursor, "attributes");
            final int _cursorIndexOfStartDate_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "repeating_startDate");
            final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "repeating_endDate");
            final int _cursorIndexOfActiveDays = CursorUtil.getColumnIndexOrThrow(_cursor, "repeating_activeDaysOfWeek");
            // First pass: one empty list per distinct non-null intent id, so every intent ends up
            // with a list even when it has no legs.
            final ArrayMap _collectionLegs = new ArrayMap(0);
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey != null) {
                if (!_collectionLegs.containsKey(_tmpKey)) {
                  _collectionLegs.put(_tmpKey, new ArrayList<IntentLegWithDetails>());
                }
              }
            }
            // Rewinds to before the first row so the second pass's moveToNext starts at row 0
            // again.
            _cursor.moveToPosition(-1);
            // Fills each list in place with IntentLegWithDetails entries from journey_intent_leg,
            // batched by fillIntentLegs.
            JourneyDaoImpl.this.fillIntentLegs(_collectionLegs);
            // Sized from the row count, since the second pass adds exactly one IntentWithLegs per
            // row.
            final List<IntentWithLegs> _result = new ArrayList<IntentWithLegs>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final VibeJourneyDraft _item;
              // A row whose every column is NULL yields a null draft but still adds an
              // IntentWithLegs to the result.
              if (_cursor.isNull(_cursorIndexOfId)
                  && _cursor.isNull(_cursorIndexOfSourceId)
                  && _cursor.isNull(_cursorIndexOfSourceName)
                  && _cursor.isNull(_cursorIndexOfOrigin)
                  && _cursor.isNull(_cursorIndexOfDeparture)
                  && _cursor.isNull(_cursorIndexOfStops)
                  && _cursor.isNull(_cursorIndexOfDestination)
                  && _cursor.isNull(_cursorIndexOfReturnSchedule)
                  && _cursor.isNull(_cursorIndexOfOptions)
                  && _cursor.isNull(_cursorIndexOfEnabled)
                  && _cursor.isNull(_cursorIndexOfStartDate)
                  && _cursor.isNull(_cursorIndexOfExtras)
                  && _cursor.isNull(_cursorIndexOfStartDate_1)
                  && _cursor.isNull(_cursorIndexOfEndDate)
                  && _cursor.isNull(_cursorIndexOfActiveDays)) {
                _item = null;
              } else {
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpSourceId;
                if (_cursor.isNull(_cursorIndexOfSourceId)) {
                  _tmpSourceId = null;
                } else {
                  _tmpSourceId = _cursor.getString(_cursorIndexOfSourceId);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfSourceName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfSourceName);
                }
                final Poi _tmpOrigin_1;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfOrigin)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getString(_cursorIndexOfOrigin);
                }
                _tmpOrigin_1 = poiStoreOf(JourneyDaoImpl.this).fromJson(_tmp_1);
                final Scheduling _tmpDeparture;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfDeparture)) {
                  _tmp_2 = null;
                } else {
                  _tmp_2 = _cursor.getString(_cursorIndexOfDeparture);
                }
                _tmpDeparture = schedulingConverterOf(JourneyDaoImpl.this).fromJson(_tmp_2);
                final List<Poi> _tmpStops;
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfStops)) {
                  _tmp_3 = null;
                } else {
                  _tmp_3 = _cursor.getString(_cursorIndexOfStops);
                }
                _tmpStops = poiListConverterOf(JourneyDaoImpl.this).fromJson(_tmp_3);
                final Poi _tmpDestination_1;
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfDestination)) {
                  _tmp_4 = null;
                } else {
                  _tmp_4 = _cursor.getString(_cursorIndexOfDestination);
                }
                _tmpDestination_1 = poiStoreOf(JourneyDaoImpl.this).fromJson(_tmp_4);
                final Scheduling _tmpReturnSchedule;
                final String _tmp_5;
                if (_cursor.isNull(_cursorIndexOfReturnSchedule)) {
                  _tmp_5 = null;
                } else {
                  _tmp_5 = _cursor.getString(_cursorIndexOfReturnSchedule);
                }
                _tmpReturnSchedule = schedulingConverterOf(JourneyDaoImpl.this).fromJson(_tmp_5);
                final ConfidenceLevel _tmpOptions;
                // The confidence column is read without a null check; a NULL there reaches
                // parseConfidence's string switch and throws NullPointerException.
                _tmpOptions = JourneyDaoImpl.this.parseConfidence(_cursor.getString(_cursorIndexOfOptions));
                final boolean _tmpEnabled;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfEnabled);
                // invalidated is read as an int and becomes the draft's enabled flag: 0 is false,
                // any other value true.
                _tmpEnabled = _tmp_6 != 0;
                final LocalDate _tmpStartDate;
                final String _tmp_7;
                if (_cursor.isNull(_cursorIndexOfStartDate)) {
                  _tmp_7 = null;
                } else {
                  _tmp_7 = _cursor.getString(_cursorIndexOfStartDate);
                }
                _tmpStartDate = LocalDateConverter.toLocalDate(_tmp_7);
                final Map<String, String> _tmpExtras;
                final String _tmp_8;
                if (_cursor.isNull(_cursorIndexOfExtras)) {
                  _tmp_8 = null;
                } else {
                  _tmp_8 = _cursor.getString(_cursorIndexOfExtras);
                }
                _tmpExtras = attributesConverterOf(JourneyDaoImpl.this).fromJson(_tmp_8);
                final VibeRepeating _tmpRepeating;
                // Repeating is rebuilt only when at least one of its three columns is non-NULL,
                // the inverse of the three NULLs bindEntity writes for a null repeating.
                if (_cursor.isNull(_cursorIndexOfStartDate_1)
                    && _cursor.isNull(_cursorIndexOfEndDate)
                    && _cursor.isNull(_cursorIndexOfActiveDays)) {
                  _tmpRepeating = null;
                } else {
                  final LocalDate _tmpStartDate_1;
                  final String _tmp_9;
                  if (_cursor.isNull(_cursorIndexOfStartDate_1)) {
                    _tmp_9 = null;
                  } else {
                    _tmp_9 = _cursor.getString(_cursorIndexOfStartDate_1);
                  }
                  _tmpStartDate_1 = LocalDateConverter.toLocalDate(_tmp_9);
                  final LocalDate _tmpEndDate;
                  final String _tmp_10;
                  if (_cursor.isNull(_cursorIndexOfEndDate)) {
                    _tmp_10 = null;
                  } else {
                    _tmp_10 = _cursor.getString(_cursorIndexOfEndDate);
                  }
                  _tmpEndDate = LocalDateConverter.toLocalDate(_tmp_10);
                  final Set<DayOfWeek> _tmpActiveDays;
                  final int _tmp_11;
                  _tmp_11 = _cursor.getInt(_cursorIndexOfActiveDays);
                  _tmpActiveDays = DaysOfWeekConverter.toDaysOfWeek(_tmp_11);
                  _tmpRepeating = new VibeRepeating(_tmpStartDate_1,_tmpEndDate,_tmpActiveDays);
                }
                _item = new VibeJourneyDraft(_tmpId,_tmpSourceId,_tmpName,_tmpOrigin_1,_tmpDeparture,_tmpStops,_tmpDestination_1,_tmpReturnSchedule,_tmpRepeating,_tmpOptions,_tmpEnabled,_tmpStartDate,_tmpExtras);
              }
              final ArrayList _tmpLegsCollection;
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              }
              // Intents with a null id get a fresh empty list instead of a lookup, since null keys
              // were never added to the map.
              if (_tmpKey_1 != null) {
                // The cast is unchecked; the first pass put only ArrayLists into this map.
                _tmpLegsCollection = (ArrayList) _collectionLegs.get(_tmpKey_1);
              } else {
                _tmpLegsCollection = new ArrayList<IntentLegWithDetails>();
              }
              final IntentWithLegs _tmpObject = new IntentWithLegs();
              _tmpObject.setIntent(_item);
              _tmpObject.setLegs(_tmpLegsCollection);
              _result.add(_tmpObject);
            }
            // Marks the read-only transaction successful so endTransaction commits instead of
            // rolling back; nothing was written.
            database.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          // endTransaction runs after the cursor is closed, whether or not building the result
          // succeeded.
          database.endTransaction();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Lists live bookmarks only, in whatever order SQLite returns them; no transaction is needed
  // because there is no relation to load.
  @Override
  public Single<List<JourneyBookmark>> getAllBookmarks() {
    final String _sql = "SELECT `journey_bookmark`.`id` AS `id`, `journey_bookmark`.`journeyId` AS `journeyId`, `journey_bookmark`.`createdAt` AS `createdAt`, `journey_bookmark`.`deleted` AS `deleted` FROM journey_bookmark WHERE deleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return ModelUtils.fromCallableSingle(new Callable<List<JourneyBookmark>>() {
      @Override
      public List<JourneyBookmark> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
          final List<JourneyBookmark> _result = new ArrayList<JourneyBookmark>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final JourneyBookmark _item;
            final String _tmpId;
            if (_cursor.isNull(0)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(0);
            }
            final String _tmpJourneyId;
            if (_cursor.isNull(1)) {
              _tmpJourneyId = null;
            } else {
              _tmpJourneyId = _cursor.getString(1);
            }
            final Instant _tmpCreatedAt;
            final String _tmp;
            if (_cursor.isNull(2)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(2);
            }
            _tmpCreatedAt = InstantConverter.toInstant(_tmp);
            final boolean _tmpDeleted;
            final int _tmp_1;
            // deleted is always 0 here because of the WHERE clause, yet it is still read from the
            // row and turned into a boolean.
            _tmp_1 = _cursor.getInt(3);
            _tmpDeleted = _tmp_1 != 0;
            // Constructor order matches the column order: id, journeyId, createdAt, deleted.
            _item = new JourneyBookmark(_tmpId,_tmpJourneyId,_tmpCreatedAt,_tmpDeleted);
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

  // Loads every journey with its legs and each leg's transit details, in the order SQLite returns
  // them, inside one transaction.
  @Override
  public Single<List<JourneyWithLegs>> getAllJourneys() {
    final String _sql = "SELECT `journey`.`id` AS `id`, `journey`.`departurePoi` AS `departurePoi`, `journey`.`departureTimePlanned` AS `departureTimePlanned`, `journey`.`departureTimeActual` AS `departureTimeActual`, `journey`.`departureTimezone` AS `departureTimezone`, `journey`.`arrivalPoi` AS `arrivalPoi`, `journey`.`arrivalTimePlanned` AS `arrivalTimePlanned`, `journey`.`arrivalTimeActual` AS `arrivalTimeActual`, `journey`.`arrivalTimezone` AS `arrivalTimezone`, `journey`.`intermodal` AS `intermodal`, `journey`.`fares` AS `fares`, `journey`.`attributes` AS `attributes`, `journey`.`freq_info_frequencyType` AS `freq_info_frequencyType`, `journey`.`freq_info_frequency` AS `freq_info_frequency` FROM journey";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return ModelUtils.fromCallableSingle(new Callable<List<JourneyWithLegs>>() {
      @Override
      public List<JourneyWithLegs> call() throws Exception {
        database.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(database, _statement, true);
          try {
            // The aliased columns come back in the order of the SELECT list.
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfOrigin = 1;
            final int _cursorIndexOfStartTime = 2;
            final int _cursorIndexOfEndTime = 3;
            final int _cursorIndexOfOriginZone = 4;
            final int _cursorIndexOfDestination = 5;
            final int _cursorIndexOfDepartureTime = 6;
            final int _cursorIndexOfArrivalTime = 7;
            final int _cursorIndexOfDestinationZone = 8;
            final int _cursorIndexOfIsFlexible = 9;
            final int _cursorIndexOfFares = 10;
            final int _cursorIndexOfAttributes = 11;
            final int _cursorIndexOfFrequencyInfoFrequencyType = 12;
            final int _cursorIndexOfFrequencyInfoFrequency = 13;
            // Holds one list of LegWithDetails per journey id; fillJourneyLegs appends to these
            // lists in place, so the lists attached below are the filled ones.
            final ArrayMap _collectionLegs = new ArrayMap(0);
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey != null) {
                if (!_collectionLegs.containsKey(_tmpKey)) {
                  _collectionLegs.put(_tmpKey, new ArrayList<LegWithDetails>());
                }
              }
            }
            _cursor.moveToPosition(-1);
            JourneyDaoImpl.this.fillJourneyLegs(_collectionLegs);
            final List<JourneyWithLegs> _result = new ArrayList<JourneyWithLegs>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final JourneyModel _item;
              // A row with all 14 columns NULL yields a null journey paired with a new empty leg
              // list, since its id is NULL as well.
              if (_cursor.isNull(_cursorIndexOfId)
                  && _cursor.isNull(_cursorIndexOfOrigin)
                  && _cursor.isNull(_cursorIndexOfStartTime)
                  && _cursor.isNull(_cursorIndexOfEndTime)
                  && _cursor.isNull(_cursorIndexOfOriginZone)
                  && _cursor.isNull(_cursorIndexOfDestination)
                  && _cursor.isNull(_cursorIndexOfDepartureTime)
                  && _cursor.isNull(_cursorIndexOfArrivalTime)
                  && _cursor.isNull(_cursorIndexOfDestinationZone)
                  && _cursor.isNull(_cursorIndexOfIsFlexible)
                  && _cursor.isNull(_cursorIndexOfFares)
                  && _cursor.isNull(_cursorIndexOfAttributes)
                  && _cursor.isNull(_cursorIndexOfFrequencyInfoFrequencyType)
                  && _cursor.isNull(_cursorIndexOfFrequencyInfoFrequency)) {
                _item = null;
              } else {
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final Poi _tmpOrigin_1;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfOrigin)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getString(_cursorIndexOfOrigin);
                }
                // departurePoi becomes the model's origin; the rest of this block reverses
                // bindEntity column by column.
                _tmpOrigin_1 = poiStoreOf(JourneyDaoImpl.this).fromJson(_tmp);
                final Instant _tmpStartTime;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfStartTime)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getString(_cursorIndexOfStartTime);
                }
                _tmpStartTime = InstantConverter.toInstant(_tmp_1);
                final Instant _tmpEndTime;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfEndTime)) {
                  _tmp_2 = null;
                } else {
                  _tmp_2 = _cursor.getString(_cursorIndexOfEndTime);
                }
                _tmpEndTime = InstantConverter.toInstant(_tmp_2);
                final ZoneId _tmpOriginZone;
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfOriginZone)) {
                  _tmp_3 = null;
                } else {
                  _tmp_3 = _cursor.getString(_cursorIndexOfOriginZone);
                }
                _tmpOriginZone = ZoneIdConverter.toZoneId(_tmp_3);
                final Poi _tmpDestination_1;
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfDestination)) {
                  _tmp_4 = null;
                } else {
                  _tmp_4 = _cursor.getString(_cursorIndexOfDestination);
                }
                _tmpDestination_1 = poiStoreOf(JourneyDaoImpl.this).fromJson(_tmp_4);
                final Instant _tmpDepartureTime;
                final String _tmp_5;
                if (_cursor.isNull(_cursorIndexOfDepartureTime)) {
                  _tmp_5 = null;
                } else {
                  _tmp_5 = _cursor.getString(_cursorIndexOfDepartureTime);
                }
                _tmpDepartureTime = InstantConverter.toInstant(_tmp_5);
                final Instant _tmpArrivalTime;
                final String _tmp_6;
                if (_cursor.isNull(_cursorIndexOfArrivalTime)) {
                  _tmp_6 = null;
                } else {
                  _tmp_6 = _cursor.getString(_cursorIndexOfArrivalTime);
                }
                _tmpArrivalTime = InstantConverter.toInstant(_tmp_6);
                final ZoneId _tmpDestinationZone;
                final String _tmp_7;
                if (_cursor.isNull(_cursorIndexOfDestinationZone)) {
                  _tmp_7 = null;
                } else {
                  _tmp_7 = _cursor.getString(_cursorIndexOfDestinationZone);
                }
                _tmpDestinationZone = ZoneIdConverter.toZoneId(_tmp_7);
                final boolean _tmpIsFlexible;
                final int _tmp_8;
                // intermodal is read with getInt and becomes isFlexible: 0 is false, any other
                // value true.
                _tmp_8 = _cursor.getInt(_cursorIndexOfIsFlexible);
                _tmpIsFlexible = _tmp_8 != 0;
                final List<VibeFare> _tmpFares;
                final String _tmp_9;
                if (_cursor.isNull(_cursorIndexOfFares)) {
                  _tmp_9 = null;
                } else {
                  _tmp_9 = _cursor.getString(_cursorIndexOfFares);
                }
                _tmpFares = fareConverterOf(JourneyDaoImpl.this).fromJson(_tmp_9);
                final Map<String, String> _tmpAttributes;
                final String _tmp_10;
                if (_cursor.isNull(_cursorIndexOfAttributes)) {
                  _tmp_10 = null;
                } else {
                  _tmp_10 = _cursor.getString(_cursorIndexOfAttributes);
                }
                _tmpAttributes = attributesConverterOf(JourneyDaoImpl.this).fromJson(_tmp_10);
                final VibeFrequencyInfo _tmpFrequencyInfo;
                // Frequency info: both columns NULL gives null; otherwise each part is read
                // separately, so type "LOW" with a NULL frequency gives VibeFrequencyInfo(LOW,
                // null).
                if (_cursor.isNull(_cursorIndexOfFrequencyInfoFrequencyType)
                    && _cursor.isNull(_cursorIndexOfFrequencyInfoFrequency)) {
                  _tmpFrequencyInfo = null;
                } else {
                  final FrequencyType _tmpB;
                  if (_cursor.isNull(_cursorIndexOfFrequencyInfoFrequencyType)) {
                    _tmpB = null;
                  } else {
                    _tmpB = JourneyDaoImpl.this.parseFrequencyType(_cursor.getString(_cursorIndexOfFrequencyInfoFrequencyType));
                  }
                  final Integer _tmpA;
                  if (_cursor.isNull(_cursorIndexOfFrequencyInfoFrequency)) {
                    _tmpA = null;
                  } else {
                    _tmpA = _cursor.getInt(_cursorIndexOfFrequencyInfoFrequency);
                  }
                  _tmpFrequencyInfo = new VibeFrequencyInfo(_tmpB,_tmpA);
                }
                // The constructor takes frequency info before the flexible flag, fares and
                // attributes, so its argument order differs from the column order.
                _item = new JourneyModel(_tmpId,_tmpOrigin_1,_tmpStartTime,_tmpEndTime,_tmpOriginZone,_tmpDestination_1,_tmpDepartureTime,_tmpArrivalTime,_tmpDestinationZone,_tmpFrequencyInfo,_tmpIsFlexible,_tmpFares,_tmpAttributes);
              }
              final ArrayList _tmpLegsCollection;
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_1 != null) {
                _tmpLegsCollection = (ArrayList) _collectionLegs.get(_tmpKey_1);
              } else {
                _tmpLegsCollection = new ArrayList<LegWithDetails>();
              }
              final JourneyWithLegs _tmpObject = new JourneyWithLegs();
              _tmpObject.setJourney(_item);
              _tmpObject.setLegs(_tmpLegsCollection);
              _result.add(_tmpObject);
            }
            database.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          database.endTransaction();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Returns the soft-deleted bookmarks, the rows markBookmarkDeleted flagged, without loading
  // their journeys.
  @Override
  public Single<List<JourneyBookmark>> getDeletedBookmarks() {
    final String _sql = "SELECT `journey_bookmark`.`id` AS `id`, `journey_bookmark`.`journeyId` AS `journeyId`, `journey_bookmark`.`createdAt` AS `createdAt`, `journey_bookmark`.`deleted` AS `deleted` FROM journey_bookmark WHERE deleted = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return ModelUtils.fromCallableSingle(new Callable<List<JourneyBookmark>>() {
      @Override
      public List<JourneyBookmark> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
          final List<JourneyBookmark> _result = new ArrayList<JourneyBookmark>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final JourneyBookmark _item;
            final String _tmpId;
            if (_cursor.isNull(0)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(0);
            }
            final String _tmpJourneyId;
            if (_cursor.isNull(1)) {
              _tmpJourneyId = null;
            } else {
              _tmpJourneyId = _cursor.getString(1);
            }
            final Instant _tmpCreatedAt;
            final String _tmp;
            if (_cursor.isNull(2)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(2);
            }
            _tmpCreatedAt = InstantConverter.toInstant(_tmp);
            final boolean _tmpDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(3);
            _tmpDeleted = _tmp_1 != 0;
            _item = new JourneyBookmark(_tmpId,_tmpJourneyId,_tmpCreatedAt,_tmpDeleted);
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

  // Returns journeys whose planned departure or planned arrival is at or after from and whose
  // planned departure is at or before to, ordered by planned departure; in model terms these
  // columns are startTime and departureTime. With from 10:00 and to 12:00 and text that sorts like
  // the times, 09:00 to 10:30 passes through its arrival, 11:00 to 11:30 passes, 12:30 to 13:00
  // fails the upper bound, and 08:00 to 09:00 fails both lower checks.
  @Override
  public Single<List<JourneyWithLegs>> getJourneysBetween(final Instant from, final Instant to) {
    final String _sql = "SELECT * FROM journey WHERE (departureTimePlanned >= ? OR arrivalTimePlanned >= ?) AND departureTimePlanned <= ? ORDER BY departureTimePlanned ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    final String _tmp = InstantConverter.fromInstant(from);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    // from is bound a second time for the arrivalTimePlanned check, because each placeholder needs
    // its own value.
    final String _tmp_1 = InstantConverter.fromInstant(from);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    _argIndex = 3;
    final String _tmp_2 = InstantConverter.fromInstant(to);
    if (_tmp_2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_2);
    }
    return ModelUtils.fromCallableSingle(new Callable<List<JourneyWithLegs>>() {
      @Override
      public List<JourneyWithLegs> call() throws Exception {
        database.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(database, _statement, true);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "departurePoi");
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "departureTimePlanned");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "departureTimeActual");
            final int _cursorIndexOfOriginZone = CursorUtil.getColumnIndexOrThrow(_cursor, "departureTimezone");
            final int _cursorIndexOfDestination = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivalPoi");
            final int _cursorIndexOfDepartureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivalTimePlanned");
            final int _cursorIndexOfArrivalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivalTimeActual");
            final int _cursorIndexOfDestinationZone = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivalTimezone");
            final int _cursorIndexOfIsFlexible = CursorUtil.getColumnIndexOrThrow(_cursor, "intermodal");
            final int _cursorIndexOfFares = CursorUtil.getColumnIndexOrThrow(_cursor, "fares");
            final int _cursorIndexOfAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "attributes");
            final int _cursorIndexOfFrequencyInfoFrequencyType = CursorUtil.getColumnIndexOrThrow(_cursor, "freq_info_frequencyType");
            final int _cursorIndexOfFrequencyInfoFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "freq_info_frequency");
            final ArrayMap _collectionLegs = new ArrayMap(0);
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey != null) {
                if (!_collectionLegs.containsKey(_tmpKey)) {
                  _collectionLegs.put(_tmpKey, new ArrayList<LegWithDetails>());
                }
              }
            }
            _cursor.moveToPosition(-1);
            // Legs are loaded for every journey in the window before any JourneyWithLegs is built,
            // so each list is complete when attached.
            JourneyDaoImpl.this.fillJourneyLegs(_collectionLegs);
            final List<JourneyWithLegs> _result = new ArrayList<JourneyWithLegs>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final JourneyModel _item;
              if (_cursor.isNull(_cursorIndexOfId)
                  && _cursor.isNull(_cursorIndexOfOrigin)
                  && _cursor.isNull(_cursorIndexOfStartTime)
                  && _cursor.isNull(_cursorIndexOfEndTime)
                  && _cursor.isNull(_cursorIndexOfOriginZone)
                  && _cursor.isNull(_cursorIndexOfDestination)
                  && _cursor.isNull(_cursorIndexOfDepartureTime)
                  && _cursor.isNull(_cursorIndexOfArrivalTime)
                  && _cursor.isNull(_cursorIndexOfDestinationZone)
                  && _cursor.isNull(_cursorIndexOfIsFlexible)
                  && _cursor.isNull(_cursorIndexOfFares)
                  && _cursor.isNull(_cursorIndexOfAttributes)
                  && _cursor.isNull(_cursorIndexOfFrequencyInfoFrequencyType)
                  && _cursor.isNull(_cursorIndexOfFrequencyInfoFrequency)) {
                _item = null;
              } else {
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final Poi _tmpOrigin_1;
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfOrigin)) {
                  _tmp_3 = null;
                } else {
                  _tmp_3 = _cursor.getString(_cursorIndexOfOrigin);
                }
                _tmpOrigin_1 = poiStoreOf(JourneyDaoImpl.this).fromJson(_tmp_3);
                final Instant _tmpStartTime;
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfStartTime)) {
                  _tmp_4 = null;
                } else {
                  _tmp_4 = _cursor.getString(_cursorIndexOfStartTime);
                }
                _tmpStartTime = InstantConverter.toInstant(_tmp_4);
                final Instant _tmpEndTime;
                final String _tmp_5;
                if (_cursor.isNull(_cursorIndexOfEndTime)) {
                  _tmp_5 = null;
                } else {
                  _tmp_5 = _cursor.getString(_cursorIndexOfEndTime);
                }
                _tmpEndTime = InstantConverter.toInstant(_tmp_5);
                final ZoneId _tmpOriginZone;
                final String _tmp_6;
                if (_cursor.isNull(_cursorIndexOfOriginZone)) {
                  _tmp_6 = null;
                } else {
                  _tmp_6 = _cursor.getString(_cursorIndexOfOriginZone);
                }
                _tmpOriginZone = ZoneIdConverter.toZoneId(_tmp_6);
                final Poi _tmpDestination_1;
                final String _tmp_7;
                if (_cursor.isNull(_cursorIndexOfDestination)) {
                  _tmp_7 = null;
                } else {
                  _tmp_7 = _cursor.getString(_cursorIndexOfDestination);
                }
                _tmpDestination_1 = poiStoreOf(JourneyDaoImpl.this).fromJson(_tmp_7);
                final Instant _tmpDepartureTime;
                final String _tmp_8;
                if (_cursor.isNull(_cursorIndexOfDepartureTime)) {
                  _tmp_8 = null;
                } else {
                  _tmp_8 = _cursor.getString(_cursorIndexOfDepartureTime);
                }
                _tmpDepartureTime = InstantConverter.toInstant(_tmp_8);
                final Instant _tmpArrivalTime;
                final String _tmp_9;
                if (_cursor.isNull(_cursorIndexOfArrivalTime)) {
                  _tmp_9 = null;
                } else {
                  _tmp_9 = _cursor.getString(_cursorIndexOfArrivalTime);
                }
                _tmpArrivalTime = InstantConverter.toInstant(_tmp_9);
                final ZoneId _tmpDestinationZone;
                final String _tmp_10;
                if (_cursor.isNull(_cursorIndexOfDestinationZone)) {
                  _tmp_10 = null;
                } else {
                  _tmp_10 = _cursor.getString(_cursorIndexOfDestinationZone);
                }
                _tmpDestinationZone = ZoneIdConverter.toZoneId(_tmp_10);
                final boolean _tmpIsFlexible;
                final int _tmp_11;
                _tmp_11 = _cursor.getInt(_cursorIndexOfIsFlexible);
                _tmpIsFlexible = _tmp_11 != 0;
                final List<VibeFare> _tmpFares;
                final String _tmp_12;
                if (_cursor.isNull(_cursorIndexOfFares)) {
                  _tmp_12 = null;
                } else {
                  _tmp_12 = _cursor.getString(_cursorIndexOfFares);
                }
                _tmpFares = fareConverterOf(JourneyDaoImpl.this).fromJson(_tmp_12);
                final Map<String, String> _tmpAttributes;
                final String _tmp_13;
                if (_cursor.isNull(_cursorIndexOfAttributes)) {
                  _tmp_13 = null;
                } else {
                  _tmp_13 = _cursor.getString(_cursorIndexOfAttributes);
                }
                _tmpAttributes = attributesConverterOf(JourneyDaoImpl.this).fromJson(_tmp_13);
                final VibeFrequencyInfo _tmpFrequencyInfo;
                if (_cursor.isNull(_cursorIndexOfFrequencyInfoFrequencyType)
                    && _cursor.isNull(_cursorIndexOfFrequencyInfoFrequency)) {
                  _tmpFrequencyInfo = null;
                } else {
                  final FrequencyType _tmpB;
                  if (_cursor.isNull(_cursorIndexOfFrequencyInfoFrequencyType)) {
                    _tmpB = null;
                  } else {
                    _tmpB = JourneyDaoImpl.this.parseFrequencyType(_cursor.getString(_cursorIndexOfFrequencyInfoFrequencyType));
                  }
                  final Integer _tmpA;
                  if (_cursor.isNull(_cursorIndexOfFrequencyInfoFrequency)) {
                    _tmpA = null;
                  } else {
                    _tmpA = _cursor.getInt(_cursorIndexOfFrequencyInfoFrequency);
                  }
                  _tmpFrequencyInfo = new VibeFrequencyInfo(_tmpB,_tmpA);
                }
                _item = new JourneyModel(_tmpId,_tmpOrigin_1,_tmpStartTime,_tmpEndTime,_tmpOriginZone,_tmpDestination_1,_tmpDepartureTime,_tmpArrivalTime,_tmpDestinationZone,_tmpFrequencyInfo,_tmpIsFlexible,_tmpFares,_tmpAttributes);
              }
              final ArrayList _tmpLegsCollection;
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_1 != null) {
                _tmpLegsCollection = (ArrayList) _collectionLegs.get(_tmpKey_1);
              } else {
                _tmpLegsCollection = new ArrayList<LegWithDetails>();
              }
              final JourneyWithLegs _tmpObject = new JourneyWithLegs();
              _tmpObject.setJourney(_item);
              _tmpObject.setLegs(_tmpLegsCollection);
              _result.add(_tmpObject);
            }
            database.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          database.endTransaction();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Loads every intent with its legs and their transit details, invalidated ones included, unlike
  // getActiveJourneyIntents.
  @Override
  public Single<List<IntentWithLegs>> getAllJourneyIntents() {
    final String _sql = "SELECT `journey_intent`.`id` AS `id`, `journey_intent`.`sourceId` AS `sourceId`, `journey_intent`.`sourceName` AS `sourceName`, `journey_intent`.`departurePoi` AS `departurePoi`, `journey_intent`.`departureScheduling` AS `departureScheduling`, `journey_intent`.`viaPois` AS `viaPois`, `journey_intent`.`arrivalPoi` AS `arrivalPoi`, `journey_intent`.`arrivalScheduling` AS `arrivalScheduling`, `journey_intent`.`confidence` AS `confidence`, `journey_intent`.`invalidated` AS `invalidated`, `journey_intent`.`lastInvalidatedDate` AS `lastInvalidatedDate`, `journey_intent`.`attributes` AS `attributes`, `journey_intent`.`repeating_startDate` AS `repeating_startDate`, `journey_intent`.`repeating_endDate` AS `repeating_endDate`, `journey_intent`.`repeating_activeDaysOfWeek` AS `repeating_activeDaysOfWeek` FROM journey_intent";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return ModelUtils.fromCallableSingle(new Callable<List<IntentWithLegs>>() {
      @Override
      public List<IntentWithLegs> call() throws Exception {
        database.beginTransaction();
        try {
          // Same two-pass build as getActiveJourneyIntents, but over every intent and with fixed
          // column positions instead of name lookups.
          final Cursor _cursor = DBUtil.query(database, _statement, true);
          try {
            // The aliased columns come back in the order of the SELECT list.
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfSourceId = 1;
            final int _cursorIndexOfSourceName = 2;
            final int _cursorIndexOfOrigin = 3;
            final int _cursorIndexOfDeparture = 4;
            final int _cursorIndexOfStops = 5;
            final int _cursorIndexOfDestination = 6;
            final int _cursorIndexOfReturnSchedule = 7;
            final int _cursorIndexOfOptions = 8;
            final int _cursorIndexOfEnabled = 9;
            final int _cursorIndexOfStartDate = 10;
            final int _cursorIndexOfExtras = 11;
            final int _cursorIndexOfStartDate_1 = 12;
            final int _cursorIndexOfEndDate = 13;
            final int _cursorIndexOfActiveDays = 14;
            final ArrayMap _collectionLegs = new ArrayMap(0);
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey != null) {
                if (!_collectionLegs.containsKey(_tmpKey)) {
                  _collectionLegs.put(_tmpKey, new ArrayList<IntentLegWithDetails>());
                }
              }
            }
            _cursor.moveToPosition(-1);
            JourneyDaoImpl.this.fillIntentLegs(_collectionLegs);
            final List<IntentWithLegs> _result = new ArrayList<IntentWithLegs>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final VibeJourneyDraft _item;
              if (_cursor.isNull(_cursorIndexOfId)
                  && _cursor.isNull(_cursorIndexOfSourceId)
                  && _cursor.isNull(_cursorIndexOfSourceName)
                  && _cursor.isNull(_cursorIndexOfOrigin)
                  && _cursor.isNull(_cursorIndexOfDeparture)
                  && _cursor.isNull(_cursorIndexOfStops)
                  && _cursor.isNull(_cursorIndexOfDestination)
                  && _cursor.isNull(_cursorIndexOfReturnSchedule)
                  && _cursor.isNull(_cursorIndexOfOptions)
                  && _cursor.isNull(_cursorIndexOfEnabled)
                  && _cursor.isNull(_cursorIndexOfStartDate)
                  && _cursor.isNull(_cursorIndexOfExtras)
                  && _cursor.isNull(_cursorIndexOfStartDate_1)
                  && _cursor.isNull(_cursorIndexOfEndDate)
                  && _cursor.isNull(_cursorIndexOfActiveDays)) {
                _item = null;
              } else {
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpSourceId;
                if (_cursor.isNull(_cursorIndexOfSourceId)) {
                  _tmpSourceId = null;
                } else {
                  _tmpSourceId = _cursor.getString(_cursorIndexOfSourceId);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfSourceName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfSourceName);
                }
                final Poi _tmpOrigin_1;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfOrigin)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getString(_cursorIndexOfOrigin);
                }
                _tmpOrigin_1 = poiStoreOf(JourneyDaoImpl.this).fromJson(_tmp);
                final Scheduling _tmpDeparture;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfDeparture)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getString(_cursorIndexOfDeparture);
                }
                _tmpDeparture = schedulingConverterOf(JourneyDaoImpl.this).fromJson(_tmp_1);
                final List<Poi> _tmpStops;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfStops)) {
                  _tmp_2 = null;
                } else {
                  _tmp_2 = _cursor.getString(_cursorIndexOfStops);
                }
                _tmpStops = poiListConverterOf(JourneyDaoImpl.this).fromJson(_tmp_2);
                final Poi _tmpDestination_1;
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfDestination)) {
                  _tmp_3 = null;
                } else {
                  _tmp_3 = _cursor.getString(_cursorIndexOfDestination);
                }
                _tmpDestination_1 = poiStoreOf(JourneyDaoImpl.this).fromJson(_tmp_3);
                final Scheduling _tmpReturnSchedule;
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfReturnSchedule)) {
                  _tmp_4 = null;
                } else {
                  _tmp_4 = _cursor.getString(_cursorIndexOfReturnSchedule);
                }
                _tmpReturnSchedule = schedulingConverterOf(JourneyDaoImpl.this).fromJson(_tmp_4);
                final ConfidenceLevel _tmpOptions;
                _tmpOptions = JourneyDaoImpl.this.parseConfidence(_cursor.getString(_cursorIndexOfOptions));
                final boolean _tmpEnabled;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfEnabled);
                _tmpEnabled = _tmp_5 != 0;
                final LocalDate _tmpStartDate;
                final String _tmp_6;
                if (_cursor.isNull(_cursorIndexOfStartDate)) {
                  _tmp_6 = null;
                } else {
                  _tmp_6 = _cursor.getString(_cursorIndexOfStartDate);
                }
                _tmpStartDate = LocalDateConverter.toLocalDate(_tmp_6);
                final Map<String, String> _tmpExtras;
                final String _tmp_7;
                if (_cursor.isNull(_cursorIndexOfExtras)) {
                  _tmp_7 = null;
                } else {
                  _tmp_7 = _cursor.getString(_cursorIndexOfExtras);
                }
                _tmpExtras = attributesConverterOf(JourneyDaoImpl.this).fromJson(_tmp_7);
                final VibeRepeating _tmpRepeating;
                if (_cursor.isNull(_cursorIndexOfStartDate_1)
                    && _cursor.isNull(_cursorIndexOfEndDate)
                    && _cursor.isNull(_cursorIndexOfActiveDays)) {
                  _tmpRepeating = null;
                } else {
                  final LocalDate _tmpStartDate_1;
                  final String _tmp_8;
                  if (_cursor.isNull(_cursorIndexOfStartDate_1)) {
                    _tmp_8 = null;
                  } else {
                    _tmp_8 = _cursor.getString(_cursorIndexOfStartDate_1);
                  }
                  _tmpStartDate_1 = LocalDateConverter.toLocalDate(_tmp_8);
                  final LocalDate _tmpEndDate;
                  final String _tmp_9;
                  if (_cursor.isNull(_cursorIndexOfEndDate)) {
                    _tmp_9 = null;
                  } else {
                    _tmp_9 = _cursor.getString(_cursorIndexOfEndDate);
                  }
                  _tmpEndDate = LocalDateConverter.toLocalDate(_tmp_9);
                  final Set<DayOfWeek> _tmpActiveDays;
                  final int _tmp_10;
                  _tmp_10 = _cursor.getInt(_cursorIndexOfActiveDays);
                  _tmpActiveDays = DaysOfWeekConverter.toDaysOfWeek(_tmp_10);
                  _tmpRepeating = new VibeRepeating(_tmpStartDate_1,_tmpEndDate,_tmpActiveDays);
                }
                _item = new VibeJourneyDraft(_tmpId,_tmpSourceId,_tmpName,_tmpOrigin_1,_tmpDeparture,_tmpStops,_tmpDestination_1,_tmpReturnSchedule,_tmpRepeating,_tmpOptions,_tmpEnabled,_tmpStartDate,_tmpExtras);
              }
              final ArrayList _tmpLegsCollection;
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_1 != null) {
                _tmpLegsCollection = (ArrayList) _collectionLegs.get(_tmpKey_1);
              } else {
                _tmpLegsCollection = new ArrayList<IntentLegWithDetails>();
              }
              final IntentWithLegs _tmpObject = new IntentWithLegs();
              _tmpObject.setIntent(_item);
              _tmpObject.setLegs(_tmpLegsCollection);
              _result.add(_tmpObject);
            }
            database.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          database.endTransaction();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Returns ids of journeys overlapping the open interval from..to, using actual times where set
  // and planned times otherwise. A journey matches when it ends strictly after from and starts
  // strictly before to: for 10:00 to 12:00, one running 09:00 to 10:00 ends exactly at from and is
  // excluded, while 11:59 to 13:00 is included. A null bound binds NULL and no row matches.
  @Override
  public Single<List<String>> getJourneyIdsInRange(final Instant from, final Instant to) {
    final String _sql = "SELECT id FROM journey WHERE (CASE WHEN arrivalTimeActual IS NOT NULL THEN arrivalTimeActual ELSE arrivalTimePlanned END) > ? AND (CASE WHEN departureTimeActual IS NOT NULL THEN departureTimeActual ELSE departureTimePlanned END) < ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final String _tmp = InstantConverter.fromInstant(from);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    final String _tmp_1 = InstantConverter.fromInstant(to);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    return ModelUtils.fromCallableSingle(new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        // No transaction: a single query for ids has no second query to keep consistent with.
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            // A NULL id is added to the list as null.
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

  // Starting from one journey, collects every journey linked to it through a chain of time
  // overlaps, using actual times where set and planned otherwise. Example: A 10:00 to 11:00, B
  // 10:30 to 12:00, C 11:30 to 13:00, D 14:00 to 15:00; starting at A yields A, B and C, since C
  // overlaps B though not A, and not D. UNION drops rows already produced, so the recursion stops
  // once no new journey appears.
  @Override
  public Single<List<String>> getIntersectingJourneyIds(final String journeyId) {
    final String _sql = "WITH RECURSIVE intersecting_journey AS (    SELECT        id,        (CASE WHEN arrivalTimeActual IS NOT NULL THEN arrivalTimeActual ELSE arrivalTimePlanned END) AS arrivalTime,        (CASE WHEN departureTimeActual IS NOT NULL THEN departureTimeActual ELSE departureTimePlanned END) AS departureTime    FROM journey    WHERE id = ?    UNION    SELECT        js.id,        (CASE WHEN js.arrivalTimeActual IS NOT NULL THEN js.arrivalTimeActual ELSE js.arrivalTimePlanned END) AS arrivalTime,        (CASE WHEN js.departureTimeActual IS NOT NULL THEN js.departureTimeActual ELSE js.departureTimePlanned END) AS departureTime    FROM journey js            INNER JOIN intersecting_journey ji ON ((CASE WHEN js.arrivalTimeActual IS NOT NULL THEN js.arrivalTimeActual ELSE js.arrivalTimePlanned END) > ji.departureTime AND (CASE WHEN js.departureTimeActual IS NOT NULL THEN js.departureTimeActual ELSE js.departureTimePlanned END) < ji.arrivalTime)) SELECT id FROM intersecting_journey";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL; id = NULL matches no row, so the seed is empty and so is the result.
    // Journeys with a NULL effective time fail every overlap comparison and are never pulled in.
    if (journeyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, journeyId);
    }
    return ModelUtils.fromCallableSingle(new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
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

  // Finds the journey with the earliest effective departure at or after the given time, then a
  // non-deleted bookmark for it. Only that one journey is considered: if it has no live bookmark
  // the Maybe completes empty even when a later journey has one. A null result from call makes
  // Maybe.fromCallable complete without a value.
  @Override
  public Maybe<BookmarkWithJourney> getBookmarkForNextDeparture(final Instant departureTime) {
    // ORDER BY and LIMIT 1 sit inside the subquery, so IN sees at most one journey id; when two
    // journeys share the earliest time, SQLite picks one of them.
    final String _sql = "SELECT * FROM journey_bookmark WHERE deleted = 0 AND journeyId IN (SELECT id FROM journey WHERE (CASE WHEN departureTimeActual IS NOT NULL THEN departureTimeActual ELSE departureTimePlanned END) >= ? ORDER BY (CASE WHEN departureTimeActual IS NOT NULL THEN departureTimeActual ELSE departureTimePlanned END) ASC LIMIT 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = InstantConverter.fromInstant(departureTime);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    return Maybe.fromCallable(new Callable<BookmarkWithJourney>() {
      @Override
      public BookmarkWithJourney call() throws Exception {
        // The transaction covers the bookmark query and the journey, leg and transit-details loads
        // done by fillJourneysByIds.
        database.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(database, _statement, true);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfJourneyId = CursorUtil.getColumnIndexOrThrow(_cursor, "journeyId");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            // Values start as null; fillJourneysByIds replaces each with a JourneyWithLegs, and a
            // journeyId with no journey row keeps null.
            final ArrayMap _collectionJourneys = new ArrayMap(0);
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfJourneyId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfJourneyId);
              }
              if (_tmpKey != null) {
                // Bookmarks for the same journey share one key, so the map keeps a single null
                // entry for them.
                _collectionJourneys.put(_tmpKey, null);
              }
            }
            _cursor.moveToPosition(-1);
            JourneyDaoImpl.this.fillJourneysByIds(_collectionJourneys);
            final BookmarkWithJourney _result;
            // Only the first bookmark row is used when the chosen journey has several live
            // bookmarks.
            if(_cursor.moveToFirst()) {
              final JourneyBookmark _bookmark;
              if (_cursor.isNull(_cursorIndexOfId)
                  && _cursor.isNull(_cursorIndexOfJourneyId)
                  && _cursor.isNull(_cursorIndexOfCreatedAt)
                  && _cursor.isNull(_cursorIndexOfDeleted)) {
                _bookmark = null;
              } else {
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpJourneyId;
                if (_cursor.isNull(_cursorIndexOfJourneyId)) {
                  _tmpJourneyId = null;
                } else {
                  _tmpJourneyId = _cursor.getString(_cursorIndexOfJourneyId);
                }
                final Instant _tmpCreatedAt;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getString(_cursorIndexOfCreatedAt);
                }
                _tmpCreatedAt = InstantConverter.toInstant(_tmp_1);
                final boolean _tmpDeleted;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfDeleted);
                _tmpDeleted = _tmp_2 != 0;
                _bookmark = new JourneyBookmark(_tmpId,_tmpJourneyId,_tmpCreatedAt,_tmpDeleted);
              }
              final JourneyWithLegs _journey;
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfJourneyId)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfJourneyId);
              }
              if (_tmpKey_1 != null) {
                // fillJourneysByIds stores only JourneyWithLegs values; a key it did not fill
                // returns null.
                _journey = (JourneyWithLegs) _collectionJourneys.get(_tmpKey_1);
              } else {
                _journey = null;
              }
              _result = new BookmarkWithJourney();
              _result.setBookmark(_bookmark);
              _result.setJourney(_journey);
            } else {
              _result = null;
            }
            database.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          database.endTransaction();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the stored expiry, or completes empty when no row with the key exists; if several rows
  // carry the key, the first one read is used.
  @Override
  public Maybe<Instant> getBookmarkCacheExpiry() {
    final String _sql = "SELECT timestamp FROM synced WHERE data = 'journey_bookmarks_cache_expiry'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<Instant>() {
      @Override
      public Instant call() throws Exception {
        // No transaction: a single-row read with no relation to load.
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
          final Instant _result;
          if (_cursor.moveToFirst()) {
            final String _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(0);
            }
            _result = InstantConverter.toInstant(_tmp);
          } else {
            _result = null;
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

  // Ids of soft-deleted bookmarks only, without loading their journeys.
  @Override
  public Single<List<String>> getDeletedBookmarkIds() {
    final String _sql = "SELECT id FROM journey_bookmark WHERE deleted = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return ModelUtils.fromCallableSingle(new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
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

  // Returns live bookmarks whose journeyId is in the given collection, each with its journey, legs
  // and transit details. A null collection still gets one placeholder bound to NULL, which matches
  // nothing, so the result is empty; a null element inside the collection binds NULL in its slot.
  @Override
  public Single<List<BookmarkWithJourney>> getBookmarksByJourneyIds(
      final Collection<String> journeyIds) {
    StringBuilder _stringBuilder = TextUtils2.newBuilder("SELECT * FROM journey_bookmark WHERE deleted = 0 AND journeyId IN (");
    // Placeholder count and bind count must agree: three ids give IN (?,?,?) and bind indexes 1 to
    // 3.
    final int _inputSize = journeyIds == null ? 1 : journeyIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    if (journeyIds == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (String _item : journeyIds) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item);
        }
        _argIndex ++;
      }
    }
    return ModelUtils.fromCallableSingle(new Callable<List<BookmarkWithJourney>>() {
      @Override
      public List<BookmarkWithJourney> call() throws Exception {
        database.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(database, _statement, true);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfJourneyId = CursorUtil.getColumnIndexOrThrow(_cursor, "journeyId");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            final ArrayMap _collectionJourneys = new ArrayMap(0);
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfJourneyId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfJourneyId);
              }
              if (_tmpKey != null) {
                _collectionJourneys.put(_tmpKey, null);
              }
            }
            _cursor.moveToPosition(-1);
            // One journey load serves all bookmarks: duplicate journeyIds share a map entry and
            // therefore the same JourneyWithLegs object.
            JourneyDaoImpl.this.fillJourneysByIds(_collectionJourneys);
            final List<BookmarkWithJourney> _result = new ArrayList<BookmarkWithJourney>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final JourneyBookmark _tmpBookmark;
              if (_cursor.isNull(_cursorIndexOfId)
                  && _cursor.isNull(_cursorIndexOfJourneyId)
                  && _cursor.isNull(_cursorIndexOfCreatedAt)
                  && _cursor.isNull(_cursorIndexOfDeleted)) {
                _tmpBookmark = null;
              } else {
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpJourneyId;
                if (_cursor.isNull(_cursorIndexOfJourneyId)) {
                  _tmpJourneyId = null;
                } else {
                  _tmpJourneyId = _cursor.getString(_cursorIndexOfJourneyId);
                }
                final Instant _tmpCreatedAt;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getString(_cursorIndexOfCreatedAt);
                }
                _tmpCreatedAt = InstantConverter.toInstant(_tmp_1);
                final boolean _tmpDeleted;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfDeleted);
                _tmpDeleted = _tmp_2 != 0;
                _tmpBookmark = new JourneyBookmark(_tmpId,_tmpJourneyId,_tmpCreatedAt,_tmpDeleted);
              }
              final JourneyWithLegs _journey;
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfJourneyId)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfJourneyId);
              }
              if (_tmpKey_1 != null) {
                _journey = (JourneyWithLegs) _collectionJourneys.get(_tmpKey_1);
              } else {
                _journey = null;
              }
              final BookmarkWithJourney _tmpObject = new BookmarkWithJourney();
              _tmpObject.setBookmark(_tmpBookmark);
              _tmpObject.setJourney(_journey);
              _result.add(_tmpObject);
            }
            database.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          database.endTransaction();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Fetches one live bookmark by its own id together with its journey; a deleted or unknown
  // bookmark completes the Maybe empty, and a bookmark whose journey row is missing is emitted
  // with a null journey.
  @Override
  public Maybe<BookmarkWithJourney> getJourneyBookmark(final String journeyBookmarkId) {
    final String _sql = "SELECT * FROM journey_bookmark WHERE journey_bookmark.id = ? AND deleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (journeyBookmarkId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, journeyBookmarkId);
    }
    return Maybe.fromCallable(new Callable<BookmarkWithJourney>() {
      @Override
      public BookmarkWithJourney call() throws Exception {
        database.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(database, _statement, true);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfJourneyId = CursorUtil.getColumnIndexOrThrow(_cursor, "journeyId");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            final ArrayMap _collectionJourneys = new ArrayMap(0);
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfJourneyId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfJourneyId);
              }
              if (_tmpKey != null) {
                _collectionJourneys.put(_tmpKey, null);
              }
            }
            _cursor.moveToPosition(-1);
            JourneyDaoImpl.this.fillJourneysByIds(_collectionJourneys);
            final BookmarkWithJourney _result;
            if(_cursor.moveToFirst()) {
              final JourneyBookmark _bookmark;
              if (_cursor.isNull(_cursorIndexOfId)
                  && _cursor.isNull(_cursorIndexOfJourneyId)
                  && _cursor.isNull(_cursorIndexOfCreatedAt)
                  && _cursor.isNull(_cursorIndexOfDeleted)) {
                _bookmark = null;
              } else {
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpJourneyId;
                if (_cursor.isNull(_cursorIndexOfJourneyId)) {
                  _tmpJourneyId = null;
                } else {
                  _tmpJourneyId = _cursor.getString(_cursorIndexOfJourneyId);
                }
                final Instant _tmpCreatedAt;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getString(_cursorIndexOfCreatedAt);
                }
                _tmpCreatedAt = InstantConverter.toInstant(_tmp_1);
                final boolean _tmpDeleted;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfDeleted);
                _tmpDeleted = _tmp_2 != 0;
                _bookmark = new JourneyBookmark(_tmpId,_tmpJourneyId,_tmpCreatedAt,_tmpDeleted);
              }
              final JourneyWithLegs _journey;
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfJourneyId)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfJourneyId);
              }
              if (_tmpKey_1 != null) {
                _journey = (JourneyWithLegs) _collectionJourneys.get(_tmpKey_1);
              } else {
                _journey = null;
              }
              _result = new BookmarkWithJourney();
              _result.setBookmark(_bookmark);
              _result.setJourney(_journey);
            } else {
              _result = null;
            }
            database.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          database.endTransaction();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Loads journeys by id with legs and transit details; ids with no row are simply absent, a
  // duplicate id is bound twice but its journey row appears once, and order follows SQLite rather
  // than the input list.
  @Override
  public Single<List<JourneyWithLegs>> getJourneysByIds(final List<String> journeyIds) {
    StringBuilder _stringBuilder = TextUtils2.newBuilder("SELECT * FROM journey WHERE id IN (");
    // A null list is bound as a single NULL, so the query runs but returns no journeys.
    final int _inputSize = journeyIds == null ? 1 : journeyIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    if (journeyIds == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (String _item : journeyIds) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item);
        }
        _argIndex ++;
      }
    }
    return ModelUtils.fromCallableSingle(new Callable<List<JourneyWithLegs>>() {
      @Override
      public List<JourneyWithLegs> call() throws Exception {
        database.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(database, _statement, true);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "departurePoi");
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "departureTimePlanned");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "departureTimeActual");
            final int _cursorIndexOfOriginZone = CursorUtil.getColumnIndexOrThrow(_cursor, "departureTimezone");
            final int _cursorIndexOfDestination = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivalPoi");
            final int _cursorIndexOfDepartureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivalTimePlanned");
            final int _cursorIndexOfArrivalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivalTimeActual");
            final int _cursorIndexOfDestinationZone = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivalTimezone");
            final int _cursorIndexOfIsFlexible = CursorUtil.getColumnIndexOrThrow(_cursor, "intermodal");
            final int _cursorIndexOfFares = CursorUtil.getColumnIndexOrThrow(_cursor, "fares");
            final int _cursorIndexOfAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "attributes");
            final int _cursorIndexOfFrequencyInfoFrequencyType = CursorUtil.getColumnIndexOrThrow(_cursor, "freq_info_frequencyType");
            final int _cursorIndexOfFrequencyInfoFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "freq_info_frequency");
            final ArrayMap _collectionLegs = new ArrayMap(0);
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey != null) {
                if (!_collectionLegs.containsKey(_tmpKey)) {
                  _collectionLegs.put(_tmpKey, new ArrayList<LegWithDetails>());
                }
              }
            }
            _cursor.moveToPosition(-1);
            JourneyDaoImpl.this.fillJourneyLegs(_collectionLegs);
            final List<JourneyWithLegs> _result = new ArrayList<JourneyWithLegs>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final JourneyModel _item;
              if (_cursor.isNull(_cursorIndexOfId)
                  && _cursor.isNull(_cursorIndexOfOrigin)
                  && _cursor.isNull(_cursorIndexOfStartTime)
                  && _cursor.isNull(_cursorIndexOfEndTime)
                  && _cursor.isNull(_cursorIndexOfOriginZone)
                  && _cursor.isNull(_cursorIndexOfDestination)
                  && _cursor.isNull(_cursorIndexOfDepartureTime)
                  && _cursor.isNull(_cursorIndexOfArrivalTime)
                  && _cursor.isNull(_cursorIndexOfDestinationZone)
                  && _cursor.isNull(_cursorIndexOfIsFlexible)
                  && _cursor.isNull(_cursorIndexOfFares)
                  && _cursor.isNull(_cursorIndexOfAttributes)
                  && _cursor.isNull(_cursorIndexOfFrequencyInfoFrequencyType)
                  && _cursor.isNull(_cursorIndexOfFrequencyInfoFrequency)) {
                _item = null;
              } else {
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final Poi _tmpOrigin_1;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfOrigin)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getString(_cursorIndexOfOrigin);
                }
                _tmpOrigin_1 = poiStoreOf(JourneyDaoImpl.this).fromJson(_tmp);
                final Instant _tmpStartTime;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfStartTime)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getString(_cursorIndexOfStartTime);
                }
                _tmpStartTime = InstantConverter.toInstant(_tmp_1);
                final Instant _tmpEndTime;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfEndTime)) {
                  _tmp_2 = null;
                } else {
                  _tmp_2 = _cursor.getString(_cursorIndexOfEndTime);
                }
                _tmpEndTime = InstantConverter.toInstant(_tmp_2);
                final ZoneId _tmpOriginZone;
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfOriginZone)) {
                  _tmp_3 = null;
                } else {
                  _tmp_3 = _cursor.getString(_cursorIndexOfOriginZone);
                }
                _tmpOriginZone = ZoneIdConverter.toZoneId(_tmp_3);
                final Poi _tmpDestination_1;
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfDestination)) {
                  _tmp_4 = null;
                } else {
                  _tmp_4 = _cursor.getString(_cursorIndexOfDestination);
                }
                _tmpDestination_1 = poiStoreOf(JourneyDaoImpl.this).fromJson(_tmp_4);
                final Instant _tmpDepartureTime;
                final String _tmp_5;
                if (_cursor.isNull(_cursorIndexOfDepartureTime)) {
                  _tmp_5 = null;
                } else {
                  _tmp_5 = _cursor.getString(_cursorIndexOfDepartureTime);
                }
                _tmpDepartureTime = InstantConverter.toInstant(_tmp_5);
                final Instant _tmpArrivalTime;
                final String _tmp_6;
                if (_cursor.isNull(_cursorIndexOfArrivalTime)) {
                  _tmp_6 = null;
                } else {
                  _tmp_6 = _cursor.getString(_cursorIndexOfArrivalTime);
                }
                _tmpArrivalTime = InstantConverter.toInstant(_tmp_6);
                final ZoneId _tmpDestinationZone;
                final String _tmp_7;
                if (_cursor.isNull(_cursorIndexOfDestinationZone)) {
                  _tmp_7 = null;
                } else {
                  _tmp_7 = _cursor.getString(_cursorIndexOfDestinationZone);
                }
                _tmpDestinationZone = ZoneIdConverter.toZoneId(_tmp_7);
                final boolean _tmpIsFlexible;
                final int _tmp_8;
                _tmp_8 = _cursor.getInt(_cursorIndexOfIsFlexible);
                _tmpIsFlexible = _tmp_8 != 0;
                final List<VibeFare> _tmpFares;
                final String _tmp_9;
                if (_cursor.isNull(_cursorIndexOfFares)) {
                  _tmp_9 = null;
                } else {
                  _tmp_9 = _cursor.getString(_cursorIndexOfFares);
                }
                _tmpFares = fareConverterOf(JourneyDaoImpl.this).fromJson(_tmp_9);
                final Map<String, String> _tmpAttributes;
                final String _tmp_10;
                if (_cursor.isNull(_cursorIndexOfAttributes)) {
                  _tmp_10 = null;
                } else {
                  _tmp_10 = _cursor.getString(_cursorIndexOfAttributes);
                }
                _tmpAttributes = attributesConverterOf(JourneyDaoImpl.this).fromJson(_tmp_10);
                final VibeFrequencyInfo _tmpFrequencyInfo;
                if (_cursor.isNull(_cursorIndexOfFrequencyInfoFrequencyType)
                    && _cursor.isNull(_cursorIndexOfFrequencyInfoFrequency)) {
                  _tmpFrequencyInfo = null;
                } else {
                  final FrequencyType _tmpB;
                  if (_cursor.isNull(_cursorIndexOfFrequencyInfoFrequencyType)) {
                    _tmpB = null;
                  } else {
                    _tmpB = JourneyDaoImpl.this.parseFrequencyType(_cursor.getString(_cursorIndexOfFrequencyInfoFrequencyType));
                  }
                  final Integer _tmpA;
                  if (_cursor.isNull(_cursorIndexOfFrequencyInfoFrequency)) {
                    _tmpA = null;
                  } else {
                    _tmpA = _cursor.getInt(_cursorIndexOfFrequencyInfoFrequency);
                  }
                  _tmpFrequencyInfo = new VibeFrequencyInfo(_tmpB,_tmpA);
                }
                _item = new JourneyModel(_tmpId,_tmpOrigin_1,_tmpStartTime,_tmpEndTime,_tmpOriginZone,_tmpDestination_1,_tmpDepartureTime,_tmpArrivalTime,_tmpDestinationZone,_tmpFrequencyInfo,_tmpIsFlexible,_tmpFares,_tmpAttributes);
              }
              final ArrayList _tmpLegsCollection;
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_1 != null) {
                _tmpLegsCollection = (ArrayList) _collectionLegs.get(_tmpKey_1);
              } else {
                _tmpLegsCollection = new ArrayList<LegWithDetails>();
              }
              final JourneyWithLegs _tmpObject = new JourneyWithLegs();
              _tmpObject.setJourney(_item);
              _tmpObject.setLegs(_tmpLegsCollection);
              _result.add(_tmpObject);
            }
            database.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          database.endTransaction();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Loads one journey with its legs; LIMIT 1 plus moveToFirst means at most one is emitted, and a
  // missing id completes the Maybe empty.
  @Override
  public Maybe<JourneyWithLegs> getJourney(final String journeyId) {
    final String _sql = "SELECT * FROM journey WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (journeyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, journeyId);
    }
    return Maybe.fromCallable(new Callable<JourneyWithLegs>() {
      @Override
      public JourneyWithLegs call() throws Exception {
        database.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(database, _statement, true);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "departurePoi");
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "departureTimePlanned");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "departureTimeActual");
            final int _cursorIndexOfOriginZone = CursorUtil.getColumnIndexOrThrow(_cursor, "departureTimezone");
            final int _cursorIndexOfDestination = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivalPoi");
            final int _cursorIndexOfDepartureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivalTimePlanned");
            final int _cursorIndexOfArrivalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivalTimeActual");
            final int _cursorIndexOfDestinationZone = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivalTimezone");
            final int _cursorIndexOfIsFlexible = CursorUtil.getColumnIndexOrThrow(_cursor, "intermodal");
            final int _cursorIndexOfFares = CursorUtil.getColumnIndexOrThrow(_cursor, "fares");
            final int _cursorIndexOfAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "attributes");
            final int _cursorIndexOfFrequencyInfoFrequencyType = CursorUtil.getColumnIndexOrThrow(_cursor, "freq_info_frequencyType");
            final int _cursorIndexOfFrequencyInfoFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "freq_info_frequency");
            final ArrayMap _collectionLegs = new ArrayMap(0);
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey != null) {
                if (!_collectionLegs.containsKey(_tmpKey)) {
                  _collectionLegs.put(_tmpKey, new ArrayList<LegWithDetails>());
                }
              }
            }
            _cursor.moveToPosition(-1);
            JourneyDaoImpl.this.fillJourneyLegs(_collectionLegs);
            final JourneyWithLegs _result;
            // moveToFirst checks for the row again after the legs were loaded; the rewind above
            // left the cursor before the first row.
            if(_cursor.moveToFirst()) {
              final JourneyModel _journey;
              if (_cursor.isNull(_cursorIndexOfId)
                  && _cursor.isNull(_cursorIndexOfOrigin)
                  && _cursor.isNull(_cursorIndexOfStartTime)
                  && _cursor.isNull(_cursorIndexOfEndTime)
                  && _cursor.isNull(_cursorIndexOfOriginZone)
                  && _cursor.isNull(_cursorIndexOfDestination)
                  && _cursor.isNull(_cursorIndexOfDepartureTime)
                  && _cursor.isNull(_cursorIndexOfArrivalTime)
                  && _cursor.isNull(_cursorIndexOfDestinationZone)
                  && _cursor.isNull(_cursorIndexOfIsFlexible)
                  && _cursor.isNull(_cursorIndexOfFares)
                  && _cursor.isNull(_cursorIndexOfAttributes)
                  && _cursor.isNull(_cursorIndexOfFrequencyInfoFrequencyType)
                  && _cursor.isNull(_cursorIndexOfFrequencyInfoFrequency)) {
                _journey = null;
              } else {
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final Poi _tmpOrigin_1;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfOrigin)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getString(_cursorIndexOfOrigin);
                }
                _tmpOrigin_1 = poiStoreOf(JourneyDaoImpl.this).fromJson(_tmp);
                final Instant _tmpStartTime;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfStartTime)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getString(_cursorIndexOfStartTime);
                }
                _tmpStartTime = InstantConverter.toInstant(_tmp_1);
                final Instant _tmpEndTime;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfEndTime)) {
                  _tmp_2 = null;
                } else {
                  _tmp_2 = _cursor.getString(_cursorIndexOfEndTime);
                }
                _tmpEndTime = InstantConverter.toInstant(_tmp_2);
                final ZoneId _tmpOriginZone;
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfOriginZone)) {
                  _tmp_3 = null;
                } else {
                  _tmp_3 = _cursor.getString(_cursorIndexOfOriginZone);
                }
                _tmpOriginZone = ZoneIdConverter.toZoneId(_tmp_3);
                final Poi _tmpDestination_1;
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfDestination)) {
                  _tmp_4 = null;
                } else {
                  _tmp_4 = _cursor.getString(_cursorIndexOfDestination);
                }
                _tmpDestination_1 = poiStoreOf(JourneyDaoImpl.this).fromJson(_tmp_4);
                final Instant _tmpDepartureTime;
                final String _tmp_5;
                if (_cursor.isNull(_cursorIndexOfDepartureTime)) {
                  _tmp_5 = null;
                } else {
                  _tmp_5 = _cursor.getString(_cursorIndexOfDepartureTime);
                }
                _tmpDepartureTime = InstantConverter.toInstant(_tmp_5);
                final Instant _tmpArrivalTime;
                final String _tmp_6;
                if (_cursor.isNull(_cursorIndexOfArrivalTime)) {
                  _tmp_6 = null;
                } else {
                  _tmp_6 = _cursor.getString(_cursorIndexOfArrivalTime);
                }
                _tmpArrivalTime = InstantConverter.toInstant(_tmp_6);
                final ZoneId _tmpDestinationZone;
                final String _tmp_7;
                if (_cursor.isNull(_cursorIndexOfDestinationZone)) {
                  _tmp_7 = null;
                } else {
                  _tmp_7 = _cursor.getString(_cursorIndexOfDestinationZone);
                }
                _tmpDestinationZone = ZoneIdConverter.toZoneId(_tmp_7);
                final boolean _tmpIsFlexible;
                final int _tmp_8;
                _tmp_8 = _cursor.getInt(_cursorIndexOfIsFlexible);
                _tmpIsFlexible = _tmp_8 != 0;
                final List<VibeFare> _tmpFares;
                final String _tmp_9;
                if (_cursor.isNull(_cursorIndexOfFares)) {
                  _tmp_9 = null;
                } else {
                  _tmp_9 = _cursor.getString(_cursorIndexOfFares);
                }
                _tmpFares = fareConverterOf(JourneyDaoImpl.this).fromJson(_tmp_9);
                final Map<String, String> _tmpAttributes;
                final String _tmp_10;
                if (_cursor.isNull(_cursorIndexOfAttributes)) {
                  _tmp_10 = null;
                } else {
                  _tmp_10 = _cursor.getString(_cursorIndexOfAttributes);
                }
                _tmpAttributes = attributesConverterOf(JourneyDaoImpl.this).fromJson(_tmp_10);
                final VibeFrequencyInfo _tmpFrequencyInfo;
                if (_cursor.isNull(_cursorIndexOfFrequencyInfoFrequencyType)
                    && _cursor.isNull(_cursorIndexOfFrequencyInfoFrequency)) {
                  _tmpFrequencyInfo = null;
                } else {
                  final FrequencyType _tmpB;
                  if (_cursor.isNull(_cursorIndexOfFrequencyInfoFrequencyType)) {
                    _tmpB = null;
                  } else {
                    _tmpB = JourneyDaoImpl.this.parseFrequencyType(_cursor.getString(_cursorIndexOfFrequencyInfoFrequencyType));
                  }
                  final Integer _tmpA;
                  if (_cursor.isNull(_cursorIndexOfFrequencyInfoFrequency)) {
                    _tmpA = null;
                  } else {
                    _tmpA = _cursor.getInt(_cursorIndexOfFrequencyInfoFrequency);
                  }
                  _tmpFrequencyInfo = new VibeFrequencyInfo(_tmpB,_tmpA);
                }
                _journey = new JourneyModel(_tmpId,_tmpOrigin_1,_tmpStartTime,_tmpEndTime,_tmpOriginZone,_tmpDestination_1,_tmpDepartureTime,_tmpArrivalTime,_tmpDestinationZone,_tmpFrequencyInfo,_tmpIsFlexible,_tmpFares,_tmpAttributes);
              }
              final ArrayList _legsCollection;
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_1 != null) {
                _legsCollection = (ArrayList) _collectionLegs.get(_tmpKey_1);
              } else {
                _legsCollection = new ArrayList<LegWithDetails>();
              }
              _result = new JourneyWithLegs();
              _result.setJourney(_journey);
              _result.setLegs(_legsCollection);
            } else {
              // A null result makes Maybe.fromCallable complete empty instead of emitting.
              _result = null;
            }
            database.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          database.endTransaction();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Loads one intent by id with its legs and transit details, or completes empty; unlike
  // getActiveJourneyIntents it ignores the invalidated flag.
  @Override
  public Maybe<IntentWithLegs> getJourneyIntent(final String intentId) {
    final String _sql = "SELECT * FROM journey_intent WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (intentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, intentId);
    }
    return Maybe.fromCallable(new Callable<IntentWithLegs>() {
      @Override
      public IntentWithLegs call() throws Exception {
        database.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(database, _statement, true);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceId");
            final int _cursorIndexOfSourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceName");
            final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "departurePoi");
            final int _cursorIndexOfDeparture = CursorUtil.getColumnIndexOrThrow(_cursor, "departureScheduling");
            final int _cursorIndexOfStops = CursorUtil.getColumnIndexOrThrow(_cursor, "viaPois");
            final int _cursorIndexOfDestination = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivalPoi");
            final int _cursorIndexOfReturnSchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivalScheduling");
            final int _cursorIndexOfOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "confidence");
            final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "invalidated");
            final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastInvalidatedDate");
            final int _cursorIndexOfExtras = CursorUtil.getColumnIndexOrThrow(_cursor, "attributes");
            final int _cursorIndexOfStartDate_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "repeating_startDate");
            final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "repeating_endDate");
            final int _cursorIndexOfActiveDays = CursorUtil.getColumnIndexOrThrow(_cursor, "repeating_activeDaysOfWeek");
            final ArrayMap _collectionLegs = new ArrayMap(0);
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey != null) {
                if (!_collectionLegs.containsKey(_tmpKey)) {
                  _collectionLegs.put(_tmpKey, new ArrayList<IntentLegWithDetails>());
                }
              }
            }
            _cursor.moveToPosition(-1);
            JourneyDaoImpl.this.fillIntentLegs(_collectionLegs);
            final IntentWithLegs _result;
            if(_cursor.moveToFirst()) {
              final VibeJourneyDraft _intent;
              if (_cursor.isNull(_cursorIndexOfId)
                  && _cursor.isNull(_cursorIndexOfSourceId)
                  && _cursor.isNull(_cursorIndexOfSourceName)
                  && _cursor.isNull(_cursorIndexOfOrigin)
                  && _cursor.isNull(_cursorIndexOfDeparture)
                  && _cursor.isNull(_cursorIndexOfStops)
                  && _cursor.isNull(_cursorIndexOfDestination)
                  && _cursor.isNull(_cursorIndexOfReturnSchedule)
                  && _cursor.isNull(_cursorIndexOfOptions)
                  && _cursor.isNull(_cursorIndexOfEnabled)
                  && _cursor.isNull(_cursorIndexOfStartDate)
                  && _cursor.isNull(_cursorIndexOfExtras)
                  && _cursor.isNull(_cursorIndexOfStartDate_1)
                  && _cursor.isNull(_cursorIndexOfEndDate)
                  && _cursor.isNull(_cursorIndexOfActiveDays)) {
                _intent = null;
              } else {
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpSourceId;
                if (_cursor.isNull(_cursorIndexOfSourceId)) {
                  _tmpSourceId = null;
                } else {
                  _tmpSourceId = _cursor.getString(_cursorIndexOfSourceId);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfSourceName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfSourceName);
                }
                final Poi _tmpOrigin_1;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfOrigin)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getString(_cursorIndexOfOrigin);
                }
                _tmpOrigin_1 = poiStoreOf(JourneyDaoImpl.this).fromJson(_tmp);
                final Scheduling _tmpDeparture;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfDeparture)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getString(_cursorIndexOfDeparture);
                }
                _tmpDeparture = schedulingConverterOf(JourneyDaoImpl.this).fromJson(_tmp_1);
                final List<Poi> _tmpStops;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfStops)) {
                  _tmp_2 = null;
                } else {
                  _tmp_2 = _cursor.getString(_cursorIndexOfStops);
                }
                _tmpStops = poiListConverterOf(JourneyDaoImpl.this).fromJson(_tmp_2);
                final Poi _tmpDestination_1;
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfDestination)) {
                  _tmp_3 = null;
                } else {
                  _tmp_3 = _cursor.getString(_cursorIndexOfDestination);
                }
                _tmpDestination_1 = poiStoreOf(JourneyDaoImpl.this).fromJson(_tmp_3);
                final Scheduling _tmpReturnSchedule;
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfReturnSchedule)) {
                  _tmp_4 = null;
                } else {
                  _tmp_4 = _cursor.getString(_cursorIndexOfReturnSchedule);
                }
                _tmpReturnSchedule = schedulingConverterOf(JourneyDaoImpl.this).fromJson(_tmp_4);
                final ConfidenceLevel _tmpOptions;
                _tmpOptions = JourneyDaoImpl.this.parseConfidence(_cursor.getString(_cursorIndexOfOptions));
                final boolean _tmpEnabled;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfEnabled);
                _tmpEnabled = _tmp_5 != 0;
                final LocalDate _tmpStartDate;
                final String _tmp_6;
                if (_cursor.isNull(_cursorIndexOfStartDate)) {
                  _tmp_6 = null;
                } else {
                  _tmp_6 = _cursor.getString(_cursorIndexOfStartDate);
                }
                _tmpStartDate = LocalDateConverter.toLocalDate(_tmp_6);
                final Map<String, String> _tmpExtras;
                final String _tmp_7;
                if (_cursor.isNull(_cursorIndexOfExtras)) {
                  _tmp_7 = null;
                } else {
                  _tmp_7 = _cursor.getString(_cursorIndexOfExtras);
                }
                _tmpExtras = attributesConverterOf(JourneyDaoImpl.this).fromJson(_tmp_7);
                final VibeRepeating _tmpRepeating;
                if (_cursor.isNull(_cursorIndexOfStartDate_1)
                    && _cursor.isNull(_cursorIndexOfEndDate)
                    && _cursor.isNull(_cursorIndexOfActiveDays)) {
                  _tmpRepeating = null;
                } else {
                  final LocalDate _tmpStartDate_1;
                  final String _tmp_8;
                  if (_cursor.isNull(_cursorIndexOfStartDate_1)) {
                    _tmp_8 = null;
                  } else {
                    _tmp_8 = _cursor.getString(_cursorIndexOfStartDate_1);
                  }
                  _tmpStartDate_1 = LocalDateConverter.toLocalDate(_tmp_8);
                  final LocalDate _tmpEndDate;
                  final String _tmp_9;
                  if (_cursor.isNull(_cursorIndexOfEndDate)) {
                    _tmp_9 = null;
                  } else {
                    _tmp_9 = _cursor.getString(_cursorIndexOfEndDate);
                  }
                  _tmpEndDate = LocalDateConverter.toLocalDate(_tmp_9);
                  final Set<DayOfWeek> _tmpActiveDays;
                  final int _tmp_10;
                  _tmp_10 = _cursor.getInt(_cursorIndexOfActiveDays);
                  _tmpActiveDays = DaysOfWeekConverter.toDaysOfWeek(_tmp_10);
                  _tmpRepeating = new VibeRepeating(_tmpStartDate_1,_tmpEndDate,_tmpActiveDays);
                }
                _intent = new VibeJourneyDraft(_tmpId,_tmpSourceId,_tmpName,_tmpOrigin_1,_tmpDeparture,_tmpStops,_tmpDestination_1,_tmpReturnSchedule,_tmpRepeating,_tmpOptions,_tmpEnabled,_tmpStartDate,_tmpExtras);
              }
              final ArrayList _legsCollection;
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_1 != null) {
                _legsCollection = (ArrayList) _collectionLegs.get(_tmpKey_1);
              } else {
                _legsCollection = new ArrayList<IntentLegWithDetails>();
              }
              _result = new IntentWithLegs();
              _result.setIntent(_intent);
              _result.setLegs(_legsCollection);
            } else {
              _result = null;
            }
            database.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          database.endTransaction();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Reads an intent's legs synchronously on the calling thread, without their transit details, and
  // with each leg's state set from its id column.
  @Override
  public List<VibeLegModel> getIntentLegs(final String intentId) {
    final String _sql = "SELECT * FROM journey_intent_leg WHERE journeyIntentId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (intentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, intentId);
    }
    database.assertNotSuspended();
    final Cursor _cursor = DBUtil.query(database, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfJourneyIntentId = CursorUtil.getColumnIndexOrThrow(_cursor, "journeyIntentId");
      final int _cursorIndexOfTransitMode = CursorUtil.getColumnIndexOrThrow(_cursor, "transitMode");
      final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "departurePoi");
      final int _cursorIndexOfDeparture = CursorUtil.getColumnIndexOrThrow(_cursor, "departureScheduling");
      final int _cursorIndexOfDestination = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivalPoi");
      final int _cursorIndexOfArrival = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivalScheduling");
      final int _cursorIndexOfExtras = CursorUtil.getColumnIndexOrThrow(_cursor, "attributes");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final List<VibeLegModel> _result = new ArrayList<VibeLegModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VibeLegModel _item;
        final String _tmpJourneyIntentId;
        if (_cursor.isNull(_cursorIndexOfJourneyIntentId)) {
          _tmpJourneyIntentId = null;
        } else {
          _tmpJourneyIntentId = _cursor.getString(_cursorIndexOfJourneyIntentId);
        }
        final TransitMode _tmpTransitMode;
        if (_cursor.isNull(_cursorIndexOfTransitMode)) {
          _tmpTransitMode = null;
        } else {
          // A NULL transit mode stays null here, whereas fillJourneyLegs parses the journey-leg
          // mode column without a null check.
          _tmpTransitMode = parseTransitMode(_cursor.getString(_cursorIndexOfTransitMode));
        }
        final Poi _tmpOrigin;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfOrigin)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfOrigin);
        }
        _tmpOrigin = getPoiStore().fromJson(_tmp);
        final Scheduling _tmpDeparture;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDeparture)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfDeparture);
        }
        _tmpDeparture = getSchedulingConverter().fromJson(_tmp_1);
        final Poi _tmpDestination;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDestination)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfDestination);
        }
        _tmpDestination = getPoiStore().fromJson(_tmp_2);
        final Scheduling _tmpArrival;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfArrival)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfArrival);
        }
        _tmpArrival = getSchedulingConverter().fromJson(_tmp_3);
        final Map<String, String> _tmpExtras;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfExtras)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfExtras);
        }
        _tmpExtras = getAttributesConverter().fromJson(_tmp_4);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        _item = new VibeLegModel(_tmpJourneyIntentId,_tmpTransitMode,_tmpOrigin,_tmpDeparture,_tmpDestination,_tmpArrival,_tmpExtras,_tmpIndex);
        // state is set after construction from the id column, so passing this leg back to
        // insertIntentLeg binds the same id and replaces the same row.
        _item.setState(_cursor.getInt(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The query is released right after the cursor closes, because this method runs it once and
      // nothing reuses it.
      _statement.release();
    }
  }

  // Fills a map keyed by journey id with JourneyWithLegs values, loading each found journey's legs
  // and their transit details as well. Only requested ids that have a journey row are overwritten;
  // every other key keeps its existing value.
  private void fillJourneysByIds(final ArrayMap _map) {
    // An empty key set returns before any SQL runs.
    final Set _keySet = (Set) _map.keySet();
    final KeyValueMap _keys = _keySet.map;
    if (_keys.isEmpty()) {
      return;
    }
    // Larger maps are split up to stay under SQLite's bind-argument limit.
    if (_map.count > 999) {
      // Hands the whole map to RelationLoader.loadInChunks with a JourneyDaoChunkLoader and
      // returns; the rest of this method only runs for 999 keys or fewer.
      RelationLoader.loadInChunks(_map, false, new JourneyDaoChunkLoader(this, 2));
      return;
    }
    StringBuilder _stringBuilder = TextUtils2.newBuilder("SELECT `id`,`departurePoi`,`departureTimePlanned`,`departureTimeActual`,`departureTimezone`,`arrivalPoi`,`arrivalTimePlanned`,`arrivalTimeActual`,`arrivalTimezone`,`intermodal`,`fares`,`attributes`,`freq_info_frequencyType`,`freq_info_frequency` FROM `journey` WHERE `id` IN (");
    final int _inputSize = _keys.count;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // One placeholder per key, bound in key-set iteration order: keys A and B give WHERE id IN
    // (?,?) with A at index 1 and B at index 2.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.append(")").toString(), _inputSize);
    final Iterator _iterator = _keySet.iterator();
    int _argIndex = 1;
    while (_iterator.hasNext()) {
      final String _item = (String) _iterator.next();
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(database, _stmt, true);
    try {
      // getColumnIndex returns -1 when the column is absent, and the map is then left untouched.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final ArrayMap _collectionLegs = new ArrayMap(0);
      while (_cursor.moveToNext()) {
        // The nested leg load keys on column 0, which is id in this SELECT, so the journey id also
        // serves as the key of its leg list.
        final String _tmpKey = _cursor.isNull(0) ? null : _cursor.getString(0);
        if (_tmpKey != null && !_collectionLegs.containsKey(_tmpKey)) {
          _collectionLegs.put(_tmpKey, new ArrayList<LegWithDetails>());
        }
      }
      _cursor.moveToPosition(-1);
      // Legs for every found journey load in one nested call before the second pass builds the
      // journeys.
      fillJourneyLegs(_collectionLegs);
      while(_cursor.moveToNext()) {
        final String _tmpKey_1 = _cursor.isNull(_itemKeyIndex) ? null : _cursor.getString(_itemKeyIndex);
        // Only rows whose id is a requested key are stored; the put replaces the placeholder the
        // caller inserted.
        if (_tmpKey_1 != null && _map.containsKey(_tmpKey_1)) {
          final JourneyModel _journey;
          if (_cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2) && _cursor.isNull(3)
              && _cursor.isNull(4) && _cursor.isNull(5) && _cursor.isNull(6) && _cursor.isNull(7)
              && _cursor.isNull(8) && _cursor.isNull(9) && _cursor.isNull(10) && _cursor.isNull(11)
              && _cursor.isNull(12) && _cursor.isNull(13)) {
            _journey = null;
          } else {
            final String _tmpId = _cursor.isNull(0) ? null : _cursor.getString(0);
            final Poi _tmpOrigin = getPoiStore().fromJson(_cursor.isNull(1) ? null : _cursor.getString(1));
            final Instant _tmpStartTime = InstantConverter.toInstant(_cursor.isNull(2) ? null : _cursor.getString(2));
            final Instant _tmpEndTime = InstantConverter.toInstant(_cursor.isNull(3) ? null : _cursor.getString(3));
            final ZoneId _tmpOriginZone = ZoneIdConverter.toZoneId(_cursor.isNull(4) ? null : _cursor.getString(4));
            final Poi _tmpDestination = getPoiStore().fromJson(_cursor.isNull(5) ? null : _cursor.getString(5));
            final Instant _tmpDepartureTime = InstantConverter.toInstant(_cursor.isNull(6) ? null : _cursor.getString(6));
            final Instant _tmpArrivalTime = InstantConverter.toInstant(_cursor.isNull(7) ? null : _cursor.getString(7));
            final ZoneId _tmpDestinationZone = ZoneIdConverter.toZoneId(_cursor.isNull(8) ? null : _cursor.getString(8));
            final boolean _tmpIsFlexible = _cursor.getInt(9) != 0;
            final List<VibeFare> _tmpFares = getFareConverter().fromJson(_cursor.isNull(10) ? null : _cursor.getString(10));
            final Map<String, String> _tmpAttributes = getAttributesConverter().fromJson(_cursor.isNull(11) ? null : _cursor.getString(11));
            final VibeFrequencyInfo _tmpFrequencyInfo;
            if (_cursor.isNull(12) && _cursor.isNull(13)) {
              _tmpFrequencyInfo = null;
            } else {
              final FrequencyType _tmpB = _cursor.isNull(12) ? null : parseFrequencyType(_cursor.getString(12));
              final Integer _tmpA = _cursor.isNull(13) ? null : Integer.valueOf(_cursor.getInt(13));
              _tmpFrequencyInfo = new VibeFrequencyInfo(_tmpB,_tmpA);
            }
            _journey = new JourneyModel(_tmpId,_tmpOrigin,_tmpStartTime,_tmpEndTime,_tmpOriginZone,_tmpDestination,_tmpDepartureTime,_tmpArrivalTime,_tmpDestinationZone,_tmpFrequencyInfo,_tmpIsFlexible,_tmpFares,_tmpAttributes);
          }
          final String _tmpKey_2 = _cursor.isNull(0) ? null : _cursor.getString(0);
          // A null id gets a new empty list instead of a lookup.
          final ArrayList _legsCollection = _tmpKey_2 != null ? (ArrayList) _collectionLegs.get(_tmpKey_2) : new ArrayList<LegWithDetails>();
          final JourneyWithLegs _item_1 = new JourneyWithLegs();
          _item_1.setJourney(_journey);
          _item_1.setLegs(_legsCollection);
          _map.put(_tmpKey_1, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills a map keyed by numeric leg ids with the TransitDetails row whose legIntentId matches. Up
  // to 999 keys use one query; larger maps are cut into batches of 999, each run back through this
  // method by fillTransitDetailsChunked and copied into the original map.
  private void fillTransitDetailsByLegIntentIds(final LongKeyMap _map) {
    if (!_map.isEmpty()) {
      if (_map.size() <= 999) {
        StringBuilder _stringBuilder = TextUtils2.newBuilder("SELECT `id`,`legId`,`legIntentId`,`transportId`,`gtfsRouteId`,`headsign`,`tripHeadsign`,`directionName`,`serviceType`,`serviceName`,`serviceShortName`,`operatorCode`,`operatorName`,`departurePlatformPlanned`,`departurePlatformActual`,`arrivalPlatformPlanned`,`arrivalPlatformActual`,`color`,`textColor`,`icon`,`iconShape`,`frequency`,`firstClassOccupancy`,`secondClassOccupancy`,`connectionWarning`,`cancelled`,`sections`,`serviceMessages`,`seatReservations` FROM `transit_details` WHERE `legIntentId` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.append(")").toString(), _inputSize);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
          // Keys are bound as longs in the map's index order, 0 to size minus 1.
          _stmt.bindLong(_argIndex, _map.keyAt(i));
          _argIndex ++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false);
        try {
          final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "legIntentId");
          if (_itemKeyIndex == -1) {
            return;
          }
          while(_cursor.moveToNext()) {
            final Long _tmpKey = _cursor.isNull(_itemKeyIndex) ? null : Long.valueOf(_cursor.getLong(_itemKeyIndex));
            // indexOfKey is negative for keys not in the map, so rows for unrequested ids are
            // skipped; the put replaces the null placeholder for a requested one.
            if (_tmpKey != null && _map.indexOfKey(_tmpKey.longValue()) >= 0) {
              final String _tmpLegId = _cursor.isNull(1) ? null : _cursor.getString(1);
              final Long _tmpLegIntentId = _cursor.isNull(2) ? null : Long.valueOf(_cursor.getLong(2));
              final String _tmpTransportId = _cursor.isNull(3) ? null : _cursor.getString(3);
              final String _tmpGtfsRouteId = _cursor.isNull(4) ? null : _cursor.getString(4);
              final String _tmpHeadsign = _cursor.isNull(5) ? null : _cursor.getString(5);
              final String _tmpTripHeadsign = _cursor.isNull(6) ? null : _cursor.getString(6);
              final String _tmpDirectionName = _cursor.isNull(7) ? null : _cursor.getString(7);
              final String _tmpServiceType = _cursor.isNull(8) ? null : _cursor.getString(8);
              final String _tmpServiceName = _cursor.isNull(9) ? null : _cursor.getString(9);
              final String _tmpServiceShortName = _cursor.isNull(10) ? null : _cursor.getString(10);
              final String _tmpOperatorCode = _cursor.isNull(11) ? null : _cursor.getString(11);
              final String _tmpOperatorName = _cursor.isNull(12) ? null : _cursor.getString(12);
              final String _tmpDeparturePlatformPlanned = _cursor.isNull(13) ? null : _cursor.getString(13);
              final String _tmpDeparturePlatformActual = _cursor.isNull(14) ? null : _cursor.getString(14);
              final String _tmpArrivalPlatformPlanned = _cursor.isNull(15) ? null : _cursor.getString(15);
              final String _tmpArrivalPlatformActual = _cursor.isNull(16) ? null : _cursor.getString(16);
              final int _tmpColor = _cursor.getInt(17);
              final int _tmpTextColor = _cursor.getInt(18);
              final Uri _tmpIcon = UriConverter.toUri(_cursor.isNull(19) ? null : _cursor.getString(19));
              final String _tmpIconShape = _cursor.isNull(20) ? null : _cursor.getString(20);
              final Integer _tmpFrequency = _cursor.isNull(21) ? null : Integer.valueOf(_cursor.getInt(21));
              // Occupancy columns are read without null checks; a NULL there makes
              // parseOccupancy's string switch throw.
              final Occupancy3 _tmpFirstClass = parseOccupancy(_cursor.getString(22));
              final Occupancy3 _tmpSecondClass = parseOccupancy(_cursor.getString(23));
              final boolean _tmpConnectionWarning = _cursor.getInt(24) != 0;
              final boolean _tmpCancelled = _cursor.getInt(25) != 0;
              final List<VibeSection> _tmpSections = getSectionConverter().fromJson(_cursor.isNull(26) ? null : _cursor.getString(26));
              final List<VibeServiceMessage> _tmpServiceMessages = getServiceMessageConverter().fromJson(_cursor.isNull(27) ? null : _cursor.getString(27));
              final List<VibeSeatReservation> _tmpSeatReservations = getSeatReservationConverter().fromJson(_cursor.isNull(28) ? null : _cursor.getString(28));
              final TransitDetails _item_1 = new TransitDetails(_tmpLegId,_tmpLegIntentId,_tmpTransportId,_tmpGtfsRouteId,_tmpHeadsign,_tmpTripHeadsign,_tmpDirectionName,_tmpServiceType,_tmpServiceName,_tmpServiceShortName,_tmpOperatorCode,_tmpOperatorName,_tmpDeparturePlatformPlanned,_tmpDeparturePlatformActual,_tmpArrivalPlatformPlanned,_tmpArrivalPlatformActual,_tmpColor,_tmpTextColor,_tmpIcon,_tmpIconShape,_tmpFrequency,_tmpFirstClass,_tmpSecondClass,_tmpConnectionWarning,_tmpCancelled,_tmpSections,_tmpServiceMessages,_tmpSeatReservations);
              // The row id is set after construction, since the constructor takes no id.
              _item_1.setId(_cursor.getInt(0));
              _map.put(_tmpKey, _item_1);
            }
          }
        } finally {
          _cursor.close();
        }
        return;
      }
      // Larger maps are loaded in chunks of 999 keys and merged back.
      final LongKeyMap _tmpInnerMap = new LongKeyMap(999);
      // Trace with 2,500 keys: the loop fills the inner map with keys 0 to 998, fetches and copies
      // them back, clears it, does the same with keys 999 to 1997, and the remaining 502 keys go
      // through the final block after the loop.
      final int _limit = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        if (++_tmpIndex == 999) {
          fillTransitDetailsChunked(_tmpInnerMap);
          final int _innerSize = _tmpInnerMap.size();
          for (int i = 0; i < _innerSize; i++) {
            _map.put(_tmpInnerMap.keyAt(i), _tmpInnerMap.valueAt(i));
          }
          // Clearing the inner map and zeroing the counter start the next batch of up to 999 keys.
          _tmpInnerMap.clear();
          _tmpIndex = 0;
        }
      }
      // Runs the last partial batch; skipped when the key count is an exact multiple of 999.
      if (_tmpIndex > 0) {
        fillTransitDetailsChunked(_tmpInnerMap);
        final int _innerSize = _tmpInnerMap.size();
        for (int i = 0; i < _innerSize; i++) {
          _map.put(_tmpInnerMap.keyAt(i), _tmpInnerMap.valueAt(i));
        }
      }
    }
  }

  // Appends IntentLegWithDetails entries to the list stored under each journey intent id. Legs
  // load in one IN query over the intent ids, their numeric row ids are collected into a
  // LongKeyMap, and fillTransitDetailsByLegIntentIds then supplies the transit details whose
  // legIntentId equals that row id.
  private void fillIntentLegs(final ArrayMap _map) {
    final Set _keySet = (Set) _map.keySet();
    final KeyValueMap _keys = _keySet.map;
    if (_keys.isEmpty()) {
      return;
    }
    if (_map.count > 999) {
      RelationLoader.loadInChunks(_map, true, new JourneyDaoChunkLoader(this, 1));
      return;
    }
    StringBuilder _stringBuilder = TextUtils2.newBuilder("SELECT `id`,`journeyIntentId`,`transitMode`,`departurePoi`,`departureScheduling`,`arrivalPoi`,`arrivalScheduling`,`attributes`,`index` FROM `journey_intent_leg` WHERE `journeyIntentId` IN (");
    final int _inputSize = _keys.count;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.append(")").toString(), _inputSize);
    final Iterator _iterator = _keySet.iterator();
    int _argIndex = 1;
    while (_iterator.hasNext()) {
      final String _item = (String) _iterator.next();
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(database, _stmt, true);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "journeyIntentId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Keys are the legs' numeric ids from column 0, each starting with a null value for the
      // details loader to replace.
      final LongKeyMap _collectionTransitDetails = new LongKeyMap(null);
      while (_cursor.moveToNext()) {
        final Long _tmpKey = _cursor.isNull(0) ? null : Long.valueOf(_cursor.getLong(0));
        if (_tmpKey != null) {
          _collectionTransitDetails.put(_tmpKey, null);
        }
      }
      _cursor.moveToPosition(-1);
      // Details for all legs load before the second pass, so each leg can be paired with them by a
      // single lookup.
      fillTransitDetailsByLegIntentIds(_collectionTransitDetails);
      while(_cursor.moveToNext()) {
        final String _tmpKey_1 = _cursor.isNull(_itemKeyIndex) ? null : _cursor.getString(_itemKeyIndex);
        if (_tmpKey_1 != null) {
          // Legs whose intent id is not a key, or whose key holds no list, are dropped; callers
          // create a list for each intent beforehand.
          final ArrayList _tmpRelation = (ArrayList) _map.get(_tmpKey_1);
          if (_tmpRelation != null) {
            final VibeLegModel _leg;
            if (_cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2) && _cursor.isNull(3)
                && _cursor.isNull(4) && _cursor.isNull(5) && _cursor.isNull(6) && _cursor.isNull(7)
                && _cursor.isNull(8)) {
              _leg = null;
            } else {
              final String _tmpJourneyIntentId = _cursor.isNull(1) ? null : _cursor.getString(1);
              final TransitMode _tmpTransitMode = _cursor.isNull(2) ? null : parseTransitMode(_cursor.getString(2));
              final Poi _tmpOrigin = getPoiStore().fromJson(_cursor.isNull(3) ? null : _cursor.getString(3));
              final Scheduling _tmpDeparture = getSchedulingConverter().fromJson(_cursor.isNull(4) ? null : _cursor.getString(4));
              final Poi _tmpDestination = getPoiStore().fromJson(_cursor.isNull(5) ? null : _cursor.getString(5));
              final Scheduling _tmpArrival = getSchedulingConverter().fromJson(_cursor.isNull(6) ? null : _cursor.getString(6));
              final Map<String, String> _tmpExtras = getAttributesConverter().fromJson(_cursor.isNull(7) ? null : _cursor.getString(7));
              final int _tmpIndex = _cursor.getInt(8);
              _leg = new VibeLegModel(_tmpJourneyIntentId,_tmpTransitMode,_tmpOrigin,_tmpDeparture,_tmpDestination,_tmpArrival,_tmpExtras,_tmpIndex);
              // state mirrors the leg's id column, as in getIntentLegs.
              _leg.setState(_cursor.getInt(0));
            }
            final Long _tmpKey_2 = _cursor.isNull(0) ? null : Long.valueOf(_cursor.getLong(0));
            // A leg with no transit-details row, or a NULL id, gets null details.
            final TransitDetails _details = _tmpKey_2 != null ? (TransitDetails) _collectionTransitDetails.get(_tmpKey_2.longValue()) : null;
            final IntentLegWithDetails _item_1 = new IntentLegWithDetails();
            _item_1.setLeg(_leg);
            _item_1.setDetails(_details);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Appends LegWithDetails entries to the list under each journey id, one per journey_leg row,
  // pairing each leg with the transit_details row whose legId equals the leg's id, or with null
  // when there is none. Legs are added in cursor order; the query has no ORDER BY on index.
  private void fillJourneyLegs(final ArrayMap _map) {
    final Set _keySet = (Set) _map.keySet();
    final KeyValueMap _keys = _keySet.map;
    if (_keys.isEmpty()) {
      return;
    }
    if (_map.count > 999) {
      RelationLoader.loadInChunks(_map, true, new JourneyDaoChunkLoader(this, 0));
      return;
    }
    StringBuilder _stringBuilder = TextUtils2.newBuilder("SELECT `id`,`journeyId`,`sourceName`,`sourceId`,`transitMode`,`departurePoi`,`departureTimePlanned`,`departureTimeActual`,`departureTimezone`,`arrivalPoi`,`arrivalTimePlanned`,`arrivalTimeActual`,`arrivalTimezone`,`distance`,`polyline`,`sharedMobilityDetails`,`trafficSeverity`,`trafficCongestions`,`trafficDelay`,`attributes`,`index`,`freq_info_frequencyType`,`freq_info_frequency`,`environment_impact_co2e` FROM `journey_leg` WHERE `journeyId` IN (");
    final int _inputSize = _keys.count;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.append(")").toString(), _inputSize);
    final Iterator _iterator = _keySet.iterator();
    int _argIndex = 1;
    while (_iterator.hasNext()) {
      final String _item = (String) _iterator.next();
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(database, _stmt, true);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "journeyId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Collects the string leg ids for the transit-details lookup; a repeated id collapses into
      // one map entry.
      final ArrayMap _collectionTransitDetails = new ArrayMap(0);
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.isNull(0) ? null : _cursor.getString(0);
        if (_tmpKey != null) {
          _collectionTransitDetails.put(_tmpKey, null);
        }
      }
      _cursor.moveToPosition(-1);
      // Transit details load for all legs at once, before any LegWithDetails is built.
      fillTransitDetailsByLegId(_collectionTransitDetails);
      while(_cursor.moveToNext()) {
        final String _tmpKey_1 = _cursor.isNull(_itemKeyIndex) ? null : _cursor.getString(_itemKeyIndex);
        if (_tmpKey_1 != null) {
          final ArrayList _tmpRelation = (ArrayList) _map.get(_tmpKey_1);
          if (_tmpRelation != null) {
            final VibeLegSnapshot _leg;
            if (_cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2) && _cursor.isNull(3)
                && _cursor.isNull(4) && _cursor.isNull(5) && _cursor.isNull(6) && _cursor.isNull(7)
                && _cursor.isNull(8) && _cursor.isNull(9) && _cursor.isNull(10) && _cursor.isNull(11)
                && _cursor.isNull(12) && _cursor.isNull(13) && _cursor.isNull(14) && _cursor.isNull(15)
                && _cursor.isNull(16) && _cursor.isNull(17) && _cursor.isNull(18) && _cursor.isNull(19)
                && _cursor.isNull(20) && _cursor.isNull(21) && _cursor.isNull(22) && _cursor.isNull(23)) {
              _leg = null;
            } else {
              final String _tmpId = _cursor.isNull(0) ? null : _cursor.getString(0);
              final String _tmpJourneyId = _cursor.isNull(1) ? null : _cursor.getString(1);
              final String _tmpSourceName = _cursor.isNull(2) ? null : _cursor.getString(2);
              final String _tmpSourceId = _cursor.isNull(3) ? null : _cursor.getString(3);
              // transitMode is read without a null check, matching the unconditional bind on
              // insert; a NULL there would throw in parseTransitMode's switch.
              final TransitMode _tmpTransitMode = parseTransitMode(_cursor.getString(4));
              final Poi _tmpOrigin = getPoiStore().fromJson(_cursor.isNull(5) ? null : _cursor.getString(5));
              final Instant _tmpStartTime = InstantConverter.toInstant(_cursor.isNull(6) ? null : _cursor.getString(6));
              final Instant _tmpEndTime = InstantConverter.toInstant(_cursor.isNull(7) ? null : _cursor.getString(7));
              final ZoneId _tmpOriginZone = ZoneIdConverter.toZoneId(_cursor.isNull(8) ? null : _cursor.getString(8));
              final Poi _tmpDestination = getPoiStore().fromJson(_cursor.isNull(9) ? null : _cursor.getString(9));
              final Instant _tmpDepartureTime = InstantConverter.toInstant(_cursor.isNull(10) ? null : _cursor.getString(10));
              final Instant _tmpArrivalTime = InstantConverter.toInstant(_cursor.isNull(11) ? null : _cursor.getString(11));
              final ZoneId _tmpDestinationZone = ZoneIdConverter.toZoneId(_cursor.isNull(12) ? null : _cursor.getString(12));
              final Integer _tmpDistance = _cursor.isNull(13) ? null : Integer.valueOf(_cursor.getInt(13));
              final String _tmpPolyline = _cursor.isNull(14) ? null : _cursor.getString(14);
              final SharedMobilityDetails _tmpSharedMobilityDetails = getSharedMobilityConverter().fromJson(_cursor.isNull(15) ? null : _cursor.getString(15));
              final TrafficSeverity _tmpTrafficSeverity = _cursor.isNull(16) ? null : parseTrafficSeverity(_cursor.getString(16));
              final List<TrafficCongestion> _tmpTrafficCongestions = getTrafficCongestionConverter().fromJson(_cursor.isNull(17) ? null : _cursor.getString(17));
              // Traffic delay is read as a long and boxed, matching the long bind on insert.
              final Long _tmpTrafficDelay = _cursor.isNull(18) ? null : Long.valueOf(_cursor.getLong(18));
              final Map<String, String> _tmpAttributes = getAttributesConverter().fromJson(_cursor.isNull(19) ? null : _cursor.getString(19));
              final int _tmpIndex = _cursor.getInt(20);
              final VibeFrequencyInfo _tmpFrequencyInfo;
              if (_cursor.isNull(21) && _cursor.isNull(22)) {
                _tmpFrequencyInfo = null;
              } else {
                final FrequencyType _tmpB = _cursor.isNull(21) ? null : parseFrequencyType(_cursor.getString(21));
                final Integer _tmpA = _cursor.isNull(22) ? null : Integer.valueOf(_cursor.getInt(22));
                _tmpFrequencyInfo = new VibeFrequencyInfo(_tmpB,_tmpA);
              }
              final EnvironmentImpact _tmpEnvironmentImpact;
              if (!_cursor.isNull(23)) {
                _tmpEnvironmentImpact = new EnvironmentImpact(_cursor.getLong(23));
              } else {
                _tmpEnvironmentImpact = null;
              }
              // The constructor takes frequency info and environment impact before attributes and
              // index, so its argument order again differs from the column order.
              _leg = new VibeLegSnapshot(_tmpId,_tmpJourneyId,_tmpSourceName,_tmpSourceId,_tmpTransitMode,_tmpOrigin,_tmpStartTime,_tmpEndTime,_tmpOriginZone,_tmpDestination,_tmpDepartureTime,_tmpArrivalTime,_tmpDestinationZone,_tmpDistance,_tmpPolyline,_tmpSharedMobilityDetails,_tmpTrafficSeverity,_tmpTrafficCongestions,_tmpTrafficDelay,_tmpFrequencyInfo,_tmpEnvironmentImpact,_tmpAttributes,_tmpIndex);
            }
            final String _tmpKey_2 = _cursor.isNull(0) ? null : _cursor.getString(0);
            // Details are looked up by the leg's own id; a leg without a transit_details row gets
            // null.
            final TransitDetails _details = _tmpKey_2 != null ? (TransitDetails) _collectionTransitDetails.get(_tmpKey_2) : null;
            final LegWithDetails _item_1 = new LegWithDetails();
            _item_1.setLeg(_leg);
            _item_1.setDetails(_details);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills a map keyed by leg id with the TransitDetails row whose legId matches; keys with no row
  // keep their existing value. If several rows share a legId, the last one read wins, since each
  // put replaces the previous.
  private void fillTransitDetailsByLegId(final ArrayMap _map) {
    final Set _keySet = (Set) _map.keySet();
    final KeyValueMap _keys = _keySet.map;
    if (_keys.isEmpty()) {
      return;
    }
    if (_map.count > 999) {
      RelationLoader.loadInChunks(_map, false, new JourneyDaoChunkLoader(this, 3));
      return;
    }
    StringBuilder _stringBuilder = TextUtils2.newBuilder("SELECT `id`,`legId`,`legIntentId`,`transportId`,`gtfsRouteId`,`headsign`,`tripHeadsign`,`directionName`,`serviceType`,`serviceName`,`serviceShortName`,`operatorCode`,`operatorName`,`departurePlatformPlanned`,`departurePlatformActual`,`arrivalPlatformPlanned`,`arrivalPlatformActual`,`color`,`textColor`,`icon`,`iconShape`,`frequency`,`firstClassOccupancy`,`secondClassOccupancy`,`connectionWarning`,`cancelled`,`sections`,`serviceMessages`,`seatReservations` FROM `transit_details` WHERE `legId` IN (");
    final int _inputSize = _keys.count;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.append(")").toString(), _inputSize);
    final Iterator _iterator = _keySet.iterator();
    int _argIndex = 1;
    while (_iterator.hasNext()) {
      final String _item = (String) _iterator.next();
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(database, _stmt, false);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "legId");
      if (_itemKeyIndex == -1) {
        return;
      }
      while(_cursor.moveToNext()) {
        final String _tmpKey = _cursor.isNull(_itemKeyIndex) ? null : _cursor.getString(_itemKeyIndex);
        // Rows for legs outside the map are skipped; containsKey guards the put.
        if (_tmpKey != null && _map.containsKey(_tmpKey)) {
          final String _tmpLegId = _cursor.isNull(1) ? null : _cursor.getString(1);
          final Long _tmpLegIntentId = _cursor.isNull(2) ? null : Long.valueOf(_cursor.getLong(2));
          final String _tmpTransportId = _cursor.isNull(3) ? null : _cursor.getString(3);
          final String _tmpGtfsRouteId = _cursor.isNull(4) ? null : _cursor.getString(4);
          final String _tmpHeadsign = _cursor.isNull(5) ? null : _cursor.getString(5);
          final String _tmpTripHeadsign = _cursor.isNull(6) ? null : _cursor.getString(6);
          final String _tmpDirectionName = _cursor.isNull(7) ? null : _cursor.getString(7);
          final String _tmpServiceType = _cursor.isNull(8) ? null : _cursor.getString(8);
          final String _tmpServiceName = _cursor.isNull(9) ? null : _cursor.getString(9);
          final String _tmpServiceShortName = _cursor.isNull(10) ? null : _cursor.getString(10);
          final String _tmpOperatorCode = _cursor.isNull(11) ? null : _cursor.getString(11);
          final String _tmpOperatorName = _cursor.isNull(12) ? null : _cursor.getString(12);
          final String _tmpDeparturePlatformPlanned = _cursor.isNull(13) ? null : _cursor.getString(13);
          final String _tmpDeparturePlatformActual = _cursor.isNull(14) ? null : _cursor.getString(14);
          final String _tmpArrivalPlatformPlanned = _cursor.isNull(15) ? null : _cursor.getString(15);
          final String _tmpArrivalPlatformActual = _cursor.isNull(16) ? null : _cursor.getString(16);
          // color and textColor are read as plain ints with no null check.
          final int _tmpColor = _cursor.getInt(17);
          final int _tmpTextColor = _cursor.getInt(18);
          final Uri _tmpIcon = UriConverter.toUri(_cursor.isNull(19) ? null : _cursor.getString(19));
          final String _tmpIconShape = _cursor.isNull(20) ? null : _cursor.getString(20);
          final Integer _tmpFrequency = _cursor.isNull(21) ? null : Integer.valueOf(_cursor.getInt(21));
          final Occupancy3 _tmpFirstClass = parseOccupancy(_cursor.getString(22));
          final Occupancy3 _tmpSecondClass = parseOccupancy(_cursor.getString(23));
          final boolean _tmpConnectionWarning = _cursor.getInt(24) != 0;
          final boolean _tmpCancelled = _cursor.getInt(25) != 0;
          final List<VibeSection> _tmpSections = getSectionConverter().fromJson(_cursor.isNull(26) ? null : _cursor.getString(26));
          final List<VibeServiceMessage> _tmpServiceMessages = getServiceMessageConverter().fromJson(_cursor.isNull(27) ? null : _cursor.getString(27));
          final List<VibeSeatReservation> _tmpSeatReservations = getSeatReservationConverter().fromJson(_cursor.isNull(28) ? null : _cursor.getString(28));
          final TransitDetails _item_1 = new TransitDetails(_tmpLegId,_tmpLegIntentId,_tmpTransportId,_tmpGtfsRouteId,_tmpHeadsign,_tmpTripHeadsign,_tmpDirectionName,_tmpServiceType,_tmpServiceName,_tmpServiceShortName,_tmpOperatorCode,_tmpOperatorName,_tmpDeparturePlatformPlanned,_tmpDeparturePlatformActual,_tmpArrivalPlatformPlanned,_tmpArrivalPlatformActual,_tmpColor,_tmpTextColor,_tmpIcon,_tmpIconShape,_tmpFrequency,_tmpFirstClass,_tmpSecondClass,_tmpConnectionWarning,_tmpCancelled,_tmpSections,_tmpServiceMessages,_tmpSeatReservations);
          _item_1.setId(_cursor.getInt(0));
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // fillJourneysResult, fillIntentLegsResult, fillJourneyLegsResult and fillTransitDetailsResult
  // are reached through the static fill*Chunk bridges, while fillTransitDetailsChunked is called
  // by the batching loop in fillTransitDetailsByLegIntentIds; each runs its fill routine and
  // returns Unit.INSTANCE.
  private Unit fillJourneysResult(final ArrayMap _map) {
    fillJourneysByIds(_map);
    return Unit.INSTANCE;
  }

  private Unit fillIntentLegsResult(final ArrayMap _map) {
    fillIntentLegs(_map);
    return Unit.INSTANCE;
  }

  private Unit fillTransitDetailsChunked(final LongKeyMap _map) {
    fillTransitDetailsByLegIntentIds(_map);
    return Unit.INSTANCE;
  }

  private Unit fillJourneyLegsResult(final ArrayMap _map) {
    fillJourneyLegs(_map);
    return Unit.INSTANCE;
  }

  private Unit fillTransitDetailsResult(final ArrayMap _map) {
    fillTransitDetailsByLegId(_map);
    return Unit.INSTANCE;
  }

  // Maps each ConfidenceLevel to its constant name for the confidence column; a null value throws
  // in the switch, and a constant not listed here is passed to ArgumentChecker.rejectUnknown.
  private String toConfidenceString(final ConfidenceLevel _value) {
    switch (_value) {
      case UNKNOWN:
          return "UNKNOWN";
      case UNLIKELY:
          return "UNLIKELY";
      case LIKELY:
          return "LIKELY";
      case CERTAIN:
          return "CERTAIN";
      default:
          ArgumentChecker.rejectUnknown(_value, "Can't convert enum to string, unknown enum value: ");
          return null;
    }
  }

  // Inverse of toConfidenceString: an unknown name such as "HIGH" is passed to Logger5.warn and
  // null is returned, so the draft gets a null confidence rather than an exception.
  private ConfidenceLevel parseConfidence(final String _value) {
    switch (_value) {
      case "LIKELY":
          return ConfidenceLevel.LIKELY;
      case "UNKNOWN":
          return ConfidenceLevel.UNKNOWN;
      case "UNLIKELY":
          return ConfidenceLevel.UNLIKELY;
      case "CERTAIN":
          return ConfidenceLevel.CERTAIN;
      default:
          Logger5.warn("Can't convert value to enum, unknown value: ".concat(_value));
          return null;
    }
  }

  // Names match the constants exactly; the string is stored in trafficSeverity and read back by
  // parseTrafficSeverity.
  private String toTrafficSeverityString(final TrafficSeverity _value) {
    switch (_value) {
      case UNKNOWN:
          return "UNKNOWN";
      case LOW:
          return "LOW";
      case MEDIUM:
          return "MEDIUM";
      case HIGH:
          return "HIGH";
      case VERY_HIGH:
          return "VERY_HIGH";
      default:
          ArgumentChecker.rejectUnknown(_value, "Can't convert enum to string, unknown enum value: ");
          return null;
    }
  }

  // Unknown names such as "SEVERE" give null after the warning; NULL columns never reach this
  // method because its caller checks isNull first.
  private TrafficSeverity parseTrafficSeverity(final String _value) {
    switch (_value) {
      case "MEDIUM":
          return TrafficSeverity.MEDIUM;
      case "LOW":
          return TrafficSeverity.LOW;
      case "HIGH":
          return TrafficSeverity.HIGH;
      case "UNKNOWN":
          return TrafficSeverity.UNKNOWN;
      case "VERY_HIGH":
          return TrafficSeverity.VERY_HIGH;
      default:
          Logger5.warn("Can't convert value to enum, unknown value: ".concat(_value));
          return null;
    }
  }

  // Every TransitMode constant written here must also appear in parseTransitMode, or legs stored
  // with it read back with a null mode.
  private String toTransitModeString(final TransitMode _value) {
    switch (_value) {
      case BUS:
          return "BUS";
      case CABLE_CAR:
          return "CABLE_CAR";
      case CYCLING:
          return "CYCLING";
      case DRIVING:
          return "DRIVING";
      case FERRY:
          return "FERRY";
      case FUNICULAR:
          return "FUNICULAR";
      case GONDOLA:
          return "GONDOLA";
      case LIGHT_RAIL:
          return "LIGHT_RAIL";
      case METRO:
          return "METRO";
      case SCOOTER:
          return "SCOOTER";
      case TRAIN:
          return "TRAIN";
      case WALKING:
          return "WALKING";
      case UNKNOWN:
          return "UNKNOWN";
      default:
          ArgumentChecker.rejectUnknown(_value, "Can't convert enum to string, unknown enum value: ");
          return null;
    }
  }

  // Matching is case-sensitive: "bus" is not "BUS" and returns null after the warning.
  private TransitMode parseTransitMode(final String _value) {
    switch (_value) {
      case "DRIVING":
          return TransitMode.DRIVING;
      case "SCOOTER":
          return TransitMode.SCOOTER;
      case "FUNICULAR":
          return TransitMode.FUNICULAR;
      case "BUS":
          return TransitMode.BUS;
      case "FERRY":
          return TransitMode.FERRY;
      case "METRO":
          return TransitMode.METRO;
      case "TRAIN":
          return TransitMode.TRAIN;
      case "LIGHT_RAIL":
          return TransitMode.LIGHT_RAIL;
      case "UNKNOWN":
          return TransitMode.UNKNOWN;
      case "GONDOLA":
          return TransitMode.GONDOLA;
      case "CABLE_CAR":
          return TransitMode.CABLE_CAR;
      case "WALKING":
          return TransitMode.WALKING;
      case "CYCLING":
          return TransitMode.CYCLING;
      default:
          Logger5.warn("Can't convert value to enum, unknown value: ".concat(_value));
          return null;
    }
  }

  // Only LOW and HIGH are mapped; callers check the FrequencyType for null before calling.
  private String toFrequencyTypeString(final FrequencyType _value) {
    switch (_value) {
      case LOW:
          return "LOW";
      case HIGH:
          return "HIGH";
      default:
          ArgumentChecker.rejectUnknown(_value, "Can't convert enum to string, unknown enum value: ");
          return null;
    }
  }

  // Reverses toFrequencyTypeString; for example "MEDIUM" is not a stored name and returns null
  // after the warning.
  private FrequencyType parseFrequencyType(final String _value) {
    switch (_value) {
      case "LOW":
          return FrequencyType.LOW;
      case "HIGH":
          return FrequencyType.HIGH;
      default:
          Logger5.warn("Can't convert value to enum, unknown value: ".concat(_value));
          return null;
    }
  }

  // Parses the first- and second-class occupancy names of transit details; seven names are
  // recognised, anything else returns null after a warning, and a null string throws in the
  // switch.
  private Occupancy3 parseOccupancy(final String _value) {
    switch (_value) {
      case "MEDIUM":
          return Occupancy3.MEDIUM;
      case "MEDIUM_HIGH":
          return Occupancy3.MEDIUM_HIGH;
      case "LOW_MEDIUM":
          return Occupancy3.LOW_MEDIUM;
      case "LOW":
          return Occupancy3.LOW;
      case "HIGH":
          return Occupancy3.HIGH;
      case "UNKNOWN":
          return Occupancy3.UNKNOWN;
      case "VERY_HIGH":
          return Occupancy3.VERY_HIGH;
      default:
          Logger5.warn("Can't convert value to enum, unknown value: ".concat(_value));
          return null;
    }
  }
}
