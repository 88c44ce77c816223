/*
 * Reads and writes DestinationsByOriginsDto as a JSON object pairing a required origin, an
 * OriginDto, with a required list of DestinationDto. The constructor takes both delegates from the
 * given Moshi. The list delegate is built from a parameterized type, so each element goes through
 * Moshi's DestinationDto adapter. fromJson skips unknown keys, gathers null and absent fields into
 * an error set and throws a single JsonDataException if that set is not empty. toJson writes
 * origin, then destinations.
 */
package ch.sbb.mobile.android.vnext.common.dto.explore

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class DestinationsByOriginsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DestinationsByOriginsDto>() {
    val options: JsonReader.Options
    val originAdapter: JsonAdapter<OriginDto>
    val destinationsAdapter: JsonAdapter<List<DestinationDto>>

    init {
        // origin is index 0 and destinations is index 1 for the when below.
        options = JsonReader.Options.of("origin", "destinations")
        val annotations = emptySet<Annotation>()
        originAdapter = moshi.adapter(OriginDto::class.java, annotations, "origin")
        val listType = Types.newParameterizedType(List::class.java, DestinationDto::class.java)
        destinationsAdapter = moshi.adapter(listType, annotations, "destinations")
    }

    override fun fromJson(reader: JsonReader): DestinationsByOriginsDto? {
        reader.beginObject()
        var errors: Set<String> = emptySet()
        var originSet = false
        var destinationsSet = false
        var origin: OriginDto? = null
        var destinations: List<DestinationDto>? = null
        while (reader.hasNext()) {
            val x = reader.selectName(options)
            when (x) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = originAdapter.fromJson(reader)
                    // Flagging the null origin prevents a second, missing-property report for it
                    // after the loop.
                    if (value == null) {
                        errors = JsonErrors.unexpectedNull("origin", "origin", reader, errors)
                        originSet = true
                    } else origin = value
                }
                1 -> {
                    val value = destinationsAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrors.unexpectedNull("destinations", "destinations", reader, errors)
                        destinationsSet = true
                    } else destinations = value
                }
            }
        }
        reader.endObject()
        // This check runs only after endObject, once every key of the object has been seen, so key
        // order in the JSON does not matter.
        if (!originSet && origin == null) errors = JsonErrors.missingProperty("origin", "origin", reader, errors)
        if (!destinationsSet && destinations == null) errors = JsonErrors.missingProperty("destinations", "destinations", reader, errors)
        // An empty destinations list passes; a null or absent list, or a null origin, leads to the
        // throw.
        return if (errors.size == 0) DestinationsByOriginsDto(origin!!, destinations!!) else {
            throw JsonDataException(errors.joinToString("\n"))
            null
        }
    }

    override fun toJson(writer: JsonWriter, value: DestinationsByOriginsDto?) {
        if (value != null) {
            writer.beginObject()
            writer.name("origin")
            originAdapter.toJson(writer, value.origin)
            writer.name("destinations")
            destinationsAdapter.toJson(writer, value.destinations)
            writer.endObject()
        } else {
            // Null cannot be written directly; a nullSafe() wrapper must handle it first.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(DestinationsByOriginsDto)"
    }
}
