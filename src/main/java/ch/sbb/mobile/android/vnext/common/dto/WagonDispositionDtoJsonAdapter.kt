/*
 * Reads and writes a WagonDispositionDto as a JSON object with Moshi, handing each field to an
 * adapter obtained from Moshi in the constructor. fromJson walks the object key by key, lets later
 * values overwrite earlier ones and skips unknown keys. Only after the closing brace does it
 * decide whether to throw, so every null problem in one object is reported together. Nullable
 * fields pass through as read, while sector and occupancy reject an explicit JSON null and fall
 * back to their defaults when the key is absent. toJson always writes all five keys.
 */
package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.model.Occupancy as OccupancyLevel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class WagonDispositionDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WagonDispositionDto>() {
    /**
     * Index order here must match the numbered branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("wagenType", "sektor",
            "wagennummer", "serviceAttributes", "occupancy")

    /**
     * Shared by wagonType and wagonNumber, which are both nullable strings.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "wagonType")

    private val sectorAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "sector")

    private val serviceAttributesAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "serviceAttributes")

    private val occupancyAdapter: JsonAdapter<OccupancyLevel?> =
        moshi.adapter(OccupancyLevel::class.java, emptySet(), "occupancy")

    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("WagonDispositionDto").append(')') }

    override fun fromJson(reader: JsonReader): WagonDispositionDto {
        var errors: Set<String?> = emptySet()
        var wagonType: String? = null
        var sector: String? = null
        var wagonNumber: String? = null
        var serviceAttributes: List<String>? = null
        var occupancy: OccupancyLevel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    wagonType = stringAdapter.fromJson(reader)
                }
                1 -> {
                    val value = sectorAdapter.fromJson(reader)
                    if (value == null) {
                        // Recorded instead of thrown so reading continues;
                        // {"sektor":null,"occupancy":null} ends in one exception carrying both
                        // messages, one per line.
                        errors += Util.unexpectedNull("sector", "sektor", reader).message
                    } else {
                        sector = value
                    }
                }
                2 -> {
                    wagonNumber = stringAdapter.fromJson(reader)
                }
                3 -> {
                    serviceAttributes = serviceAttributesAdapter.fromJson(reader)
                }
                4 -> {
                    // Same rule as sector: a JSON null is an error, while a missing key later
                    // becomes UNKNOWN.
                    val value = occupancyAdapter.fromJson(reader)
                    if (value == null) {
                        errors += Util.unexpectedNull("occupancy", "occupancy", reader).message
                    } else {
                        occupancy = value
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
        // A later valid value does not clear an earlier error, so {"sektor":null,"sektor":"A"}
        // still throws.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Absent fields fall back to the constructor defaults.
        return WagonDispositionDto(
            wagonType = wagonType,
            sector = sector ?: "",
            wagonNumber = wagonNumber,
            serviceAttributes = serviceAttributes,
            occupancy = occupancy ?: OccupancyLevel.UNKNOWN
        )
    }

    /**
     * Writes the keys in a fixed order regardless of input order; a null wagonType, wagonNumber or
     * serviceAttributes is passed to its adapter as null.
     */
    override fun toJson(writer: JsonWriter, value: WagonDispositionDto?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("wagenType")
        stringAdapter.toJson(writer, value.wagonType)
        writer.name("sektor")
        sectorAdapter.toJson(writer, value.sector)
        writer.name("wagennummer")
        stringAdapter.toJson(writer, value.wagonNumber)
        writer.name("serviceAttributes")
        serviceAttributesAdapter.toJson(writer, value.serviceAttributes)
        writer.name("occupancy")
        occupancyAdapter.toJson(writer, value.occupancy)
        writer.endObject()
    }
}
