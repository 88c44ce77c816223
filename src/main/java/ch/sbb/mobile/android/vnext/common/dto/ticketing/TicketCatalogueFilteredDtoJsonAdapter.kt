/*
 * Reads and writes TicketCatalogueFilteredDto as JSON through Moshi, and hands each property to
 * its own delegate adapter. fromJson reads the object in one pass, sorts names by their index in
 * options, and gathers every problem in errorBuilder. travelClass and tripType are required,
 * sections becomes an empty list when absent, and emptyReasonStatusMessage may stay null. At the
 * end it either builds the DTO or throws one exception that lists all messages.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import ch.sbb.mobile.android.vnext.common.dto.StatusMessageDto
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class TicketCatalogueFilteredDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TicketCatalogueFilteredDto>() {
    /**
     * selectName returns indexes 0 to 3 in this order and -1 for any other name, so reordering
     * these names means reordering the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "travelClass",
        "tripType",
        "sections",
        "emptyReasonStatusMessage"
    )

    private val travelClassAdapter: JsonAdapter<TravelClass> = moshi.adapter(TravelClass::class.java, emptySet(), "travelClass")

    private val tripTypeAdapter: JsonAdapter<TicketTripType> = moshi.adapter(TicketTripType::class.java, emptySet(), "tripType")

    private val sectionsAdapter: JsonAdapter<List<TicketSectionDto>> = moshi.adapter(Types.newParameterizedType(List::class.java, TicketSectionDto::class.java), emptySet(), "sections")

    private val emptyReasonStatusMessageAdapter: JsonAdapter<StatusMessageDto> = moshi.adapter(StatusMessageDto::class.java, emptySet(), "emptyReasonStatusMessage")

    override fun fromJson(reader: JsonReader): TicketCatalogueFilteredDto? {
        var errorBuilder = emptySet<String>()
        var travelClass: TravelClass? = null

        // true once an explicit null was reported for travelClass
        var travelClassIsSet = false
        var tripType: TicketTripType? = null

        // true once an explicit null was reported for tripType
        var tripTypeIsSet = false
        var sections: List<TicketSectionDto>? = null
        var emptyReasonStatusMessage: StatusMessageDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // travelClass and tripType are handled the same way: a JSON null adds an
                // unexpected-null error and sets the flag, which stops the later missing-property
                // check from reporting that key twice.
                0 ->{
                    val value = travelClassAdapter.fromJson(reader)
                    if (value == null) {
                        errorBuilder = JsonErrors.unexpectedNull("travelClass", "travelClass", reader, errorBuilder)
                        travelClassIsSet = true
                    } else {
                        travelClass = value
                    }
                }
                1 ->{
                    val value = tripTypeAdapter.fromJson(reader)
                    if (value == null) {
                        errorBuilder = JsonErrors.unexpectedNull("tripType", "tripType", reader, errorBuilder)
                        tripTypeIsSet = true
                    } else {
                        tripType = value
                    }
                }
                // An absent sections key falls back to an empty list when the DTO is built, but an
                // explicit null is recorded as an error.
                2 ->{
                    sections = sectionsAdapter.fromJson(reader)
                    errorBuilder = sections?.let { errorBuilder } ?: JsonErrors.unexpectedNull("sections", "sections", reader, errorBuilder)
                }
                // emptyReasonStatusMessage is nullable, so a JSON null and a missing key both
                // leave it null.
                3 -> emptyReasonStatusMessage = emptyReasonStatusMessageAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each required key gets a missing-property error only if it never appeared; for example
        // {"tripType":null} gives an unexpected-null error for tripType and a missing-property
        // error for travelClass.
        errorBuilder = if(!travelClassIsSet && travelClass == null) JsonErrors.missingProperty("travelClass", "travelClass", reader, errorBuilder) else errorBuilder
        errorBuilder = if(!tripTypeIsSet && tripType == null) JsonErrors.missingProperty("tripType", "tripType", reader, errorBuilder) else errorBuilder
        return if (errorBuilder.isEmpty()) {
            TicketCatalogueFilteredDto(
                travelClass!!,
                tripType!!,
                sections ?: emptyList(),
                emptyReasonStatusMessage
            )
        } else {
            // Throws all messages at once, joined by newlines, so a response with several bad
            // fields reports them together.
            throw JsonDataException(errorBuilder.joinToString(separator = "\n"))
            null
        }
    }

    /**
     * Rejects a null DTO instead of writing a JSON null, then writes the four properties in the
     * same order as options.
     */
    override fun toJson(writer: JsonWriter, value: TicketCatalogueFilteredDto?){
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("travelClass")
        travelClassAdapter.toJson(writer, value.travelClass)
        writer.name("tripType")
        tripTypeAdapter.toJson(writer, value.tripType)
        writer.name("sections")
        sectionsAdapter.toJson(writer, value.sections)
        writer.name("emptyReasonStatusMessage")
        emptyReasonStatusMessageAdapter.toJson(writer, value.emptyReasonStatusMessage)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(TicketCatalogueFilteredDto)"
    }
}
