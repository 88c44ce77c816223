/*
 * Moshi adapter for HintDto, in which title and content are required strings and sheetTitle is
 * optional. fromJson reads each known key, skips the others, and validates only the two required
 * fields after the object ends. toJson writes title, sheetTitle and content in that order.
 */
package ch.sbb.mobile.android.vnext.common.dto.timetable

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("DEPRECATION", "ReplaceNotNullAssertionWithElvisReturn", "UNCHECKED_CAST", "RedundantVisibilityModifier")
public class HintDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<HintDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "sheetTitle",
      "content")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * sheetTitle uses a nullable adapter, so a JSON null and a missing key both simply leave it
   * null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "sheetTitle")

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("HintDto").append(')') }

  public override fun fromJson(reader: JsonReader): HintDto? {
    var title: String? = null
    var sheetTitle: String? = null
    var content: String? = null
    var errors = emptySet<String>()
    var titleSet = false
    // There is no sheetTitle flag because sheetTitle never produces an error.
    var contentSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Shared String adapter for title and content; a null from it is recorded as an error
          // instead of assigned.
          val _v = stringAdapter.fromJson(reader)
          if (_v == null) {
            errors = JsonErrors.unexpectedNull("title", "title", reader, errors)
            titleSet = true
          } else {
            title = _v
          }
         }
        1 -> {
          sheetTitle = nullableStringAdapter.fromJson(reader)
         }
        2 -> {
          val _v = stringAdapter.fromJson(reader)
          if (_v == null) {
            errors = JsonErrors.unexpectedNull("content", "content", reader, errors)
            contentSet = true
          } else {
            content = _v
          }
         }
        -1 -> {
          // Unknown names are consumed together with their values so the loop can read the next
          // key.
          reader.skipName()
          reader.skipValue()
         }
      }
    }
    reader.endObject()
    if (!titleSet && title == null) {
      errors = JsonErrors.missingProperty("title", "title", reader, errors)
    }
    // Example: {"title":"A","sheetTitle":null} passes for title and sheetTitle but lacks content,
    // so one missing-property error is thrown.
    if (!contentSet && content == null) {
      errors = JsonErrors.missingProperty("content", "content", reader, errors)
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
      return null
    }

    val result = HintDto(
      title = title!!,
      sheetTitle = sheetTitle,
      content = content!!
    )

    return result
  }

  public override fun toJson(writer: JsonWriter, value: HintDto?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }

    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("sheetTitle")
    // A null sheetTitle is written as JSON null or left out, depending on the writer's
    // serializeNulls setting.
    nullableStringAdapter.toJson(writer, value.sheetTitle)
    writer.name("content")
    stringAdapter.toJson(writer, value.content)
    writer.endObject()
  }
}
