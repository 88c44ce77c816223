/*
 * Reads and writes ServiceAttributeDto as JSON with Moshi. type and label are required, and icon
 * may be null or absent. fromJson skips unknown keys and collects a message for each required
 * field that was null or never present. It throws one JsonDataException if any message was
 * collected, and otherwise builds the DTO. toJson rejects a null DTO and always writes type, icon
 * and label in that order.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibAttribute

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ServiceAttributeDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<ServiceAttributeDto>() {
  private val options = JsonReader.Options.of("type", "icon", "label")

  private val typeAdapter: JsonAdapter<ServiceAttributeType> =
      moshi.adapter(ServiceAttributeType::class.java, emptySet(), "type")

  private val iconAdapter: JsonAdapter<IconLibAttribute?> =
      moshi.adapter(IconLibAttribute::class.java, emptySet(), "icon")

  private val labelAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "label")

  override fun fromJson(reader: JsonReader): ServiceAttributeDto? {
    var s0: ServiceAttributeType? = null
    var s1: IconLibAttribute? = null
    var s2: String? = null
    var missingProperties = setOf<String>()
    // These are set only when the key held a JSON null, so the absence checks after the loop do
    // not report the same field a second time.
    var typeWasNull = false
    var labelWasNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          s0 = typeAdapter.fromJson(reader)
          if (s0 == null) {
            missingProperties = JsonErrors.unexpectedNull("type", "type", reader, missingProperties)
            typeWasNull = true
          }
        }

        1 -> {
          // icon is nullable, so a JSON null or missing key leaves it null without any error.
          s1 = iconAdapter.fromJson(reader)
        }

        2 -> {
          s2 = labelAdapter.fromJson(reader)
          if (s2 == null) {
            missingProperties = JsonErrors.unexpectedNull("label", "label", reader, missingProperties)
            labelWasNull = true
          }
        }
      }
    }
    reader.endObject()

    // Still null without its flag means the key never appeared. For example, {"icon": null} yields
    // missing entries for both type and label.
    if (!typeWasNull && s0 == null) {
      missingProperties = JsonErrors.missingProperty("type", "type", reader, missingProperties)
    }

    if (!labelWasNull && s2 == null) {
      missingProperties = JsonErrors.missingProperty("label", "label", reader, missingProperties)
    }
    return when {
      missingProperties.isEmpty() -> {
        ServiceAttributeDto(type = s0!!, icon = s1, label = s2!!)
      }
      else -> {
        throw JsonDataException(missingProperties.joinToString(separator = "\n"))
        null
      }
    }
  }

  /**
   * A null DTO throws here instead of being written as JSON null. The nullable icon is passed to
   * its adapter unchanged.
   */
  override fun toJson(writer: JsonWriter, value: ServiceAttributeDto?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.name("type")
    typeAdapter.toJson(writer, value.type)
    writer.name("icon")
    iconAdapter.toJson(writer, value.icon)
    writer.name("label")
    labelAdapter.toJson(writer, value.label)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(ServiceAttributeDto)"
  }
}
