/*
 * Reads and writes PrebookedTravelersDetailItemDto as a JSON object. Title is required, so
 * fromJson records an error when it is null or absent. subtitleLines may be null or missing, and
 * in both cases it stays null. Problems are gathered into a set during a single pass and thrown
 * together as a JsonDataException after endObject, so the whole object is consumed before parsing
 * fails.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PrebookedTravelersDetailItemDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PrebookedTravelersDetailItemDto>() {
  val options: JsonReader.Options = JsonReader.Options.of("title", "subtitleLines")
  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "title")
  /**
   * Built for List<String> through Types.newParameterizedType, because a raw List class would lose
   * the element type.
   */
  val subtitleLinesAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "subtitleLines")

  override fun fromJson(reader: JsonReader): PrebookedTravelersDetailItemDto? {
    var title: String? = null
    var subtitleLines: List<String>? = null
    reader.beginObject()
    var errors = emptySet<String>()
    // Tells "title": null apart from a missing title key, so only one of unexpectedNull or
    // missingProperty reports it.
    var titleError = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          title = stringAdapter.fromJson(reader)
          if (title == null) {
            errors = JsonErrors.unexpectedNull("title", "title", reader,
                errors)
            titleError = true
          }
        }
        1 -> {
          // No null check here: an explicit null or an absent list is accepted and stored as it
          // is.
          subtitleLines = subtitleLinesAdapter.fromJson(reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (!titleError && title == null) {
      errors = JsonErrors.missingProperty("title", "title", reader,
          errors)
    }
    return if (errors.isEmpty()) {
      // The title!! call relies on every null-title path having been reported to errors above,
      // which sends control to the throw instead.
      PrebookedTravelersDetailItemDto(title = title!!, subtitleLines = subtitleLines)
    } else {
      throw JsonDataException(errors.joinToString("\n"))
      null
    }
  }

  override fun toJson(writer: JsonWriter, value: PrebookedTravelersDetailItemDto?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("subtitleLines")
    subtitleLinesAdapter.toJson(writer, value.subtitleLines)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(PrebookedTravelersDetailItemDto)"
  }
}
