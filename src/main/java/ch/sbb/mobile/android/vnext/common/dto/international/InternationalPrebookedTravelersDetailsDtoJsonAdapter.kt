/*
 * Maps InternationalPrebookedTravelersDetailsDto to and from JSON and is the outermost of three
 * nested traveler-detail shapes. ticketDetails is read through a List adapter backed by Moshi's
 * adapter for InternationalPrebookedTravelerTicketDetailsDto, which in turn reads detail items.
 * fromJson requires title and ticketDetails and lets subtitle be null or absent. It gathers all
 * errors in a set and throws one JsonDataException after the object closes.
 */
package ch.sbb.mobile.android.vnext.common.dto.international

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class InternationalPrebookedTravelersDetailsDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InternationalPrebookedTravelersDetailsDto>() {
  /**
   * Each name's position here is the number selectName returns: 0 is title, 1 is subtitle and 2 is
   * ticketDetails. Reordering this list without the when branches would route values to the wrong
   * field.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle",
      "ticketDetails")

  private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val subtitleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "subtitle")

  private val ticketDetailsAdapter: JsonAdapter<List<InternationalPrebookedTravelerTicketDetailsDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      InternationalPrebookedTravelerTicketDetailsDto::class.java), emptySet(), "ticketDetails")

  override fun fromJson(reader: JsonReader): InternationalPrebookedTravelersDetailsDto {
    // All problems are collected and reported together.
    var errors: Set<String?> = emptySet()
    reader.beginObject()
    var title: String? = null
    var ticketDetails: List<InternationalPrebookedTravelerTicketDetailsDto>? = null
    var subtitle: String? = null
    var titleWasNull = false
    var ticketDetailsWasNull = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val result = titleAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("title", "title", reader).message
            titleWasNull = true
          } else {
            title = result
          }
        }
        1 -> subtitle = subtitleAdapter.fromJson(reader)
        2 -> {
          val result = ticketDetailsAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("ticketDetails", "ticketDetails", reader).message
            ticketDetailsWasNull = true
          } else {
            ticketDetails = result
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
    // Each required key is checked separately, so {"subtitle":"x"} produces two missing-property
    // messages, joined by a newline in one exception.
    if (!titleWasNull && title == null) {
      errors = errors + Util.missingProperty("title", "title", reader).message
    }
    if (ticketDetails == null && !ticketDetailsWasNull) {
      errors = errors + Util.missingProperty("ticketDetails", "ticketDetails", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // The non-null assertions hold because any null or absent title or ticketDetails left a
    // message in errors, and a non-empty set throws before this point.
    return InternationalPrebookedTravelersDetailsDto(
      title = title!!,
      subtitle = subtitle,
      ticketDetails = ticketDetails!!
    )
  }

  override fun toJson(writer: JsonWriter, value: InternationalPrebookedTravelersDetailsDto?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    titleAdapter.toJson(writer, value.title)
    writer.name("subtitle")
    // subtitle may be null and is passed to subtitleAdapter as is. Whether the key then appears in
    // the output depends on the writer's serializeNulls setting.
    subtitleAdapter.toJson(writer, value.subtitle)
    writer.name("ticketDetails")
    ticketDetailsAdapter.toJson(writer, value.ticketDetails)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(InternationalPrebookedTravelersDetailsDto)"
}
