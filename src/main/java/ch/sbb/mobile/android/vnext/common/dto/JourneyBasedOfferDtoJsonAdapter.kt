/*
 * Converts JourneyBasedOfferDto to and from a JSON object with Moshi. fromJson accepts keys in any
 * order and, for each required field, tracks whether it was absent or explicitly null. After the
 * object ends it turns each gap into an error message, and all errors are thrown together as one
 * JsonDataException. Only when none remain are the required fields dereferenced and one of two
 * constructors chosen, depending on whether promoCode appeared. toJson writes all four keys in
 * declaration order and refuses a null value.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JourneyBasedOfferDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<JourneyBasedOfferDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("trip", "travelers", "travelClass",
      "promoCode")

  private val connectionReferenceDtoAdapter: JsonAdapter<ConnectionReferenceDto?> =
      moshi.adapter(ConnectionReferenceDto::class.java, emptySet(), "trip")

  private val travelersDtoAdapter: JsonAdapter<TravelersDto?> =
      moshi.adapter(TravelersDto::class.java, emptySet(), "travelers")

  /**
   * Serves travelClass only; the non-null rule is enforced by the null check in fromJson, not by
   * this adapter's type.
   */
  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "travelClass")

  /**
   * promoCode has its own adapter with no null check after it, so a JSON null is accepted and
   * kept.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "promoCode")

  override fun fromJson(reader: JsonReader): JourneyBasedOfferDto {
    var errors: Set<String?> = emptySet()
    var promoCode: String? = null
    var trip: ConnectionReferenceDto? = null
    var travelers: TravelersDto? = null
    var travelClass: String? = null
    // These flags separate an explicit JSON null, reported as an unexpected null while reading,
    // from a key that never appeared, reported as missing after the loop. Each bad field therefore
    // yields one message, not both.
    var tripSetToNull = false
    var travelersSetToNull = false
    // Bit 3 is cleared once promoCode was read, so the explicit value is used instead of its default.
    var mask0 = -1
    var travelClassSetToNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = connectionReferenceDtoAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("trip", "trip", reader).message
            tripSetToNull = true
          } else {
            trip = value
          }
        }
        1 -> {
          val value = travelersDtoAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("travelers", "travelers", reader).message
            travelersSetToNull = true
          } else {
            travelers = value
          }
        }
        2 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("travelClass", "travelClass", reader).message
            travelClassSetToNull = true
          } else {
            travelClass = value
          }
        }
        3 -> {
          promoCode = nullableStringAdapter.fromJson(reader)
          // -1 with bit 3 cleared is -9, the value tested after the loop; an explicit null still
          // clears the bit.
          mask0 = mask0 and 8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached only when the key was absent, because an explicit null was already recorded while
    // reading.
    if (trip == null && !tripSetToNull) {
      errors = errors + Util.missingProperty("trip", "trip", reader).message
    }
    if (travelers == null && !travelersSetToNull) {
      errors = errors + Util.missingProperty("travelers", "travelers", reader).message
    }
    if (travelClass == null && !travelClassSetToNull) {
      errors = errors + Util.missingProperty("travelClass", "travelClass", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // If promoCode was present, its read value, possibly null, is passed; otherwise the data class
    // default null applies. The !! calls cannot fail here, because an empty error set means all
    // three required fields were assigned.
    if (mask0 == -9) {
      return JourneyBasedOfferDto(
          trip = trip!!,
          travelers = travelers!!,
          travelClass = travelClass!!,
          promoCode = promoCode,
      )
    }
    return JourneyBasedOfferDto(
        trip = trip!!,
        travelers = travelers!!,
        travelClass = travelClass!!,
    )
  }

  override fun toJson(writer: JsonWriter, value: JourneyBasedOfferDto?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("trip")
    connectionReferenceDtoAdapter.toJson(writer, value.trip)
    writer.name("travelers")
    travelersDtoAdapter.toJson(writer, value.travelers)
    writer.name("travelClass")
    stringAdapter.toJson(writer, value.travelClass)
    writer.name("promoCode")
    nullableStringAdapter.toJson(writer, value.promoCode)
    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("JourneyBasedOfferDto").append(')') }
}
