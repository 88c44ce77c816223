/*
 * Converts JSON objects to and from InternationalConnectionSectionDto with Moshi, and requires all
 * five properties to be present and non-null. fromJson reads the object once, in any key order,
 * and keeps each value in a local. Every property that was null or absent is reported through
 * JsonErrors into missingProperties. Only after the whole object is read does it either build the
 * DTO or throw one JsonDataException. toJson writes the five properties back in a fixed order,
 * using nested adapters taken from the Moshi instance given to the constructor.
 */
package ch.sbb.mobile.android.vnext.common.dto.international

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class InternationalConnectionSectionDtoJsonAdapter(moshi: Moshi) : JsonAdapter<InternationalConnectionSectionDto>() {

    /**
     * Index order here is what the when branches in fromJson rely on, from 0 for departure to 4
     * for localizedDescription. Adding or reordering a name means renumbering those branches.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("departure", "arrival", "duration", "transportDesignation", "localizedDescription")

    /**
     * Serves both departure and arrival, in both directions, since both hold
     * InternationalConnectionSectionAnchorDto.
     */
    private val departureAdapter: JsonAdapter<InternationalConnectionSectionAnchorDto> =
            moshi.adapter(InternationalConnectionSectionAnchorDto::class.java, emptySet(), "departure")

    private val durationAdapter: JsonAdapter<InternationalDurationDto> =
            moshi.adapter(InternationalDurationDto::class.java, emptySet(), "duration")

    private val transportDesignationAdapter: JsonAdapter<InternationalTransportDesignationDto> =
            moshi.adapter(InternationalTransportDesignationDto::class.java, emptySet(), "transportDesignation")

    private val localizedDescriptionAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "localizedDescription")

    override fun fromJson(reader: JsonReader): InternationalConnectionSectionDto {
        var departure: InternationalConnectionSectionAnchorDto? = null
        var arrival: InternationalConnectionSectionAnchorDto? = null
        var duration: InternationalDurationDto? = null
        var transportDesignation: InternationalTransportDesignationDto? = null
        var localizedDescription: String? = null
        // Each ...1Set flag is set only in the null branch of its property.
        var departure1Set = false
        var arrival1Set = false
        var duration1Set = false
        var transportDesignation1Set = false
        var localizedDescription1Set = false
        // Starts empty, and each JsonErrors call returns the set to keep. At the end, an empty set
        // is the only way to reach the constructor.
        var missingProperties = emptySet<String>()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // On null, the run block records the problem and yields the current departure.
                    // So with a duplicate key, a valid object followed by null keeps the earlier
                    // object, but the null is still reported. A later non-null duplicate simply
                    // overwrites.
                    departure = departureAdapter.fromJson(reader) ?: run {
                        missingProperties = JsonErrors.unexpectedNull("departure", "departure", reader, missingProperties)
                        departure1Set = true
                        departure
                    }
                }
                1 -> {
                    arrival = departureAdapter.fromJson(reader) ?: run {
                        missingProperties = JsonErrors.unexpectedNull("arrival", "arrival", reader, missingProperties)
                        arrival1Set = true
                        arrival
                    }
                }
                2 -> {
                    duration = durationAdapter.fromJson(reader) ?: run {
                        missingProperties = JsonErrors.unexpectedNull("duration", "duration", reader, missingProperties)
                        duration1Set = true
                        duration
                    }
                }
                3 -> {
                    transportDesignation = transportDesignationAdapter.fromJson(reader) ?: run {
                        missingProperties = JsonErrors.unexpectedNull("transportDesignation", "transportDesignation", reader, missingProperties)
                        transportDesignation1Set = true
                        transportDesignation
                    }
                }
                4 -> {
                    localizedDescription = localizedDescriptionAdapter.fromJson(reader) ?: run {
                        missingProperties = JsonErrors.unexpectedNull("localizedDescription", "localizedDescription", reader, missingProperties)
                        localizedDescription1Set = true
                        localizedDescription
                    }
                }
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so the name and
                    // then its value are both skipped to reach the next property. Extra fields are
                    // ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A property already reported as null is not reported again as missing.
        if (!departure1Set && departure == null) {
            // Reached only when the name never appeared. A null value would have set
            // departure1Set, and a non-null value leaves departure non-null.
            missingProperties = JsonErrors.missingProperty("departure", "departure", reader, missingProperties)
        }
        if (!arrival1Set && arrival == null) {
            missingProperties = JsonErrors.missingProperty("arrival", "arrival", reader, missingProperties)
        }
        if (!duration1Set && duration == null) {
            missingProperties = JsonErrors.missingProperty("duration", "duration", reader, missingProperties)
        }
        if (!transportDesignation1Set && transportDesignation == null) {
            missingProperties = JsonErrors.missingProperty("transportDesignation", "transportDesignation", reader, missingProperties)
        }
        if (!localizedDescription1Set && localizedDescription == null) {
            missingProperties = JsonErrors.missingProperty("localizedDescription", "localizedDescription", reader, missingProperties)
        }

        // Every property that stayed null went through one of the JsonErrors calls above, which is
        // what the non-null assertions below rely on.
        if (missingProperties.isEmpty()) {
            return InternationalConnectionSectionDto(
                    departure = departure!!,
                    arrival = arrival!!,
                    duration = duration!!,
                    transportDesignation = transportDesignation!!,
                    localizedDescription = localizedDescription!!,
            )
        } else {
            // Every collected entry goes into a single message, one per line.
            throw JsonDataException(missingProperties.joinToString(separator = "\n"))
        }
    }

    override fun toJson(writer: JsonWriter, value: InternationalConnectionSectionDto?) {
        // A null DTO is rejected rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Output order is fixed and does not depend on the order the keys were read in.
        writer.name("departure")
        departureAdapter.toJson(writer, value.departure)
        writer.name("arrival")
        departureAdapter.toJson(writer, value.arrival)
        writer.name("duration")
        durationAdapter.toJson(writer, value.duration)
        writer.name("transportDesignation")
        transportDesignationAdapter.toJson(writer, value.transportDesignation)
        writer.name("localizedDescription")
        localizedDescriptionAdapter.toJson(writer, value.localizedDescription)
        writer.endObject()
    }

    /**
     * Label returned when the adapter is printed or logged.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(InternationalConnectionSectionDto)"
    }
}
