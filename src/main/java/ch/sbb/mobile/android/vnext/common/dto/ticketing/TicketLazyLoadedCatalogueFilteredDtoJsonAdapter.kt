/*
 * Reads and writes TicketLazyLoadedCatalogueFilteredDto as a JSON object through Moshi, handing
 * each of the three fields to the adapter Moshi supplies for its type. All three fields are
 * required: fromJson passes unexpected-null and missing-key problems through JsonErrors across the
 * whole object and fails only after the object is read, while toJson always writes all three keys.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class TicketLazyLoadedCatalogueFilteredDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TicketLazyLoadedCatalogueFilteredDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("travelClass", "tripType", "group")

  private val travelClassAdapter: JsonAdapter<TravelClass> =
      moshi.adapter(TravelClass::class.java, emptySet(), "travelClass")

  private val tripTypeAdapter: JsonAdapter<TicketTripType> =
      moshi.adapter(TicketTripType::class.java, emptySet(), "tripType")

  private val groupAdapter: JsonAdapter<TicketGroupDto> =
      moshi.adapter(TicketGroupDto::class.java, emptySet(), "group")

  public override fun toString(): String = "GeneratedJsonAdapter(TicketLazyLoadedCatalogueFilteredDto)"

  public override fun fromJson(reader: JsonReader): TicketLazyLoadedCatalogueFilteredDto {
    var errors: Set<String> = emptySet()
    var result0: TravelClass? = null
    var result1: TicketTripType? = null
    var result2: TicketGroupDto? = null
    // Each wasNull flag marks a field that appeared as JSON null and has already been reported, so
    // the missing check after the loop skips that field.
    var wasNull0 = false
    var wasNull1 = false
    var wasNull2 = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown keys are skipped together with their values, so extra keys do not fail the
          // read.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val value = this.travelClassAdapter.fromJson(reader)
          if (value == null) {
            errors = JsonErrors.unexpectedNull("travelClass", "travelClass", reader, errors)
            wasNull0 = true
          } else {
            result0 = value
          }
        }
        1 -> {
          val value = this.tripTypeAdapter.fromJson(reader)
          if (value == null) {
            errors = JsonErrors.unexpectedNull("tripType", "tripType", reader, errors)
            wasNull1 = true
          } else {
            result1 = value
          }
        }
        2 -> {
          val value = this.groupAdapter.fromJson(reader)
          if (value == null) {
            errors = JsonErrors.unexpectedNull("group", "group", reader, errors)
            wasNull2 = true
          } else {
            result2 = value
          }
        }
      }
    }
    // The object is closed first, so the reader is past it even if the read then fails.
    reader.endObject()
    // A result that is still null without its flag means the key never appeared; for example, JSON
    // that holds only travelClass leads to missing-property calls for tripType and group.
    if (!wasNull0 && result0 == null) {
      errors = JsonErrors.missingProperty("travelClass", "travelClass", reader, errors)
    }
    if (!wasNull1 && result1 == null) {
      errors = JsonErrors.missingProperty("tripType", "tripType", reader, errors)
    }
    if (!wasNull2 && result2 == null) {
      errors = JsonErrors.missingProperty("group", "group", reader, errors)
    }
    // With no errors, each result was set by its branch, so the !! casts hold; otherwise error()
    // throws IllegalStateException with each message on its own line.
    return if (errors.isEmpty()) {
      TicketLazyLoadedCatalogueFilteredDto(travelClass = result0!!, tripType = result1!!, group =
          result2!!)
    } else {
      error(errors.joinToString("\n"))
    }
  }

  /**
   * Key order is fixed as travelClass, tripType, group, and a null root value is rejected rather
   * than written as JSON null.
   */
  public override fun toJson(writer: JsonWriter, value: TicketLazyLoadedCatalogueFilteredDto?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.name("travelClass")
    this.travelClassAdapter.toJson(writer, value.travelClass)
    writer.name("tripType")
    this.tripTypeAdapter.toJson(writer, value.tripType)
    writer.name("group")
    this.groupAdapter.toJson(writer, value.group)
    writer.endObject()
  }
}
