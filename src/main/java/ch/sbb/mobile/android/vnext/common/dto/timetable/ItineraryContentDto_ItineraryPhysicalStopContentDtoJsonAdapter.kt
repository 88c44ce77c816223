/*
 * Reads and writes the JSON form of a physical stop entry in an itinerary for Moshi. The
 * constructor asks the Moshi instance for one sub-adapter per distinct property type, and both
 * fromJson and toJson hand each property to those sub-adapters. fromJson walks the object once and
 * collects every null or missing required property as a message. Only after the closing brace does
 * it either build the DTO or throw one JsonDataException that lists every problem. toJson writes
 * all eleven keys in a fixed order and rejects a null root value.
 */
package ch.sbb.mobile.android.vnext.common.dto.timetable

import ch.sbb.mobile.android.vnext.common.model.Occupancy
import ch.sbb.mobile.android.vnext.common.model.StopStatus
import com.squareup.moshi.JsonAdapter
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ItineraryContentDto_ItineraryPhysicalStopContentDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ItineraryContentDto.ItineraryPhysicalStopContentDto>() {

    /**
     * The key order fixes the index that selectName returns in fromJson: displayName is 0 and
     * accessibilityInfo is 10. Inserting or reordering a key means renumbering every branch of the
     * when.
     */
    private val fieldOptions: JsonReader.Options = JsonReader.Options.of(
        "displayName",
        "accessibilityText",
        "occupancyFirstClass",
        "occupancySecondClass",
        "arrivalTime",
        "departureTime",
        "quay",
        "stopTextDetails",
        "stopStatus",
        "rtStopInfo",
        "accessibilityInfo"
    )

    /**
     * One String adapter serves both displayName and accessibilityText.
     */
    private val displayNameAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "displayName")

    /**
     * One Occupancy adapter serves both the first-class and the second-class occupancy.
     */
    private val occupancyAdapter: JsonAdapter<Occupancy> =
        moshi.adapter(Occupancy::class.java, emptySet(), "occupancyFirstClass")

    /**
     * One StopTimeDto adapter serves both arrivalTime and departureTime.
     */
    private val stopTimeAdapter: JsonAdapter<StopTimeDto> =
        moshi.adapter(StopTimeDto::class.java, emptySet(), "arrivalTime")

    private val quayAdapter: JsonAdapter<QuayDto> =
        moshi.adapter(QuayDto::class.java, emptySet(), "quay")

    /**
     * A List<String> needs a parameterized Type because generic element types are erased at
     * runtime; List::class.java alone would not tell Moshi that the elements are strings.
     */
    private val stopTextDetailsAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java, String::class.java
            ), emptySet(), "stopTextDetails"
        )

    private val stopStatusAdapter: JsonAdapter<StopStatus> =
        moshi.adapter(StopStatus::class.java, emptySet(), "stopStatus")

    private val rtStopInfoAdapter: JsonAdapter<RtInfoDto> =
        moshi.adapter(RtInfoDto::class.java, emptySet(), "rtStopInfo")

    private val accessibilityInfoAdapter: JsonAdapter<AccessibilityInfoDto> =
        moshi.adapter(AccessibilityInfoDto::class.java, emptySet(), "accessibilityInfo")

    /**
     * Expects the reader to be positioned at a JSON object. Errors are gathered rather than thrown
     * one at a time. For example, a payload with displayName null and stopTextDetails absent
     * yields one exception whose message has two lines.
     */
    override fun fromJson(reader: JsonReader): ItineraryContentDto.ItineraryPhysicalStopContentDto? {
        reader.beginObject()

        // An isXSet flag turns true only when its key was present with a JSON null. The flag stops
        // the missing-property check after the loop from adding a second message for a key already
        // reported as null.
        var resultErrorMessages: Set<String> = emptySet()
        var displayName: String? = null
        var isDisplayNameSet = false
        var accessibilityText: String? = null
        var isAccessibilityTextSet = false
        var occupancyFirstClass: Occupancy? = null
        var isOccupancyFirstClassSet = false
        var occupancySecondClass: Occupancy? = null
        var isOccupancySecondClassSet = false
        // The six nullable properties have no flag. An explicit null and an absent key both leave
        // them null, and neither is reported.
        var arrivalTime: StopTimeDto? = null
        var departureTime: StopTimeDto? = null
        var quay: QuayDto? = null
        var stopTextDetails: List<String>? = null
        var isStopTextDetailsSet = false
        var stopStatus: StopStatus? = null
        var rtStopInfo: RtInfoDto? = null
        var accessibilityInfo: AccessibilityInfoDto? = null

        // If a key repeats, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(fieldOptions)) {
                0 -> {
                    // A JSON null here becomes a message rather than an immediate throw, so
                    // reading continues and later problems are reported too.
                    val value = displayNameAdapter.fromJson(reader)
                    if (value == null) {
                        resultErrorMessages =
                            JsonErrors.unexpectedNull("displayName", "displayName", reader, resultErrorMessages)
                        isDisplayNameSet = true
                    } else {
                        displayName = value
                    }
                }

                1 -> {
                    val value = displayNameAdapter.fromJson(reader)
                    if (value == null) {
                        resultErrorMessages = JsonErrors.unexpectedNull(
                            "accessibilityText", "accessibilityText", reader, resultErrorMessages
                        )
                        isAccessibilityTextSet = true
                    } else {
                        accessibilityText = value
                    }
                }

                2 -> {
                    val value = occupancyAdapter.fromJson(reader)
                    if (value == null) {
                        resultErrorMessages = JsonErrors.unexpectedNull(
                            "occupancyFirstClass", "occupancyFirstClass", reader, resultErrorMessages
                        )
                        isOccupancyFirstClassSet = true
                    } else {
                        occupancyFirstClass = value
                    }
                }

                3 -> {
                    val value = occupancyAdapter.fromJson(reader)
                    if (value == null) {
                        resultErrorMessages = JsonErrors.unexpectedNull(
                            "occupancySecondClass", "occupancySecondClass", reader, resultErrorMessages
                        )
                        isOccupancySecondClassSet = true
                    } else {
                        occupancySecondClass = value
                    }
                }

                4 -> arrivalTime = stopTimeAdapter.fromJson(reader)
                5 -> departureTime = stopTimeAdapter.fromJson(reader)
                6 -> quay = quayAdapter.fromJson(reader)
                7 -> {
                    val value = stopTextDetailsAdapter.fromJson(reader)
                    if (value == null) {
                        resultErrorMessages = JsonErrors.unexpectedNull(
                            "stopTextDetails", "stopTextDetails", reader, resultErrorMessages
                        )
                        isStopTextDetailsSet = true
                    } else {
                        stopTextDetails = value
                    }
                }

                8 -> stopStatus = stopStatusAdapter.fromJson(reader)
                9 -> rtStopInfo = rtStopInfoAdapter.fromJson(reader)
                10 -> accessibilityInfo = accessibilityInfoAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 for a key outside fieldOptions without consuming it.
                    // Both the name and its value must be skipped to keep the reader on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Only the five non-nullable properties are checked here. A required key that never
        // appeared at all produces a missing-property message.
        if (!isDisplayNameSet && displayName == null) {
            resultErrorMessages =
                JsonErrors.missingProperty("displayName", "displayName", reader, resultErrorMessages)
        }
        if (!isAccessibilityTextSet && accessibilityText == null) {
            resultErrorMessages = JsonErrors.missingProperty(
                "accessibilityText", "accessibilityText", reader, resultErrorMessages
            )
        }
        if (!isOccupancyFirstClassSet && occupancyFirstClass == null) {
            resultErrorMessages = JsonErrors.missingProperty(
                "occupancyFirstClass", "occupancyFirstClass", reader, resultErrorMessages
            )
        }
        if (!isOccupancySecondClassSet && occupancySecondClass == null) {
            resultErrorMessages = JsonErrors.missingProperty(
                "occupancySecondClass", "occupancySecondClass", reader, resultErrorMessages
            )
        }
        if (!isStopTextDetailsSet && stopTextDetails == null) {
            resultErrorMessages = JsonErrors.missingProperty(
                "stopTextDetails", "stopTextDetails", reader, resultErrorMessages
            )
        }

        // An empty message set means all five required locals were assigned non-null values, which
        // is what makes the !! assertions below hold.
        return if (resultErrorMessages.isEmpty()) {
            ItineraryContentDto.ItineraryPhysicalStopContentDto(
                displayName!!,
                accessibilityText!!,
                occupancyFirstClass!!,
                occupancySecondClass!!,
                arrivalTime,
                departureTime,
                quay,
                stopTextDetails!!,
                stopStatus,
                rtStopInfo,
                accessibilityInfo
            )
        } else {
            // Every collected message goes into the single exception, one message per line.
            throw JsonDataException(resultErrorMessages.joinToString("\n"))
            null
        }
    }

    /**
     * A null root is refused, so callers with nullable values need the nullSafe() wrapper. Every
     * key is written, including the nullable ones, whose values are handed to their sub-adapters
     * as they are.
     */
    override fun toJson(writer: JsonWriter, value: ItineraryContentDto.ItineraryPhysicalStopContentDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("displayName")
            displayNameAdapter.toJson(writer, value.displayName)
            writer.name("accessibilityText")
            displayNameAdapter.toJson(writer, value.accessibilityText)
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
            writer.name("rtStopInfo")
            rtStopInfoAdapter.toJson(writer, value.rtStopInfo)
            writer.name("accessibilityInfo")
            accessibilityInfoAdapter.toJson(writer, value.accessibilityInfo)
            writer.endObject()
        }
    }

    /**
     * Gives a readable name when the adapter is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(ItineraryContentDto.ItineraryPhysicalStopContentDto)"
    }
}
