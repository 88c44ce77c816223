/*
 * Converts the half-fare-plus payment method DTO to and from a six-key JSON object with Moshi.
 * Deserialization walks the object once, matches each key against options by index, and routes its
 * value through one of four delegate adapters built from the Moshi instance at construction.
 * Problems are collected instead of thrown at once, and after the object is closed they are
 * reported together in a single JsonDataException. Serialization writes all six keys in the
 * options order, so its output reads back through fromJson.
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

class PaymentMethodDto_HalfFarePlusPaymentMethodDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentMethodDto.HalfFarePlusPaymentMethodDto>() {

    /**
     * The index of each name is what selectName returns and what the branches of fromJson switch
     * on. Reordering or inserting a name means renumbering those branches to match.
     */
    @JvmField val options: JsonReader.Options = JsonReader.Options.of("identifier", "mainLine", "subLine", "statusMessages", "contractId", "invalid")

    /**
     * Shared by every required String property: identifier, mainLine and contractId are all read
     * and written through this one adapter.
     */
    @JvmField val identifierAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "identifier")

    /**
     * Used for subLine, the only property that may be left null by a JSON null or an absent key
     * without an error.
     */
    @JvmField val subLineAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "subLine")

    @JvmField val statusMessagesAdapter: JsonAdapter<List<StatusMessageDto>> = moshi.adapter(Types.newParameterizedType(List::class.java, StatusMessageDto::class.java), emptySet(), "statusMessages")

    /**
     * Requested for the primitive boolean class. The property it serves is read from
     * value.isInvalid and written under the key "invalid".
     */
    @JvmField val invalidAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "invalid")

    /**
     * Each required property has a value slot and a WasNull flag. This lets an explicit JSON null
     * and an absent key be reported as two different errors, and keeps either from being reported
     * twice. Example: {"identifier":"a","mainLine":null,"x":1} skips x and records an unexpected
     * null for mainLine. It then adds missing-property errors for statusMessages, contractId and
     * invalid, and throws one exception listing all four.
     */
    override fun fromJson(reader: JsonReader): PaymentMethodDto.HalfFarePlusPaymentMethodDto? {
        var result: PaymentMethodDto.HalfFarePlusPaymentMethodDto? = null
        var exceptions: Set<*> = emptySet<String>()
        var identifier: String? = null
        var identifierWasNull = false
        var mainLine: String? = null
        var mainLineWasNull = false
        var subLine: String? = null
        var statusMessages: List<StatusMessageDto>? = null
        var statusMessagesWasNull = false
        var contractId: String? = null
        var contractIdWasNull = false
        var invalid: Boolean? = null
        var invalidWasNull = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume an unmatched name, so the name must be skipped
                    // before its value. Unknown keys are ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If a key repeats, the later value overwrites the earlier one. An error
                    // already recorded for an earlier null stays in exceptions and still fails the
                    // parse.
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
                // There is no null check: a null or absent subLine simply stays null.
                2 -> subLine = subLineAdapter.fromJson(reader)
                3 -> {
                    val listVal = statusMessagesAdapter.fromJson(reader)
                    if (listVal == null) {
                        exceptions = JsonErrors.unexpectedNull("statusMessages", "statusMessages", reader, exceptions)
                        statusMessagesWasNull = true
                    } else {
                        statusMessages = listVal
                    }
                }
                4 -> {
                    val contractResult = identifierAdapter.fromJson(reader)
                    if (contractResult == null) {
                        exceptions = JsonErrors.unexpectedNull("contractId", "contractId", reader, exceptions)
                        contractIdWasNull = true
                    } else {
                        contractId = contractResult
                    }
                }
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

        if (!statusMessagesWasNull && statusMessages == null) {
            exceptions = JsonErrors.missingProperty("statusMessages", "statusMessages", reader, exceptions)
        }

        if (!contractIdWasNull && contractId == null) {
            exceptions = JsonErrors.missingProperty("contractId", "contractId", reader, exceptions)
        }

        if (!invalidWasNull && invalid == null) {
            exceptions = JsonErrors.missingProperty("invalid", "invalid", reader, exceptions)
        }

        // An empty set means every required slot was assigned a non-null value, so the !!
        // operators below cannot throw.
        if (exceptions.size == 0) {
            // The constructor takes contractId before statusMessages, which is not the key order
            // in options.
            result = PaymentMethodDto.HalfFarePlusPaymentMethodDto(identifier!!, mainLine!!, subLine, contractId!!, statusMessages!!, invalid!!)
        } else {
            // Every recorded problem goes into one message, one per line.
            val errorMsg = exceptions.joinToString("\n")
            throw JsonDataException(errorMsg)
        }
        return result
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: PaymentMethodDto.HalfFarePlusPaymentMethodDto?) {
        if (value == null) {
            // A null value is rejected rather than written as JSON null. As the message says,
            // nullable values need the nullSafe() wrapper.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // Keys are written in the options order, and each must match its options name exactly
            // for fromJson to read it back.
            writer.beginObject()
            writer.name("identifier")
            identifierAdapter.toJson(writer, value.identifier)
            writer.name("mainLine")
            identifierAdapter.toJson(writer, value.mainLine)
            writer.name("subLine")
            subLineAdapter.toJson(writer, value.subLine)
            writer.name("statusMessages")
            statusMessagesAdapter.toJson(writer, value.statusMessages)
            writer.name("contractId")
            identifierAdapter.toJson(writer, value.contractId)
            writer.name("invalid")
            val inputInvalid = value.isInvalid
            invalidAdapter.toJson(writer, inputInvalid)
            writer.endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(PaymentMethodDto.HalfFarePlusPaymentMethodDto)"
}
