package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.model.RealtimeType
import com.cyletec.JsonAdapter
import com.cyletec.JsonAdapterFactory
import com.cyletec.JsonErrors
import com.cyletec.JsonFailure
import com.cyletec.JsonOptions
import com.cyletec.JsonReader
import com.cyletec.JsonWriter
import com.cyletec.ServiceCallDispatcher
import com.cyletec.TypeTokenFactory

public class DepartureBoardDepartureDtoJsonAdapter(moshi: JsonAdapterFactory) :
        JsonAdapter<DepartureBoardDepartureDto>()
{
    /**
     * The position of each name here is its branch number in read's when. Reordering or inserting
     * a name shifts every later branch.
     */
    public val options: JsonOptions = JsonOptions.of("departureDisplayTime", "departureDateTime",
            "directionDisplayTitle", "quayDisplayName", "realtimeTypes", "mostRelevantRtType",
            "itineraryUrl", "transportDesignation", "accessibilityText")

    /**
     * Shared by the four required string fields. read itself rejects a null from this adapter, not
     * the adapter.
     */
    public val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "departureDisplayTime")

    /**
     * Also used for itineraryUrl. Both fields accept null.
     */
    public val quayDisplayNameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "quayDisplayName")

    public val realtimeTypesAdapter:
            JsonAdapter<List<RealtimeType>?> = moshi.adapter(TypeTokenFactory.newParameterizedType(
            List::class.java, RealtimeType::class.java), emptySet(), "realtimeTypes")

    public val mostRelevantRtTypeAdapter:
            JsonAdapter<RealtimeType?> = moshi.adapter(RealtimeType::class.java, emptySet(),
            "mostRelevantRtType")

    public val transportDesignationAdapter:
            JsonAdapter<TransportDesignationDto?> = moshi.adapter(TransportDesignationDto::class.java,
            emptySet(), "transportDesignation")

    public override fun toString(): String = "GeneratedJsonAdapter(DepartureBoardDepartureDto)"

    /**
     * Collects every problem before failing. Each required field that is null in the JSON or
     * absent adds one message. If any message was recorded, the whole object yields null.
     */
    public override fun read(reader: JsonReader): DepartureBoardDepartureDto? {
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
        // A flag of 1 means an explicit null for that field was already reported. The absence
        // check after the loop then skips it, so each field is reported once.
        var departureDisplayTime_Missing = 0
        var departureDateTime_Missing = 0
        var directionDisplayTitle_Missing = 0
        var realtimeTypes_Missing = 0
        var transportDesignation_Missing = 0
        var accessibilityText_Missing = 0
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // On null, the run block keeps the previous value. With a duplicate key, an
                    // earlier valid value survives, but the recorded message still fails the
                    // object. Example:
                    // {"departureDisplayTime":"10:02","departureDisplayTime":null} keeps "10:02"
                    // yet read returns null.
                    departureDisplayTime = stringAdapter.read(reader) ?: run {
                        invalidityErrorMessage = JsonErrors.errorSetWithMessage("departureDisplayTime",
                                "departureDisplayTime", reader, invalidityErrorMessage)
                        departureDisplayTime_Missing = 1
                        departureDisplayTime
                    }
                }

                1 -> {
                    departureDateTime = stringAdapter.read(reader) ?: run {
                        invalidityErrorMessage = JsonErrors.errorSetWithMessage("departureDateTime",
                                "departureDateTime", reader, invalidityErrorMessage)
                        departureDateTime_Missing = 1
                        departureDateTime
                    }
                }

                2 -> {
                    directionDisplayTitle = stringAdapter.read(reader) ?: run {
                        invalidityErrorMessage = JsonErrors.errorSetWithMessage("directionDisplayTitle",
                                "directionDisplayTitle", reader, invalidityErrorMessage)
                        directionDisplayTitle_Missing = 1
                        directionDisplayTitle
                    }
                }

                // quayDisplayName, mostRelevantRtType and itineraryUrl are optional. Null or
                // absence adds no message.
                3 -> {
                    quayDisplayName = quayDisplayNameAdapter.read(reader)
                }

                4 -> {
                    realtimeTypes = realtimeTypesAdapter.read(reader) ?: run {
                        invalidityErrorMessage = JsonErrors.errorSetWithMessage("realtimeTypes",
                                "realtimeTypes", reader, invalidityErrorMessage)
                        realtimeTypes_Missing = 1
                        realtimeTypes
                    }
                }

                5 -> {
                    mostRelevantRtType = mostRelevantRtTypeAdapter.read(reader)
                }

                6 -> {
                    itineraryUrl = quayDisplayNameAdapter.read(reader)
                }

                7 -> {
                    transportDesignation = transportDesignationAdapter.read(reader) ?: run {
                        invalidityErrorMessage = JsonErrors.errorSetWithMessage("transportDesignation",
                                "transportDesignation", reader, invalidityErrorMessage)
                        transportDesignation_Missing = 1
                        transportDesignation
                    }
                }

                8 -> {
                    accessibilityText = stringAdapter.read(reader) ?: run {
                        invalidityErrorMessage = JsonErrors.errorSetWithMessage("accessibilityText",
                                "accessibilityText", reader, invalidityErrorMessage)
                        accessibilityText_Missing = 1
                        accessibilityText
                    }
                }

                -1 -> {
                    // Unknown names are dropped together with their values, so the reader stays
                    // positioned at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Null with a flag of 0 means the key never appeared in the object.
        if (departureDisplayTime_Missing == 0 && departureDisplayTime == null) {
            invalidityErrorMessage = JsonErrors.missingErrorSet("departureDisplayTime", "departureDisplayTime",
                    reader, invalidityErrorMessage)
        }
        if (departureDateTime_Missing == 0 && departureDateTime == null) {
            invalidityErrorMessage = JsonErrors.missingErrorSet("departureDateTime", "departureDateTime",
                    reader, invalidityErrorMessage)
        }
        if (directionDisplayTitle_Missing == 0 && directionDisplayTitle == null) {
            invalidityErrorMessage = JsonErrors.missingErrorSet("directionDisplayTitle", "directionDisplayTitle",
                    reader, invalidityErrorMessage)
        }
        if (realtimeTypes_Missing == 0 && realtimeTypes == null) {
            invalidityErrorMessage = JsonErrors.missingErrorSet("realtimeTypes", "realtimeTypes", reader,
                    invalidityErrorMessage)
        }
        if (transportDesignation_Missing == 0 && transportDesignation == null) {
            invalidityErrorMessage = JsonErrors.missingErrorSet("transportDesignation", "transportDesignation",
                    reader, invalidityErrorMessage)
        }
        if (accessibilityText_Missing == 0 && accessibilityText == null) {
            invalidityErrorMessage = JsonErrors.missingErrorSet("accessibilityText", "accessibilityText",
                    reader, invalidityErrorMessage)
        }
        // All messages are joined one per line. If fail returns, the caller gets null, never a
        // partial DTO.
        if (!invalidityErrorMessage.isEmpty()) {
            JsonFailure.fail(invalidityErrorMessage.joinToString("\n"))
            return null
        }
        // Each !! relies on every null required field having added a message above. A new required
        // field needs both a null branch and an absence check.
        return DepartureBoardDepartureDto(departureDisplayTime!!, departureDateTime!!,
                directionDisplayTitle!!, quayDisplayName, realtimeTypes!!, mostRelevantRtType,
                itineraryUrl, transportDesignation!!, accessibilityText!!)
    }

    /**
     * Every key is written, optional ones included, in the same order as options.
     */
    public override fun write(writer: JsonWriter, value_:
            DepartureBoardDepartureDto?) {
        // A null DTO is never written as JSON null. throwNullValue is called instead.
        val value = value_ ?: run { ServiceCallDispatcher.throwNullValue() }
        writer.beginObject()
        writer.name("departureDisplayTime")
        stringAdapter.write(writer, value.departureDisplayTime)
        writer.name("departureDateTime")
        stringAdapter.write(writer, value.departureDateTime)
        writer.name("directionDisplayTitle")
        stringAdapter.write(writer, value.directionDisplayTitle)
        writer.name("quayDisplayName")
        quayDisplayNameAdapter.write(writer, value.quayDisplayName)
        writer.name("realtimeTypes")
        realtimeTypesAdapter.write(writer, value.realtimeTypes)
        writer.name("mostRelevantRtType")
        mostRelevantRtTypeAdapter.write(writer, value.mostRelevantRtType)
        writer.name("itineraryUrl")
        quayDisplayNameAdapter.write(writer, value.itineraryUrl)
        writer.name("transportDesignation")
        transportDesignationAdapter.write(writer, value.transportDesignation)
        writer.name("accessibilityText")
        stringAdapter.write(writer, value.accessibilityText)
        writer.endObject()
    }
}
