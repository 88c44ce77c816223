/*
 * Converts the registration info DTO to and from a JSON object with the single key
 * allowedStandardPaymentMethodTypes. The list itself is handled by a Moshi adapter for
 * List<PaymentMethodType>. fromJson uses bitMask to record whether the key was seen, rejects an
 * explicit null, and substitutes an empty list when the key is absent. toJson always writes the
 * key.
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

class PaymentMethodRegistrationInfoDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentMethodRegistrationInfoDto>() {

    @JvmField val options: JsonReader.Options = JsonReader.Options.of("allowedStandardPaymentMethodTypes")

    @JvmField val allowedStandardPaymentMethodTypesAdapter: JsonAdapter<List<PaymentMethodType>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, PaymentMethodType::class.java),
        emptySet(),
        "allowedStandardPaymentMethodTypes",
    )

    override fun fromJson(reader: JsonReader): PaymentMethodRegistrationInfoDto? {
        var result: PaymentMethodRegistrationInfoDto? = null
        var exceptions: Set<*> = emptySet<String>()
        // -1 has every bit set and means the key has not been seen. Reading the key sets the value
        // to -2, which clears bit 0.
        var bitMask = -1
        var allowedTypes: List<PaymentMethodType>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    val typesResult = allowedStandardPaymentMethodTypesAdapter.fromJson(reader)
                    if (typesResult == null) {
                        exceptions = JsonErrors.unexpectedNull("allowedStandardPaymentMethodTypes", "allowedStandardPaymentMethodTypes", reader, exceptions)
                    } else {
                        allowedTypes = typesResult
                    }
                    // This is set even when the value was null. That case is already recorded in
                    // exceptions and ends in a throw.
                    bitMask = -2
                }
            }
        }
        reader.endObject()

        if (exceptions.size == 0) {
            if (bitMask == -2) {
                result = PaymentMethodRegistrationInfoDto(allowedTypes!!)
            } else {
                // Property absent: fall back to the constructor's default (empty list)
                val actualList = emptyList<PaymentMethodType>()
                // Trace for an absent key: bitMask is still -1, and -1 and 1 is 1, which is not 0,
                // so the empty list is passed.
                result = PaymentMethodRegistrationInfoDto(if ((bitMask and 1) != 0) actualList else allowedTypes!!)
            }
        } else {
            val errorMsg = exceptions.joinToString("\n")
            throw JsonDataException(errorMsg)
        }
        return result
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: PaymentMethodRegistrationInfoDto?) {
        if (value == null) {
            // A null DTO is refused. nullSafe() is the wrapper for nullable values.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("allowedStandardPaymentMethodTypes")
            allowedStandardPaymentMethodTypesAdapter.toJson(writer, value.allowedStandardPaymentMethodTypes)
            writer.endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(PaymentMethodRegistrationInfoDto)"
}
