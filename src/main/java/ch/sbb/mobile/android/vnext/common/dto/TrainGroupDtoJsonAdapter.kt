/*
 * Converts a train group between JSON and TrainGroupDto with Moshi, mapping the key "reiseZiel" to
 * journeyDestination and "wagenDisposition" to a list of WagonDispositionDto. The constructor asks
 * the Moshi instance for one adapter per field, and fromJson and toJson hand each value to those
 * adapters, so every list element goes through whatever adapter Moshi supplies for
 * WagonDispositionDto. Both fields are optional: reading leaves an absent or null key as null, and
 * writing always emits both keys.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class TrainGroupDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TrainGroupDto>() {
    /**
     * selectName returns the index of the matched key in this list, so the order here must stay in
     * step with the numbered when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("reiseZiel",
            "wagenDisposition")

    private val journeyDestinationAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "journeyDestination")

    private val wagonDispositionsAdapter: JsonAdapter<List<WagonDispositionDto>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, WagonDispositionDto::class.java),
            emptySet(), "wagonDispositions")

    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("TrainGroupDto").append(')') }

    override fun fromJson(reader: JsonReader): TrainGroupDto {
        var errors: Set<String?> = emptySet()
        var journeyDestination: String? = null
        var wagonDispositions: List<WagonDispositionDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so {"reiseZiel":"A","reiseZiel":"B"}
            // yields "B"; any key not in options gets -1.
            when (reader.selectName(options)) {
                0 -> {
                    journeyDestination = journeyDestinationAdapter.fromJson(reader)
                }
                1 -> {
                    wagonDispositions = wagonDispositionsAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return TrainGroupDto(
            journeyDestination = journeyDestination,
            wagonDispositions = wagonDispositions
        )
    }

    override fun toJson(writer: JsonWriter, value: TrainGroupDto?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reiseZiel")
        journeyDestinationAdapter.toJson(writer, value.journeyDestination)
        writer.name("wagenDisposition")
        wagonDispositionsAdapter.toJson(writer, value.wagonDispositions)
        writer.endObject()
    }
}
