/*
 * Reads and writes TicketOfferSwissPassTravelCardDto as a JSON object through Moshi, using one
 * delegate adapter per value type, all built once from the Moshi instance given to the
 * constructor. fromJson matches each name against options, reads its value with the matching
 * delegate and skips unknown names along with their values. Only travelCardType is required: a
 * null or missing value there is recorded, while the other seven fields accept null or absence and
 * stay null. All problems are collected first and then thrown together as one JsonDataException
 * once the object is fully consumed. toJson writes all eight names in the order of options.
 */
package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketOfferFareNetworkDto
import ch.sbb.mobile.android.vnext.common.model.traveler.SwissPassType
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelCardContractState
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TicketOfferSwissPassTravelCardDtoJsonAdapter(moshi: Moshi) : JsonAdapter<Any>() {
    /**
     * selectName returns a name's position in this list, so branches 0 to 7 in fromJson depend on
     * this order; reordering names without renumbering the branches would put values into the
     * wrong fields.
     */
    val options: JsonReader.Options = JsonReader.Options.of("travelCardType", "contractState", "fareNetwork", "travelClass", "validFrom", "validTo", "depositFrom", "depositTo")
    val travelCardTypeAdapter: JsonAdapter<Any> = moshi.adapter(SwissPassType::class.java, emptySet(), "travelCardType")
    val contractStateAdapter: JsonAdapter<Any> = moshi.adapter(TravelCardContractState::class.java, emptySet(), "contractState")
    val fareNetworkAdapter: JsonAdapter<Any> = moshi.adapter(TicketOfferFareNetworkDto::class.java, emptySet(), "fareNetwork")
    val travelClassAdapter: JsonAdapter<Any> = moshi.adapter(TravelClass::class.java, emptySet(), "travelClass")
    /**
     * One String delegate serves all four date strings (validFrom, validTo, depositFrom,
     * depositTo) in both directions.
     */
    val stringAdapter: JsonAdapter<Any> = moshi.adapter(String::class.java, emptySet(), "validFrom")

    override fun fromJson(reader: JsonReader): Any? {
        reader.beginObject()
        // Each JsonErrors call returns the set that replaces this one, and a non-empty set after
        // the loop ends the parse.
        var errors: Set<*> = emptySet<String>()
        var travelCardType: SwissPassType? = null
        var contractState: TravelCardContractState? = null
        var fareNetwork: TicketOfferFareNetworkDto? = null
        var travelClass: TravelClass? = null
        var validFrom: String? = null
        var validTo: String? = null
        var depositFrom: String? = null
        var depositTo: String? = null
        // Marks that travelCardType came as an explicit null, already recorded as an error, so the
        // check after the loop does not also report it as missing.
        var tmpTravelCardType: Boolean = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    travelCardType = this.travelCardTypeAdapter.fromJson(reader) as SwissPassType?
                    if (travelCardType == null) {
                        errors = JsonErrors.unexpectedNull("travelCardType", "travelCardType", reader, errors)
                        tmpTravelCardType = true
                    }
                }
                // The remaining seven branches have no null check: a null value is stored as is,
                // and a repeated name overwrites the earlier value.
                1 -> contractState = this.contractStateAdapter.fromJson(reader) as TravelCardContractState?
                2 -> fareNetwork = this.fareNetworkAdapter.fromJson(reader) as TicketOfferFareNetworkDto?
                3 -> travelClass = this.travelClassAdapter.fromJson(reader) as TravelClass?
                4 -> validFrom = this.stringAdapter.fromJson(reader) as String?
                5 -> validTo = this.stringAdapter.fromJson(reader) as String?
                6 -> depositFrom = this.stringAdapter.fromJson(reader) as String?
                7 -> depositTo = this.stringAdapter.fromJson(reader) as String?
                -1 -> {
                    // An unmatched name is left in place by selectName, so it is skipped before
                    // its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This runs only after the whole object is consumed, so a missing travelCardType is found
        // wherever the other names appeared.
        if (!tmpTravelCardType && travelCardType == null) {
            errors = JsonErrors.missingProperty("travelCardType", "travelCardType", reader, errors)
        }
        if (errors.isEmpty()) {
            // Reached only when no error was recorded for travelCardType; all seven other fields
            // go through unchanged, nulls included.
            return TicketOfferSwissPassTravelCardDto(travelCardType!!, contractState, fareNetwork, travelClass, validFrom, validTo, depositFrom, depositTo)
        }
        // Every collected message goes into one exception, one per line.
        throw JsonDataException(errors.joinToString("\n"))
        return null
    }

    override fun toJson(writer: JsonWriter, possibleTicketOfferSwissPassTravelCardDto: Any?) {
        // A null value is refused here rather than written as JSON null.
        if (possibleTicketOfferSwissPassTravelCardDto == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        // Any non-null value of another type fails this cast with ClassCastException before
        // anything is written.
        val travelCardDto = possibleTicketOfferSwissPassTravelCardDto as TicketOfferSwissPassTravelCardDto
        // All eight names are written, nullable fields included, in the same order as options; how
        // a null appears is left to each delegate.
        writer.beginObject()
        writer.name("travelCardType")
        this.travelCardTypeAdapter.toJson(writer, travelCardDto.travelCardType)
        writer.name("contractState")
        this.contractStateAdapter.toJson(writer, travelCardDto.contractState)
        writer.name("fareNetwork")
        this.fareNetworkAdapter.toJson(writer, travelCardDto.fareNetwork)
        writer.name("travelClass")
        this.travelClassAdapter.toJson(writer, travelCardDto.travelClass)
        writer.name("validFrom")
        this.stringAdapter.toJson(writer, travelCardDto.validFrom)
        writer.name("validTo")
        this.stringAdapter.toJson(writer, travelCardDto.validTo)
        writer.name("depositFrom")
        this.stringAdapter.toJson(writer, travelCardDto.depositFrom)
        writer.name("depositTo")
        this.stringAdapter.toJson(writer, travelCardDto.depositTo)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(TicketOfferSwissPassTravelCardDto)"
    }
}
