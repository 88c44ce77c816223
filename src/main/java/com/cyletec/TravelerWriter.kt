package com.cyletec

import android.content.ContentValues
import androidx.sqlite.db.SupportSQLiteDatabase
import ch.sbb.mobile.android.vnext.common.exceptions.DuplicateTravelerUserFacingException
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TravelerWriter(
  private val traveler: TravelerModel,
  private val dao: TravelerDatabase
) {

  /**
   * Returns the traveler's row id, or null when insertRow gives none, in which case no cards are
   * written. Throws DuplicateTravelerUserFacingException when another traveler has the same name
   * and birth date.
   */
  suspend fun write(db: SupportSQLiteDatabase): Long? {
    // A missing birth date is stored as an empty string, not null.
    val dob = traveler.dateOfBirth?.let { DateTimeUtils.format(it, DatePattern.PATTERN_DAY_MONTH_YEAR) } ?: ""
    // A failed lookup counts as "no existing traveler"
    val existingTravelerId = runCatching {
      withContext(Dispatchers.IO) {
        dao.query(
          arrayOf("_id"),
          "family_name = ? AND first_name = ? AND date_of_birth = ?",
          arrayOf(traveler.familyName, traveler.firstName, dob),
          null,
        ).use { cursor -> if (cursor.moveToFirst()) cursor.getLong(0) else null }
      }
    }.getOrNull()
    // The same name and birth date under the same id is the traveler being updated, not a
    // duplicate.
    if (existingTravelerId != null && existingTravelerId != traveler.id) {
      throw DuplicateTravelerUserFacingException()
    }

    val id = traveler.id
    val values = ContentValues().apply {
      // "_id" is set only when the traveler already has an id.
      if (id != null) put("_id", id)
      put("family_name", traveler.familyName)
      put("first_name", traveler.firstName)
      put("date_of_birth", dob)
      put("travelcard_type", traveler.travelCardType.name)
      put("logged_in", if (traveler.isLoggedIn) 1 else 0)
    }

    val rowId = dao.insertRow(values) ?: return null

    // Clear the traveler's stored cards before writing the current ones
    val travelerArgs = arrayOf(rowId.toString())
    withContext(Dispatchers.IO) {
      dao.swissPassCards.delete("traveler_id = ?", travelerArgs)
      dao.fareNetworkCards.delete("traveler_id = ?", travelerArgs)
      dao.internationalCards.delete("traveler_id = ?", travelerArgs)
    }

    // Each card row is written by TravelCardSaveJob: kind 0 fare network, 1 international,
    // 2 SwissPass; the result is the new row id.
    traveler.fareNetworkTravelCards.forEach {
      CoroutineBuilders.withCoroutineContext(Dispatchers.IO, TravelCardSaveJob(dao.fareNetworkCards, rowId, it, null, 0))
    }

    // The linked fare network card is inserted first and its new id written back to it, so the
    // SwissPass card inserted next carries that id.
    traveler.swissPassTravelCards.forEach {
      it.fareNetworkTravelCard?.let { fn ->
        val newId = CoroutineBuilders.withCoroutineContext(Dispatchers.IO, TravelCardSaveJob(dao.fareNetworkCards, rowId, fn, null, 0)) as Long?
        fn.id = newId
      }
      CoroutineBuilders.withCoroutineContext(Dispatchers.IO, TravelCardSaveJob(dao.swissPassCards, rowId, it, null, 2))
    }

    traveler.internationalTravelCards.forEach {
      CoroutineBuilders.withCoroutineContext(Dispatchers.IO, TravelCardSaveJob(dao.internationalCards, rowId, it, null, 1))
    }

    return rowId
  }
}
