/*
 * Reads and writes the JSON form of an ItineraryDto for Moshi. The DTO holds a ride-leg header, a
 * legend, the content list, two info lists and two optional section indices. Nested values go to
 * sub-adapters that are obtained from Moshi once, at construction; list types are built with
 * Types.newParameterizedType. fromJson records every null or missing required property as a
 * message and throws them together after the object is closed. toJson writes all seven keys in a
 * fixed order.
 */
package ch.sbb.mobile.android.vnext.common.dto.timetable

import com.squareup.moshi.JsonAdapter
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ItineraryDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ItineraryDto>() {

    /**
     * selectName returns indices in this order: ptRideLegHeader is 0 and inSectionToIndex is 6.
     * Changing the order means renumbering the when in fromJson.
     */
    private val fieldOptions: JsonReader.Options = JsonReader.Options.of(
        "ptRideLegHeader",
        "legend",
        "content",
        "transportationInfos",
        "rtActionInfos",
        "inSectionFromIndex",
        "inSectionToIndex"
    )

    private val ptRideLegHeaderAdapter: JsonAdapter<PtRideLegHeaderDto> =
        moshi.adapter(PtRideLegHeaderDto::class.java, emptySet(), "ptRideLegHeader")

    private val legendAdapter: JsonAdapter<LegendDto> =
        moshi.adapter(LegendDto::class.java, emptySet(), "legend")

    /**
     * Each list element is decoded by the adapter that Moshi supplies for ItineraryContentDto.
     */
    private val contentAdapter: JsonAdapter<List<ItineraryContentDto>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java, ItineraryContentDto::class.java
        ), emptySet(), "content"
    )

    private val transportationInfosAdapter: JsonAdapter<List<ActionTextDto>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java, ActionTextDto::class.java
        ), emptySet(), "transportationInfos"
    )

    private val rtActionInfosAdapter: JsonAdapter<List<RtActionInfoDto>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java, RtActionInfoDto::class.java
        ), emptySet(), "rtActionInfos"
    )

    /**
     * This adapter is requested for the boxed Integer class and is shared by both section index
     * properties.
     */
    private val inSectionIndexAdapter: JsonAdapter<Int> =
        moshi.adapter(Integer::class.java, emptySet(), "inSectionFromIndex")

    /**
     * Expects an object at the reader's position. Five properties are required and two are
     * optional. For example, {"legend":null} with no other keys yields five messages: one
     * unexpected-null message for legend and four missing-property messages for the other required
     * keys.
     */
    override fun fromJson(reader: JsonReader): ItineraryDto? {
        reader.beginObject()

        var resultErrorMessages: Set<String> = emptySet()

        // An isXSet flag turns true only for a key that arrived as JSON null. That key is reported
        // once as an unexpected null and not again as missing.
        var ptRideLegHeader: PtRideLegHeaderDto? = null
        var isPtRideLegHeaderSet = false
        var legend: LegendDto? = null
        var isLegendSet = false
        var content: List<ItineraryContentDto>? = null
        var isContentSet = false
        var transportationInfos: List<ActionTextDto>? = null
        var isTransportationInfosSet = false
        var rtActionInfos: List<RtActionInfoDto>? = null
        var isRtActionInfosSet = false
        // The two indices stay null when they are absent or null, and they are never reported.
        var inSectionFromIndex: Int? = null
        var inSectionToIndex: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(fieldOptions)) {
                0 -> {
                    val value = ptRideLegHeaderAdapter.fromJson(reader)
                    if (value == null) {
                        resultErrorMessages = JsonErrors.unexpectedNull(
                            "ptRideLegHeader", "ptRideLegHeader", reader, resultErrorMessages
                        )
                        isPtRideLegHeaderSet = true
                    } else {
                        ptRideLegHeader = value
                    }
                }

                1 -> {
                    val value = legendAdapter.fromJson(reader)
                    if (value == null) {
                        resultErrorMessages =
                            JsonErrors.unexpectedNull("legend", "legend", reader, resultErrorMessages)
                        isLegendSet = true
                    } else {
                        legend = value
                    }
                }

                2 -> {
                    val value = contentAdapter.fromJson(reader)
                    if (value == null) {
                        resultErrorMessages =
                            JsonErrors.unexpectedNull("content", "content", reader, resultErrorMessages)
                        isContentSet = true
                    } else {
                        content = value
                    }
                }

                3 -> {
                    val value = transportationInfosAdapter.fromJson(reader)
                    if (value == null) {
                        resultErrorMessages = JsonErrors.unexpectedNull(
                            "transportationInfos", "transportationInfos", reader, resultErrorMessages
                        )
                        isTransportationInfosSet = true
                    } else {
                        transportationInfos = value
                    }
                }

                4 -> {
                    val value = rtActionInfosAdapter.fromJson(reader)
                    if (value == null) {
                        resultErrorMessages = JsonErrors.unexpectedNull(
                            "rtActionInfos", "rtActionInfos", reader, resultErrorMessages
                        )
                        isRtActionInfosSet = true
                    } else {
                        rtActionInfos = value
                    }
                }

                // A non-integer value fails inside the Integer adapter itself instead of being
                // collected as a message.
                5 -> inSectionFromIndex = inSectionIndexAdapter.fromJson(reader)
                6 -> inSectionToIndex = inSectionIndexAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key is consumed together with its value, so the loop stays on key
                    // boundaries.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // These checks run after endObject, so every key has been seen before a required property
        // is declared missing.
        if (!isPtRideLegHeaderSet && ptRideLegHeader == null) {
            resultErrorMessages = JsonErrors.missingProperty(
                "ptRideLegHeader", "ptRideLegHeader", reader, resultErrorMessages
            )
        }
        if (!isLegendSet && legend == null) {
            resultErrorMessages =
                JsonErrors.missingProperty("legend", "legend", reader, resultErrorMessages)
        }
        if (!isContentSet && content == null) {
            resultErrorMessages =
                JsonErrors.missingProperty("content", "content", reader, resultErrorMessages)
        }
        if (!isTransportationInfosSet && transportationInfos == null) {
            resultErrorMessages = JsonErrors.missingProperty(
                "transportationInfos", "transportationInfos", reader, resultErrorMessages
            )
        }
        if (!isRtActionInfosSet && rtActionInfos == null) {
            resultErrorMessages = JsonErrors.missingProperty(
                "rtActionInfos", "rtActionInfos", reader, resultErrorMessages
            )
        }

        // Reaching this branch means every required local holds a value, so the !! assertions
        // cannot fail.
        return if (resultErrorMessages.isEmpty()) {
            ItineraryDto(
                ptRideLegHeader!!,
                legend!!,
                content!!,
                transportationInfos!!,
                rtActionInfos!!,
                inSectionFromIndex,
                inSectionToIndex
            )
        } else {
            // Messages are joined with newlines into one exception.
            throw JsonDataException(resultErrorMessages.joinToString("\n"))
            null
        }
    }

    override fun toJson(writer: JsonWriter, value: ItineraryDto?) {
        // A null root is rejected; nullable callers need the nullSafe() wrapper.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // The nullable indices are still written under their keys and passed to the Integer
            // adapter as they are.
            writer.beginObject()
            writer.name("ptRideLegHeader")
            ptRideLegHeaderAdapter.toJson(writer, value.ptRideLegHeader)
            writer.name("legend")
            legendAdapter.toJson(writer, value.legend)
            writer.name("content")
            contentAdapter.toJson(writer, value.content)
            writer.name("transportationInfos")
            transportationInfosAdapter.toJson(writer, value.transportationInfos)
            writer.name("rtActionInfos")
            rtActionInfosAdapter.toJson(writer, value.rtActionInfos)
            writer.name("inSectionFromIndex")
            inSectionIndexAdapter.toJson(writer, value.inSectionFromIndex)
            writer.name("inSectionToIndex")
            inSectionIndexAdapter.toJson(writer, value.inSectionToIndex)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ItineraryDto)"
    }
}
