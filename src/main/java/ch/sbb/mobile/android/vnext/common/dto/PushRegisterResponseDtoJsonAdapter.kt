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
 * A [JsonValueAdapter] for [PushRegisterResponseDto].
 */
class PushRegisterResponseDtoJsonAdapter(adapterProvider: JsonAdapterProvider) : JsonValueAdapter<PushRegisterResponseDto>() {

    private val propertyOptions = JsonNameOptions.forNames("registrationId")
    /**
     * This adapter is used for both reading and writing registrationId.
     */
    private val registrationIdAdapter: JsonValueAdapter<String> =
        adapterProvider.adapterFor(String::class.java, NoneValue.EMPTY, "registrationId")

    /** @inheritDoc */
    @Suppress("CyclomaticComplexMethod", "LongMethod")
    override fun read(reader: JsonInput): PushRegisterResponseDto? {
        // registrationId is the one required field. The response yields null rather than an
        // exception when it is missing or null.
        reader.openObject()
        var errors: Set<*> = NoneValue.EMPTY
        var registrationId: String? = null

        // True once a null registrationId value has been reported while reading. The check after
        // closeObject then leaves it alone and does not duplicate the message.
        var registrationIdMissingReported = false

        while (reader.hasNextEntry()) {
            when (reader.matchName(propertyOptions)) {
                0 -> {
                    val result = registrationIdAdapter.read(reader)
                    if (result == null) {
                        errors = JsonErrorSets.errorSetWithMessage("registrationId", "registrationId", reader, errors)
                        registrationIdMissingReported = true
                    } else {
                        registrationId = result
                    }
                }
                -1 -> {
                    reader.skipEntryName()
                    // The value of an unknown entry must be consumed too, otherwise the next
                    // hasNextEntry would be positioned inside it.
                    reader.skipEntryValue()
                }
            }
        }

        reader.closeObject()

        // Reports registrationId when no entry for it appeared in the object.
        if (!registrationIdMissingReported && registrationId == null) {
            errors = JsonErrorSets.errorSetFromMessage("registrationId", "registrationId", reader, errors)
        }

        // registrationId!! holds because every way of leaving it null adds an error. With errors,
        // they are reported one per line and null is returned.
        return if (errors.isEmpty()) {
            PushRegisterResponseDto(
                registrationId = registrationId!!
            )
        } else {
            JsonErrorReporter.report(errors.joinToString("\n"))
            null
        }
    }

    /** @inheritDoc */
    override fun write(writer: JsonOutput, value: PushRegisterResponseDto?) {
        if (value == null) {
            ServiceCallDispatcher.throwNullValue()
            return
        }
        writer.openObject()
        writer.writeName("registrationId")
        registrationIdAdapter.write(writer, value.registrationId)
        writer.closeObject()
    }

    /** @inheritDoc */
    override fun toString(): String {
        return "GeneratedJsonAdapter(PushRegisterResponseDto)"
    }
}
