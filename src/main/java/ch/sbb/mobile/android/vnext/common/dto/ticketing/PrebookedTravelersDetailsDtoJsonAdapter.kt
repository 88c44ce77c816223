/*
 * Maps PrebookedTravelersDetailsDto to and from a JSON object with a required title, an optional
 * subtitle and a required ticketDetails list. Moshi builds the list adapter from the
 * PrebookedTravelerTicketDetailsDto element type, so each nested element is parsed, and its errors
 * raised, by that type's own adapter. fromJson reads every property before checking the
 * requirements. It then either builds the DTO or throws one JsonDataException whose lines name
 * each bad property.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PrebookedTravelersDetailsDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PrebookedTravelersDetailsDto>() {
  val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle", "ticketDetails")
  val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "title")
  /**
   * Uses the same String lookup as titleAdapter but is typed String?, so the nullable subtitle can
   * pass through both fromJson and toJson.
   */
  val subtitleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "subtitle")
  val ticketDetailsAdapter: JsonAdapter<List<PrebookedTravelerTicketDetailsDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      PrebookedTravelerTicketDetailsDto::class.java), emptySet(), "ticketDetails")

  override fun fromJson(reader: JsonReader): PrebookedTravelersDetailsDto? {
    var title: String? = null
    var subtitle: String? = null
    var ticketDetails: List<PrebookedTravelerTicketDetailsDto>? = null
    reader.beginObject()
    var errors = emptySet<String>()
    var titleError = false
    // Each ...Error flag marks an explicit JSON null, which keeps the missing-property checks
    // after the loop from reporting that property a second time.
    var ticketDetailsError = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          title = titleAdapter.fromJson(reader)
          if (title == null) {
            errors = JsonErrors.unexpectedNull("title", "title", reader,
                errors)
            titleError = true
          }
        }
        1 -> {
          subtitle = subtitleAdapter.fromJson(reader)
        }
        2 -> {
          // When a key repeats, the last value wins, but an error from an earlier null stays in
          // errors: {"ticketDetails":null,"ticketDetails":[]} still throws.
          ticketDetails = ticketDetailsAdapter.fromJson(reader)
          if (ticketDetails == null) {
            errors = JsonErrors.unexpectedNull("ticketDetails",
                "ticketDetails", reader, errors)
            ticketDetailsError = true
          }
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
    // The two required checks run independently, so a body with neither title nor ticketDetails
    // produces two messages in one exception.
    if (!ticketDetailsError && ticketDetails == null) {
      errors = JsonErrors.missingProperty("ticketDetails", "ticketDetails",
          reader, errors)
    }
    return if (errors.isEmpty()) {
      PrebookedTravelersDetailsDto(title = title!!, subtitle = subtitle, ticketDetails =
          ticketDetails!!)
    } else {
      throw JsonDataException(errors.joinToString("\n"))
      null
    }
  }

  override fun toJson(writer: JsonWriter, value: PrebookedTravelersDetailsDto?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.name("title")
    titleAdapter.toJson(writer, value.title)
    writer.name("subtitle")
    subtitleAdapter.toJson(writer, value.subtitle)
    writer.name("ticketDetails")
    ticketDetailsAdapter.toJson(writer, value.ticketDetails)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(PrebookedTravelersDetailsDto)"
  }
}
