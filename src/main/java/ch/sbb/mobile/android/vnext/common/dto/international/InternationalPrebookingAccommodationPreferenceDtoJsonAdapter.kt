/*
 * Turns InternationalPrebookingAccommodationPreferenceDto into JSON and back. It uses a String
 * adapter for purchaseToken and Moshi's adapters for AreaType and SeatType, imported here as
 * AreaPreferenceType and SeatPreferenceType. All three fields are required: fromJson tracks, per
 * field, whether it was seen as JSON null, checks for absent keys only after endObject, and throws
 * one JsonDataException listing every problem. toJson writes the three keys in declaration order.
 */
package ch.sbb.mobile.android.vnext.common.dto.international

import ch.sbb.mobile.android.vnext.common.model.AreaType as AreaPreferenceType
import ch.sbb.mobile.android.vnext.common.model.SeatType as SeatPreferenceType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InternationalPrebookingAccommodationPreferenceDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InternationalPrebookingAccommodationPreferenceDto>() {
  /**
   * selectName yields 0, 1 or 2 by position in this list and -1 for other keys, which the when
   * below skips together with their values.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("purchaseToken", "areaPreference",
      "seatPreference")

  private val purchaseTokenAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "purchaseToken")

  private val areaPreferenceAdapter: JsonAdapter<AreaPreferenceType> =
      moshi.adapter(AreaPreferenceType::class.java, emptySet(), "areaPreference")

  private val seatPreferenceAdapter: JsonAdapter<SeatPreferenceType> =
      moshi.adapter(SeatPreferenceType::class.java, emptySet(), "seatPreference")

  override fun fromJson(reader: JsonReader): InternationalPrebookingAccommodationPreferenceDto {
    // All problems are collected and reported together.
    var errors: Set<String?> = emptySet()
    reader.beginObject()
    var purchaseToken: String? = null
    var areaPreference: AreaPreferenceType? = null
    var seatPreference: SeatPreferenceType? = null
    var purchaseTokenWasNull = false
    var areaPreferenceWasNull = false
    var seatPreferenceWasNull = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val result = purchaseTokenAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("purchaseToken", "purchaseToken", reader).message
            purchaseTokenWasNull = true
          } else {
            purchaseToken = result
          }
        }
        1 -> {
          // The value is parsed by whatever adapter Moshi supplies for AreaType. A null result is
          // handled like a null purchaseToken: it is recorded as an error rather than thrown at
          // once.
          val result = areaPreferenceAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("areaPreference", "areaPreference", reader).message
            areaPreferenceWasNull = true
          } else {
            areaPreference = result
          }
        }
        2 -> {
          val result = seatPreferenceAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("seatPreference", "seatPreference", reader).message
            seatPreferenceWasNull = true
          } else {
            seatPreference = result
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The WasNull guard keeps a key that was given as null from also being reported as missing, so
    // only keys that were never seen reach this message.
    if (!purchaseTokenWasNull && purchaseToken == null) {
      errors = errors + Util.missingProperty("purchaseToken", "purchaseToken", reader).message
    }
    if (!areaPreferenceWasNull && areaPreference == null) {
      errors = errors + Util.missingProperty("areaPreference", "areaPreference", reader).message
    }
    if (seatPreference == null && !seatPreferenceWasNull) {
      errors = errors + Util.missingProperty("seatPreference", "seatPreference", reader).message
    }
    // Example: {"purchaseToken":null} with a valid areaPreference ends with one unexpected-null
    // message and one missing-property message for seatPreference, thrown together.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return InternationalPrebookingAccommodationPreferenceDto(
        purchaseToken = purchaseToken!!,
        areaPreference = areaPreference!!,
        seatPreference = seatPreference!!
    )
  }

  override fun toJson(writer: JsonWriter, value: InternationalPrebookingAccommodationPreferenceDto?) {
    // Null input throws KotlinNullPointerException instead of writing null; wrapping the adapter
    // with nullSafe() is the way to allow null.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("purchaseToken")
    purchaseTokenAdapter.toJson(writer, value.purchaseToken)
    writer.name("areaPreference")
    areaPreferenceAdapter.toJson(writer, value.areaPreference)
    writer.name("seatPreference")
    seatPreferenceAdapter.toJson(writer, value.seatPreference)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(InternationalPrebookingAccommodationPreferenceDto)"
}
