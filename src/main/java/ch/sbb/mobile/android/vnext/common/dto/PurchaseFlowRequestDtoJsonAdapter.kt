package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter

/**
 * A [JsonValueAdapter] for [PurchaseFlowRequestDto].
 */
class PurchaseFlowRequestDtoJsonAdapter(adapterProvider: Moshi) : JsonAdapter<PurchaseFlowRequestDto>() {

    private val propertyOptions = JsonReader.Options.of("tripId")
    private val stringAdapter: JsonAdapter<String> = adapterProvider.adapter(String::class.java, emptySet(), "tripId")

    /** @inheritDoc */
    @Suppress("CyclomaticComplexMethod", "LongMethod")
    override fun fromJson(reader: JsonReader): PurchaseFlowRequestDto? {
        // Entry is skipped rather than failing, so extra fields sent by the server are tolerated.
        // The read fails only when tripId is absent or null.
        reader.beginObject()
        var errors: Set<*> = emptySet<String>()
        var tripId: String? = null

        // Set when tripId was present but read as null. The check after the object is closed then
        // skips it, so one field is never reported twice.
        var tripIdMissingReported = false

        while (reader.hasNext()) {
            when (reader.selectName(propertyOptions)) {
                0 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrors.unexpectedNull("tripId", "tripId", reader, errors)
                        tripIdMissingReported = true
                    } else {
                        tripId = result
                    }
                }
                -1 -> {
                    // The name and then the value of an unrecognised entry are skipped, in that
                    // order, so extra fields do not fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Covers tripId being absent from the object entirely. This can only be known after every
        // entry has been seen.
        if (!tripIdMissingReported && tripId == null) {
            errors = JsonErrors.missingProperty("tripId", "tripId", reader, errors)
        }

        // The !! relies on every path that leaves tripId null having added an error. On error the
        // messages are reported one per line, and null is returned instead of throwing.
        return if (errors.isEmpty()) {
            PurchaseFlowRequestDto(
                tripId = tripId!!
            )
        } else {
            throw JsonDataException(errors.joinToString("\n"))
            null
        }
    }

    /** @inheritDoc */
    override fun toJson(writer: JsonWriter, value: PurchaseFlowRequestDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("tripId")
        stringAdapter.toJson(writer, value.tripId)
        writer.endObject()
    }

    /** @inheritDoc */
    override fun toString(): String {
        return "GeneratedJsonAdapter(PurchaseFlowRequestDto)"
    }
}
