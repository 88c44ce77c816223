/*
 * Converts TicketOfferTravelCardDto to and from a JSON object with the five keys listed in
 * options. fromJson matches each key to its index in options and hands the value to a delegate
 * adapter taken from the Moshi instance at construction. A missing or null travelCardType is
 * collected as an error, and all errors are thrown together once the whole object has been read.
 * toJson writes all five keys in one fixed order through the same delegates.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class TicketOfferTravelCardDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TicketOfferTravelCardDto>() {
    /**
     * The index of each name here is the branch number in fromJson, from 0 for travelCardType to 4
     * for validUntil. Reordering these names requires changing the branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("travelCardType", "travelClass",
            "fareNetwork", "validFrom", "validUntil")

    private val travelCardTypeAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "travelCardType")

    /**
     * Shared by travelClass, validFrom and validUntil, because all three are nullable strings.
     */
    private val travelClassAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "travelClass")

    private val fareNetworkAdapter: JsonAdapter<TicketOfferFareNetworkDto?> =
            moshi.adapter(TicketOfferFareNetworkDto::class.java, emptySet(), "fareNetwork")

    override fun fromJson(reader: JsonReader): TicketOfferTravelCardDto {
        // Collects error messages. Being a Set, identical messages collapse into one.
        var errors: Set<String?> = emptySet()
        var travelCardType: String? = null
        var travelClass: String? = null
        var fareNetwork: TicketOfferFareNetworkDto? = null
        var validFrom: String? = null
        var validUntil: String? = null
        // Tells an explicit JSON null (reported as an unexpected null) apart from an absent key
        // (reported as a missing property), so the check after endObject does not report both.
        var travelCardTypeSetToNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = travelCardTypeAdapter.fromJson(reader)
                    if (value == null) {
                        // Collect the error and keep reading the remaining properties
                        errors = errors + Util.unexpectedNull("travelCardType", "travelCardType", reader).message
                        travelCardTypeSetToNull = true
                    } else {
                        travelCardType = value
                    }
                }
                // Optional fields take null whether the key is absent or its value is null.
                1 -> travelClass = travelClassAdapter.fromJson(reader)
                2 -> fareNetwork = fareNetworkAdapter.fromJson(reader)
                3 -> validFrom = travelClassAdapter.fromJson(reader)
                4 -> validUntil = travelClassAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Discards the value of the unknown key skipped above, so the reader is
                    // positioned at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"travelClass":"2"} sets neither the flag nor the value, so a missing-property
        // error is added. {"travelCardType":null} sets the flag and yields only the
        // unexpected-null error.
        if (!travelCardTypeSetToNull && travelCardType == null) {
            errors = errors + Util.missingProperty("travelCardType", "travelCardType", reader).message
        }
        // Messages are joined with newlines into one exception. The !! below is reached only when
        // travelCardType was read as a non-null value.
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return TicketOfferTravelCardDto(
                travelCardType = travelCardType!!,
                travelClass = travelClass,
                fareNetwork = fareNetwork,
                validFrom = validFrom, 
                validUntil = validUntil
        )
    }

    override fun toJson(writer: JsonWriter, value: TicketOfferTravelCardDto?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options.
        writer.beginObject()
        writer.name("travelCardType")
        travelCardTypeAdapter.toJson(writer, value.travelCardType)
        writer.name("travelClass")
        travelClassAdapter.toJson(writer, value.travelClass)
        writer.name("fareNetwork")
        fareNetworkAdapter.toJson(writer, value.fareNetwork)
        writer.name("validFrom")
        travelClassAdapter.toJson(writer, value.validFrom)
        writer.name("validUntil")
        travelClassAdapter.toJson(writer, value.validUntil)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("TicketOfferTravelCardDto").append(')')
    }
}
