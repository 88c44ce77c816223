/*
 * Converts one planned trip between a JSON object and CommutingRoutePlannedTripDto with Moshi,
 * using nested adapters created when the adapter is built. fromJson maps each key through the
 * options table to a local variable. It treats seven string fields as required and the other seven
 * fields as optional, and it collects every problem before throwing. toJson writes all fourteen
 * keys back in options order. No mask or defaults are involved: every constructor argument is
 * passed by name straight from the locals.
 */
package ch.sbb.mobile.android.vnext.common.dto.commuting

import ch.sbb.mobile.android.vnext.common.dto.TransportDesignationCompatDto
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

class CommutingRoutePlannedTripDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CommutingRoutePlannedTripDto>() {
    /**
     * The position of each name here drives the when branches in fromJson, from 0 for duration to
     * 13 for blocked, so adding or moving a name means renumbering the branches.
     */
    val options: JsonReader.Options = JsonReader.Options.of("duration", "durationAccessibility", "departureTime", "arrivalTime", "startWalkDuration", "startWalkDurationAccessibility", "endWalkDuration", "endWalkDurationAccessibility", "transferPositions", "transportDesignation", "hash", "serviceDays", "serviceDaysAccessibility", "blocked")

    /**
     * This non-null string adapter is reused for all seven required string fields; any null it
     * returns is turned into an error by the caller rather than accepted.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "duration")

    /**
     * The four optional walk-duration strings share this adapter, and their null or absent values
     * pass straight into the DTO.
     */
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "startWalkDuration")

    /**
     * The element type is the boxed Integer because a generic List cannot hold primitive ints.
     */
    val transferPositionsAdapter: JsonAdapter<List<Int>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(), "transferPositions")

    val transportDesignationAdapter: JsonAdapter<TransportDesignationCompatDto?> = moshi.adapter(TransportDesignationCompatDto::class.java, emptySet(), "transportDesignation")

    /**
     * The adapter uses the boxed Boolean so that blocked can stay null when the JSON holds null or
     * leaves the key out.
     */
    val blockedAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "blocked")

    /**
     * Each required string is tracked as a value plus a WasNull flag, so an explicit null produces
     * only an unexpected-null message and a missing key produces only a missing-property message.
     * For example, {"duration": "1h"} on its own gives six missing-property messages, one for
     * every required field except duration.
     */
    override fun fromJson(reader: JsonReader): CommutingRoutePlannedTripDto? {
        reader.beginObject()
        var errors: Set<String> = emptySet()
        var duration: String? = null
        var durationWasNull: Boolean = false
        var durationAccessibility: String? = null
        var durationAccessibilityWasNull: Boolean = false
        var departureTime: String? = null
        var departureTimeWasNull: Boolean = false
        var arrivalTime: String? = null
        var arrivalTimeWasNull: Boolean = false
        var startWalkDuration: String? = null
        var startWalkDurationAccessibility: String? = null
        var endWalkDuration: String? = null
        var endWalkDurationAccessibility: String? = null
        var transferPositions: List<Int>? = null
        var transportDesignation: TransportDesignationCompatDto? = null
        var hash: String? = null
        var hashWasNull: Boolean = false
        var serviceDays: String? = null
        var serviceDaysWasNull: Boolean = false
        var serviceDaysAccessibility: String? = null
        var serviceDaysAccessibilityWasNull: Boolean = false
        var blocked: Boolean? = null
        // Keys may come in any order, and a key seen twice keeps its last value because each
        // branch simply reassigns its local.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    // Recording the error instead of throwing lets the loop finish the object, so
                    // all problems appear in one exception.
                    if (value == null) {
                        errors = JsonErrors.unexpectedNull("duration", "duration", reader, errors)
                        durationWasNull = true
                    } else {
                        duration = value
                    }
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrors.unexpectedNull("durationAccessibility", "durationAccessibility", reader, errors)
                        durationAccessibilityWasNull = true
                    } else {
                        durationAccessibility = value
                    }
                }
                2 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrors.unexpectedNull("departureTime", "departureTime", reader, errors)
                        departureTimeWasNull = true
                    } else {
                        departureTime = value
                    }
                }
                3 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrors.unexpectedNull("arrivalTime", "arrivalTime", reader, errors)
                        arrivalTimeWasNull = true
                    } else {
                        arrivalTime = value
                    }
                }
                // Optional fields are assigned directly, so an explicit null and an absent key
                // both end up as null.
                4 -> startWalkDuration = nullableStringAdapter.fromJson(reader)
                5 -> startWalkDurationAccessibility = nullableStringAdapter.fromJson(reader)
                6 -> endWalkDuration = nullableStringAdapter.fromJson(reader)
                7 -> endWalkDurationAccessibility = nullableStringAdapter.fromJson(reader)
                // A null list and an absent key both leave transferPositions null rather than
                // empty.
                8 -> transferPositions = transferPositionsAdapter.fromJson(reader)
                // transportDesignation goes to its own adapter and stays null when it is absent or
                // null.
                9 -> transportDesignation = transportDesignationAdapter.fromJson(reader)
                10 -> {
                    // hash is required like the four leading strings and follows the same
                    // bookkeeping that tells a null value apart from a missing key.
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrors.unexpectedNull("hash", "hash", reader, errors)
                        hashWasNull = true
                    } else {
                        hash = value
                    }
                }
                11 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrors.unexpectedNull("serviceDays", "serviceDays", reader, errors)
                        serviceDaysWasNull = true
                    } else {
                        serviceDays = value
                    }
                }
                12 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrors.unexpectedNull("serviceDaysAccessibility", "serviceDaysAccessibility", reader, errors)
                        serviceDaysAccessibilityWasNull = true
                    } else {
                        serviceDaysAccessibility = value
                    }
                }
                // blocked stays null when it is absent, so it keeps three states: true, false or
                // null.
                13 -> blocked = blockedAdapter.fromJson(reader)
                -1 -> {
                    // Keys that are not recognised are discarded together with their full value,
                    // so extra fields never cause an error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // The checks run only after the whole object is read, because a required key may appear
        // anywhere in it.
        reader.endObject()
        // A required field that is still null without its WasNull flag never appeared, so it gets
        // a missing-property message instead of an unexpected-null one.
        if (!durationWasNull && duration == null) {
            errors = JsonErrors.missingProperty("duration", "duration", reader, errors)
        }
        if (!durationAccessibilityWasNull && durationAccessibility == null) {
            errors = JsonErrors.missingProperty("durationAccessibility", "durationAccessibility", reader, errors)
        }
        if (!departureTimeWasNull && departureTime == null) {
            errors = JsonErrors.missingProperty("departureTime", "departureTime", reader, errors)
        }
        if (!arrivalTimeWasNull && arrivalTime == null) {
            errors = JsonErrors.missingProperty("arrivalTime", "arrivalTime", reader, errors)
        }
        if (!hashWasNull && hash == null) {
            errors = JsonErrors.missingProperty("hash", "hash", reader, errors)
        }
        if (!serviceDaysWasNull && serviceDays == null) {
            errors = JsonErrors.missingProperty("serviceDays", "serviceDays", reader, errors)
        }
        if (!serviceDaysAccessibilityWasNull && serviceDaysAccessibility == null) {
            errors = JsonErrors.missingProperty("serviceDaysAccessibility", "serviceDaysAccessibility", reader, errors)
        }

        // With no errors every required local is non-null, so the !! assertions below cannot
        // throw.
        if (errors.isEmpty()) {
            return CommutingRoutePlannedTripDto(
                                                /* kotlin.String */
                duration = duration!!,
                /* kotlin.String */
                durationAccessibility = durationAccessibility!!,
                                                /* kotlin.String */
                departureTime = departureTime!!,
                /* kotlin.String */
                arrivalTime = arrivalTime!!,
                /* kotlin.String? */
                startWalkDuration = startWalkDuration,
                /* kotlin.String? */
                startWalkDurationAccessibility = startWalkDurationAccessibility,
                /* kotlin.String? */
                endWalkDuration = endWalkDuration,
                /* kotlin.String? */
                endWalkDurationAccessibility = endWalkDurationAccessibility,
                                                /* kotlin.collections.List<kotlin.Int>? */
                transferPositions = transferPositions,
                transportDesignation = transportDesignation,
                /* kotlin.String */
                hash = hash!!,
                serviceDays = serviceDays!!,
                serviceDaysAccessibility = serviceDaysAccessibility!!,
                blocked = blocked,
            )
        }
        // Every collected message, one per line, goes into a single JsonDataException.
        throw JsonDataException(errors.joinToString("\n"))
        return null
    }

    /**
     * Writes a non-null DTO as one object with all fourteen keys in options order; nullable fields
     * are handed to their adapters as they are.
     */
    override fun toJson(writer: JsonWriter, value_: CommutingRoutePlannedTripDto?) {
        // A null DTO throws instead of writing a JSON null, as the message says; wrapping the
        // adapter with nullSafe handles nulls.
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("duration")
        /* kotlin.String */
        stringAdapter.toJson(writer, value_.duration)
        writer.name("durationAccessibility")
        /* kotlin.String */
        stringAdapter.toJson(writer, value_.durationAccessibility)
        writer.name("departureTime")
        /* kotlin.String */
        stringAdapter.toJson(writer, value_.departureTime)
        writer.name("arrivalTime")
        /* kotlin.String */
        stringAdapter.toJson(writer, value_.arrivalTime)
        writer.name("startWalkDuration")
        /* kotlin.String? */
        nullableStringAdapter.toJson(writer, value_.startWalkDuration)
        writer.name("startWalkDurationAccessibility")
        /* kotlin.String? */
        nullableStringAdapter.toJson(writer, value_.startWalkDurationAccessibility)
        writer.name("endWalkDuration")
        /* kotlin.String? */
        nullableStringAdapter.toJson(writer, value_.endWalkDuration)
        writer.name("endWalkDurationAccessibility")
        /* kotlin.String? */
        nullableStringAdapter.toJson(writer, value_.endWalkDurationAccessibility)
        writer.name("transferPositions")
                                        /* kotlin.collections.List<kotlin.Int>? */
        transferPositionsAdapter.toJson(writer, value_.transferPositions)
        writer.name("transportDesignation")
        transportDesignationAdapter.toJson(writer, value_.transportDesignation)
        writer.name("hash")
        /* kotlin.String */
        stringAdapter.toJson(writer, value_.hash)
        writer.name("serviceDays")
        stringAdapter.toJson(writer, value_.serviceDays)
        writer.name("serviceDaysAccessibility")
        stringAdapter.toJson(writer, value_.serviceDaysAccessibility)
        writer.name("blocked")
        blockedAdapter.toJson(writer, value_.blocked)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CommutingRoutePlannedTripDto)"
}
