/*
 * Converts AccommodationIconInfoDto to and from a JSON object with the keys icon and text, handing
 * each value to an adapter obtained from the Moshi instance. fromJson accepts the keys in any
 * order and skips unknown keys. It throws one JsonDataException listing every key that was null or
 * absent. toJson always writes both keys.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import ch.sbb.mobile.android.vnext.common.model.AccommodationIcon as AccommodationIconType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```
 * val moshi: Moshi = ...
 * val jsonAdapter = AccommodationIconInfoDtoJsonAdapter(moshi)
 * ```
 */
class AccommodationIconInfoDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AccommodationIconInfoDto>() {
  /**
   * The order of these names sets the indexes selectName returns in fromJson, 0 for icon and 1 for
   * text, so reordering them would swap the branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("icon",
      "text")

  private val iconAdapter: JsonAdapter<AccommodationIconType> =
      moshi.adapter(AccommodationIconType::class.java, emptySet(), "icon")

  private val textAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("AccommodationIconInfoDto").append(')')
  }

  override fun fromJson(reader: JsonReader): AccommodationIconInfoDto {
    // Errors are collected and reported together after the whole object was read.
    var errors: Set<String?> = emptySet()
    reader.beginObject()
    var icon: AccommodationIconType? = null
    var text: String? = null
    var iconWasNull = false
    var textWasNull = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            val _icon = iconAdapter.fromJson(reader)
            if (_icon == null) {
                errors = errors + Util.unexpectedNull("icon", "icon", reader).message
                iconWasNull = true
            } else {
              icon = _icon
            }
        }
        1 -> {
            val _text = textAdapter.fromJson(reader)
            if (_text == null) {
                errors = errors + Util.unexpectedNull("text", "text", reader).message
                textWasNull = true
            } else {
              text = _text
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
    // A key that held JSON null was already reported as an unexpected null, so its wasNull flag
    // keeps it from also being reported as missing. For example, {"text":"x"} gives one
    // missing-icon error, and {"icon":null,"text":"x"} gives one unexpected-null error.
    if (!iconWasNull && icon == null) {
      errors = errors + Util.missingProperty("icon", "icon", reader).message
    }
    if (text == null && !textWasNull) {
      errors = errors + Util.missingProperty("text", "text", reader).message
    }
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Both values are non-null here, since any null or absent key added an error and the throw
    // above ran.
    return AccommodationIconInfoDto(
        icon = icon!!,
        text = text!!
    )
  }

  override fun toJson(writer: JsonWriter, value: AccommodationIconInfoDto?) {
    // A null value is rejected instead of being written as JSON null.
    if (value == null) {
        throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("icon")
    iconAdapter.toJson(writer, value.icon)
    writer.name("text")
    textAdapter.toJson(writer, value.text)
    writer.endObject()
  }
}
