package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.JsonAdapterProvider
import com.cyletec.JsonErrorReporter
import com.cyletec.JsonErrorSets
import com.cyletec.JsonInput
import com.cyletec.JsonNameOptions
import com.cyletec.JsonOutput
import com.cyletec.JsonValueAdapter
import com.cyletec.NoneValue
import com.cyletec.ServiceCallDispatcher

/**
 * A [JsonValueAdapter] for [PurchaseFlowRequestDto].
 */
class PurchaseFlowRequestDtoJsonAdapter(adapterProvider: JsonAdapterProvider) : JsonValueAdapter<PurchaseFlowRequestDto>() {

    private val propertyOptions = JsonNameOptions.forNames("tripId")
    private val stringAdapter: JsonValueAdapter<String> = adapterProvider.adapterFor(String::class.java, NoneValue.EMPTY, "tripId")

    /** @inheritDoc */
    @Suppress("CyclomaticComplexMethod", "LongMethod")
    override fun read(reader: JsonInput): PurchaseFlowRequestDto? {
        // Entry is skipped rather than failing, so extra fields sent by the server are tolerated.
        // The read fails only when tripId is absent or null.
        reader.openObject()
        var errors: Set<*> = NoneValue.EMPTY
        var tripId: String? = null

        // Set when tripId was present but read as null. The check after the object is closed then
        // skips it, so one field is never reported twice.
        var tripIdMissingReported = false

        while (reader.hasNextEntry()) {
            when (reader.matchName(propertyOptions)) {
                0 -> {
                    val result = stringAdapter.read(reader)
                    if (result == null) {
                        errors = JsonErrorSets.errorSetWithMessage("tripId", "tripId", reader, errors)
                        tripIdMissingReported = true
                    } else {
                        tripId = result
                    }
                }
                -1 -> {
                    // The name and then the value of an unrecognised entry are skipped, in that
                    // order, so extra fields do not fail the read.
                    reader.skipEntryName()
                    reader.skipEntryValue()
                }
            }
        }

        reader.closeObject()

        // Covers tripId being absent from the object entirely. This can only be known after every
        // entry has been seen.
        if (!tripIdMissingReported && tripId == null) {
            errors = JsonErrorSets.errorSetFromMessage("tripId", "tripId", reader, errors)
        }

        // The !! relies on every path that leaves tripId null having added an error. On error the
        // messages are reported one per line, and null is returned instead of throwing.
        return if (errors.isEmpty()) {
            PurchaseFlowRequestDto(
                tripId = tripId!!
            )
        } else {
            JsonErrorReporter.report(errors.joinToString("\n"))
            null
        }
    }

    /** @inheritDoc */
    override fun write(writer: JsonOutput, value: PurchaseFlowRequestDto?) {
        if (value == null) {
            ServiceCallDispatcher.throwNullValue()
            return
        }
        writer.openObject()
        writer.writeName("tripId")
        stringAdapter.write(writer, value.tripId)
        writer.closeObject()
    }

    /** @inheritDoc */
    override fun toString(): String {
        return "GeneratedJsonAdapter(PurchaseFlowRequestDto)"
    }
}
