/*
 * Converts GuestPaymentMethodTypesDto to and from a JSON object whose single required key is
 * paymentMethodTypes. A Moshi list adapter for PaymentMethodType reads and writes the array, so
 * whatever adapter Moshi holds for that type decides how each element maps. A null array or a
 * missing key goes to JsonErrors. A non-empty error set then ends the read with a
 * JsonDataException instead of a result.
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

class GuestPaymentMethodTypesDtoJsonAdapter(moshi: Moshi) : JsonAdapter<GuestPaymentMethodTypesDto>() {

    val options: JsonReader.Options = JsonReader.Options.of("paymentMethodTypes")

    /**
     * The adapter is built once from a parameterized List<PaymentMethodType> type, because a raw
     * List class would lose the element type.
     */
    val listAdapter: JsonAdapter<List<PaymentMethodType>> = moshi.adapter(Types.newParameterizedType(List::class.java, PaymentMethodType::class.java), emptySet(), "paymentMethodTypes")

    override fun fromJson(reader: JsonReader): GuestPaymentMethodTypesDto? {
        reader.beginObject()
        var paymentMethodTypes: List<PaymentMethodType>? = null
        var errorSet = emptySet<String>()
        // This flag is set when the key held null, so the missing-key check after the loop skips
        // it and the field is reported only once.
        var paymentMethodTypesWasNull = false
        while (reader.hasNext()) {
                when (reader.selectName(this.options)) {
                    0 -> {
                        val paymentMethodTypesValue = this.listAdapter.fromJson(reader)
                        if (paymentMethodTypesValue == null) {
                            errorSet = JsonErrors.unexpectedNull(
                                "paymentMethodTypes",
                                "paymentMethodTypes",
                                reader,
                                errorSet)
                            paymentMethodTypesWasNull = true
                        } else {
                            paymentMethodTypes = paymentMethodTypesValue
                        }
                    }
                    -1 -> { // Unknown name, skip it.
                        reader.skipName()
                        reader.skipValue()
                    }
                }
        }
        reader.endObject()
        // Example: for {}, the loop never matches, the flag is false and the list is null, so the
        // key is passed to missingProperty.
        if (!paymentMethodTypesWasNull && paymentMethodTypes == null) {
            errorSet = JsonErrors.missingProperty(
                "paymentMethodTypes",
                "paymentMethodTypes",
                reader,
                errorSet)
        }
        if (errorSet.isEmpty().not()) {
            throw JsonDataException(errorSet.joinToString("\n"))
            return null
        }
        return GuestPaymentMethodTypesDto(
            paymentMethodTypes = paymentMethodTypes!!,
        )
    }

    override fun toJson(writer: JsonWriter, value: GuestPaymentMethodTypesDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("paymentMethodTypes")
        this.listAdapter.toJson(writer, value.paymentMethodTypes)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter"+"("+"GuestPaymentMethodTypesDto"+")"
    }
}
