/*
 * Converts InternationalPrebookedTicketDetailsGroupDto to and from a JSON object whose keys title
 * and travelersDetails are both required. fromJson reads the keys in any order and skips unknown
 * ones. It then builds a message for each required key that was null or missing, and throws them
 * together as one JsonDataException before any object exists. toJson writes title first and then
 * the list, using the same per-field adapters that were obtained from Moshi at construction.
 */
package ch.sbb.mobile.android.vnext.common.dto.international

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class InternationalPrebookedTicketDetailsGroupDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InternationalPrebookedTicketDetailsGroupDto>() {
  /**
   * The order of names fixes the indices 0 and 1 that the when in fromJson relies on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "travelersDetails")

  private val titleAdapter: JsonAdapter<kotlin.String> = moshi.adapter(kotlin.String::class.java,
      emptySet(), "title")

  private val travelersDetailsAdapter:
      JsonAdapter<kotlin.collections.List<InternationalPrebookedTravelersDetailsDto>> =
      moshi.adapter(Types.newParameterizedType(kotlin.collections.List::class.java,
      InternationalPrebookedTravelersDetailsDto::class.java), emptySet(), "travelersDetails")

  override fun fromJson(reader: JsonReader): InternationalPrebookedTicketDetailsGroupDto {
    // Errors are collected and reported together after the whole object was read.
    var errors: Set<kotlin.String?> = emptySet()
    var title: kotlin.String? = null
    // Tracks an explicit title null so the check after the loop does not report title twice.
    var titleSetToNull = false
    var travelersDetails: kotlin.collections.List<InternationalPrebookedTravelersDetailsDto>? =
        null
    // Same role for travelersDetails: a null value and an absent key each add exactly one,
    // different message.
    var travelersDetailsSetToNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            val titleValue = titleAdapter.fromJson(reader)
            if (titleValue == null) {
              errors = errors + Util.unexpectedNull("title", "title", reader).message
              // Reading continues after this error, so a missing travelersDetails is also reported
              // in the same exception.
              titleSetToNull = true
            } else {
              title = titleValue
            }
        }
        1 -> {
            val travelersDetailsValue = travelersDetailsAdapter.fromJson(reader)
            if (travelersDetailsValue == null) {
              errors = errors +
                  Util.unexpectedNull("travelersDetails", "travelersDetails", reader).message
              travelersDetailsSetToNull = true
            } else {
              travelersDetails = travelersDetailsValue
            }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The whole value of an unknown key is consumed, including nested structures.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"title":null} gives an unexpected-null message for title here and a
    // missing-property message for travelersDetails below, joined with a newline.
    if (!titleSetToNull && title == null) {
      errors = errors + Util.missingProperty("title", "title", reader).message
    }
    if (travelersDetails == null && !travelersDetailsSetToNull) {
      errors = errors + Util.missingProperty("travelersDetails", "travelersDetails", reader).message
    }
    if (errors.isNotEmpty()) {
      // Throwing here guarantees that the !! below never meets a null.
      throw JsonDataException(errors.joinToString("\n"))
    }
    return InternationalPrebookedTicketDetailsGroupDto(
      title = title!!,
      travelersDetails = travelersDetails!!
    )
  }

  override fun toJson(writer: JsonWriter, value: InternationalPrebookedTicketDetailsGroupDto?) {
    if (value == null) {
      // A null DTO cannot be written, so callers must handle nulls before calling toJson or wrap
      // the adapter with nullSafe().
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    titleAdapter.toJson(writer, value.title)
    writer.name("travelersDetails")
    travelersDetailsAdapter.toJson(writer, value.travelersDetails)
    writer.endObject()
  }

  override fun toString(): kotlin.String =
      "GeneratedJsonAdapter(InternationalPrebookedTicketDetailsGroupDto)"
}
