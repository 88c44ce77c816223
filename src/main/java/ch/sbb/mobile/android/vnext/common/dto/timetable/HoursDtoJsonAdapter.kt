/*
 * Converts HoursDto to and from a JSON object with the keys title, hint, entries and openingHint,
 * and hands each value to a field adapter obtained once from the Moshi instance. fromJson matches
 * keys by their position in options, and a repeated key overwrites the earlier value. Once the
 * object closes, it checks that the required title and entries were present and non-null, then
 * builds the DTO or throws a single JsonDataException listing every failure. toJson writes all
 * four keys in a fixed order, whatever order they were read in.
 */
package ch.sbb.mobile.android.vnext.common.dto.timetable

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class HoursDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<HoursDto>() {
  /**
   * The position of each name is the branch number in fromJson: title is 0, hint 1, entries 2 and
   * openingHint 3, so reordering the names means renumbering the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "hint", "entries", "openingHint")

  private val titleAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "title")

  private val hintAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "hint")

  private val entriesAdapter: JsonAdapter<List<HoursEntryDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, HoursEntryDto::class.java), emptySet(),
          "entries")

  private val openingHintAdapter: JsonAdapter<OpeningHintDto?> =
      moshi.adapter(OpeningHintDto::class.java, emptySet(), "openingHint")

  override fun fromJson(reader: JsonReader): HoursDto? {
    reader.beginObject()
    // Collects every null or missing required property before failing.
    var __errors = emptySet<String>()
    var title: String? = null
    var hint: String? = null
    var entries: List<HoursEntryDto>? = null
    var openingHint: OpeningHintDto? = null
    // These flags are raised only when a required key arrives as an explicit JSON null, so the
    // missing-property checks after the loop add no second error for that key; e.g. {"title":
    // null} yields one unexpectedNull entry, not two.
    var title_index_isDefined = false
    var entries_index_isDefined = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val _tmp = titleAdapter.fromJson(reader)
          if (_tmp == null) {
            __errors = JsonErrors.unexpectedNull("title", "title", reader, __errors)
            title_index_isDefined = true
          } else {
            title = _tmp
          }
        }
        // hint and openingHint are optional: whatever their adapters return, null included, is
        // stored without an error, and an absent key leaves them null.
        1 -> hint = hintAdapter.fromJson(reader)
        2 -> {
          val _tmp = entriesAdapter.fromJson(reader)
          if (_tmp == null) {
            __errors = JsonErrors.unexpectedNull("entries", "entries", reader, __errors)
            entries_index_isDefined = true
          } else {
            entries = _tmp
          }
        }
        3 -> openingHint = openingHintAdapter.fromJson(reader)
        -1 -> {
          // selectName returns -1 for a key not in options without consuming it, so the name is
          // skipped first and then its value, which keeps the reader on the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (!title_index_isDefined && title == null) {
      __errors = JsonErrors.missingProperty("title", "title", reader, __errors)
    }
    if (!entries_index_isDefined && entries == null) {
      __errors = JsonErrors.missingProperty("entries", "entries", reader, __errors)
    }
    if (__errors.isEmpty()) {
      return HoursDto(
          title = title!!,
          hint = hint,
          entries = entries!!,
          openingHint = openingHint
      )
    } else {
      throw JsonDataException(__errors.joinToString("\n"))
      return null
    }
  }

  override fun toJson(writer: JsonWriter, value: HoursDto?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.name("title")
    titleAdapter.toJson(writer, value.title)
    writer.name("hint")
    hintAdapter.toJson(writer, value.hint)
    writer.name("entries")
    entriesAdapter.toJson(writer, value.entries)
    writer.name("openingHint")
    openingHintAdapter.toJson(writer, value.openingHint)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("HoursDto").append(')') }
}
