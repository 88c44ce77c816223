/*
 * Reads and writes the standard payment method DTO as a seven-key JSON object through Moshi.
 * fromJson consumes the object key by key and hands each value to one of five adapters built once
 * from the Moshi instance. For each required property it tracks both the value and whether the key
 * arrived as an explicit null. Only after endObject does it either build the DTO or throw a single
 * JsonDataException listing every problem found. toJson emits the seven keys in the options order
 * with the same adapters, so fromJson accepts what it writes.
 */
package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.io.IOException

class PaymentMethodDto_StandardPaymentMethodDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentMethodDto.StandardPaymentMethodDto>() {

    /**
     * Each name's position is the index that the when in fromJson matches: 4 selects
     * paymentMethodType, 5 customDescription and 6 invalid.
     */
    @JvmField val options: JsonReader.Options = JsonReader.Options.of(
        "identifier",
        "mainLine",
        "subLine",
        "statusMessages",
        "paymentMethodType",
        "customDescription",
        "invalid",
    )

    /**
     * Serves both identifier and mainLine, which are required strings.
     */
    @JvmField val identifierAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "identifier")

    /**
     * Serves both nullable strings, subLine and customDescription. A JSON null for either is
     * accepted.
     */
    @JvmField val subLineAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "subLine")

    @JvmField val statusMessagesAdapter: JsonAdapter<List<StatusMessageDto>> = moshi.adapter(Types.newParameterizedType(List::class.java, StatusMessageDto::class.java), emptySet(), "statusMessages")

    /**
     * Conversion of the paymentMethodType value is left to whatever adapter Moshi supplies for the
     * PaymentMethodType class. Its result is treated as required and non-null.
     */
    @JvmField val paymentMethodTypeAdapter: JsonAdapter<PaymentMethodType> = moshi.adapter(PaymentMethodType::class.java, emptySet(), "paymentMethodType")

    @JvmField val invalidAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "invalid")

    /**
     * Five properties are required and carry WasNull flags. subLine and customDescription are
     * optional and stay null when absent.
     */
    override fun fromJson(reader: JsonReader): PaymentMethodDto.StandardPaymentMethodDto? {
        var exceptions: Set<*>
        var result: PaymentMethodDto.StandardPaymentMethodDto? = null
        exceptions = emptySet<String>()
        var identifier: String? = null
        var identifierWasNull = false
        var mainLine: String? = null
        var mainLineWasNull = false
        var subLine: String? = null
        var statusMessages: List<StatusMessageDto>? = null
        var statusMessagesWasNull = false
        var paymentMethodType: PaymentMethodType? = null
        var paymentMethodTypeWasNull = false
        var customDescription: String? = null
        var invalid: Boolean? = null
        var invalidWasNull = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unread, so skipName comes first.
                    // skipValue then discards the whole value, including any nested object or
                    // array.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key overwrites the earlier value, but an earlier explicit null is
                    // already recorded, so the parse still fails.
                    val idValue = identifierAdapter.fromJson(reader)
                    if (idValue == null) {
                        exceptions = JsonErrors.unexpectedNull("identifier", "identifier", reader, exceptions)
                        identifierWasNull = true
                    } else {
                        identifier = idValue
                    }
                }
                1 -> {
                    val primaryValue = identifierAdapter.fromJson(reader)
                    if (primaryValue == null) {
                        exceptions = JsonErrors.unexpectedNull("mainLine", "mainLine", reader, exceptions)
                        mainLineWasNull = true
                    } else {
                        mainLine = primaryValue
                    }
                }
                2 -> subLine = subLineAdapter.fromJson(reader)
                3 -> {
                    val messagesValue = statusMessagesAdapter.fromJson(reader)
                    if (messagesValue == null) {
                        exceptions = JsonErrors.unexpectedNull("statusMessages", "statusMessages", reader, exceptions)
                        statusMessagesWasNull = true
                    } else {
                        statusMessages = messagesValue
                    }
                }
                4 -> {
                    // An explicit null type is reported here. The missing-property check below
                    // then skips this key because paymentMethodTypeWasNull is set.
                    val pmType = paymentMethodTypeAdapter.fromJson(reader)
                    if (pmType == null) {
                        exceptions = JsonErrors.unexpectedNull("paymentMethodType", "paymentMethodType", reader, exceptions)
                        paymentMethodTypeWasNull = true
                    } else {
                        paymentMethodType = pmType
                    }
                }
                // Uses the same nullable adapter as subLine, so a null or absent value raises no
                // error.
                5 -> customDescription = subLineAdapter.fromJson(reader)
                6 -> {
                    val invalidValue = invalidAdapter.fromJson(reader)
                    if (invalidValue == null) {
                        exceptions = JsonErrors.unexpectedNull("invalid", "invalid", reader, exceptions)
                        invalidWasNull = true
                    } else {
                        invalid = invalidValue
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

        if (!statusMessagesWasNull && statusMessages == null) {
            exceptions = JsonErrors.missingProperty("statusMessages", "statusMessages", reader, exceptions)
        }

        // Example: {"identifier":"a","mainLine":"b","statusMessages":[],"invalid":false} passes
        // every earlier check but fails here. The exception then carries exactly one line, for
        // paymentMethodType.
        if (!paymentMethodTypeWasNull && paymentMethodType == null) {
            exceptions = JsonErrors.missingProperty("paymentMethodType", "paymentMethodType", reader, exceptions)
        }

        if (!invalidWasNull && invalid == null) {
            exceptions = JsonErrors.missingProperty("invalid", "invalid", reader, exceptions)
        }

        // Zero errors means each required slot holds a non-null value, which is what keeps the !!
        // operators below from throwing.
        if (exceptions.size == 0) {
            // Arguments follow the constructor's parameter order, which here matches the options
            // order.
            result = PaymentMethodDto.StandardPaymentMethodDto(
                identifier!!,
                mainLine!!,
                subLine,
                statusMessages!!,
                paymentMethodType!!,
                customDescription,
                invalid!!,
            )
        } else {
            val errorMsg = exceptions.joinToString("\n")
            throw JsonDataException(errorMsg)
        }
        return result
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: PaymentMethodDto.StandardPaymentMethodDto?) {
        if (value == null) {
            // A bare null is refused. As the message says, nullable values need the nullSafe()
            // wrapper.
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
            writer.name("paymentMethodType")
            paymentMethodTypeAdapter.toJson(writer, value.paymentMethodType)
            writer.name("customDescription")
            subLineAdapter.toJson(writer, value.customDescription)
            writer.name("invalid")
            // The value is read from isInvalid but written under the key "invalid", the name
            // fromJson expects.
            val inputInvalid = value.isInvalid
            invalidAdapter.toJson(writer, inputInvalid)
            writer.endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(PaymentMethodDto.StandardPaymentMethodDto)"
}
