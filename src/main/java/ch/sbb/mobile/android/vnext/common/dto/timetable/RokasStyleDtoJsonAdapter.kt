/*
 * Converts RokasStyleDto to and from a JSON object with the keys "bright" and "dark", using one
 * String adapter from Moshi for both values. fromJson reads the object once and remembers, per
 * key, either the value or that it was explicitly null. After the object closes, each field that
 * is neither set nor flagged adds a missing-property message, and all messages are thrown together
 * as one JsonDataException joined by newlines. toJson writes bright and then dark, and rejects a
 * null value.
 */
package ch.sbb.mobile.android.vnext.common.dto.timetable

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

public class RokasStyleDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RokasStyleDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("bright", "dark")

  /**
   * One adapter serves both keys because both are plain strings with no qualifier annotations.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "bright")

  public override fun fromJson(reader: JsonReader): RokasStyleDto {
    // All problems are collected and reported together at the end.
    var errors: Set<String?> = emptySet()
    var bright: String? = null
    var dark: String? = null
    // Keep an explicit null from also counting as a missing key, so each field produces at most
    // one message.
    var brightWasNull = false
    var darkWasNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value_ = stringAdapter.fromJson(reader)
          if (value_ == null) {
            errors = errors + Util.unexpectedNull("bright", "bright", reader).message
            brightWasNull = true
          } else {
            bright = value_
          }
        }
        1 -> {
          val value_ = stringAdapter.fromJson(reader)
          if (value_ == null) {
            errors = errors + Util.unexpectedNull("dark", "dark", reader).message
            darkWasNull = true
          } else {
            dark = value_
          }
        }
        -1 -> {
          reader.skipName()
          // Unknown keys are skipped together with their values, nested content included, so they
          // never cause an error.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"bright":null} yields the unexpected-null message for bright plus a
    // missing-property message for dark, and both are thrown at once.
    if (!brightWasNull && bright == null) {
      errors = errors + Util.missingProperty("bright", "bright", reader).message
    }
    if (dark == null && !darkWasNull) {
      errors = errors + Util.missingProperty("dark", "dark", reader).message
    }
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return RokasStyleDto(
        bright = bright!!,
        dark = dark!!)
  }

  public override fun toJson(writer: JsonWriter, value_: RokasStyleDto?) {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bright")
    stringAdapter.toJson(writer, value_.bright)
    writer.name("dark")
    stringAdapter.toJson(writer, value_.dark)
    writer.endObject()
  }

  /**
   * 39 is only an initial capacity; the text built is 35 characters.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("RokasStyleDto").append(')') }
}
