/*
 * Converts PrebookedTravelerTicketDetailsDto to and from a JSON object using adapters taken from
 * the Moshi instance at construction. fromJson reads every property in one pass and collects
 * problems in an error set instead of stopping at the first one. It builds the DTO only when that
 * set is empty and otherwise throws one JsonDataException listing every message. toJson writes
 * title and then items.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PrebookedTravelerTicketDetailsDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PrebookedTravelerTicketDetailsDto>() {
  /**
   * selectName returns index 0 for title and 1 for items, so this order must match the when
   * branches below.
   */
  val options: JsonReader.Options = JsonReader.Options.of("title", "items")
  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "title")
  val itemsAdapter: JsonAdapter<List<PrebookedTravelersDetailItemDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      PrebookedTravelersDetailItemDto::class.java), emptySet(), "items")

  override fun fromJson(reader: JsonReader): PrebookedTravelerTicketDetailsDto? {
    var title: String? = null
    var items: List<PrebookedTravelersDetailItemDto>? = null
    reader.beginObject()
    var errors = emptySet<String>()
    // Set when items is an explicit JSON null, so the missing-property check after the loop does
    // not report the same property twice.
    var itemsError = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          title = stringAdapter.fromJson(reader)
        }
        1 -> {
          items = itemsAdapter.fromJson(reader)
          if (items == null) {
            errors = JsonErrors.unexpectedNull("items", "items", reader,
                errors)
            itemsError = true
          }
        }
        -1 -> {
          // Unknown properties are read and discarded: {"title":"A","items":[],"x":1} parses with
          // x ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (!itemsError && items == null) {
      errors = JsonErrors.missingProperty("items", "items", reader,
          errors)
    }
    return if (errors.isEmpty()) {
      PrebookedTravelerTicketDetailsDto(title = title, items = items!!)
    } else {
      throw JsonDataException(errors.joinToString("\n"))
      null
    }
  }

  override fun toJson(writer: JsonWriter, value: PrebookedTravelerTicketDetailsDto?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("items")
    itemsAdapter.toJson(writer, value.items)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(PrebookedTravelerTicketDetailsDto)"
  }
}
