/*
 * Converts RokasDto to and from a JSON object with the keys "style" and "url". The nested style
 * object goes to the RokasStyleDto adapter that Moshi supplies, and the URL goes to its String
 * adapter. fromJson records each value, or a flag for an explicit null, and after endObject adds
 * missing-property messages and throws a single JsonDataException if any message exists. Problems
 * inside the nested style object are raised by that adapter instead. toJson writes style before
 * url and refuses a null RokasDto.
 */
package ch.sbb.mobile.android.vnext.common.dto.timetable

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

public class RokasDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RokasDto>() {
  /**
   * Index 0 is "style" and 1 is "url"; the when branches depend on this order, and any other key
   * gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("style", "url")

  private val styleAdapter: JsonAdapter<RokasStyleDto> = moshi.adapter(RokasStyleDto::class.java,
      emptySet(), "style")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  public override fun fromJson(reader: JsonReader): RokasDto {
    // All problems are collected and reported together at the end.
    var errors: Set<String?> = emptySet()
    var style: RokasStyleDto? = null
    var url: String? = null
    // Set when a key holds JSON null, so that field gets only the unexpected-null message and not
    // a missing-property one as well.
    var styleWasNull = false
    var urlWasNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value_ = styleAdapter.fromJson(reader)
          if (value_ == null) {
            errors = errors + Util.unexpectedNull("style", "style", reader).message
            styleWasNull = true
          } else {
            style = value_
          }
        }
        1 -> {
          val value_ = stringAdapter.fromJson(reader)
          if (value_ == null) {
            errors = errors + Util.unexpectedNull("url", "url", reader).message
            urlWasNull = true
          } else {
            url = value_
          }
        }
        -1 -> {
          // Dropping the whole name/value pair lets extra fields in the input pass without error.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"url":"x"} leaves style unset and unflagged, so one missing-property message for
    // style is thrown.
    if (!styleWasNull && style == null) {
      errors = errors + Util.missingProperty("style", "style", reader).message
    }
    if (url == null && !urlWasNull) {
      errors = errors + Util.missingProperty("url", "url", reader).message
    }
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return RokasDto(
        style = style!!,
        url = url!!)
  }

  public override fun toJson(writer: JsonWriter, value_: RokasDto?) {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("style")
    styleAdapter.toJson(writer, value_.style)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }

  /**
   * 33 only sizes the builder; the text produced is 30 characters.
   */
  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("RokasDto").append(')') }
}
