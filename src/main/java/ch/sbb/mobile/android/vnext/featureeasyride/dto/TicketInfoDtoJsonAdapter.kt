/*
 * Converts TicketInfoDto to and from JSON with Moshi. The two lists go through list adapters that
 * delegate to the element adapters from the same Moshi instance, and appliedReduction is a plain
 * string. fromJson tracks the three required keys in a bitmask and gathers all null or missing
 * errors into one JsonDataException, thrown after the object is fully read. toJson writes all
 * three keys in a fixed order.
 */
package ch.sbb.mobile.android.vnext.featureeasyride.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

public class TicketInfoDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TicketInfoDto>() {
  /**
   * These names sit at indices 0 to 2, which are the selectName results the when branches match;
   * reordering them changes which field each branch fills.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("tickets",
      "appliedSeasonTickets", "appliedReduction")

  private val ticketsAdapter: JsonAdapter<List<TicketDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TicketDto::class.java), emptySet(),
          "tickets")

  private val seasonTicketsAdapter: JsonAdapter<List<SeasonTicketDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SeasonTicketDto::class.java),
          emptySet(), "appliedSeasonTickets")

  private val appliedReductionAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "appliedReduction")

  public override fun fromJson(reader: JsonReader): TicketInfoDto? {
    // Errors are collected here instead of being thrown at once, so every bad field is reported in
    // one exception.
    var errors: Set<String?> = emptySet()
    var tickets: List<TicketDto>? = null
    var appliedSeasonTickets: List<SeasonTicketDto>? = null
    var appliedReduction: String? = null
    // Bits 0, 1 and 2 mark tickets, appliedSeasonTickets and appliedReduction. A complete object
    // gives 0b111, while one without appliedReduction gives 0b011, which triggers the
    // missing-property check.
    var seen0 = 0
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val _value = ticketsAdapter.fromJson(reader)
          if (_value == null) {
            errors += Util.unexpectedNull("tickets", "tickets", reader).message
          } else {
            tickets = _value
          }
          // The bit is set even after an explicit null, so a null value is reported as unexpected
          // rather than missing.
          seen0 = seen0 or (1 shl 0)
        }
        1 -> {
          val _value = seasonTicketsAdapter.fromJson(reader)
          if (_value == null) {
            errors += Util.unexpectedNull("appliedSeasonTickets", "appliedSeasonTickets", reader).message
          } else {
            appliedSeasonTickets = _value
          }
          seen0 = seen0 or (1 shl 1)
        }
        2 -> {
          val _value = appliedReductionAdapter.fromJson(reader)
          if (_value == null) {
            errors += Util.unexpectedNull("appliedReduction", "appliedReduction", reader).message
          } else {
            appliedReduction = _value
          }
          seen0 = seen0 or (1 shl 2)
        }
      }
    }
    reader.endObject()
    if (seen0 and 0b1 == 0) {
      errors += Util.missingProperty("tickets", "tickets", reader).message
    }
    if (seen0 and 0b10 == 0) {
      errors += Util.missingProperty("appliedSeasonTickets", "appliedSeasonTickets", reader).message
    }
    if (seen0 and 0b100 == 0) {
      errors += Util.missingProperty("appliedReduction", "appliedReduction", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // These assertions hold because any field that is still null has already added an error and
    // caused the throw above.
    return TicketInfoDto(
        tickets = tickets!!,
        appliedSeasonTickets = appliedSeasonTickets!!,
        appliedReduction = appliedReduction!!
    )
  }

  /**
   * Every field of TicketInfoDto is non-null, so all three keys are always written, and an empty
   * list becomes an empty JSON array.
   */
  public override fun toJson(writer: JsonWriter, value_: TicketInfoDto?) {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tickets")
    ticketsAdapter.toJson(writer, value_.tickets)
    writer.name("appliedSeasonTickets")
    seasonTicketsAdapter.toJson(writer, value_.appliedSeasonTickets)
    writer.name("appliedReduction")
    appliedReductionAdapter.toJson(writer, value_.appliedReduction)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(TicketInfoDto)"
}
