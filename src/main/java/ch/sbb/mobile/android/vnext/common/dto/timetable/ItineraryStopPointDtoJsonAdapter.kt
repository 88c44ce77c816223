/*
 * Converts between JSON objects and ItineraryStopPointDto for Moshi. The constructor gets delegate
 * adapters once and shares one per value type, so the two Occupancy fields, the two StopTimeDto
 * fields and the two String fields each use a single delegate. fromJson reads keys in any order
 * and tracks each required property with a nullable local plus a Failed flag. After the object
 * closes, it gathers every null or missing required value into one JsonDataException, and it
 * builds the DTO only when there is none. toJson writes all twelve keys in options order, and
 * unknown keys are skipped on input.
 */
package ch.sbb.mobile.android.vnext.common.dto.timetable

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import ch.sbb.mobile.android.vnext.common.model.Occupancy
import ch.sbb.mobile.android.vnext.common.model.StopStatus

import com.squareup.moshi.JsonDataException

class ItineraryStopPointDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ItineraryStopPointDto>() {

    /**
     * Each name's index is its branch number in fromJson's when, so inserting or reordering a name
     * here means renumbering those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "displayName",
            "occupancyFirstClass",
            "occupancySecondClass",
            "arrivalTime",
            "departureTime",
            "quay",
            "stopTextDetails",
            "stopStatus",
            "virtual",
            "rtStopInfo",
            "accessibilityText",
            "accessibilityInfo",
        )

    /**
     * This delegate also reads and writes accessibilityText, since both properties are plain
     * Strings.
     */
    private val displayNameAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "displayName")

    /**
     * Serves both occupancyFirstClass and occupancySecondClass.
     */
    private val occupancyAdapter: JsonAdapter<Occupancy> =
        moshi.adapter(Occupancy::class.java, emptySet(), "occupancyFirstClass")

    /**
     * Serves both arrivalTime and departureTime; its type is nullable, so a JSON null is accepted
     * for either without an error.
     */
    private val stopTimeAdapter: JsonAdapter<StopTimeDto?> =
        moshi.adapter(StopTimeDto::class.java, emptySet(), "arrivalTime")

    private val quayAdapter: JsonAdapter<QuayDto?> =
        moshi.adapter(QuayDto::class.java, emptySet(), "quay")

    /**
     * Built from a parameterized List<String> type, because List::class.java alone would not carry
     * the element type.
     */
    private val stopTextDetailsAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "stopTextDetails",
        )

    private val stopStatusAdapter: JsonAdapter<StopStatus?> =
        moshi.adapter(StopStatus::class.java, emptySet(), "stopStatus")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "virtual")

    private val rtStopInfoAdapter: JsonAdapter<RtInfoDto?> =
        moshi.adapter(RtInfoDto::class.java, emptySet(), "rtStopInfo")

    private val accessibilityInfoAdapter: JsonAdapter<AccessibilityInfoDto?> =
        moshi.adapter(
            AccessibilityInfoDto::class.java,
            emptySet(),
            "accessibilityInfo",
        )

    override fun toString(): String = "GeneratedJsonAdapter(ItineraryStopPointDto)"

    override fun fromJson(reader: JsonReader): ItineraryStopPointDto {
        // All problems are collected and reported together at the end.
        var errors: Set<String?> = emptySet()
        // Each required property has a nullable local plus a Failed flag. The flag marks an
        // explicit JSON null that has already been reported, so the missing-key check after the
        // loop does not report it a second time.
        var displayName: String? = null
        var displayNameFailed = false
        var occupancyFirstClass: Occupancy? = null
        var occupancyFirstClassFailed = false
        var occupancySecondClass: Occupancy? = null
        var occupancySecondClassFailed = false
        var arrivalTime: StopTimeDto? = null
        var departureTime: StopTimeDto? = null
        var quay: QuayDto? = null
        var stopTextDetails: List<String>? = null
        var stopTextDetailsFailed = false
        var stopStatus: StopStatus? = null
        // A nullable Boolean, so an absent key stays distinguishable from false.
        var virtual: Boolean? = null
        var virtualFailed = false
        var rtStopInfo: RtInfoDto? = null
        var accessibilityText: String? = null
        var accessibilityTextFailed = false
        var accessibilityInfo: AccessibilityInfoDto? = null
        reader.beginObject()
        // Keys may come in any order. A repeated key overwrites the earlier value, but an error
        // recorded for an earlier null stays in the set and still causes the throw.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = displayNameAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("displayName", "displayName", reader).message
                        displayNameFailed = true
                    } else {
                        displayName = value
                    }
                }

                // Branches 1 and 2 use the same delegate and differ only in which local and flag
                // they set.
                1 -> {
                    val value = occupancyAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors +
                            Util.unexpectedNull("occupancyFirstClass", "occupancyFirstClass", reader).message
                        occupancyFirstClassFailed = true
                    } else {
                        occupancyFirstClass = value
                    }
                }

                2 -> {
                    val value = occupancyAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors +
                            Util.unexpectedNull("occupancySecondClass", "occupancySecondClass", reader).message
                        occupancySecondClassFailed = true
                    } else {
                        occupancySecondClass = value
                    }
                }

                // Optional properties (arrivalTime, departureTime, quay, stopStatus, rtStopInfo,
                // accessibilityInfo) take whatever the delegate returns, null included, with no
                // error.
                3 -> {
                    arrivalTime = stopTimeAdapter.fromJson(reader)
                }

                4 -> {
                    departureTime = stopTimeAdapter.fromJson(reader)
                }

                5 -> {
                    quay = quayAdapter.fromJson(reader)
                }

                // An explicit null list is an error, while an empty array is accepted as an empty
                // list.
                6 -> {
                    val value = stopTextDetailsAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("stopTextDetails", "stopTextDetails", reader).message
                        stopTextDetailsFailed = true
                    } else {
                        stopTextDetails = value
                    }
                }

                7 -> {
                    stopStatus = stopStatusAdapter.fromJson(reader)
                }

                8 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("virtual", "virtual", reader).message
                        virtualFailed = true
                    } else {
                        virtual = value
                    }
                }

                9 -> {
                    rtStopInfo = rtStopInfoAdapter.fromJson(reader)
                }

                // accessibilityText goes through the String delegate shared with displayName and
                // follows the same rules for required values.
                10 -> {
                    val value = displayNameAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors +
                            Util.unexpectedNull("accessibilityText", "accessibilityText", reader).message
                        accessibilityTextFailed = true
                    } else {
                        accessibilityText = value
                    }
                }

                11 -> {
                    accessibilityInfo = accessibilityInfoAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed: skipName drops the unmatched key and skipValue drops
                    // its whole value, nested objects included, so the reader is positioned at the
                    // next key.
                    reader.skipValue()
                }
            }
        }
        // The required-value checks run only after the whole object has been consumed, so errors
        // from every field are gathered in one pass.
        reader.endObject()
        // Example: {"displayName": null} gives one unexpectedNull message for displayName. It also
        // gives five missingProperty messages for occupancyFirstClass, occupancySecondClass,
        // stopTextDetails, virtual and accessibilityText, so the exception has six lines.
        if (displayName == null && !displayNameFailed) {
            errors = errors + Util.missingProperty("displayName", "displayName", reader).message
        }
        if (occupancyFirstClass == null && !occupancyFirstClassFailed) {
            errors = errors +
                Util.missingProperty("occupancyFirstClass", "occupancyFirstClass", reader).message
        }
        if (occupancySecondClass == null && !occupancySecondClassFailed) {
            errors = errors +
                Util.missingProperty("occupancySecondClass", "occupancySecondClass", reader).message
        }
        if (stopTextDetails == null && !stopTextDetailsFailed) {
            errors = errors +
                Util.missingProperty("stopTextDetails", "stopTextDetails", reader).message
        }
        if (virtual == null && !virtualFailed) {
            errors = errors + Util.missingProperty("virtual", "virtual", reader).message
        }
        if (accessibilityText == null && !accessibilityTextFailed) {
            errors = errors +
                Util.missingProperty("accessibilityText", "accessibilityText", reader).message
        }
        // Messages are joined with newlines; because errors is a Set, identical messages appear
        // only once.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Each non-null assertion holds, because a null required local always added a message and
        // threw above.
        return ItineraryStopPointDto(
            displayName = displayName!!,
            occupancyFirstClass = occupancyFirstClass!!,
            occupancySecondClass = occupancySecondClass!!,
            arrivalTime = arrivalTime,
            departureTime = departureTime,
            quay = quay,
            stopTextDetails = stopTextDetails!!,
            stopStatus = stopStatus,
            virtual = virtual!!,
            rtStopInfo = rtStopInfo,
            accessibilityText = accessibilityText!!,
            accessibilityInfo = accessibilityInfo,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ItineraryStopPointDto?,
    ) {
        // A null top-level value is rejected; callers that want null output must wrap this adapter
        // with nullSafe().
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options list, reusing the shared delegate for
        // each value type.
        writer.beginObject()
        writer.name("displayName")
        displayNameAdapter.toJson(writer, value.displayName)
        writer.name("occupancyFirstClass")
        occupancyAdapter.toJson(writer, value.occupancyFirstClass)
        writer.name("occupancySecondClass")
        occupancyAdapter.toJson(writer, value.occupancySecondClass)
        writer.name("arrivalTime")
        stopTimeAdapter.toJson(writer, value.arrivalTime)
        writer.name("departureTime")
        stopTimeAdapter.toJson(writer, value.departureTime)
        writer.name("quay")
        quayAdapter.toJson(writer, value.quay)
        writer.name("stopTextDetails")
        stopTextDetailsAdapter.toJson(writer, value.stopTextDetails)
        writer.name("stopStatus")
        stopStatusAdapter.toJson(writer, value.stopStatus)
        writer.name("virtual")
        booleanAdapter.toJson(writer, value.virtual)
        writer.name("rtStopInfo")
        rtStopInfoAdapter.toJson(writer, value.rtStopInfo)
        writer.name("accessibilityText")
        displayNameAdapter.toJson(writer, value.accessibilityText)
        writer.name("accessibilityInfo")
        accessibilityInfoAdapter.toJson(writer, value.accessibilityInfo)
        writer.endObject()
    }
}
