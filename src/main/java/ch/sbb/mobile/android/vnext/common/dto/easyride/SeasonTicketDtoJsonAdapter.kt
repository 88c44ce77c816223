/*
 * Maps SeasonTicketDto to and from JSON objects through five per-property adapters taken from
 * Moshi at construction. fromJson reads names in any order and skips unknown ones. It keeps values
 * in locals and gathers problems in an error set. After the object closes, it flags tariffOwner
 * and travelClass if they are absent, then either builds the DTO or throws a single
 * JsonDataException. tariffOwnerName, zones and allZones are optional and stay null when missing.
 * toJson writes all five names in declaration order.
 */
package ch.sbb.mobile.android.vnext.common.dto.easyride

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

/**
 * [JsonAdapter] for [SeasonTicketDto].
 */
class SeasonTicketDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<SeasonTicketDto>() {
    /**
     * selectName indices: 0 tariffOwner, 1 tariffOwnerName, 2 travelClass, 3 zones, 4 allZones.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "tariffOwner",
        "tariffOwnerName",
        "travelClass",
        "zones",
        "allZones"
    )

    val tariffOwnerAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "tariffOwner")
    val tariffOwnerNameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "tariffOwnerName")
    val travelClassAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "travelClass")
    /**
     * Int::class.javaObjectType makes the element type java.lang.Integer, so Moshi builds a
     * list-of-Integer adapter. The list itself gets no null check in fromJson.
     */
    val zonesAdapter: JsonAdapter<List<Int>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
        emptySet(), "zones")
    /**
     * javaObjectType asks for the boxed Boolean, which can hold null for this optional flag.
     */
    val allZonesAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "allZones")

    override fun toString(): String {
        return "GeneratedJsonAdapter(SeasonTicketDto)"
    }

    override fun fromJson(reader: JsonReader): SeasonTicketDto? {
        reader.beginObject()
        // Nullable here so that null can mean "not seen yet" until the required-property checks
        // after the loop.
        var tariffOwner: Int? = null
        var tariffOwnerSet = false
        var tariffOwnerName: String? = null
        var travelClass: String? = null
        var travelClassSet = false
        var zones: List<Int>? = null
        var allZones: Boolean? = null
        var errorBundle: Set<*> = emptySet<String>()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    tariffOwner = tariffOwnerAdapter.fromJson(reader)
                    // Runs only if the adapter returns null; the flag then suppresses a second,
                    // missing-property error for the same key.
                    if (tariffOwner == null) {
                        errorBundle = JsonErrors.unexpectedNull("tariffOwner", "tariffOwner",
                            reader, errorBundle)
                        tariffOwnerSet = true
                    }
                }
                1 -> {
                    tariffOwnerName = tariffOwnerNameAdapter.fromJson((reader))
                }
                2 -> {
                    travelClass = travelClassAdapter.fromJson(reader)
                    if (travelClass == null) {
                        errorBundle = JsonErrors.unexpectedNull("travelClass", "travelClass",
                            reader, errorBundle)
                        travelClassSet = true
                    }
                }
                3 -> {
                    zones = zonesAdapter.fromJson((reader))
                }
                4 -> {
                    allZones = allZonesAdapter.fromJson((reader))
                }
            }
        }
        reader.endObject()
        // Example: {"travelClass":"2"} leaves tariffOwner null with its flag false, so one
        // missing-property error is added and fromJson throws.
        if (!tariffOwnerSet && tariffOwner == null) {
            errorBundle = JsonErrors.missingProperty("tariffOwner", "tariffOwner", reader, errorBundle)
        }
        if (!travelClassSet && travelClass == null) {
            errorBundle = JsonErrors.missingProperty("travelClass", "travelClass", reader, errorBundle)
        }
        // Optional fields pass through exactly as read, null included; the !! on the two required
        // ones rely on the error set being empty.
        return if (errorBundle.isEmpty()) {
            SeasonTicketDto(
                tariffOwner!!,

                tariffOwnerName,

                travelClass!!,

                zones,

                allZones
            )
        } else {
            throw JsonDataException(errorBundle.joinToString("\n"))
            null
        }
    }

    override fun toJson(writer: JsonWriter, value: SeasonTicketDto?) {
        // Null input throws; wrap the adapter with nullSafe() to accept it.
        value ?: return throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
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
}
