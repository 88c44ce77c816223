/*
 * Maps the payment method init DTO to and from a JSON object of three required strings:
 * identifier, mobileToken and processId. fromJson reads all three through one shared String
 * adapter and collects explicit nulls and absent keys in an error set. If any were found it throws
 * a single JsonDataException; otherwise it builds the DTO. toJson writes the three keys in the
 * same order.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.io.IOException

class PaymentMethodInitDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentMethodInitDto>() {

    /**
     * Each name's index is the branch number it selects in fromJson.
     */
    @JvmField val options: JsonReader.Options = JsonReader.Options.of("identifier", "mobileToken", "processId")

    /**
     * Although requested under the name "identifier", it serves all three properties.
     */
    @JvmField val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "identifier")

    /**
     * Example: {"identifier":"a","processId":null} gives an unexpected-null error for processId
     * and a missing-property error for mobileToken. Both are joined into one two-line message.
     */
    override fun fromJson(reader: JsonReader): PaymentMethodInitDto? {
        var result: PaymentMethodInitDto? = null
        var exceptions: Set<*> = emptySet<String>()
        var identifier: String? = null
        var identifierWasNull = false
        var mobileToken: String? = null
        var mobileTokenWasNull = false
        var processId: String? = null
        var processIdWasNull = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Keys not in options are skipped together with their values, so extra fields
                    // never fail the parse.
                    reader.skipValue()
                }
                0 -> {
                    // A later duplicate key overwrites this value, but an error for an earlier
                    // null is already recorded.
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        exceptions = JsonErrors.unexpectedNull("identifier", "identifier", reader, exceptions)
                        identifierWasNull = true
                    } else {
                        identifier = value
                    }
                }
                1 -> {
                    val innerValue = stringAdapter.fromJson(reader)
                    if (innerValue == null) {
                        exceptions = JsonErrors.unexpectedNull("mobileToken", "mobileToken", reader, exceptions)
                        mobileTokenWasNull = true
                    } else {
                        mobileToken = innerValue
                    }
                }
                2 -> {
                    val stringResult = stringAdapter.fromJson(reader)
                    if (stringResult == null) {
                        exceptions = JsonErrors.unexpectedNull("processId", "processId", reader, exceptions)
                        processIdWasNull = true
                    } else {
                        processId = stringResult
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

        if (!mobileTokenWasNull && mobileToken == null) {
            exceptions = JsonErrors.missingProperty("mobileToken", "mobileToken", reader, exceptions)
        }

        if (!processIdWasNull && processId == null) {
            exceptions = JsonErrors.missingProperty("processId", "processId", reader, exceptions)
        }

        // Every required slot is non-null when the set is empty, so the !! operators below cannot
        // throw.
        if (exceptions.size == 0) {
            result = PaymentMethodInitDto(identifier!!, mobileToken!!, processId!!)
        } else {
            val errorMsg = exceptions.joinToString("\n")
            throw JsonDataException(errorMsg)
        }
        return result
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: PaymentMethodInitDto?) {
        if (value == null) {
            // Null is rejected rather than written. nullSafe() is the wrapper for nullable values.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("identifier")
            stringAdapter.toJson(writer, value.identifier)
            writer.name("mobileToken")
            stringAdapter.toJson(writer, value.mobileToken)
            writer.name("processId")
            stringAdapter.toJson(writer, value.processId)
            writer.endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(PaymentMethodInitDto)"
}
