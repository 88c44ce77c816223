/*
 * Converts ItineraryNumberChangeContentDto to and from a JSON object with four required
 * properties: displayName, accessibilityText, stopTextDetails and transportDesignation. Each value
 * goes through a field adapter created once from Moshi, and the two text fields share one String
 * adapter. fromJson keeps the last value for each key and skips unknown keys. It then checks all
 * four properties and throws a single JsonDataException naming every null or absent one; the
 * non-null assertions are reached only when no error was recorded. toJson writes the keys in
 * declaration order.
 */
package ch.sbb.mobile.android.vnext.common.dto.timetable

import ch.sbb.mobile.android.vnext.common.dto.TransportDesignationDto
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ItineraryContentDto_ItineraryNumberChangeContentDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ItineraryContentDto.ItineraryNumberChangeContentDto>() {
  /**
   * The index order fixes the branches: displayName is 0, accessibilityText 1, stopTextDetails 2
   * and transportDesignation 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("displayName", "accessibilityText",
      "stopTextDetails", "transportDesignation")

  private val displayNameAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "displayName")

  private val stopTextDetailsAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "stopTextDetails")

  /**
   * Nested designation objects are handed entirely to whatever adapter Moshi holds for
   * TransportDesignationDto.
   */
  private val transportDesignationAdapter: JsonAdapter<TransportDesignationDto> =
      moshi.adapter(TransportDesignationDto::class.java, emptySet(), "transportDesignation")

  override fun fromJson(reader: JsonReader): ItineraryContentDto.ItineraryNumberChangeContentDto? {
    reader.beginObject()
    // Collects every null or missing required property before failing.
    var __errors = emptySet<String>()
    var displayName: String? = null
    var accessibilityText: String? = null
    var stopTextDetails: List<String>? = null
    var transportDesignation: TransportDesignationDto? = null
    // There is one flag per property, raised only on an explicit JSON null, so the later
    // missing-property checks skip keys already reported.
    var displayName_index_isDefined = false
    var accessibilityText_index_isDefined = false
    var stopTextDetails_index_isDefined = false
    var transportDesignation_index_isDefined = false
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
          // Read with the shared String adapter; the null error still names accessibilityText.
          val _tmp = displayNameAdapter.fromJson(reader)
          if (_tmp == null) {
            __errors = JsonErrors.unexpectedNull("accessibilityText", "accessibilityText",
                reader, __errors)
            accessibilityText_index_isDefined = true
          } else {
            accessibilityText = _tmp
          }
        }
        2 -> {
          // An empty stopTextDetails array passes; only a null or absent array fails.
          val _tmp = stopTextDetailsAdapter.fromJson(reader)
          if (_tmp == null) {
            __errors = JsonErrors.unexpectedNull("stopTextDetails", "stopTextDetails", reader, __errors)
            stopTextDetails_index_isDefined = true
          } else {
            stopTextDetails = _tmp
          }
        }
        3 -> {
          val _tmp = transportDesignationAdapter.fromJson(reader)
          if (_tmp == null) {
            __errors = JsonErrors.unexpectedNull("transportDesignation",
                "transportDesignation", reader, __errors)
            transportDesignation_index_isDefined = true
          } else {
            transportDesignation = _tmp
          }
        }
        -1 -> {
          // selectName leaves an unmatched name unread, so the name is skipped first and then its
          // value, keeping the reader on the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"displayName":"X","accessibilityText":null} with the other two keys absent gives
    // three errors, one unexpected null and two missing, joined by newlines into one exception
    // message.
    if (!displayName_index_isDefined && displayName == null) {
      __errors = JsonErrors.missingProperty("displayName", "displayName", reader, __errors)
    }
    if (!accessibilityText_index_isDefined && accessibilityText == null) {
      __errors = JsonErrors.missingProperty("accessibilityText", "accessibilityText", reader, __errors)
    }
    if (!stopTextDetails_index_isDefined && stopTextDetails == null) {
      __errors = JsonErrors.missingProperty("stopTextDetails", "stopTextDetails", reader, __errors)
    }
    if (!transportDesignation_index_isDefined && transportDesignation == null) {
      __errors = JsonErrors.missingProperty("transportDesignation", "transportDesignation",
          reader, __errors)
    }
    if (__errors.isEmpty()) {
      return ItineraryContentDto.ItineraryNumberChangeContentDto(
          displayName = displayName!!,
          accessibilityText = accessibilityText!!,
          stopTextDetails = stopTextDetails!!,
          transportDesignation = transportDesignation!!
      )
    } else {
      throw JsonDataException(__errors.joinToString("\n"))
      return null
    }
  }

  override
      fun toJson(writer: JsonWriter, value: ItineraryContentDto.ItineraryNumberChangeContentDto?) {
    // A null value raises NullPointerException instead of being written as JSON null.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.name("displayName")
    displayNameAdapter.toJson(writer, value.displayName)
    writer.name("accessibilityText")
    displayNameAdapter.toJson(writer, value.accessibilityText)
    writer.name("stopTextDetails")
    stopTextDetailsAdapter.toJson(writer, value.stopTextDetails)
    writer.name("transportDesignation")
    transportDesignationAdapter.toJson(writer, value.transportDesignation)
    writer.endObject()
  }

  /**
   * Returns "GeneratedJsonAdapter(ItineraryContentDto.ItineraryNumberChangeContentDto)"; 84 only
   * sizes the builder.
   */
  override fun toString(): String = buildString(84) {
      append("GeneratedJsonAdapter(").append("ItineraryContentDto.ItineraryNumberChangeContentDto").append(')') }
}
