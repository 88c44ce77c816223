/*
 * Converts a JSON object to a TravelTokenDto.DogTravelToken and back with Moshi. Child adapters
 * for strings, ZonedDateTime and CustomerDto are fetched from the Moshi instance once, at
 * construction, and reused on every call. fromJson matches each key against a fixed name table and
 * keeps values in local nullable variables. It collects every null or missing required property
 * into one error set and builds the token only when that set is empty. fqCode is the only property
 * that may be absent or null.
 */
package ch.sbb.mobile.android.vnext.common.dto.easyride

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.ZonedDateTime

class TravelTokenDto_DogTravelTokenJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TravelTokenDto.DogTravelToken>() {
  /**
   * The position of each name here is the index selectName returns and the when branches in
   * fromJson switch on, so inserting or reordering a name means renumbering those branches; for
   * example, "customer" is index 7.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("travelTokenId",
      "fqCode",
      "validityDescription",
      "validFrom",
      "validUntil",
      "checkinStationName",
      "data",
      "customer")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "travelTokenId")

  /**
   * This is the same String type as stringAdapter but typed nullable, because fqCode is the one
   * property whose null is stored without an error.
   */
  private val fqCodeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "fqCode")

  private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "validFrom")

  private val customerDtoAdapter: JsonAdapter<CustomerDto> = moshi.adapter(CustomerDto::class.java,
      emptySet(), "customer")

  /**
   * Keys may come in any order and unknown keys are ignored. A repeated key overwrites the earlier
   * value, but an error already recorded for a null occurrence stays, so the call still fails.
   */
  override fun fromJson(reader: JsonReader): TravelTokenDto.DogTravelToken? {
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
    var setCustomer = false

    var travelTokenId: String? = null
    var fqCode: String? = null
    var validityDescription: String? = null
    var validFrom: ZonedDateTime? = null
    var validUntil: ZonedDateTime? = null
    var checkinStationName: String? = null
    var data: String? = null
    var customer: CustomerDto? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          travelTokenId = stringAdapter.fromJson(reader)
          // The key is present but null, so the error is recorded and the flag set; the flag stops
          // the missing-property check below from adding a second error for the same key.
          if (travelTokenId == null) {
            errors = JsonErrors.unexpectedNull("travelTokenId", "travelTokenId", reader, errors)
            setTravelTokenId = true
          }
        }
        // An absent key or an explicit null leaves fqCode null, with no error and no flag.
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
          customer = customerDtoAdapter.fromJson(reader)
          if (customer == null) {
            errors = JsonErrors.unexpectedNull("customer", "customer", reader, errors)
            setCustomer = true
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName alone would leave the value unread; skipValue also consumes a nested object
          // or array in one step.
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // A required variable that is still null with its flag unset means the key never appeared. For
    // example, the input {"fqCode":"x"} yields seven missing-property errors and no
    // unexpected-null ones.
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
    if (!setCustomer && customer == null) {
      errors = JsonErrors.missingProperty("customer", "customer", reader, errors)
    }

    // Errors are gathered rather than thrown at once, so a single exception lists every bad
    // property, one per line.
    return if (errors.size == 0) {
      // Each !! runs only when the error set is empty, which means every required variable got a
      // non-null value.
      TravelTokenDto.DogTravelToken(
          travelTokenId = travelTokenId!!,
          fqCode = fqCode,
          validityDescription = validityDescription!!,
          validFrom = validFrom!!,
          validUntil = validUntil!!,
          checkinStationName = checkinStationName!!,
          data = data!!,
          customer = customer!!,
      )
    } else {
      throw JsonDataException(errors.joinToString("\n"))
      null
    }
  }

  /**
   * A null value is rejected with NullPointerException; callers that may pass null must wrap this
   * adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: TravelTokenDto.DogTravelToken?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    // Keys are written in options-table order, each name followed by its value from the matching
    // child adapter. fqCode is passed on even when null, so its output depends on fqCodeAdapter
    // and the writer's null handling.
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
      name("customer")
      customerDtoAdapter.toJson(this, value.customer)
      endObject()
    }
  }

  override fun toString() = "GeneratedJsonAdapter(TravelTokenDto.DogTravelToken)"
}
