/*
 * Converts InternationalPrebookedTravelersDetailItemDto to and from JSON, using a String adapter
 * for title and a List<String> adapter for subtitleLines. fromJson gathers errors in a set while
 * scanning keys and throws only once endObject has run, so one exception can report several
 * problems. toJson writes title and then subtitleLines.
 */
package ch.sbb.mobile.android.vnext.common.dto.international

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class InternationalPrebookedTravelersDetailItemDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InternationalPrebookedTravelersDetailItemDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitleLines")

  private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val subtitleLinesAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "subtitleLines")

  override fun fromJson(reader: JsonReader): InternationalPrebookedTravelersDetailItemDto {
    // All problems are collected and reported together.
    var errors: Set<String?> = emptySet()
    reader.beginObject()
    var title: String? = null
    var subtitleLines: List<String>? = null
    var titleWasNull = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val result = titleAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("title", "title", reader).message
            // A null title records an unexpected-null error and sets this flag so the later
            // missing check stays silent. A later non-null title for the same key still leaves
            // that error in the set, so parsing throws.
            titleWasNull = true
          } else {
            title = result
          }
        }
        // A JSON null and an absent key both leave subtitleLines null, and neither is reported.
        1 -> subtitleLines = subtitleLinesAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (title == null && !titleWasNull) {
      errors = errors + Util.missingProperty("title", "title", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // title!! holds here because a null or absent title always left a message in errors, and the
    // throw above has already run.
    return InternationalPrebookedTravelersDetailItemDto(
      title = title!!,
      subtitleLines = subtitleLines
    )
  }

  override fun toJson(writer: JsonWriter, value: InternationalPrebookedTravelersDetailItemDto?) {
    // Null values are refused here; wrapping the adapter with nullSafe() lets callers write null
    // instead.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    titleAdapter.toJson(writer, value.title)
    writer.name("subtitleLines")
    subtitleLinesAdapter.toJson(writer, value.subtitleLines)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(InternationalPrebookedTravelersDetailItemDto)"
}
