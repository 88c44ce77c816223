/*
 * Converts InfoboxPlannedTripDto to and from JSON. It accepts seven required strings, five
 * nullable properties and an optional segments list, and it maps the property transportDescription
 * to the JSON name transportDesignation. fromJson reads the object in one pass and records nulls
 * and missing required properties as messages. It throws them all at once, or builds the DTO with
 * or without segments depending on a bit mask. toJson writes all thirteen properties in option
 * order and refuses a null DTO.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class InfoboxPlannedTripDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InfoboxPlannedTripDto>() {
    /**
     * selectName returns the position in this list, so branches 0 to 12 follow it; segments is
     * position 12, which ties it to mask bit 0x1000 (1 shl 12).
     */
    private val options: JsonReader.Options = JsonReader.Options.of("duration",
        "durationAccessibility", "departureTime", "arrivalTime", "startWalkDuration",
        "startWalkDurationAccessibility", "endWalkDuration", "endWalkDurationAccessibility",
        "transportDesignation", "hash", "serviceDays", "serviceDaysAccessibility", "segments")

    /**
     * A plain String adapter used for every required string field, not only duration; a null it
     * returns is treated as an error by fromJson.
     */
    private val durationAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "duration")

    /**
     * Used for the four walk-duration fields, which may be absent or null without any error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "startWalkDuration")

    /**
     * Reads and writes the transportDesignation value; a null or absent value just leaves the
     * property null.
     */
    private val transportDescriptionAdapter: JsonAdapter<TransportDescriptionDto?> =
        moshi.adapter(TransportDescriptionDto::class.java, emptySet(), "transportDescription")

    /**
     * Built from the parameterized type List<InfoboxSegmentDto> so each element goes through that
     * element type's adapter.
     */
    private val segmentsAdapter: JsonAdapter<List<InfoboxSegmentDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, InfoboxSegmentDto::class.java), emptySet(),
        "segments")

    override fun fromJson(reader: JsonReader): InfoboxPlannedTripDto {
        // Holds every null and missing-property message for one read; as a Set, identical messages
        // appear once.
        var _errs: Set<String?> = emptySet()
        reader.beginObject()
        // Bit 0x1000 stays set while segments was not read, so its default value is used.
        var mask = -1
        var duration: String? = null
        var durationAccessibility: String? = null
        var departureTime: String? = null
        var arrivalTime: String? = null
        var startWalkDuration: String? = null
        var startWalkDurationAccessibility: String? = null
        var endWalkDuration: String? = null
        var endWalkDurationAccessibility: String? = null
        var transportDescription: TransportDescriptionDto? = null
        var hash: String? = null
        var serviceDays: String? = null
        var serviceDaysAccessibility: String? = null
        var segments: List<InfoboxSegmentDto>? = null
        // Set when a property was present but null, so it is not reported as missing as well.
        var durationWasNull = false
        var durationAccessibilityWasNull = false
        var departureTimeWasNull = false
        var arrivalTimeWasNull = false
        var hashWasNull = false
        var serviceDaysWasNull = false
        var serviceDaysAccessibilityWasNull = false
        // A name seen twice overwrites the earlier value; for required fields a later null still
        // records an error even after a good value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = durationAdapter.fromJson(reader)
                    if (value == null) {
                        // duration was null.
                        _errs = _errs + Util.unexpectedNull("duration", "duration", reader).message
                        durationWasNull = true
                    } else {
                        duration = value
                    }
                }
                1 -> {
                    val value = durationAdapter.fromJson(reader)
                    if (value == null) {
                        // durationAccessibility was null.
                        _errs = _errs + Util.unexpectedNull("durationAccessibility",
                            "durationAccessibility", reader).message
                        durationAccessibilityWasNull = true
                    } else {
                        durationAccessibility = value
                    }
                }
                2 -> {
                    val value = durationAdapter.fromJson(reader)
                    if (value == null) {
                        // departureTime was null.
                        _errs = _errs + Util.unexpectedNull("departureTime", "departureTime",
                            reader).message
                        departureTimeWasNull = true
                    } else {
                        departureTime = value
                    }
                }
                3 -> {
                    val value = durationAdapter.fromJson(reader)
                    if (value == null) {
                        // arrivalTime was null.
                        _errs = _errs + Util.unexpectedNull("arrivalTime", "arrivalTime",
                            reader).message
                        arrivalTimeWasNull = true
                    } else {
                        arrivalTime = value
                    }
                }
                // Nullable fields take whatever the adapter returns, so an explicit null
                // overwrites an earlier value and an absent name leaves null.
                4 -> startWalkDuration = nullableStringAdapter.fromJson(reader)
                5 -> startWalkDurationAccessibility = nullableStringAdapter.fromJson(reader)
                6 -> endWalkDuration = nullableStringAdapter.fromJson(reader)
                7 -> endWalkDurationAccessibility = nullableStringAdapter.fromJson(reader)
                8 -> transportDescription = transportDescriptionAdapter.fromJson(reader)
                9 -> {
                    val value = durationAdapter.fromJson(reader)
                    if (value == null) {
                        // hash was null.
                        _errs = _errs + Util.unexpectedNull("hash", "hash", reader).message
                        hashWasNull = true
                    } else {
                        hash = value
                    }
                }
                10 -> {
                    val value = durationAdapter.fromJson(reader)
                    if (value == null) {
                        // serviceDays was null.
                        _errs = _errs + Util.unexpectedNull("serviceDays", "serviceDays",
                            reader).message
                        serviceDaysWasNull = true
                    } else {
                        serviceDays = value
                    }
                }
                11 -> {
                    val value = durationAdapter.fromJson(reader)
                    if (value == null) {
                        // serviceDaysAccessibility was null.
                        _errs = _errs + Util.unexpectedNull("serviceDaysAccessibility",
                            "serviceDaysAccessibility", reader).message
                        serviceDaysAccessibilityWasNull = true
                    } else {
                        serviceDaysAccessibility = value
                    }
                }
                12 -> {
                    val value = segmentsAdapter.fromJson(reader)
                    if (value == null) {
                        // segments was null.
                        _errs = _errs + Util.unexpectedNull("segments", "segments", reader).message
                    } else {
                        segments = value
                    }
                    // The bit is cleared even when segments was null; that case has already added
                    // an error, so the throw below happens before the mask is used.
                    mask = mask and 0x1000.inv()
                }
            }
        }
        reader.endObject()
        // Only the seven required strings are checked here; nullable fields mean null when absent,
        // and segments falls back to its default. A property that was present but null is skipped,
        // since it already has its own message.
        if (!durationWasNull && duration == null) {
            _errs = _errs + Util.missingProperty("duration", "duration", reader).message
        }
        if (!durationAccessibilityWasNull && durationAccessibility == null) {
            _errs = _errs + Util.missingProperty("durationAccessibility", "durationAccessibility",
                reader).message
        }
        if (!departureTimeWasNull && departureTime == null) {
            _errs = _errs + Util.missingProperty("departureTime", "departureTime", reader).message
        }
        if (!arrivalTimeWasNull && arrivalTime == null) {
            _errs = _errs + Util.missingProperty("arrivalTime", "arrivalTime", reader).message
        }
        if (!hashWasNull && hash == null) {
            _errs = _errs + Util.missingProperty("hash", "hash", reader).message
        }
        if (!serviceDaysWasNull && serviceDays == null) {
            _errs = _errs + Util.missingProperty("serviceDays", "serviceDays", reader).message
        }
        if (!serviceDaysAccessibilityWasNull && serviceDaysAccessibility == null) {
            _errs = _errs + Util.missingProperty("serviceDaysAccessibility",
                "serviceDaysAccessibility", reader).message
        }
        // All messages are reported in one exception, one per line. Example: a null duration and a
        // missing hash give two lines.
        if (_errs.size != 0) {
            throw JsonDataException(_errs.joinToString("\n"))
        }
        // The mask equals 0x1000.inv() only when segments was read, and then it is non-null
        // because a null would have thrown, so segments!! holds. Example: JSON without segments
        // leaves the mask at -1 and takes the else branch.
        return if (mask == 0x1000.inv()) {
            InfoboxPlannedTripDto(
                duration = duration!!,
                durationAccessibility = durationAccessibility!!,
                departureTime = departureTime!!,
                arrivalTime = arrivalTime!!,
                startWalkDuration = startWalkDuration,
                startWalkDurationAccessibility = startWalkDurationAccessibility,
                endWalkDuration = endWalkDuration,
                endWalkDurationAccessibility = endWalkDurationAccessibility,
                transportDescription = transportDescription,
                hash = hash!!,
                serviceDays = serviceDays!!,
                serviceDaysAccessibility = serviceDaysAccessibility!!,
                segments = segments!!
            )
        } else {
            // Omitting segments lets the constructor default apply, so a trip without a segments
            // name gets an empty list.
            InfoboxPlannedTripDto(
                duration = duration!!,
                durationAccessibility = durationAccessibility!!,
                departureTime = departureTime!!,
                arrivalTime = arrivalTime!!,
                startWalkDuration = startWalkDuration,
                startWalkDurationAccessibility = startWalkDurationAccessibility,
                endWalkDuration = endWalkDuration,
                endWalkDurationAccessibility = endWalkDurationAccessibility,
                transportDescription = transportDescription,
                hash = hash!!,
                serviceDays = serviceDays!!,
                serviceDaysAccessibility = serviceDaysAccessibility!!
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: InfoboxPlannedTripDto?) {
        // Refuses a null DTO rather than writing a JSON null.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All thirteen names are written in option order, so output read back by fromJson always
        // sets the segments bit.
        writer.beginObject()
        writer.name("duration")
        durationAdapter.toJson(writer, value.duration)
        writer.name("durationAccessibility")
        durationAdapter.toJson(writer, value.durationAccessibility)
        writer.name("departureTime")
        durationAdapter.toJson(writer, value.departureTime)
        writer.name("arrivalTime")
        durationAdapter.toJson(writer, value.arrivalTime)
        // Nullable values go through nullableStringAdapter, which accepts null.
        writer.name("startWalkDuration")
        nullableStringAdapter.toJson(writer, value.startWalkDuration)
        writer.name("startWalkDurationAccessibility")
        nullableStringAdapter.toJson(writer, value.startWalkDurationAccessibility)
        writer.name("endWalkDuration")
        nullableStringAdapter.toJson(writer, value.endWalkDuration)
        writer.name("endWalkDurationAccessibility")
        nullableStringAdapter.toJson(writer, value.endWalkDurationAccessibility)
        // The JSON name differs from the property name, matching option 8 in fromJson.
        writer.name("transportDesignation")
        transportDescriptionAdapter.toJson(writer, value.transportDescription)
        writer.name("hash")
        durationAdapter.toJson(writer, value.hash)
        writer.name("serviceDays")
        durationAdapter.toJson(writer, value.serviceDays)
        writer.name("serviceDaysAccessibility")
        durationAdapter.toJson(writer, value.serviceDaysAccessibility)
        // segments is always written, so an empty list comes out as [].
        writer.name("segments")
        segmentsAdapter.toJson(writer, value.segments)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(InfoboxPlannedTripDto)"
}
