/*
 * Reads and writes InternationalPrebookedTravelerTicketDetailsDto with Moshi. The title goes
 * through a String adapter, and items through a List adapter that uses Moshi's adapter for
 * InternationalPrebookedTravelersDetailItemDto. fromJson walks the object once and collects every
 * problem in a set. It throws a single JsonDataException only after endObject, and toJson writes
 * title and then items.
 */
package ch.sbb.mobile.android.vnext.common.dto.international

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class InternationalPrebookedTravelerTicketDetailsDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InternationalPrebookedTravelerTicketDetailsDto>() {
  /**
   * selectName returns 0 for title and 1 for items, matching the when branches below, and -1 for
   * any other key, so the list order and the branches must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "items")

  private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val itemsAdapter: JsonAdapter<List<InternationalPrebookedTravelersDetailItemDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      InternationalPrebookedTravelersDetailItemDto::class.java), emptySet(), "items")

  override fun fromJson(reader: JsonReader): InternationalPrebookedTravelerTicketDetailsDto {
    // All problems are collected and reported together.
    var errors: Set<String?> = emptySet()
    reader.beginObject()
    var title: String? = null
    var items: List<InternationalPrebookedTravelersDetailItemDto>? = null
    var itemsWasNull = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          title = titleAdapter.fromJson(reader)
        }
        1 -> {
          val result = itemsAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("items", "items", reader).message
            // The flag keeps the missing-property check below from adding a second message for the
            // same key, so {"items":null} yields only the unexpected-null error.
            itemsWasNull = true
          } else {
            items = result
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
    // Example: {"title":"A"} never sets items, so a missing-property message is added and the call
    // throws. Title has no such check and may stay null.
    if (items == null && !itemsWasNull) {
      errors = errors + Util.missingProperty("items", "items", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return InternationalPrebookedTravelerTicketDetailsDto(
      title = title,
      items = items!!
    )
  }

  override fun toJson(writer: JsonWriter, value: InternationalPrebookedTravelerTicketDetailsDto?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    titleAdapter.toJson(writer, value.title)
    writer.name("items")
    itemsAdapter.toJson(writer, value.items)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(InternationalPrebookedTravelerTicketDetailsDto)"
}
