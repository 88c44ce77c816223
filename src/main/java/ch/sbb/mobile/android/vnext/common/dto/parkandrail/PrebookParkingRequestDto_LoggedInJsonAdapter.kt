/*
 * Reads and writes PrebookParkingRequestDto.LoggedIn as JSON through Moshi, using the same scheme
 * as the Guest adapter but with six fields and no email. fromJson dispatches each key by its index
 * in options and collects a message for every field that is null or absent. It throws all of these
 * together as one JsonDataException before building the object. toJson emits the six fields in
 * options order.
 */
package ch.sbb.mobile.android.vnext.common.dto.parkandrail

import ch.sbb.mobile.android.vnext.common.dto.ticketing.PriceDto
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PrebookParkingRequestDto_LoggedInJsonAdapter(moshi: Moshi) :
  JsonAdapter<PrebookParkingRequestDto.LoggedIn>() {

  /**
   * Indexes 0 to 5 here are both the when branches in fromJson and the numbers of the
   * missingProperty flags, so the two must change together.
   */
  val options: JsonReader.Options = JsonReader.Options.of("purchaseSessionId", "parkingFacilityId",
      "startDateTime", "duration", "price", "numberPlate")

  /**
   * Serves purchaseSessionId, parkingFacilityId, startDateTime, duration and numberPlate alike.
   */
  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "purchaseSessionId")

  val priceAdapter: JsonAdapter<PriceDto> = moshi.adapter(PriceDto::class.java, emptySet(), "price")

  /**
   * Consumes one whole object from the reader. The result is never null, because any failure
   * throws instead.
   */
  override fun fromJson(reader: JsonReader): PrebookParkingRequestDto.LoggedIn? {
    reader.beginObject()
    // Starts empty and stays empty only if every required field arrives with a non-null value.
    var errorsBuilder: Set<String> = emptySet()
    var purchaseSessionId: String? = null
    var parkingFacilityId: String? = null
    var startDateTime: String? = null
    var duration: String? = null
    var price: PriceDto? = null
    var numberPlate: String? = null

    // Set when a field was present with a null value, so it is not reported as missing as well
    var missingProperty0 = false
    var missingProperty1 = false
    var missingProperty2 = false
    var missingProperty3 = false
    var missingProperty4 = false
    var missingProperty5 = false

    // Runs until the object has no more keys. The values of unknown keys are skipped, so extra
    // fields do not fail the parse.
    while (reader.hasNext()) {
      val selectedName = reader.selectName(options)
      when (selectedName) {
        0 -> {
            // A null value and an absent key both leave this variable null; the flag set below is
            // what later tells the two cases apart.
            purchaseSessionId = stringAdapter.fromJson(reader)
            if (purchaseSessionId == null) {
              errorsBuilder = JsonErrors.unexpectedNull("purchaseSessionId", "purchaseSessionId", reader, errorsBuilder)
              missingProperty0 = true
            }
        }
        1 -> {
            parkingFacilityId = stringAdapter.fromJson(reader)
            if (parkingFacilityId == null) {
              errorsBuilder = JsonErrors.unexpectedNull("parkingFacilityId", "parkingFacilityId", reader, errorsBuilder)
              missingProperty1 = true
            }
        }
        2 -> {
            startDateTime = stringAdapter.fromJson(reader)
            if (startDateTime == null) {
              errorsBuilder = JsonErrors.unexpectedNull("startDateTime", "startDateTime", reader, errorsBuilder)
              missingProperty2 = true
            }
        }
        3 -> {
            duration = stringAdapter.fromJson(reader)
            if (duration == null) {
              errorsBuilder = JsonErrors.unexpectedNull("duration", "duration", reader, errorsBuilder)
              missingProperty3 = true
            }
        }
        4 -> {
            price = priceAdapter.fromJson(reader)
            if (price == null) {
              errorsBuilder = JsonErrors.unexpectedNull("price", "price", reader, errorsBuilder)
              missingProperty4 = true
            }
        }
        5 -> {
            numberPlate = stringAdapter.fromJson(reader)
            if (numberPlate == null) {
              errorsBuilder = JsonErrors.unexpectedNull("numberPlate", "numberPlate", reader, errorsBuilder)
              missingProperty5 = true
            }
        }
        -1 -> {
          // Skipping the name and then the value moves the reader on to the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Example: an object holding only purchaseSessionId and price gives four missing-property
    // messages, for parkingFacilityId, startDateTime, duration and numberPlate.
    if (!missingProperty0 && purchaseSessionId == null) {
      errorsBuilder = JsonErrors.missingProperty("purchaseSessionId", "purchaseSessionId", reader, errorsBuilder)
    }
    if (!missingProperty1 && parkingFacilityId == null) {
      errorsBuilder = JsonErrors.missingProperty("parkingFacilityId", "parkingFacilityId", reader, errorsBuilder)
    }
    if (!missingProperty2 && startDateTime == null) {
      errorsBuilder = JsonErrors.missingProperty("startDateTime", "startDateTime", reader, errorsBuilder)
    }
    if (!missingProperty3 && duration == null) {
      errorsBuilder = JsonErrors.missingProperty("duration", "duration", reader, errorsBuilder)
    }
    if (!missingProperty4 && price == null) {
      errorsBuilder = JsonErrors.missingProperty("price", "price", reader, errorsBuilder)
    }
    if (!missingProperty5 && numberPlate == null) {
      errorsBuilder = JsonErrors.missingProperty("numberPlate", "numberPlate", reader, errorsBuilder)
    }

    // Throws with every collected message, one per line, so a caller sees all bad fields from a
    // single attempt.
    if (errorsBuilder.isNotEmpty()) {
      throw JsonDataException(errorsBuilder.joinToString("\n"))
      return null
    }

    // These !! assertions cannot fail here, because a null in any of these fields would have put a
    // message in errorsBuilder.
    return PrebookParkingRequestDto.LoggedIn(
        purchaseSessionId!!,
        parkingFacilityId!!,
        startDateTime!!,
        duration!!,
        price!!,
        numberPlate!!
    )
  }

  /**
   * Requires a non-null value and writes all six keys in a fixed order; numberPlate goes last,
   * matching its index 5 in options.
   */
  override fun toJson(writer: JsonWriter, value: PrebookParkingRequestDto.LoggedIn?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.name("purchaseSessionId")
    stringAdapter.toJson(writer, value.purchaseSessionId)
    writer.name("parkingFacilityId")
    stringAdapter.toJson(writer, value.parkingFacilityId)
    writer.name("startDateTime")
    stringAdapter.toJson(writer, value.startDateTime)
    writer.name("duration")
    stringAdapter.toJson(writer, value.duration)
    writer.name("price")
    priceAdapter.toJson(writer, value.price)
    writer.name("numberPlate")
    stringAdapter.toJson(writer, value.numberPlate)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PrebookParkingRequestDto.LoggedIn)"
}
