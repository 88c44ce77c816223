/*
 * Reads and writes LegendDto as JSON for Moshi. Unlike the other adapters, fromJson treats the two
 * list properties as optional. A bit mask records which lists were read, and any list whose key
 * never appeared becomes an empty list. Only an explicit JSON null for a list is an error; it is
 * collected as a message and thrown as a JsonDataException once the whole object has been read.
 */
package ch.sbb.mobile.android.vnext.common.dto.timetable

import com.squareup.moshi.JsonAdapter
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class LegendDtoJsonAdapter(moshi: Moshi) : JsonAdapter<LegendDto>() {

    /**
     * The order fixes what selectName returns: occupancies is 0, others is 1 and accessibility is
     * 2.
     */
    private val fieldOptions: JsonReader.Options = JsonReader.Options.of(
        "occupancies",
        "others",
        "accessibility"
    )

    private val occupanciesAdapter: JsonAdapter<List<OccupancyLegendItemDto>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            OccupancyLegendItemDto::class.java
        ),
        emptySet(),
        "occupancies"
    )

    private val othersAdapter: JsonAdapter<List<LegendItemDto>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            LegendItemDto::class.java
        ),
        emptySet(),
        "others"
    )

    private val accessibilityAdapter: JsonAdapter<AccessibilityBoardingAlightingDto> =
        moshi.adapter(
            AccessibilityBoardingAlightingDto::class.java, emptySet(), "accessibility"
        )

    /**
     * Expects the reader at an object. accessibility is optional and stays null when it is absent
     * or null.
     */
    override fun fromJson(reader: JsonReader): LegendDto? {
        reader.beginObject()

        var resultErrorMessages: Set<String> = emptySet()
        // Bit 0 and bit 1 are cleared once "occupancies" and "others" were read.
        var mask = -1
        var occupancies: List<OccupancyLegendItemDto>? = null
        var others: List<LegendItemDto>? = null
        var accessibility: AccessibilityBoardingAlightingDto? = null

        while (reader.hasNext()) {
            when (reader.selectName(fieldOptions)) {
                0 -> {
                    val value = occupanciesAdapter.fromJson(reader)
                    if (value == null) {
                        resultErrorMessages = JsonErrors.unexpectedNull(
                            "occupancies", "occupancies", reader, resultErrorMessages
                        )
                    } else {
                        occupancies = value
                    }
                    // The bit is cleared even when the value was null. That case has already added
                    // a message, so the throw below is taken and the mask is never consulted.
                    mask = mask and 1.inv()
                }

                1 -> {
                    val value = othersAdapter.fromJson(reader)
                    if (value == null) {
                        resultErrorMessages =
                            JsonErrors.unexpectedNull("others", "others", reader, resultErrorMessages)
                    } else {
                        others = value
                    }
                    mask = mask and 2.inv()
                }

                2 -> accessibility = accessibilityAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return if (resultErrorMessages.isEmpty()) {
            // Both list fields were present.
            if (mask == 0xFFFFFFFC.toInt()) {
                // -1 with bits 0 and 1 cleared is 0xFFFFFFFC, which is -4. With no messages, both
                // lists were read as non-null, so the !! assertions hold.
                LegendDto(occupancies!!, others!!, accessibility)
            } else {
                // Worked case: if only "occupancies" is present, the mask ends at -2, so bit 0 is
                // clear and bit 1 is set. occupancies is used as read, and others falls back to
                // emptyList().
                val localOccupancies = occupancies
                val localOthers = others
                // A cleared bit together with no messages means the value was non-null, so the
                // cast only removes nullability.
                @Suppress("UNCHECKED_CAST")
                val occupanciesValue = if (mask and 1 == 0) localOccupancies as List<OccupancyLegendItemDto> else emptyList()
                @Suppress("UNCHECKED_CAST")
                val othersValue = if (mask and 2 == 0) localOthers as List<LegendItemDto> else emptyList()
                LegendDto(occupanciesValue, othersValue, accessibility)
            }
        } else {
            // Only unexpected-null messages can reach here, joined one per line.
            throw JsonDataException(resultErrorMessages.joinToString("\n"))
            null
        }
    }

    override fun toJson(writer: JsonWriter, value: LegendDto?) {
        // A null root is rejected; wrap the adapter with nullSafe() to write nullable values.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // All three keys are always written, accessibility included even when it is null.
            writer.beginObject()
            writer.name("occupancies")
            occupanciesAdapter.toJson(writer, value.occupancies)
            writer.name("others")
            othersAdapter.toJson(writer, value.others)
            writer.name("accessibility")
            accessibilityAdapter.toJson(writer, value.accessibility)
            writer.endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(LegendDto)"
}
