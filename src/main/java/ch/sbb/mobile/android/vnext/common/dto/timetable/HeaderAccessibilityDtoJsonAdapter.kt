/*
 * Moshi adapter for HeaderAccessibilityDto that requires title and content as non-null strings.
 * fromJson scans the object, skips unknown keys and defers validation until the object is closed,
 * so the single JsonDataException is built from every recorded problem. toJson writes title and
 * then content.
 */
package ch.sbb.mobile.android.vnext.common.dto.timetable

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("DEPRECATION", "ReplaceNotNullAssertionWithElvisReturn", "UNCHECKED_CAST", "RedundantVisibilityModifier")
public class HeaderAccessibilityDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<HeaderAccessibilityDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "content")

  /**
   * One String adapter serves both fields; the "title" label only affects the text of Moshi's
   * lookup errors.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("HeaderAccessibilityDto").append(')') }

  public override fun fromJson(reader: JsonReader): HeaderAccessibilityDto? {
    var title: String? = null
    var content: String? = null
    var errors = emptySet<String>()
    var titleSet = false
    // The flags record a key seen with a null value, which suppresses a second, missing-property
    // error for the same key.
    var contentSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val _v = stringAdapter.fromJson(reader)
          if (_v == null) {
            errors = JsonErrors.unexpectedNull("title", "title", reader, errors)
            titleSet = true
          } else {
            title = _v
          }
         }
        1 -> {
          val _v = stringAdapter.fromJson(reader)
          if (_v == null) {
            errors = JsonErrors.unexpectedNull("content", "content", reader, errors)
            contentSet = true
          } else {
            content = _v
          }
         }
        -1 -> {
          reader.skipName()
          reader.skipValue()
         }
      }
    }
    reader.endObject()
    if (!titleSet && title == null) {
      errors = JsonErrors.missingProperty("title", "title", reader, errors)
    }
    // Example: {"title":"Steps","content":null} sets contentSet, so only the unexpected-null error
    // for content is thrown; dropping the content key entirely adds a missing-property error
    // instead.
    if (!contentSet && content == null) {
      errors = JsonErrors.missingProperty("content", "content", reader, errors)
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
      return null
    }

    // Reaching this point means both strings were assigned, so the !! assertions hold.
    val result = HeaderAccessibilityDto(
      title = title!!,
      content = content!!
    )

    return result
  }

  public override fun toJson(writer: JsonWriter, value: HeaderAccessibilityDto?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }

    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("content")
    stringAdapter.toJson(writer, value.content)
    writer.endObject()
  }
}
