/*
 * Converts the departure-list JSON object, with its "abfahrts" array and "trackLabel" string, to
 * and from DepartureListDto through Moshi. The list adapter is built once from a parameterized
 * List<DepartureDto> type, so each array element is decoded by whichever adapter the Moshi
 * instance supplies for DepartureDto. fromJson gathers both values and all problems before it
 * builds the DTO. toJson writes both keys in option order.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class DepartureListDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DepartureListDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("abfahrts", "trackLabel")

    /**
     * Types.newParameterizedType keeps the element type that a plain List class would lose to
     * erasure, so Moshi can choose the DepartureDto adapter for the elements.
     */
    private val listOfDepartureDtoAdapter: JsonAdapter<List<DepartureDto>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            DepartureDto::class.java
        ), emptySet(), "departures"
    )
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "trackLabel")

    /**
     * Both properties are required. An empty array is a valid non-null list and is accepted. A
     * null or absent "abfahrts" or "trackLabel" adds a message, and all messages are thrown
     * together as one JsonDataException after the object has been fully read.
     */
    override fun fromJson(reader: JsonReader): DepartureListDto {
        var departures: List<DepartureDto>? = null
        var trackLabel: String? = null
        // Each flag is 1 once the key was present but held null
        var departuresSet = 0
        var trackLabelSet = 0
        var errors = emptySet<String?>()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = listOfDepartureDtoAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("departures", "abfahrts", reader).message
                        departuresSet = 1
                    } else {
                        departures = value
                    }
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("trackLabel", "trackLabel", reader).message
                        trackLabelSet = 1
                    } else {
                        trackLabel = value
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
        // Skipped when the key held null, so each problem yields exactly one message: {"abfahrts":
        // null} produces an unexpected-null line but no missing-property line.
        if (departuresSet == 0 && departures == null) {
            errors = errors + Util.missingProperty("departures", "abfahrts", reader).message
        }
        if (trackLabelSet == 0 && trackLabel == null) {
            errors = errors + Util.missingProperty("trackLabel", "trackLabel", reader).message
        }
        if (errors.isNotEmpty()) throw JsonDataException(errors.joinToString("\n"))
        return DepartureListDto(
            departures = departures!!,
            trackLabel = trackLabel!!
        )
    }

    /**
     * A null list DTO is refused; only the wrapper returned by nullSafe() can write null.
     */
    override fun toJson(writer: JsonWriter, value: DepartureListDto?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("abfahrts")
        listOfDepartureDtoAdapter.toJson(writer, value.departures)
        writer.name("trackLabel")
        stringAdapter.toJson(writer, value.trackLabel)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "DepartureListDto" + ")"
    }
}
