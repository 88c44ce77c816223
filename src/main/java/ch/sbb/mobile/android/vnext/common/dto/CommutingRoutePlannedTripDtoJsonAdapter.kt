/*
 * Reads and writes CommutingRoutePlannedTripDto as a JSON object through Moshi, with one delegate
 * adapter for each value type. fromJson walks the object key by key, and the index that selectName
 * finds in a fixed option table picks the branch. Every null or missing required field is
 * collected as a message, and all of them are thrown together only after the whole object has been
 * consumed. toJson writes all fourteen keys in the same order as the option table. The delegate
 * adapters are resolved once in the constructor, so the Moshi instance passed in must be able to
 * supply every one of them.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import kotlin.KotlinNullPointerException

internal class CommutingRoutePlannedTripDtoJsonAdapter : JsonAdapter<CommutingRoutePlannedTripDto> {
    /**
     * Each position in this list is the index that selectName returns in fromJson, so adding or
     * reordering a name must be matched in the when branches. Index 9 is the JSON key
     * transportDesignation, not the Kotlin property name.
     */
    private val options = JsonReader.Options.of("duration", "durationAccessibility",
        "departureTime", "arrivalTime", "startWalkDuration", "startWalkDurationAccessibility",
        "endWalkDuration", "endWalkDurationAccessibility", "transferPositions",
        "transportDesignation", "hash", "serviceDays", "serviceDaysAccessibility", "blocked")

    /**
     * Shared by all seven required string fields. fromJson still checks its result for null and
     * treats a JSON null as an unexpected null.
     */
    private val stringAdapter: JsonAdapter<String>

    /**
     * Used for the four walk fields, where both a JSON null and an absent key simply leave the
     * value null.
     */
    private val nullableStringAdapter: JsonAdapter<String?>

    /**
     * Asks for List of boxed Integer through javaObjectType, because Moshi resolves list element
     * types by their Java class.
     */
    private val listOfIntegerAdapter: JsonAdapter<List<Int>?>

    private val transportDescriptionAdapter: JsonAdapter<TransportDescriptionDto?>

    /**
     * Boxed Boolean, so a null or absent blocked stays null in the DTO; toModel later turns it
     * into false.
     */
    private val booleanAdapter: JsonAdapter<Boolean?>

    /**
     * Every moshi.adapter call passes the Kotlin property name as its last argument, which Moshi
     * uses in error reports. The empty set means no qualifier annotations apply.
     */
    public constructor(moshi: Moshi) {
        val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "duration")

        this.stringAdapter = stringAdapter
        val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "startWalkDuration")

        this.nullableStringAdapter = nullableStringAdapter
        val listOfIntegerAdapter: JsonAdapter<List<Int>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
        emptySet(), "transferPositions")

        this.listOfIntegerAdapter = listOfIntegerAdapter
        val transportDescriptionAdapter: JsonAdapter<TransportDescriptionDto?> =
            moshi.adapter(TransportDescriptionDto::class.java, emptySet(), "transportDescription")

        this.transportDescriptionAdapter = transportDescriptionAdapter
        val booleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "blocked")

        this.booleanAdapter = booleanAdapter
    }

    /**
     * Each required field has its value plus a separate Null flag. The flag records an explicit
     * JSON null, so the check after the loop does not report the same field a second time as
     * missing. Example: the input {"duration": null} gives one unexpected-null message for
     * duration and missing-property messages for the other six required fields, all joined by
     * newlines.
     */
    public override fun fromJson(reader: JsonReader): CommutingRoutePlannedTripDto {
        // A set, so an identical message added twice is kept only once.
        var errorMessages = emptySet<String?>()
        reader.beginObject()
        var duration: String? = null
        var durationNull = false
        var durationAccessibility: String? = null
        var durationAccessibilityNull = false
        var departureTime: String? = null
        var departureTimeNull = false
        var arrivalTime: String? = null
        var arrivalTimeNull = false
        var startWalkDuration: String? = null
        var startWalkDurationAccessibility: String? = null
        var endWalkDuration: String? = null
        var endWalkDurationAccessibility: String? = null
        var transferPositions: List<Int>? = null
        var transportDescription: TransportDescriptionDto? = null
        var hash: String? = null
        var hashNull = false
        var serviceDays: String? = null
        var serviceDaysNull = false
        var serviceDaysAccessibility: String? = null
        var serviceDaysAccessibilityNull = false
        var blocked: Boolean? = null
        // Keys may come in any order. If a key repeats, the later value overwrites the earlier
        // one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val _value = stringAdapter.fromJson(reader)
                    if (_value == null) {
                        errorMessages = errorMessages + unexpectedNull("duration", "duration",
                            reader).message
                        durationNull = true
                    } else {
                        duration = _value
                    }
                }

                1 -> {
                    val _value = stringAdapter.fromJson(reader)
                    if (_value == null) {
                        errorMessages = errorMessages + unexpectedNull("durationAccessibility",
                            "durationAccessibility", reader).message
                        durationAccessibilityNull = true
                    } else {
                        durationAccessibility = _value
                    }
                }

                2 -> {
                    val _value = stringAdapter.fromJson(reader)
                    if (_value == null) {
                        errorMessages = errorMessages + unexpectedNull("departureTime", "departureTime",
                            reader).message
                        departureTimeNull = true
                    } else {
                        departureTime = _value
                    }
                }

                3 -> {
                    val _value = stringAdapter.fromJson(reader)
                    if (_value == null) {
                        errorMessages = errorMessages + unexpectedNull("arrivalTime", "arrivalTime",
                            reader).message
                        arrivalTimeNull = true
                    } else {
                        arrivalTime = _value
                    }
                }

                // The optional fields take whatever the delegate returns, null included, and add
                // no message.
                4 -> startWalkDuration = nullableStringAdapter.fromJson(reader)
                5 -> startWalkDurationAccessibility = nullableStringAdapter.fromJson(reader)
                6 -> endWalkDuration = nullableStringAdapter.fromJson(reader)
                7 -> endWalkDurationAccessibility = nullableStringAdapter.fromJson(reader)
                8 -> transferPositions = listOfIntegerAdapter.fromJson(reader)
                9 -> transportDescription = transportDescriptionAdapter.fromJson(reader)
                10 -> {
                    val _value = stringAdapter.fromJson(reader)
                    if (_value == null) {
                        errorMessages = errorMessages + unexpectedNull("hash", "hash", reader).message
                        hashNull = true
                    } else {
                        hash = _value
                    }
                }

                11 -> {
                    val _value = stringAdapter.fromJson(reader)
                    if (_value == null) {
                        errorMessages = errorMessages + unexpectedNull("serviceDays", "serviceDays",
                            reader).message
                        serviceDaysNull = true
                    } else {
                        serviceDays = _value
                    }
                }

                12 -> {
                    val _value = stringAdapter.fromJson(reader)
                    if (_value == null) {
                        errorMessages = errorMessages + unexpectedNull("serviceDaysAccessibility",
                            "serviceDaysAccessibility", reader).message
                        serviceDaysAccessibilityNull = true
                    } else {
                        serviceDaysAccessibility = _value
                    }
                }

                // blocked is optional too, so JSON null and an absent key both leave it null.
                13 -> blocked = booleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object is fully consumed before any validation error is thrown, so the reader ends
        // past this object.
        reader.endObject()
        // A required field is reported as missing only if it never appeared and was not an
        // explicit null that was already reported.
        if (!durationNull && duration == null) {
            errorMessages = errorMessages + missingProperty("duration", "duration", reader).message
        }
        if (!durationAccessibilityNull && durationAccessibility == null) {
            errorMessages = errorMessages + missingProperty("durationAccessibility",
                "durationAccessibility", reader).message
        }
        if (!departureTimeNull && departureTime == null) {
            errorMessages = errorMessages + missingProperty("departureTime", "departureTime",
                reader).message
        }
        if (!arrivalTimeNull && arrivalTime == null) {
            errorMessages = errorMessages + missingProperty("arrivalTime", "arrivalTime",
                reader).message
        }
        if (!hashNull && hash == null) {
            errorMessages = errorMessages + missingProperty("hash", "hash", reader).message
        }
        if (!serviceDaysNull && serviceDays == null) {
            errorMessages = errorMessages + missingProperty("serviceDays", "serviceDays",
                reader).message
        }
        if (!serviceDaysAccessibilityNull && serviceDaysAccessibility == null) {
            errorMessages = errorMessages + missingProperty("serviceDaysAccessibility",
                "serviceDaysAccessibility", reader).message
        }
        // All collected problems go into one JsonDataException, one line per message.
        if (errorMessages.isNotEmpty()) {
            throw JsonDataException(errorMessages.joinToString(separator = "\n"))
        }
        // The !! assertions cannot fail here, because any required field that is still null has
        // added a message and caused the throw above.
        return CommutingRoutePlannedTripDto(
            duration = duration!!,
            durationAccessibility = durationAccessibility!!,
            departureTime = departureTime!!,
            arrivalTime = arrivalTime!!,
            startWalkDuration = startWalkDuration,
            startWalkDurationAccessibility = startWalkDurationAccessibility,
            endWalkDuration = endWalkDuration,
            endWalkDurationAccessibility = endWalkDurationAccessibility,
            transferPositions = transferPositions,
            transportDescription = transportDescription,
            hash = hash!!,
            serviceDays = serviceDays!!,
            serviceDaysAccessibility = serviceDaysAccessibility!!,
            blocked = blocked,
        )
    }

    /**
     * A null DTO is rejected. Callers that need to write null must wrap this adapter with
     * nullSafe.
     */
    public override fun toJson(writer: JsonWriter, value: CommutingRoutePlannedTripDto?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("duration")
        stringAdapter.toJson(writer, value.duration)
        writer.name("durationAccessibility")
        stringAdapter.toJson(writer, value.durationAccessibility)
        writer.name("departureTime")
        stringAdapter.toJson(writer, value.departureTime)
        writer.name("arrivalTime")
        stringAdapter.toJson(writer, value.arrivalTime)
        writer.name("startWalkDuration")
        nullableStringAdapter.toJson(writer, value.startWalkDuration)
        writer.name("startWalkDurationAccessibility")
        nullableStringAdapter.toJson(writer, value.startWalkDurationAccessibility)
        writer.name("endWalkDuration")
        nullableStringAdapter.toJson(writer, value.endWalkDuration)
        writer.name("endWalkDurationAccessibility")
        nullableStringAdapter.toJson(writer, value.endWalkDurationAccessibility)
        writer.name("transferPositions")
        listOfIntegerAdapter.toJson(writer, value.transferPositions)
        // Written under transportDesignation, the same key fromJson reads, so a round trip keeps
        // the value.
        writer.name("transportDesignation")
        transportDescriptionAdapter.toJson(writer, value.transportDescription)
        writer.name("hash")
        stringAdapter.toJson(writer, value.hash)
        writer.name("serviceDays")
        stringAdapter.toJson(writer, value.serviceDays)
        writer.name("serviceDaysAccessibility")
        stringAdapter.toJson(writer, value.serviceDaysAccessibility)
        writer.name("blocked")
        booleanAdapter.toJson(writer, value.blocked)
        writer.endObject()
    }

    /**
     * Names the target type only; it takes no part in parsing.
     */
    public override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("CommutingRoutePlannedTripDto")
        append(')')
    }
}
