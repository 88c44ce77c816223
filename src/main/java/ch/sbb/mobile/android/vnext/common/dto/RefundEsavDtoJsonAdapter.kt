package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.JsonAdapterProvider
import com.cyletec.JsonErrorReporter
import com.cyletec.JsonErrorSets
import com.cyletec.JsonInput
import com.cyletec.JsonNameOptions
import com.cyletec.JsonOutput
import com.cyletec.JsonValueAdapter
import com.cyletec.NoneValue
import com.cyletec.PrimitiveHelpers
import com.cyletec.ServiceCallDispatcher

/**
 * A [JsonValueAdapter] for [RefundEsavDto].
 */
class RefundEsavDtoJsonAdapter(adapterProvider: JsonAdapterProvider) : JsonValueAdapter<RefundEsavDto>() {

    /**
     * The order of these names sets the indices matched below: 0 is refundOfferId and 1 is
     * allowed.
     */
    private val propertyOptions = JsonNameOptions.forNames("refundOfferId", "allowed")
    private val refundOfferIdAdapter: JsonValueAdapter<String?> =
        adapterProvider.adapterFor(String::class.java, NoneValue.EMPTY, "refundOfferId")
    /**
     * Resolved for the primitive boolean type, since allowed is a non-null Boolean.
     */
    private val allowedAdapter: JsonValueAdapter<Boolean> =
        adapterProvider.adapterFor(Boolean::class.javaPrimitiveType!!, NoneValue.EMPTY, "allowed")

    /** @inheritDoc */
    override fun read(reader: JsonInput): RefundEsavDto? {
        // refundOfferId is optional, and allowed is required. A missing or null allowed makes read
        // report and return null.
        reader.openObject()
        var errors: Set<*> = NoneValue.EMPTY
        var refundOfferId: String? = null
        var allowed: Boolean? = null

        // Only allowed is tracked, because a null or absent refundOfferId is valid and simply
        // stays null.
        var allowedMissingReported = false

        while (reader.hasNextEntry()) {
            when (reader.matchName(propertyOptions)) {
                0 -> {
                    // No error is recorded here, so a null offer id is accepted as is.
                    refundOfferId = refundOfferIdAdapter.read(reader)
                }
                1 -> {
                    val result = allowedAdapter.read(reader)
                    if (result == null) {
                        errors = JsonErrorSets.errorSetWithMessage("allowed", "allowed", reader, errors)
                        allowedMissingReported = true
                    } else {
                        allowed = result
                    }
                }
                -1 -> {
                    reader.skipEntryName()
                    reader.skipEntryValue()
                }
            }
        }

        reader.closeObject()

        // Reports allowed when it never appeared in the object.
        if (!allowedMissingReported && allowed == null) {
            errors = JsonErrorSets.errorSetFromMessage("allowed", "allowed", reader, errors)
        }

        // allowed!! relies on every path that leaves allowed null having added an error.
        return if (errors.isEmpty()) {
            RefundEsavDto(
                refundOfferId = refundOfferId,
                allowed = allowed!!
            )
        } else {
            JsonErrorReporter.report(errors.joinToString("\n"))
            null
        }
    }

    /** @inheritDoc */
    override fun write(writer: JsonOutput, value: RefundEsavDto?) {
        if (value == null) {
            ServiceCallDispatcher.throwNullValue()
            return
        }
        writer.openObject()
        writer.writeName("refundOfferId")
        refundOfferIdAdapter.write(writer, value.refundOfferId)
        writer.writeName("allowed")
        // allowed must stay the last field written, since this helper call ends write with no
        // closeObject after it.
        PrimitiveHelpers.writeBooleanAndFinish(value.allowed, allowedAdapter, writer)
    }

    /** @inheritDoc */
    override fun toString(): String {
        return "GeneratedJsonAdapter(RefundEsavDto)"
    }
}
