/*
 * Reads and writes InternationalPrebookedReservationGroupDetailDto as a JSON object with an
 * optional title and a required reservations array. fromJson loops over the keys, stores title as
 * given, and requires reservations to be present and non-null. All problems are reported together
 * in one JsonDataException after the object is closed. toJson emits title and then reservations.
 */
package ch.sbb.mobile.android.vnext.common.dto.international

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class InternationalPrebookedReservationGroupDetailDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InternationalPrebookedReservationGroupDetailDto>() {
  /**
   * The positions here, 0 for title and 1 for reservations, must match the branches of the when in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "reservations")

  private val titleAdapter: JsonAdapter<kotlin.String?> = moshi.adapter(kotlin.String::class.java,
      emptySet(), "title")

  private val reservationsAdapter:
      JsonAdapter<kotlin.collections.List<IpvPrebookedReservationItemDto>> =
      moshi.adapter(Types.newParameterizedType(kotlin.collections.List::class.java,
      IpvPrebookedReservationItemDto::class.java), emptySet(), "reservations")

  override fun fromJson(reader: JsonReader): InternationalPrebookedReservationGroupDetailDto {
    // Errors are collected and reported together after the whole object was read.
    var errors: Set<kotlin.String?> = emptySet()
    var title: kotlin.String? = null
    var reservations: kotlin.collections.List<IpvPrebookedReservationItemDto>? = null
    // This flag separates "reservations": null from a missing key, so only one of the two messages
    // is added.
    var reservationsSetToNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A JSON null or an absent key both leave title null, which is accepted.
            title = titleAdapter.fromJson(reader)
        }
        1 -> {
            val reservationsValue = reservationsAdapter.fromJson(reader)
            if (reservationsValue == null) {
              errors = errors + Util.unexpectedNull("reservations", "reservations", reader).message
              reservationsSetToNull = true
            } else {
              reservations = reservationsValue
            }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped together with their values.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This check runs once the whole object is read, since reservations may come after unknown
    // keys or after title.
    if (reservations == null && !reservationsSetToNull) {
      errors = errors + Util.missingProperty("reservations", "reservations", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // reservations!! is reached only when no message was collected, which rules out a null list.
    return InternationalPrebookedReservationGroupDetailDto(
      title = title,
      reservations = reservations!!
    )
  }

  override fun toJson(writer: JsonWriter, value: InternationalPrebookedReservationGroupDetailDto?) {
    // Null input is rejected instead of being written as JSON null.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    titleAdapter.toJson(writer, value.title)
    writer.name("reservations")
    reservationsAdapter.toJson(writer, value.reservations)
    writer.endObject()
  }

  override fun toString(): kotlin.String =
      "GeneratedJsonAdapter(InternationalPrebookedReservationGroupDetailDto)"
}
