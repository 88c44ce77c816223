/*
 * Maps the JSON keys id, name, zones and allZones onto TicketOfferFareNetworkDto and back.
 * fromJson walks the object once and gathers every problem into a set of messages instead of
 * stopping at the first one. It builds the object only when that set stays empty; otherwise it
 * throws one JsonDataException that lists all the problems. toJson writes the four keys in a fixed
 * order using the same child adapters.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TicketOfferFareNetworkDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TicketOfferFareNetworkDto>() {
    /**
     * Position in this list is the index selectName returns, so case 0 is id, 1 name, 2 zones and
     * 3 allZones; reordering the list means reordering the when branches.
     */
    val options: JsonReader.Options = JsonReader.Options.of("id", "name", "zones", "allZones")

    /**
     * One String adapter serves both id and name.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    val zonesAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "zones")

    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
            emptySet(), "allZones")

    override fun fromJson(reader: JsonReader): TicketOfferFareNetworkDto? {
        var fareNetworkId: String? = null
        var networkName: String? = null
        var zones: List<String>? = null
        var allZones: Boolean? = null
        reader.beginObject()
        var errorSet: Set<String> = emptySet()
        // Set when a key was present with a null value, so the missing-key check after the loop
        // does not report the same property a second time.
        var fareNetworkId_Missing = false
        var networkName_Missing = false
        var zones_Missing = false
        var allZones_Missing = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    fareNetworkId = stringAdapter.fromJson(reader)
                    if (fareNetworkId == null) {
                        errorSet = JsonErrors.unexpectedNull("id", "id", reader, errorSet)
                        fareNetworkId_Missing = true
                    }
                }
                1 -> {
                    networkName = stringAdapter.fromJson(reader)
                    if (networkName == null) {
                        errorSet = JsonErrors.unexpectedNull("name", "name", reader, errorSet)
                        networkName_Missing = true
                    }
                }
                2 -> {
                    zones = zonesAdapter.fromJson(reader)
                    if (zones == null) {
                        errorSet = JsonErrors.unexpectedNull("zones", "zones", reader, errorSet)
                        zones_Missing = true
                    }
                }
                3 -> {
                    allZones = booleanAdapter.fromJson(reader)
                    if (allZones == null) {
                        errorSet = JsonErrors.unexpectedNull("allZones", "allZones", reader, errorSet)
                        allZones_Missing = true
                    }
                }
                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so it must be skipped before
                    // its value; unknown keys are ignored rather than causing a failure.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"id":null,"zones":[]} reports id once as an unexpected null, then name and
        // allZones as missing, and the method throws with three messages joined by newlines.
        if (!fareNetworkId_Missing && fareNetworkId == null) {
            errorSet = JsonErrors.missingProperty("id", "id", reader, errorSet)
        }
        if (!networkName_Missing && networkName == null) {
            errorSet = JsonErrors.missingProperty("name", "name", reader, errorSet)
        }
        if (!zones_Missing && zones == null) {
            errorSet = JsonErrors.missingProperty("zones", "zones", reader, errorSet)
        }
        if (!allZones_Missing && allZones == null) {
            errorSet = JsonErrors.missingProperty("allZones", "allZones", reader, errorSet)
        }
        // Reaching here with an empty set means all four locals were assigned non-null values,
        // which the !! rely on.
        if (errorSet.isEmpty()) {
            return TicketOfferFareNetworkDto(
                    fareNetworkId = fareNetworkId!!, 
                    networkName = networkName!!, 
                    zones = zones!!, 
                    allZones = allZones!!
                    )
        }
        throw JsonDataException(errorSet.joinToString("\n"))
        return null
    }

    /**
     * Null is rejected here; callers that need nulls must wrap the adapter with nullSafe(), as the
     * message says.
     */
    override fun toJson(writer: JsonWriter, value: TicketOfferFareNetworkDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.fareNetworkId)
        writer.name("name")
        stringAdapter.toJson(writer, value.networkName)
        writer.name("zones")
        zonesAdapter.toJson(writer, value.zones)
        writer.name("allZones")
        booleanAdapter.toJson(writer, value.allZones)
        writer.endObject()
    }

    override fun toString(): kotlin.String {
        return "GeneratedJsonAdapter(TicketOfferFareNetworkDto)"
    }

}
