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
 * A [JsonValueAdapter] for [PushRegisterRequestDto].
 */
class PushRegisterRequestDtoJsonAdapter(adapterProvider: JsonAdapterProvider) : JsonValueAdapter<PushRegisterRequestDto>() {

    private val propertyOptions = JsonNameOptions.forNames("pushToken")
    private val pushTokenAdapter: JsonValueAdapter<String> = adapterProvider.adapterFor(String::class.java, NoneValue.EMPTY, "pushToken")

    /** @inheritDoc */
    @Suppress("CyclomaticComplexMethod", "LongMethod")
    override fun read(reader: JsonInput): PushRegisterRequestDto? {
        // pushToken is required. The result is null when it is absent or null, and the reason is
        // reported instead of thrown.
        reader.openObject()
        var errors: Set<*> = NoneValue.EMPTY
        var pushToken: String? = null

        // Marks a pushToken that was present but read as null and already reported, so the absence
        // check below does not add a second message.
        var pushTokenMissingReported = false

        while (reader.hasNextEntry()) {
            when (reader.matchName(propertyOptions)) {
                0 -> {
                    val result = pushTokenAdapter.read(reader)
                    if (result == null) {
                        errors = JsonErrorSets.errorSetWithMessage("pushToken", "pushToken", reader, errors)
                        pushTokenMissingReported = true
                    } else {
                        pushToken = result
                    }
                }
                -1 -> {
                    // Skipping the name and then the value of unknown entries lets the payload
                    // carry extra fields.
                    reader.skipEntryName()
                    reader.skipEntryValue()
                }
            }
        }

        reader.closeObject()

        // Reached when the object had no pushToken entry at all.
        if (!pushTokenMissingReported && pushToken == null) {
            errors = JsonErrorSets.errorSetFromMessage("pushToken", "pushToken", reader, errors)
        }

        // pushToken!! depends on the null paths above each having added an error. Errors are
        // joined one per line.
        return if (errors.isEmpty()) {
            PushRegisterRequestDto(
                pushToken = pushToken!!
            )
        } else {
            JsonErrorReporter.report(errors.joinToString("\n"))
            null
        }
    }

    /** @inheritDoc */
    override fun write(writer: JsonOutput, value: PushRegisterRequestDto?) {
        if (value == null) {
            ServiceCallDispatcher.throwNullValue()
            return
        }
        writer.openObject()
        writer.writeName("pushToken")
        pushTokenAdapter.write(writer, value.pushToken)
        writer.closeObject()
    }

    /** @inheritDoc */
    override fun toString(): String {
        return "GeneratedJsonAdapter(PushRegisterRequestDto)"
    }
}
