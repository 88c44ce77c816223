/*
 * Reads and writes SeasonTicketDto as a JSON object with five keys. tariffOwner and travelClass
 * are required and may not be null, while tariffOwnerName, zones and allZones are optional and
 * become null when absent or null. fromJson gathers unexpected-null and missing-property messages
 * in one set and throws a single JsonDataException after the whole object is read, so the
 * constructor runs only when both required values are present.
 */
package ch.sbb.mobile.android.vnext.featureeasyride.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SeasonTicketDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SeasonTicketDto>() {
    /**
     * The position of each name is the index selectName returns, so reordering this list means
     * reordering the when branches as well.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("tariffOwner", "tariffOwnerName", "travelClass", "zones", "allZones")

    private val tariffOwnerAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "tariffOwner")

    private val tariffOwnerNameAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "tariffOwnerName")

    private val travelClassAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "travelClass")

    /**
     * Int::class.javaObjectType gives the boxed Integer element type, because a generic List
     * cannot hold primitive ints.
     */
    private val zonesAdapter: JsonAdapter<List<Int>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
        emptySet(),
        "zones"
    )

    /**
     * Resolved for the boxed Boolean so the optional flag can carry a null.
     */
    private val allZonesAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "allZones")

    override fun fromJson(reader: JsonReader): SeasonTicketDto {
        var tariffOwner: Int? = null
        var tariffOwnerName: String? = null
        var travelClass: String? = null
        var zones: List<Int>? = null
        var allZones: Boolean? = null
        var lJsonDataMessages: Set<String> = emptySet()
        // Only the two required fields need these flags; for the optional ones a null result is
        // simply stored.
        var tariffOwnerSet = false
        var travelClassSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val v = tariffOwnerAdapter.fromJson(reader)
                    if (v == null) {
                        lJsonDataMessages = lJsonDataMessages + Util.unexpectedNull(
                            "tariffOwner",
                            "tariffOwner",
                            reader
                        ).message!!
                        tariffOwnerSet = true
                    } else tariffOwner = v
                }
                // No null check: tariffOwnerName may be null, which later makes
                // toFareNetworkTravelCardModel return null.
                1 -> tariffOwnerName = tariffOwnerNameAdapter.fromJson(reader)
                2 -> {
                    val v = travelClassAdapter.fromJson(reader)
                    if (v == null) {
                        lJsonDataMessages = lJsonDataMessages + Util.unexpectedNull(
                            "travelClass",
                            "travelClass",
                            reader
                        ).message!!
                        travelClassSet = true
                    } else travelClass = v
                }
                3 -> zones = zonesAdapter.fromJson(reader)
                4 -> allZones = allZonesAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        var lJsonDataArguments: Set<String> = lJsonDataMessages
        // Example: {"travelClass":"2"} leaves tariffOwner null with its flag false, so a missing
        // message for tariffOwner is added and the parse throws.
        if (tariffOwner == null && !tariffOwnerSet) lJsonDataArguments =
            lJsonDataArguments + Util.missingProperty("tariffOwner", "tariffOwner", reader).message!!
        // Example: {"tariffOwner":11,"travelClass":null} has already reported travelClass as an
        // unexpected null and set its flag, so no missing message is added here; the parse still
        // throws with that one message.
        if (travelClass == null && !travelClassSet) lJsonDataArguments =
            lJsonDataArguments + Util.missingProperty(
                "travelClass",
                "travelClass",
                reader
            ).message!!

        return if (lJsonDataArguments.isEmpty()) {
            SeasonTicketDto(
                tariffOwner = tariffOwner!!,
                tariffOwnerName = tariffOwnerName,
                travelClass = travelClass!!,
                zones = zones,
                allZones = allZones
            )
        } else {
            throw JsonDataException(lJsonDataArguments.joinToString(separator = "\n"))
        }
    }

    override fun toJson(writer: JsonWriter, value: SeasonTicketDto?) {
        if (value == null) throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("tariffOwner")
        tariffOwnerAdapter.toJson(writer, value.tariffOwner)
        writer.name("tariffOwnerName")
        tariffOwnerNameAdapter.toJson(writer, value.tariffOwnerName)
        writer.name("travelClass")
        travelClassAdapter.toJson(writer, value.travelClass)
        writer.name("zones")
        zonesAdapter.toJson(writer, value.zones)
        writer.name("allZones")
        allZonesAdapter.toJson(writer, value.allZones)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SeasonTicketDto)"
}
