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

    private val propertyOptions = JsonReader.Options.of("flowId")
    private val stringAdapter: JsonAdapter<String> = adapterProvider.adapter(String::class.java, emptySet(), "flowId")

    /** @inheritDoc */
    @Suppress("CyclomaticComplexMethod", "LongMethod")
    override fun fromJson(reader: JsonReader): PurchaseFlowRequestDto? {
        // Entry is skipped rather than failing, so extra fields sent by the server are tolerated.
        // The read fails only when flowId is absent or null.
        reader.beginObject()
        var errors: Set<*> = emptySet<String>()
        var flowId: String? = null

        // Set when flowId was present but read as null. The check after the object is closed then
        // skips it, so one field is never reported twice.
        var flowIdMissingReported = false

        while (reader.hasNext()) {
            when (reader.selectName(propertyOptions)) {
                0 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrors.unexpectedNull("flowId", "flowId", reader, errors)
                        flowIdMissingReported = true
                    } else {
                        flowId = result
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

        // Covers flowId being absent from the object entirely. This can only be known after every
        // entry has been seen.
        if (!flowIdMissingReported && flowId == null) {
            errors = JsonErrors.missingProperty("flowId", "flowId", reader, errors)
        }

        // The !! relies on every path that leaves flowId null having added an error. On error the
        // messages are reported one per line, and null is returned instead of throwing.
        return if (errors.isEmpty()) {
            PurchaseFlowRequestDto(
                flowId = flowId!!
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
        writer.name("flowId")
        stringAdapter.toJson(writer, value.flowId)
        writer.endObject()
    }

    /** @inheritDoc */
    override fun toString(): String {
        return "GeneratedJsonAdapter(PurchaseFlowRequestDto)"
    }
}
