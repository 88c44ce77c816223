/*
 * Reads and writes DestinationsDto as a JSON object with a required startPlace, a PlaceDto, and a
 * required list of DestinationsByOriginsDto. Element conversion is delegated to the adapter the
 * given Moshi supplies for DestinationsByOriginsDto, so each element in turn holds an origin and
 * its destinations. A null or missing field ends parsing with one JsonDataException built from the
 * collected errors, and unknown keys are skipped. toJson writes startPlace first, then
 * destinations.
 */
package ch.sbb.mobile.android.vnext.common.dto.explore

import ch.sbb.mobile.android.vnext.common.dto.PlaceDto
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class DestinationsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DestinationsDto>() {
    val options: JsonReader.Options
    val startPlaceAdapter: JsonAdapter<PlaceDto>
    val destinationsAdapter: JsonAdapter<List<DestinationsByOriginsDto>>

    init {
        options = JsonReader.Options.of("startPlace", "destinations")
        val annotations = emptySet<Annotation>()
        startPlaceAdapter = moshi.adapter(PlaceDto::class.java, annotations, "startPlace")
        // The element type is DestinationsByOriginsDto, a grouping per origin, not DestinationDto.
        val listType = Types.newParameterizedType(List::class.java, DestinationsByOriginsDto::class.java)
        destinationsAdapter = moshi.adapter(listType, annotations, "destinations")
    }

    override fun fromJson(reader: JsonReader): DestinationsDto? {
        reader.beginObject()
        var errors: Set<String> = emptySet()
        var startPlaceSet = false
        var destinationsSet = false
        var startPlace: PlaceDto? = null
        var destinations: List<DestinationsByOriginsDto>? = null
        while (reader.hasNext()) {
            val x = reader.selectName(options)
            when (x) {
                -1 -> {
                    reader.skipName()
                    // selectName leaves an unmatched name unread, so skipName must run before
                    // skipValue.
                    reader.skipValue()
                }
                0 -> {
                    val value = startPlaceAdapter.fromJson(reader)
                    // A null startPlace is reported as unexpected, and the flag stops it from also
                    // being reported as missing.
                    if (value == null) {
                        errors = JsonErrors.unexpectedNull("startPlace", "startPlace", reader, errors)
                        startPlaceSet = true
                    } else startPlace = value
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
        // For {"destinations":[]} only startPlace is missing, so the result is an exception rather
        // than a DestinationsDto.
        if (!startPlaceSet && startPlace == null) errors = JsonErrors.missingProperty("startPlace", "startPlace", reader, errors)
        if (!destinationsSet && destinations == null) errors = JsonErrors.missingProperty("destinations", "destinations", reader, errors)
        // The !! depend on an error having been recorded for each field that is still null.
        return if (errors.size == 0) DestinationsDto(startPlace!!, destinations!!) else {
            throw JsonDataException(errors.joinToString("\n"))
            null
        }
    }

    override fun toJson(writer: JsonWriter, value: DestinationsDto?) {
        if (value != null) {
            writer.beginObject()
            writer.name("startPlace")
            startPlaceAdapter.toJson(writer, value.startPlace)
            writer.name("destinations")
            destinationsAdapter.toJson(writer, value.destinations)
            writer.endObject()
        } else {
            // Only non-null values are written; nullSafe() is needed to handle null.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(DestinationsDto)"
    }
}
