/*
 * Converts TicketOfferTravelGroupDto to and from a JSON object with the keys travelers,
 * numberOfDogs and numberOfBikes, all three required. Travelers are handed to Moshi's List adapter
 * for TicketOfferTravelerDto, so each element is parsed by that type's own adapter. fromJson
 * collects every null or absent key in an error set and throws one JsonDataException if it finds
 * any; otherwise it builds the DTO.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TicketOfferTravelGroupDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TicketOfferTravelGroupDto>() {
    /**
     * Here travelers is index 0, unlike the constructor order, and the when branches follow these
     * indices.
     */
    val options: JsonReader.Options = JsonReader.Options.of("travelers", "numberOfDogs", "numberOfBikes")

    val travelersAdapter: JsonAdapter<List<TicketOfferTravelerDto>> = moshi.adapter(Types.newParameterizedType(List::class.java, TicketOfferTravelerDto::class.java),
            emptySet(), "travelers")

    /**
     * One Int adapter reads and writes both counts.
     */
    val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
            emptySet(), "numberOfDogs")

    override fun fromJson(reader: JsonReader): TicketOfferTravelGroupDto? {
        var numberOfDogs: Int? = null
        var numberOfBikes: Int? = null
        var travelers: List<TicketOfferTravelerDto>? = null
        reader.beginObject()
        var errorSet: Set<String> = emptySet()
        var numberOfDogs_Missing = false
        var numberOfBikes_Missing = false
        var travelers_Missing = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    travelers = travelersAdapter.fromJson(reader)
                    // A present but null value sets travelers_Missing, so the check after
                    // endObject does not add a second message.
                    if (travelers == null) {
                        errorSet = JsonErrors.unexpectedNull("travelers", "travelers", reader, errorSet)
                        travelers_Missing = true
                    }
                }
                1 -> {
                    numberOfDogs = intAdapter.fromJson(reader)
                    if (numberOfDogs == null) {
                        errorSet = JsonErrors.unexpectedNull("numberOfDogs", "numberOfDogs", reader, errorSet)
                        numberOfDogs_Missing = true
                    }
                }
                2 -> {
                    numberOfBikes = intAdapter.fromJson(reader)
                    if (numberOfBikes == null) {
                        errorSet = JsonErrors.unexpectedNull("numberOfBikes", "numberOfBikes", reader, errorSet)
                        numberOfBikes_Missing = true
                    }
                }
                -1 -> {
                    // Unmatched keys are not consumed by selectName, so both the name and the
                    // value are skipped and the key is ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"travelers":[],"numberOfDogs":null} yields an unexpected-null message for
        // numberOfDogs and a missing-property message for numberOfBikes, so fromJson throws;
        // {"travelers":[],"numberOfDogs":0,"numberOfBikes":1} builds a group with no travelers.
        if (!travelers_Missing && travelers == null) {
            errorSet = JsonErrors.missingProperty("travelers", "travelers", reader, errorSet)
        }
        if (!numberOfDogs_Missing && numberOfDogs == null) {
            errorSet = JsonErrors.missingProperty("numberOfDogs", "numberOfDogs", reader, errorSet)
        }
        if (!numberOfBikes_Missing && numberOfBikes == null) {
            errorSet = JsonErrors.missingProperty("numberOfBikes", "numberOfBikes", reader, errorSet)
        }
        // An empty set means every local was assigned non-null, which is what the !! conversions
        // depend on.
        if (errorSet.isEmpty()) {
            return TicketOfferTravelGroupDto(
                    numberOfDogs = numberOfDogs!!, 
                    numberOfBikes = numberOfBikes!!, 
                    travelers = travelers!!
                    )
        }
        throw JsonDataException(errorSet.joinToString("\n"))
        return null
    }

    /**
     * Keys are written in options order; a null DTO throws NullPointerException rather than
     * writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: TicketOfferTravelGroupDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("travelers")
        travelersAdapter.toJson(writer, value.travelers)
        writer.name("numberOfDogs")
        intAdapter.toJson(writer, value.numberOfDogs)
        writer.name("numberOfBikes")
        intAdapter.toJson(writer, value.numberOfBikes)
        writer.endObject()
    }

    override fun toString(): kotlin.String {
        return "GeneratedJsonAdapter(TicketOfferTravelGroupDto)"
    }

}
