package com.cyletec

import android.content.ContentValues
import androidx.sqlite.db.SupportSQLiteDatabase
import ch.sbb.mobile.android.vnext.common.model.Text
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TravelerWriter(
  private val traveler: TravelerModel,
  private val dao: TravelerDatabase
) {

  /**
   * Returns the traveler's row id, or null when insertRow gives none, in which case no cards are
   * written. Throws ValidationException when another traveler has the same name and birth date.
   */
  suspend fun write(db: SupportSQLiteDatabase): Long? {
    // A failed lookup counts as "no existing traveler"
    val existingTraveler = runCatching {
      withContext(Dispatchers.IO) {
        dao.getTraveler(traveler.dateOfBirth, traveler.familyName, traveler.firstName)
      }
    }.getOrNull()
    // The same name and birth date under the same id is the traveler being updated, not a
    // duplicate.
    if (existingTraveler != null && existingTraveler.travelerId != traveler.travelerId) {
      throw ValidationException(null).apply {
        title = Text(R.string.duplicate_traveler_error_title, null)
        description = Text(R.string.duplicate_traveler_error_message, null)
        clientErrorCode = "VXA-7019"
      }
    }

    val id = traveler.travelerId
    val familyName = traveler.familyName
    val firstName = traveler.firstName
    // A missing birth date is stored as an empty string, not null.
    val dob = traveler.dateOfBirth?.let { DateTimeUtils.format(it, DatePattern.PATTERN_DAY_MONTH_YEAR) } ?: ""
    val travelCardType = traveler.travelCardType.name
    val isLoggedIn = if (traveler.isLoggedIn) 1 else 0

    val fareNetworkCardModels =
      traveler.fareNetworkTravelCards.map {
        FareNetworkCardEntity(
          it.id,
          it.networkCode,
          traveler.travelerId,
          it.networkName,
          it.validFrom,
          it.validTo,
          it.zones,
          it.travelClass.name,
          it.cardNumber
        )
      }
    if (id != null) {
      val swissPassModels = traveler.swissPassTravelCards.map { toSwissPassCard(id, it) }
    }

    val values = ContentValues().apply {
      // "_id" is set only when the traveler already has an id.
      if (id != null) put("_id", id)
      put("family_name", familyName)
      put("first_name", firstName)
      put("date_of_birth", dob)
      put("travelcard_type", travelCardType)
      put("logged_in", isLoggedIn)
    }

    val rowId = dao.insertRow(values) ?: return null

    // Clear the traveler's stored cards before writing the current ones
    withContext(Dispatchers.IO) { dao.swissPassCardDao.deleteSwissPassCards(rowId) }
    withContext(Dispatchers.IO) { dao.fareNetworkCardDao.deleteFareNetworkCards(rowId) }
    withContext(Dispatchers.IO) { dao.internationalCardDao.deleteInternationalTravelCards(rowId) }

    traveler.fareNetworkTravelCards.forEach {
      withContext(Dispatchers.IO) { dao.fareNetworkCardDao.insertFareNetworkCard(rowId, it) }
    }

    // The linked fare network card is inserted first and its new id written back to it, so the
    // SwissPass card inserted next carries that id.
    traveler.swissPassTravelCards.forEach {
      it.fareNetworkTravelCard?.let { fn ->
        val newId = withContext(Dispatchers.IO) { dao.fareNetworkCardDao.insertFareNetworkCard(rowId, fn) }
        fn.id = newId
      }
      withContext(Dispatchers.IO) { dao.swissPassCardDao.insertSwissPassCard(rowId, it) }
    }

    traveler.internationalTravelCards.forEach {
      withContext(Dispatchers.IO) { dao.internationalCardDao.insertInternationalTravelCard(rowId, it) }
    }

    return rowId
  }
}
