/*
 * Turns a JSON object into a LastJourneyDto and back, reading the key "lastJourney" into
 * lastJourneyData and "lastJourneyStatus" into lastJourneyStatus. Both fields go through delegate
 * adapters taken from the Moshi instance once, at construction. fromJson collects each problem as
 * a message and throws one JsonDataException only after the whole object is consumed. Keys not in
 * options are skipped.
 */
package ch.sbb.mobile.android.vnext.featureeasyride.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi DTO-Adapter für [LastJourneyDto].
 */
class LastJourneyDtoJsonAdapter(moshi: Moshi) : JsonAdapter<LastJourneyDto>() {

    /**
     * selectName returns the position in this list, 0 for "lastJourney" and 1 for
     * "lastJourneyStatus", which must match the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("lastJourney", "lastJourneyStatus")

    private val lastJourneyDataDtoAdapter: JsonAdapter<LastJourneyDataDto> =
        moshi.adapter(LastJourneyDataDto::class.java, emptySet(), "lastJourneyData")
    private val lastJourneyStatusAdapter: JsonAdapter<LastJourneyStatus> =
        moshi.adapter(LastJourneyStatus::class.java, emptySet(), "lastJourneyStatus")

    override fun fromJson(reader: JsonReader): LastJourneyDto {
        var lJsonDataMessages: Set<String> = emptySet()

        reader.beginObject()

        var lastJourneyData: LastJourneyDataDto? = null
        var lastJourneyStatus: LastJourneyStatus? = null
        // Records that the key was present but null, so the missing-property check below does not
        // add a second message for the same field.
        var seenLastJourneyStatus = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // No null check here: an absent key or a JSON null leaves lastJourneyData null,
                // which the DTO constructor accepts.
                0 -> lastJourneyData = lastJourneyDataDtoAdapter.fromJson(reader)
                1 -> {
                    val value = lastJourneyStatusAdapter.fromJson(reader)
                    // A repeated key overwrites the earlier value, but if an earlier occurrence
                    // was null its message stays and the object still fails.
                    if (value == null) {
                        lJsonDataMessages = lJsonDataMessages + Util.unexpectedNull(
                            "lastJourneyStatus",
                            "lastJourneyStatus",
                            reader
                        ).message!!
                        seenLastJourneyStatus = true
                    } else {
                        lastJourneyStatus = value
                    }
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        var lJsonDataArguments: Set<String> = lJsonDataMessages

        // Reached only when the key never appeared; for example {} yields one missing-property
        // message and the throw below.
        if (lastJourneyStatus == null && !seenLastJourneyStatus) {
            lJsonDataArguments =
                lJsonDataArguments + Util.missingProperty(
                    "lastJourneyStatus",
                    "lastJourneyStatus",
                    reader
                ).message!!
        }

        return if (lJsonDataArguments.isEmpty()) {
            LastJourneyDto(
                lastJourneyData = lastJourneyData,
                lastJourneyStatus = lastJourneyStatus!!
            )
        } else {
            throw JsonDataException(lJsonDataArguments.joinToString(separator = "\n"))
        }
    }

    override fun toJson(writer: JsonWriter, value: LastJourneyDto?) {
        if (value == null) throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("lastJourney")
        lastJourneyDataDtoAdapter.toJson(writer, value.lastJourneyData)
        writer.name("lastJourneyStatus")
        lastJourneyStatusAdapter.toJson(writer, value.lastJourneyStatus)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LastJourneyDto)"
}
