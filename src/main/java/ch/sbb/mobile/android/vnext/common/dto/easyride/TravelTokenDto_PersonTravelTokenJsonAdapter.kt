/*
 * Maps a JSON object to TravelTokenDto.PersonTravelToken and back through Moshi. The token carries
 * the same seven base properties as the dog token plus dateOfBirth, classLevel, fareType,
 * firstName and lastName, and all of them except fqCode are required. fromJson tracks each
 * required key that arrived as null through a set flag. After the object is closed, it treats
 * every other still-null required value as missing. It then throws one JsonDataException listing
 * all problems, or builds the token if there were none. toJson writes all twelve keys in table
 * order and refuses a null value.
 */
package ch.sbb.mobile.android.vnext.common.dto.easyride

import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.LocalDate
import java.time.ZonedDateTime

/**
 * The Moshi instance decides which adapters serve LocalDate, ZonedDateTime, TravelClass and
 * FareType, so their JSON formats come from its configuration.
 */
class TravelTokenDto_PersonTravelTokenJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TravelTokenDto.PersonTravelToken>() {
  /**
   * Twelve names, indexed 0 to 11 in this order, for example "lastName" at 11; the when in
   * fromJson depends on this exact numbering.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("travelTokenId",
      "fqCode",
      "validityDescription",
      "validFrom",
      "validUntil",
      "checkinStationName",
      "data",
      "dateOfBirth",
      "classLevel",
      "fareType",
      "firstName",
      "lastName")

  /**
   * One adapter is shared by the six required string properties: travelTokenId,
   * validityDescription, checkinStationName, data, firstName and lastName.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "travelTokenId")

  /**
   * fqCode gets its own nullable-typed String adapter because a null for it is accepted as a
   * value.
   */
  private val fqCodeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "fqCode")

  private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "validFrom")

  /**
   * This adapter is used only for dateOfBirth; a JSON null for it is reported as an error, not
   * stored.
   */
  private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java,
      emptySet(), "dateOfBirth")

  private val travelClassAdapter: JsonAdapter<TravelClass> = moshi.adapter(TravelClass::class.java,
      emptySet(), "classLevel")

  /**
   * If this adapter returns null for fareType, the value is treated like a missing required field
   * and the call fails.
   */
  private val fareTypeAdapter: JsonAdapter<FareType> = moshi.adapter(FareType::class.java,
      emptySet(), "fareType")

  /**
   * The caller must position the reader at an object start; otherwise beginObject fails before any
   * field is read.
   */
  override fun fromJson(reader: JsonReader): TravelTokenDto.PersonTravelToken? {
    reader.beginObject()

    // Collected errors for missing or null required properties
    var errors: Set<Throwable> = emptySet()

    // Marks properties that were present but null
    var setTravelTokenId = false
    var setValidityDescription = false
    var setValidFrom = false
    var setValidUntil = false
    var setCheckinStationName = false
    var setData = false
    var setDateOfBirth = false
    var setClassLevel = false
    var setFareType = false
    var setFirstName = false
    var setLastName = false

    // The variables start as null so that, once the loop ends, "still null" can be told apart from
    // "seen as null" by way of the set flags.
    var travelTokenId: String? = null
    var fqCode: String? = null
    var validityDescription: String? = null
    var validFrom: ZonedDateTime? = null
    var validUntil: ZonedDateTime? = null
    var checkinStationName: String? = null
    var data: String? = null
    var dateOfBirth: LocalDate? = null
    var classLevel: TravelClass? = null
    var fareType: FareType? = null
    var firstName: String? = null
    var lastName: String? = null
    while (reader.hasNext()) {
      // When the key is not in the table, selectName returns -1 without consuming the name, which
      // is why the -1 branch calls skipName before skipValue.
      when (reader.selectName(options)) {
        0 -> {
          travelTokenId = stringAdapter.fromJson(reader)
          if (travelTokenId == null) {
            errors = JsonErrors.unexpectedNull("travelTokenId", "travelTokenId", reader, errors)
            setTravelTokenId = true
          }
        }
        // The only key handled without a null check.
        1 -> fqCode = fqCodeAdapter.fromJson(reader)
        2 -> {
          validityDescription = stringAdapter.fromJson(reader)
          if (validityDescription == null) {
            errors = JsonErrors.unexpectedNull("validityDescription", "validityDescription", reader, errors)
            setValidityDescription = true
          }
        }
        3 -> {
          validFrom = zonedDateTimeAdapter.fromJson(reader)
          if (validFrom == null) {
            errors = JsonErrors.unexpectedNull("validFrom", "validFrom", reader, errors)
            setValidFrom = true
          }
        }
        4 -> {
          validUntil = zonedDateTimeAdapter.fromJson(reader)
          if (validUntil == null) {
            errors = JsonErrors.unexpectedNull("validUntil", "validUntil", reader, errors)
            setValidUntil = true
          }
        }
        5 -> {
          checkinStationName = stringAdapter.fromJson(reader)
          if (checkinStationName == null) {
            errors = JsonErrors.unexpectedNull("checkinStationName", "checkinStationName", reader, errors)
            setCheckinStationName = true
          }
        }
        6 -> {
          data = stringAdapter.fromJson(reader)
          if (data == null) {
            errors = JsonErrors.unexpectedNull("data_", "data", reader, errors)
            setData = true
          }
        }
        7 -> {
          dateOfBirth = localDateAdapter.fromJson(reader)
          if (dateOfBirth == null) {
            errors = JsonErrors.unexpectedNull("dateOfBirth", "dateOfBirth", reader, errors)
            setDateOfBirth = true
          }
        }
        // Example: "classLevel": null records an unexpected-null error here and sets
        // setClassLevel, so the check after the loop adds nothing more for classLevel.
        8 -> {
          classLevel = travelClassAdapter.fromJson(reader)
          if (classLevel == null) {
            errors = JsonErrors.unexpectedNull("classLevel", "classLevel", reader, errors)
            setClassLevel = true
          }
        }
        9 -> {
          fareType = fareTypeAdapter.fromJson(reader)
          if (fareType == null) {
            errors = JsonErrors.unexpectedNull("fareType", "fareType", reader, errors)
            setFareType = true
          }
        }
        10 -> {
          firstName = stringAdapter.fromJson(reader)
          if (firstName == null) {
            errors = JsonErrors.unexpectedNull("firstName", "firstName", reader, errors)
            setFirstName = true
          }
        }
        11 -> {
          lastName = stringAdapter.fromJson(reader)
          if (lastName == null) {
            errors = JsonErrors.unexpectedNull("lastName", "lastName", reader, errors)
            setLastName = true
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The closing brace is consumed here, leaving the reader just past this object.
    reader.endObject()

    // These checks run only after the whole object has been read, because a key may appear
    // anywhere in it. A key is reported as missing when it never appeared, that is, its flag is
    // false and its value is null.
    if (!setTravelTokenId && travelTokenId == null) {
      errors = JsonErrors.missingProperty("travelTokenId", "travelTokenId", reader, errors)
    }
    if (!setValidityDescription && validityDescription == null) {
      errors = JsonErrors.missingProperty("validityDescription", "validityDescription", reader, errors)
    }
    if (!setValidFrom && validFrom == null) {
      errors = JsonErrors.missingProperty("validFrom", "validFrom", reader, errors)
    }
    if (!setValidUntil && validUntil == null) {
      errors = JsonErrors.missingProperty("validUntil", "validUntil", reader, errors)
    }
    if (!setCheckinStationName && checkinStationName == null) {
      errors = JsonErrors.missingProperty("checkinStationName", "checkinStationName", reader, errors)
    }
    if (!setData && data == null) {
      errors = JsonErrors.missingProperty("data_", "data", reader, errors)
    }
    if (!setDateOfBirth && dateOfBirth == null) {
      errors = JsonErrors.missingProperty("dateOfBirth", "dateOfBirth", reader, errors)
    }
    if (!setClassLevel && classLevel == null) {
      errors = JsonErrors.missingProperty("classLevel", "classLevel", reader, errors)
    }
    if (!setFareType && fareType == null) {
      errors = JsonErrors.missingProperty("fareType", "fareType", reader, errors)
    }
    if (!setFirstName && firstName == null) {
      errors = JsonErrors.missingProperty("firstName", "firstName", reader, errors)
    }
    if (!setLastName && lastName == null) {
      errors = JsonErrors.missingProperty("lastName", "lastName", reader, errors)
    }

    // With an empty error set, every required variable is non-null, so none of the !! in the
    // constructor call can throw.
    return if (errors.size == 0) {
      TravelTokenDto.PersonTravelToken(
          travelTokenId = travelTokenId!!,
          fqCode = fqCode,
          validityDescription = validityDescription!!,
          validFrom = validFrom!!,
          validUntil = validUntil!!,
          checkinStationName = checkinStationName!!,
          data = data!!,
          dateOfBirth = dateOfBirth!!,
          classLevel = classLevel!!,
          fareType = fareType!!,
          firstName = firstName!!,
          lastName = lastName!!,
      )
    } else {
      // Every collected error becomes one line of the message, so a payload missing both firstName
      // and lastName reports both together.
      throw JsonDataException(errors.joinToString("\n"))
      null
    }
  }

  /**
   * Only a non-null token is accepted; for nullable use, the adapter has to be wrapped with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: TravelTokenDto.PersonTravelToken?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    // Names are written in the same order as the options table, each followed by its value from
    // the matching child adapter, between beginObject and endObject.
    writer.run {
      beginObject()
      name("travelTokenId")
      stringAdapter.toJson(this, value.travelTokenId)
      name("fqCode")
      fqCodeAdapter.toJson(this, value.fqCode)
      name("validityDescription")
      stringAdapter.toJson(this, value.validityDescription)
      name("validFrom")
      zonedDateTimeAdapter.toJson(this, value.validFrom)
      name("validUntil")
      zonedDateTimeAdapter.toJson(this, value.validUntil)
      name("checkinStationName")
      stringAdapter.toJson(this, value.checkinStationName)
      name("data")
      stringAdapter.toJson(this, value.data)
      name("dateOfBirth")
      localDateAdapter.toJson(this, value.dateOfBirth)
      name("classLevel")
      travelClassAdapter.toJson(this, value.classLevel)
      name("fareType")
      fareTypeAdapter.toJson(this, value.fareType)
      name("firstName")
      stringAdapter.toJson(this, value.firstName)
      name("lastName")
      stringAdapter.toJson(this, value.lastName)
      endObject()
    }
  }

  /**
   * Returns a fixed label naming the handled type, shown when the adapter is printed.
   */
  override fun toString() = "GeneratedJsonAdapter(TravelTokenDto.PersonTravelToken)"
}
