/*
 * Converts InvoiceDetailDto to and from a JSON object whose three keys, summary, travelerDetails
 * and journeys, are all required. fromJson reads each value through a nested adapter and records
 * null or absent keys in an error set. Once the object is closed, those errors are thrown together
 * as one JsonDataException, while toJson writes the three keys in a fixed order. The nested
 * adapters are fetched from Moshi once at construction, so a type Moshi cannot handle fails when
 * this adapter is created rather than at parse time.
 */
package ch.sbb.mobile.android.vnext.featureeasyride.dto

import ch.sbb.mobile.android.vnext.common.dto.easyride.JourneyDto
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class InvoiceDetailDtoJsonAdapter(moshi: Moshi) : JsonAdapter<InvoiceDetailDto>() {

  private val `options`: JsonReader.Options = JsonReader.Options.of("summary", "travelerDetails",
      "journeys")

  private val `summaryDtoAdapter`: JsonAdapter<InvoiceSummaryDto> =
      moshi.adapter(InvoiceSummaryDto::class.java, emptySet(), "summary")

  /**
   * The parameterized List type keeps the element type, so Moshi returns a list adapter that
   * decodes every element with the TravelerDto adapter.
   */
  private val travelerDtoListAdapter: JsonAdapter<List<TravelerDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TravelerDto::class.java), emptySet(),
      "travelerDetails")

  private val `journeyDtoListAdapter`: JsonAdapter<List<JourneyDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, JourneyDto::class.java), emptySet(),
      "journeys")

  override fun fromJson(reader: JsonReader): InvoiceDetailDto? {
    var `summary`: InvoiceSummaryDto? = null
    var summarySet = false
    var `travelerDetails`: List<TravelerDto>? = null
    var travelerDetailsSet = false
    var `journeys`: List<JourneyDto>? = null
    var journeysSet = false
    var errors: Set<String> = emptySet()
    reader.beginObject()
    while (reader.hasNext()) {
      val index = reader.selectName(options)
      when (index) {
        0 -> {
          val result = `summaryDtoAdapter`.fromJson(reader)
          if (result == null) {
            errors = JsonErrors.unexpectedNull("summary", "summary", reader, errors)
            summarySet = true
          } else {
            `summary` = result
          }
        }
        1 -> {
          val result = `travelerDtoListAdapter`.fromJson(reader)
          // Only a JSON null for the whole list lands here; an empty array is accepted as an empty
          // list.
          if (result == null) {
            errors = JsonErrors.unexpectedNull("travelerDetails",
                "travelerDetails", reader, errors)
            travelerDetailsSet = true
          } else {
            `travelerDetails` = result
          }
        }
        2 -> {
          val result = `journeyDtoListAdapter`.fromJson(reader)
          if (result == null) {
            errors = JsonErrors.unexpectedNull("journeys", "journeys", reader, errors)
            journeysSet = true
          } else {
            `journeys` = result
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
    // Example: {"summary":{...},"journeys":[]} builds nothing because travelerDetails is missing,
    // though the empty journeys list alone would be accepted.
    if (!summarySet && `summary` == null) {
      errors = JsonErrors.missingProperty("summary", "summary", reader, errors)
    }
    if (!travelerDetailsSet && `travelerDetails` == null) {
      errors = JsonErrors.missingProperty("travelerDetails", "travelerDetails", reader,
          errors)
    }
    if (!journeysSet && `journeys` == null) {
      errors = JsonErrors.missingProperty("journeys", "journeys", reader, errors)
    }
    // Reaching here with no errors guarantees all three values are non-null, so the !! assertions
    // hold.
    if (errors.isEmpty()) {
      return InvoiceDetailDto(
          summary = `summary`!!,
          travelerDetails = `travelerDetails`!!,
          journeys = `journeys`!!)
    }
    throw JsonDataException(errors.joinToString("\n"))
    return null
  }

  override fun toJson(writer: JsonWriter, value: InvoiceDetailDto?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    // Key order is fixed as summary, travelerDetails, journeys, matching options, though reading
    // accepts any order.
    writer.beginObject()
    writer.name("summary")
    `summaryDtoAdapter`.toJson(writer, value.summary)
    writer.name("travelerDetails")
    travelerDtoListAdapter.toJson(writer, value.travelerDetails)
    writer.name("journeys")
    journeyDtoListAdapter.toJson(writer, value.journeys)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(InvoiceDetailDto)"
}
