/*
 * Converts between a JSON object and `TravelerAboDto` using Moshi. The sub-adapters are obtained
 * once from the `Moshi` instance and reused for every call. `fromJson` accepts properties in any
 * order and skips unknown ones. It collects errors for the three required properties instead of
 * stopping at the first, and throws them together in one `JsonDataException`. `toJson` writes all
 * ten properties under their fixed names in a fixed order.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import kotlin.KotlinNullPointerException

class TravelerAboDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TravelerAboDto>() {
    /**
     * The position of each name here is the index `selectName` returns, so the branches in
     * `fromJson` depend on this order; for example, "fareNetwork" is 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "type", "subline", "zones", "allZones", 
            "fareNetwork", "aboClass", "validFrom", "validUntil", "easyRideAllowed")

    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * One nullable string adapter is shared by type, subline, aboClass, validFrom and validUntil.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "type")

    private val zonesAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), 
            emptySet(), "zones")

    /**
     * Shared by allZones and easyRideAllowed, whose explicit nulls are checked after reading.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), 
            "allZones")

    private val fareNetworkAdapter: JsonAdapter<FareNetworkDto?> = moshi.adapter(FareNetworkDto::class.java, emptySet(),
            "fareNetwork")

    override fun toString(): String = "GeneratedJsonAdapter(TravelerAboDto)"

    override fun fromJson(reader: JsonReader): TravelerAboDto {
        // Problems are collected and reported together after the whole object has been read.
        var error: Set<String?> = emptySet()
        var name: String? = null
        var type: String? = null
        var subline: String? = null
        var zones: List<String>? = null
        var allZones: Boolean? = null
        var fareNetwork: FareNetworkDto? = null
        var aboClass: String? = null
        var validFrom: String? = null
        var validUntil: String? = null
        var easyRideAllowed: Boolean? = null
        reader.beginObject()
        // These flags record that an explicit null was already reported, so the missing-property
        // check after the loop does not add a second message for the same field.
        var nameSet = false
        var allZonesSet = false
        var easyRideAllowedSet = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown property: skip its name and value.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is recorded as an error but reading continues, so
                    // later problems are reported as well.
                    name = nameAdapter.fromJson(reader)
                    if (name == null) {
                        error = error + Util.unexpectedNull("name", "name", reader).message
                        nameSet = true
                    }
                }

                // Nullable properties accept JSON null or absence without error, and an absent one
                // simply stays null.
                1 -> type = stringAdapter.fromJson(reader)
                2 -> subline = stringAdapter.fromJson(reader)
                3 -> zones = zonesAdapter.fromJson(reader)
                4 -> {
                    allZones = booleanAdapter.fromJson(reader)
                    if (allZones == null) {
                        error = error + Util.unexpectedNull("allZones", "allZones", reader).message
                        allZonesSet = true
                    }
                }

                5 -> fareNetwork = fareNetworkAdapter.fromJson(reader)
                6 -> aboClass = stringAdapter.fromJson(reader)
                7 -> validFrom = stringAdapter.fromJson(reader)
                8 -> validUntil = stringAdapter.fromJson(reader)
                9 -> {
                    easyRideAllowed = booleanAdapter.fromJson(reader)
                    if (easyRideAllowed == null) {
                        error = error + Util.unexpectedNull("easyRideAllowed", "easyRideAllowed", reader).message
                        easyRideAllowedSet = true
                    }
                }
            }
        }
        reader.endObject()
        // An object without "name" leaves `nameSet` false and `name` null, giving a
        // missing-property message, while {"name":null} gives only the unexpected-null message.
        if (!nameSet && name == null) {
            error = error + Util.missingProperty("name", "name", reader).message
        }
        if (!allZonesSet && allZones == null) {
            error = error + Util.missingProperty("allZones", "allZones", reader).message
        }
        if (!easyRideAllowedSet && easyRideAllowed == null) {
            error = error + Util.missingProperty("easyRideAllowed", "easyRideAllowed", reader).message
        }
        // All collected messages are joined by newlines, so a payload lacking both allZones and
        // easyRideAllowed produces a two-line message.
        if (error.isNotEmpty()) {
            throw JsonDataException(error.joinToString("\n"))
        }
        // The forced non-null reads cannot throw here, because a null in any of these three fields
        // always added an error and the method threw above.
        return TravelerAboDto(
            name = name!!,
            type = type,
            subline = subline,
            zones = zones,
            allZones = allZones!!,
            fareNetwork = fareNetwork,
            aboClass = aboClass,
            validFrom = validFrom,
            validUntil = validUntil,
            easyRideAllowed = easyRideAllowed!!
        )
    }

    /**
     * A null value is rejected outright, and callers that must write null have to wrap this
     * adapter with `nullSafe()`.
     */
    override fun toJson(writer: JsonWriter, value: TravelerAboDto?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Nullable fields are handed to their adapters as they are, so the written object always
        // uses these names in this order whatever order the input had.
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("subline")
        stringAdapter.toJson(writer, value.subline)
        writer.name("zones")
        zonesAdapter.toJson(writer, value.zones)
        writer.name("allZones")
        booleanAdapter.toJson(writer, value.allZones)
        writer.name("fareNetwork")
        fareNetworkAdapter.toJson(writer, value.fareNetwork)
        writer.name("aboClass")
        stringAdapter.toJson(writer, value.aboClass)
        writer.name("validFrom")
        stringAdapter.toJson(writer, value.validFrom)
        writer.name("validUntil")
        stringAdapter.toJson(writer, value.validUntil)
        writer.name("easyRideAllowed")
        booleanAdapter.toJson(writer, value.easyRideAllowed)
        writer.endObject()
    }
}
