/*
 * Reads and writes ItineraryInfoContentDto as a flat JSON object holding two required strings,
 * displayName and accessibilityText; no type key is read or written here, and one on input is
 * skipped like any unknown key. fromJson records each null or absent required key as an error and
 * throws one JsonDataException listing all of them once the object ends. toJson emits both keys in
 * a fixed order.
 */
package ch.sbb.mobile.android.vnext.common.dto.timetable

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ItineraryContentDto_ItineraryInfoContentDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ItineraryContentDto.ItineraryInfoContentDto>() {
  /**
   * The key positions are the branch numbers in fromJson: displayName is 0 and accessibilityText
   * is 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("displayName", "accessibilityText")

  /**
   * This single String adapter serves both properties, since each is a non-null string.
   */
  private val displayNameAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "displayName")

  override fun fromJson(reader: JsonReader): ItineraryContentDto.ItineraryInfoContentDto? {
    reader.beginObject()
    // Collects every null or missing required property before failing.
    var __errors = emptySet<String>()
    var displayName: String? = null
    var accessibilityText: String? = null
    var displayName_index_isDefined = false
    var accessibilityText_index_isDefined = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val _tmp = displayNameAdapter.fromJson(reader)
          if (_tmp == null) {
            __errors = JsonErrors.unexpectedNull("displayName", "displayName", reader, __errors)
            displayName_index_isDefined = true
          } else {
            displayName = _tmp
          }
        }
        1 -> {
          // Reuses displayNameAdapter; the error text still names accessibilityText, so messages
          // point at the right key.
          val _tmp = displayNameAdapter.fromJson(reader)
          if (_tmp == null) {
            __errors = JsonErrors.unexpectedNull("accessibilityText", "accessibilityText",
                reader, __errors)
            accessibilityText_index_isDefined = true
          } else {
            accessibilityText = _tmp
          }
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"displayName": "A"} leaves accessibilityText null with its flag false, so one
    // missing-property error is recorded and no DTO is built.
    if (!displayName_index_isDefined && displayName == null) {
      __errors = JsonErrors.missingProperty("displayName", "displayName", reader, __errors)
    }
    if (!accessibilityText_index_isDefined && accessibilityText == null) {
      __errors = JsonErrors.missingProperty("accessibilityText", "accessibilityText", reader, __errors)
    }
    if (__errors.isEmpty()) {
      return ItineraryContentDto.ItineraryInfoContentDto(
          displayName = displayName!!,
          accessibilityText = accessibilityText!!
      )
    } else {
      throw JsonDataException(__errors.joinToString("\n"))
      return null
    }
  }

  override fun toJson(writer: JsonWriter, value: ItineraryContentDto.ItineraryInfoContentDto?) {
    // A null value is refused outright rather than written as JSON null.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.name("displayName")
    displayNameAdapter.toJson(writer, value.displayName)
    writer.name("accessibilityText")
    displayNameAdapter.toJson(writer, value.accessibilityText)
    writer.endObject()
  }

  /**
   * Yields "GeneratedJsonAdapter(ItineraryContentDto.ItineraryInfoContentDto)"; 78 is the
   * builder's initial capacity.
   */
  override fun toString(): String = buildString(78) {
      append("GeneratedJsonAdapter(").append("ItineraryContentDto.ItineraryInfoContentDto").append(
      ')') }
}
