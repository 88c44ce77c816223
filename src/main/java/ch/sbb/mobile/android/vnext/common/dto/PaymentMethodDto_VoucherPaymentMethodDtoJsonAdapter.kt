/*
 * Serializes and deserializes the voucher payment method DTO as a six-key JSON object with Moshi.
 * fromJson accepts the keys in any order and routes each value to one of four delegate adapters
 * made from the Moshi instance at construction. It gathers every null or missing required property
 * into one error set before deciding whether to build the DTO or throw. toJson writes the same six
 * keys in the options order from the DTO's properties. The optional subLine and customDescription
 * share one adapter and never cause an error.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.io.IOException

class PaymentMethodDto_VoucherPaymentMethodDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentMethodDto.VoucherPaymentMethodDto>() {

    /**
     * selectName returns the position of a matched name, and branches 0 to 5 in fromJson depend on
     * those positions.
     */
    @JvmField val options: JsonReader.Options = JsonReader.Options.of("identifier", "mainLine", "subLine", "statusMessages", "customDescription", "invalid")

    /**
     * Also reused for mainLine, since both required text properties are plain strings.
     */
    @JvmField val identifierAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "identifier")

    @JvmField val subLineAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "subLine")

    @JvmField val statusMessagesAdapter: JsonAdapter<List<StatusMessageDto>> = moshi.adapter(Types.newParameterizedType(List::class.java, StatusMessageDto::class.java), emptySet(), "statusMessages")

    @JvmField val invalidAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "invalid")

    /**
     * identifier, mainLine, statusMessages and invalid are required and tracked with WasNull
     * flags. subLine and customDescription start null and stay null unless present.
     */
    override fun fromJson(reader: JsonReader): PaymentMethodDto.VoucherPaymentMethodDto? {
        var result: PaymentMethodDto.VoucherPaymentMethodDto? = null
        var exceptions: Set<*> = emptySet<String>()
        var identifier: String? = null
        var identifierWasNull = false
        var mainLine: String? = null
        var mainLineWasNull = false
        var statusMessages: List<StatusMessageDto>? = null
        var statusMessagesWasNull = false
        var subLine: String? = null
        var customDescription: String? = null
        var invalid: Boolean? = null
        var invalidWasNull = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are tolerated. The name is skipped first, because selectName
                    // leaves it in place, and then its value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = identifierAdapter.fromJson(reader)
                    if (value == null) {
                        exceptions = JsonErrors.unexpectedNull("identifier", "identifier", reader, exceptions)
                        identifierWasNull = true
                    } else {
                        identifier = value
                    }
                }
                1 -> {
                    val innerValue = identifierAdapter.fromJson(reader)
                    if (innerValue == null) {
                        exceptions = JsonErrors.unexpectedNull("mainLine", "mainLine", reader, exceptions)
                        mainLineWasNull = true
                    } else {
                        mainLine = innerValue
                    }
                }
                2 -> subLine = subLineAdapter.fromJson(reader)
                3 -> {
                    // An empty JSON array gives a valid, non-null list and passes. Only null is
                    // reported.
                    val listVal = statusMessagesAdapter.fromJson(reader)
                    if (listVal == null) {
                        exceptions = JsonErrors.unexpectedNull("statusMessages", "statusMessages", reader, exceptions)
                        statusMessagesWasNull = true
                    } else {
                        statusMessages = listVal
                    }
                }
                // Because subLineAdapter is shared, a null customDescription is accepted just like
                // a null subLine.
                4 -> customDescription = subLineAdapter.fromJson(reader)
                5 -> {
                    val boolResult = invalidAdapter.fromJson(reader)
                    if (boolResult == null) {
                        exceptions = JsonErrors.unexpectedNull("invalid", "invalid", reader, exceptions)
                        invalidWasNull = true
                    } else {
                        invalid = boolResult
                    }
                }
                else -> {}
            }
        }
        reader.endObject()

        // Explicit nulls were already reported above; only absent required properties are added here.
        if (!identifierWasNull && identifier == null) {
            exceptions = JsonErrors.missingProperty("identifier", "identifier", reader, exceptions)
        }

        if (!mainLineWasNull && mainLine == null) {
            exceptions = JsonErrors.missingProperty("mainLine", "mainLine", reader, exceptions)
        }

        // Example: with "statusMessages":null and every other required key present, the parse
        // fails with one unexpected-null error. The flag prevents a second, missing-property error
        // for the same key.
        if (!statusMessagesWasNull && statusMessages == null) {
            exceptions = JsonErrors.missingProperty("statusMessages", "statusMessages", reader, exceptions)
        }

        if (!invalidWasNull && invalid == null) {
            exceptions = JsonErrors.missingProperty("invalid", "invalid", reader, exceptions)
        }

        // With no errors, each required slot is non-null, so the !! operators cannot fail.
        if (exceptions.size == 0) {
            // The constructor takes customDescription before statusMessages, which is not the key
            // order in options.
            result = PaymentMethodDto.VoucherPaymentMethodDto(identifier!!, mainLine!!, subLine, customDescription, statusMessages!!, invalid!!)
        } else {
            val errorMsg = exceptions.joinToString("\n")
            throw JsonDataException(errorMsg)
        }
        return result
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: PaymentMethodDto.VoucherPaymentMethodDto?) {
        if (value == null) {
            // Null is refused rather than written. As the message says, wrapping with nullSafe()
            // handles nullable values.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("identifier")
            identifierAdapter.toJson(writer, value.identifier)
            writer.name("mainLine")
            identifierAdapter.toJson(writer, value.mainLine)
            writer.name("subLine")
            subLineAdapter.toJson(writer, value.subLine)
            writer.name("statusMessages")
            statusMessagesAdapter.toJson(writer, value.statusMessages)
            writer.name("customDescription")
            subLineAdapter.toJson(writer, value.customDescription)
            writer.name("invalid")
            // The value is read from the isInvalid property and written under "invalid" to match
            // what fromJson looks for.
            val inputInvalid = value.isInvalid
            invalidAdapter.toJson(writer, inputInvalid)
            writer.endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(PaymentMethodDto.VoucherPaymentMethodDto)"
}
