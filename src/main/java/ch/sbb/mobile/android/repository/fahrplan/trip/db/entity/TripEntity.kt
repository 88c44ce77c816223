/*
 * TripEntity holds one saved trip and converts it between a database row, a transfer object and a
 * model. prepareContentValues writes the columns that fromCursor reads back. Both sets are stored
 * as comma-joined text, and the state is stored as its enum name. fromCursor returns null instead
 * of throwing when a row cannot be read, but it tolerates failures on the three optional columns.
 */
package ch.sbb.mobile.android.repository.fahrplan.trip.db.entity

import android.content.ContentValues
import android.database.Cursor
import android.util.Log

import database.getInt
import database.getNullableString
import database.getString

import ch.sbb.mobile.android.repository.fahrplan.dto.TripDto
import ch.sbb.mobile.android.vnext.travelbuddy.model.TripModel

import datetime.formatDateTime
import datetime.parseDateTime

import trip.TripState

import java.time.DayOfWeek
import java.time.LocalDateTime

data class TripEntity(
  val appId: String,
  val identifier: String?,
  val reconstructionContext: String,
  val subscriptionId: String?,
  val ticketIds: Set<String>,
  val lastModifiedDateTime: LocalDateTime?,
  val daysOfWeek: Set<DayOfWeek>,
  val swissPassOrGuestId: String,
  val deleted: Boolean = false,
  val state: TripState,
) {

  /**
   * The date is formatted only when present, so a missing date stays null. The days become enum
   * names such as "MONDAY". swissPassOrGuestId is not part of the transfer object.
   */
  fun asDto(): TripDto {
    val stringLastModDate: String? = lastModifiedDateTime?.formatDateTime()
    return TripDto(
      appId,
      identifier,
      daysOfWeek.map { it.name },
      deleted,
      stringLastModDate,
      reconstructionContext,
      subscriptionId,
      ticketIds,
      state.name,
    )
  }

  fun prepareContentValues(): ContentValues {
    val stringLastModDate: String? = lastModifiedDateTime?.formatDateTime()
    val contentValues = ContentValues()
    contentValues.put("APP_ID", appId)
    contentValues.put("CONNECTION_IDENTIFIER", identifier)
    contentValues.put("RECONSTRUCTION_CONTEXT", reconstructionContext)
    contentValues.put("SUBSCRIPTION_ID", subscriptionId)
    // An empty set becomes an empty string, which splitTicketIds turns back into an empty list.
    contentValues.put("TICKET_IDS", ticketIds.joinToString(","))
    contentValues.put("LAST_MODIFIED_DATE", stringLastModDate)
    contentValues.put(
      "DAYS_OF_WEEK",
      daysOfWeek.joinToString(","),
    )
    // fromCursor reads this column as an integer and treats any nonzero value as deleted.
    contentValues.put("DELETED", deleted)
    contentValues.put("LOCAL_USER_ID", swissPassOrGuestId)
    contentValues.put("STATUS", state.name)
    return contentValues
  }

  companion object {
    private val TAG = TripEntity::class.java.simpleName

    fun fromCursor(cursor: Cursor): TripEntity? {
      return try {
        val actCursor = cursor

        val appId = actCursor.getString("APP_ID")

        // If reading this column throws, the value stays null and the rest of the row is still
        // read. The same applies to SUBSCRIPTION_ID and LAST_MODIFIED_DATE.
        var identifier: String? = null
        try {
          identifier = actCursor.getString("CONNECTION_IDENTIFIER")
        } catch (e: Exception) {
          // Do nothing here
        }

        val reconstructionContext =
          actCursor.getString("RECONSTRUCTION_CONTEXT")
        var subscriptionId: String? = null
        try {
          subscriptionId = actCursor.getString("SUBSCRIPTION_ID")
        } catch (e: Exception) {
          // Do nothing here
        }

        val ticketsString: String = actCursor.getString("TICKET_IDS")

        var lastModDateString: String? = null
        try {
          lastModDateString = actCursor.getString("LAST_MODIFIED_DATE")
        } catch (e: Exception) {
          // A missing date leaves the modification date unset
        }

        val daysOfWeekString: String = actCursor.getString("DAYS_OF_WEEK")
        val isDeleted = actCursor.getInt("DELETED") != 0
        val localUserId = actCursor.getString("LOCAL_USER_ID")
        val lastModDate = lastModDateString?.parseDateTime()
        val stateString: String? = actCursor.getNullableString("STATUS")
        // A null STATUS column falls back to TripState.REGULAR.
        val status: TripState = stateString?.let { TripState.fromName(it) } ?: TripState.REGULAR

        val tripEntity =
          TripEntity(
            appId,
            identifier,
            reconstructionContext,
            subscriptionId,
            splitTicketIds(ticketsString).toSet(),
            lastModDate,
            parseDaysOfWeek(daysOfWeekString),
            localUserId,
            isDeleted,
            status,
          )

        tripEntity
      } catch (ex: Exception) {
        Log.e(TAG, "Could not get entries from database.", ex)
        null
      }
    }

    // Splits the comma separated ids and drops trailing empty entries
    private fun splitTicketIds(ticketsString: String): List<String> {
      if (ticketsString.isEmpty()) return emptyList()
      val allTicketIds = ticketsString.split(",")
      // Example: "a,b,," splits into ["a","b","",""]. Scanning from the end, index 1 is the first
      // non-empty entry, so take(2) gives ["a","b"]. Empty entries in the middle, as in "a,,b",
      // are kept.
      allTicketIds.indices.reversed().forEach { i ->
        if (allTicketIds[i].isNotEmpty()) return allTicketIds.take(i + 1)
      }
      return emptyList()
    }

    private fun parseDaysOfWeek(daysOfWeekString: String): Set<DayOfWeek> {
      return try {
        if (daysOfWeekString.isEmpty()) return emptySet()
        // Spaces are removed before valueOf, so "MONDAY, FRIDAY" parses. A single unknown name
        // makes valueOf throw, and the whole set then becomes empty.
        daysOfWeekString.split(",").map { DayOfWeek.valueOf(it.replace(" ", "")) }.toSet()
      } catch (exception: Exception) {
        Log.e(TAG, "Could not create DayOfWeek from String.", exception)
        emptySet()
      }
    }

    @JvmStatic
    fun fromModel(tripModel: TripModel): TripEntity {
      return TripEntity(
        tripModel.appId,
        tripModel.identifier,
        tripModel.connectionModel.reconstructionContext,
        tripModel.subscriptionId,
        tripModel.tickets.map { it.ticketId }.toSet(),
        tripModel.lastModifiedDateTime,
        tripModel.daysOfWeek,
        tripModel.swissPassOrGuestId,
        state = tripModel.state,
      )
    }
  }
}
