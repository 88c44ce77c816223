/*
 * Converts one departure-board departure between JSON and DepartureBoardDepartureDto with Moshi.
 * fromJson walks the object once, matches each key against options and hands the value to a
 * per-type adapter built from the Moshi instance in the constructor. Null and missing-field errors
 * are gathered in a set while reading, and once the object is closed the set either becomes one
 * JsonDataException or the DTO is built. Six properties are required, while quayDisplayName,
 * mostRelevantRtType and itineraryUrl may be null or absent, and toJson writes all nine in options
 * order.
 */
package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.model.RealtimeType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

public class DepartureBoardDepartureDtoJsonAdapter(moshi: Moshi) :
        JsonAdapter<DepartureBoardDepartureDto>()
{
    /**
     * The key order fixes the index selectName returns, 0 for departureDisplayTime through 8 for
     * accessibilityText, and the when branches in fromJson depend on it, so inserting a key shifts
     * every later branch.
     */
    public val options: JsonReader.Options = JsonReader.Options.of("departureDisplayTime", "departureDateTime",
            "directionDisplayTitle", "quayDisplayName", "realtimeTypes", "mostRelevantRtType",
            "itineraryUrl", "transportDesignation", "accessibilityText")

    /**
     * One nullable String adapter is reused for departureDisplayTime, departureDateTime,
     * directionDisplayTitle and accessibilityText; non-null is enforced in fromJson, not by the
     * adapter.
     */
    public val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "departureDisplayTime")

    /**
     * Also reused for itineraryUrl when reading and writing, since both are optional Strings.
     */
    public val quayDisplayNameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "quayDisplayName")

    public val realtimeTypesAdapter:
            JsonAdapter<List<RealtimeType>?> = moshi.adapter(Types.newParameterizedType(
            List::class.java, RealtimeType::class.java), emptySet(), "realtimeTypes")

    public val mostRelevantRtTypeAdapter:
            JsonAdapter<RealtimeType?> = moshi.adapter(RealtimeType::class.java, emptySet(),
            "mostRelevantRtType")

    public val transportDesignationAdapter:
            JsonAdapter<TransportDesignationDto?> = moshi.adapter(TransportDesignationDto::class.java,
            emptySet(), "transportDesignation")

    public override fun toString(): String = "GeneratedJsonAdapter(DepartureBoardDepartureDto)"

    public override fun fromJson(reader: JsonReader): DepartureBoardDepartureDto? {
        var departureDisplayTime: String? = null
        var departureDateTime: String? = null
        var directionDisplayTitle: String? = null
        var quayDisplayName: String? = null
        var realtimeTypes: List<RealtimeType>? = null
        var mostRelevantRtType: RealtimeType? = null
        var itineraryUrl: String? = null
        var transportDesignation: TransportDesignationDto? = null
        var accessibilityText: String? = null
        var invalidityErrorMessage: Set<String> = emptySet<String>()
        // Set to 1 when the key was present with an explicit null, so the check after the loop
        // does not report the same field again; 0 together with a null value means the key never
        // appeared.
        var departureDisplayTime_Missing = 0
        var departureDateTime_Missing = 0
        var directionDisplayTitle_Missing = 0
        var realtimeTypes_Missing = 0
        var transportDesignation_Missing = 0
        var accessibilityText_Missing = 0
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName yields the options index of the current key, or -1 for a key not listed.
            when (reader.selectName(options)) {
                0 -> {
                    // On null the error is recorded and the run block yields the variable's
                    // current value, so a repeated key keeps its earlier string. Example:
                    // {"departureDisplayTime":"10:15","departureDisplayTime":null} keeps "10:15"
                    // but still fails, because the recorded error makes the call throw.
                    departureDisplayTime = stringAdapter.fromJson(reader) ?: run {
                        invalidityErrorMessage = JsonErrors.unexpectedNull("departureDisplayTime",
                                "departureDisplayTime", reader, invalidityErrorMessage)
                        departureDisplayTime_Missing = 1
                        departureDisplayTime
                    }
                }

                1 -> {
                    departureDateTime = stringAdapter.fromJson(reader) ?: run {
                        invalidityErrorMessage = JsonErrors.unexpectedNull("departureDateTime",
                                "departureDateTime", reader, invalidityErrorMessage)
                        departureDateTime_Missing = 1
                        departureDateTime
                    }
                }

                2 -> {
                    directionDisplayTitle = stringAdapter.fromJson(reader) ?: run {
                        invalidityErrorMessage = JsonErrors.unexpectedNull("directionDisplayTitle",
                                "directionDisplayTitle", reader, invalidityErrorMessage)
                        directionDisplayTitle_Missing = 1
                        directionDisplayTitle
                    }
                }

                3 -> {
                    // Optional: a null or absent value just leaves quayDisplayName null and
                    // records no error.
                    quayDisplayName = quayDisplayNameAdapter.fromJson(reader)
                }

                4 -> {
                    realtimeTypes = realtimeTypesAdapter.fromJson(reader) ?: run {
                        invalidityErrorMessage = JsonErrors.unexpectedNull("realtimeTypes",
                                "realtimeTypes", reader, invalidityErrorMessage)
                        realtimeTypes_Missing = 1
                        realtimeTypes
                    }
                }

                5 -> {
                    mostRelevantRtType = mostRelevantRtTypeAdapter.fromJson(reader)
                }

                6 -> {
                    itineraryUrl = quayDisplayNameAdapter.fromJson(reader)
                }

                7 -> {
                    transportDesignation = transportDesignationAdapter.fromJson(reader) ?: run {
                        invalidityErrorMessage = JsonErrors.unexpectedNull("transportDesignation",
                                "transportDesignation", reader, invalidityErrorMessage)
                        transportDesignation_Missing = 1
                        transportDesignation
                    }
                }

                8 -> {
                    accessibilityText = stringAdapter.fromJson(reader) ?: run {
                        invalidityErrorMessage = JsonErrors.unexpectedNull("accessibilityText",
                                "accessibilityText", reader, invalidityErrorMessage)
                        accessibilityText_Missing = 1
                        accessibilityText
                    }
                }

                -1 -> {
                    // For a -1 match the name is not consumed, so it is skipped before its value;
                    // unknown keys are ignored instead of failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key leaves the flag at 0 and the value null, so a missing-property entry is
        // added; for {"departureDisplayTime":null} the flag is 1 and only the unexpected-null
        // entry exists.
        if (departureDisplayTime_Missing == 0 && departureDisplayTime == null) {
            invalidityErrorMessage = JsonErrors.missingProperty("departureDisplayTime", "departureDisplayTime",
                    reader, invalidityErrorMessage)
        }
        if (departureDateTime_Missing == 0 && departureDateTime == null) {
            invalidityErrorMessage = JsonErrors.missingProperty("departureDateTime", "departureDateTime",
                    reader, invalidityErrorMessage)
        }
        if (directionDisplayTitle_Missing == 0 && directionDisplayTitle == null) {
            invalidityErrorMessage = JsonErrors.missingProperty("directionDisplayTitle", "directionDisplayTitle",
                    reader, invalidityErrorMessage)
        }
        if (realtimeTypes_Missing == 0 && realtimeTypes == null) {
            invalidityErrorMessage = JsonErrors.missingProperty("realtimeTypes", "realtimeTypes", reader,
                    invalidityErrorMessage)
        }
        if (transportDesignation_Missing == 0 && transportDesignation == null) {
            invalidityErrorMessage = JsonErrors.missingProperty("transportDesignation", "transportDesignation",
                    reader, invalidityErrorMessage)
        }
        if (accessibilityText_Missing == 0 && accessibilityText == null) {
            invalidityErrorMessage = JsonErrors.missingProperty("accessibilityText", "accessibilityText",
                    reader, invalidityErrorMessage)
        }
        // All collected messages are joined with newlines into one exception, so a payload missing
        // three required keys reports all three together.
        if (!invalidityErrorMessage.isEmpty()) {
            throw JsonDataException(invalidityErrorMessage.joinToString("\n"))
            return null
        }
        // Each !! relies on every null required field having added an entry to the set checked
        // above.
        return DepartureBoardDepartureDto(departureDisplayTime!!, departureDateTime!!,
                directionDisplayTitle!!, quayDisplayName, realtimeTypes!!, mostRelevantRtType,
                itineraryUrl, transportDesignation!!, accessibilityText!!)
    }

    public override fun toJson(writer: JsonWriter, value_:
            DepartureBoardDepartureDto?) {
        // A null DTO is rejected with NullPointerException; callers that need null output wrap the
        // adapter with nullSafe().
        val value = value_ ?: run { throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.") }
        writer.beginObject()
        // For the nullable properties, whether a null value is written as null or left out depends
        // on the writer's serializeNulls setting.
        writer.name("departureDisplayTime")
        stringAdapter.toJson(writer, value.departureDisplayTime)
        writer.name("departureDateTime")
        stringAdapter.toJson(writer, value.departureDateTime)
        writer.name("directionDisplayTitle")
        stringAdapter.toJson(writer, value.directionDisplayTitle)
        writer.name("quayDisplayName")
        quayDisplayNameAdapter.toJson(writer, value.quayDisplayName)
        writer.name("realtimeTypes")
        realtimeTypesAdapter.toJson(writer, value.realtimeTypes)
        writer.name("mostRelevantRtType")
        mostRelevantRtTypeAdapter.toJson(writer, value.mostRelevantRtType)
        writer.name("itineraryUrl")
        quayDisplayNameAdapter.toJson(writer, value.itineraryUrl)
        writer.name("transportDesignation")
        transportDesignationAdapter.toJson(writer, value.transportDesignation)
        writer.name("accessibilityText")
        stringAdapter.toJson(writer, value.accessibilityText)
        writer.endObject()
    }
}
