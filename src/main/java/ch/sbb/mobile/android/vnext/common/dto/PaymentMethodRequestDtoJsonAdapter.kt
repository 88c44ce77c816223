/*
 * Converts PaymentMethodRequestDto to and from a JSON object with Moshi's streaming reader and
 * writer. fromJson walks the object's keys once. It matches each key against options and hands the
 * value to that field's adapter, and it skips unknown keys. Problems are gathered in errorMessage
 * instead of being thrown at once. Only after endObject does it either build the DTO or throw one
 * JsonDataException with the gathered messages. Both adapters are built once from the supplied
 * Moshi and reused on every call.
 */
package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PaymentMethodRequestDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentMethodRequestDto>() {

    /**
     * Key order here fixes the indexes selectName returns: 0 is paymentMethodType, 1 is
     * halfFarePlusContractId and 2 is roleId. Reordering this list means changing the when
     * branches in fromJson to match.
     */
    private val options = JsonReader.Options.of("paymentMethodType", "halfFarePlusContractId", "roleId")
    private val paymentMethodTypeAdapter: JsonAdapter<PaymentMethodType> =
        moshi.adapter(PaymentMethodType::class.java, emptySet(), "paymentMethodType")

    /**
     * One nullable String adapter serves both halfFarePlusContractId and roleId. The field name
     * passed in is only the first of them.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "halfFarePlusContractId")

    override fun fromJson(reader: JsonReader): PaymentMethodRequestDto? {
        reader.beginObject()
        var paymentMethodType: PaymentMethodType? = null
        // Records that paymentMethodType arrived as an explicit JSON null, as opposed to being
        // absent.
        var paymentMethodTypeSet = false
        var halfFarePlusContractId: String? = null
        var roleId: String? = null
        var errorMessage: Set<String> = emptySet()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val paymentMethodTypeValue = paymentMethodTypeAdapter.fromJson(reader)
                    if (paymentMethodTypeValue == null) {
                        errorMessage = JsonErrors.unexpectedNull(
                            "paymentMethodType",
                            "paymentMethodType",
                            reader,
                            errorMessage
                        )
                        // Setting the flag here skips the missingProperty check after the loop. So
                        // {"paymentMethodType":null} is reported as an unexpected null, not also
                        // as missing.
                        paymentMethodTypeSet = true
                    } else {
                        paymentMethodType = paymentMethodTypeValue
                    }
                }
                // Optional strings: a JSON null and an absent key both leave null, and neither
                // calls JsonErrors.
                1 -> halfFarePlusContractId = stringAdapter.fromJson(reader)
                2 -> roleId = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are consumed name first, then value, which keeps the reader
                    // positioned on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached with a null value only when the key never appeared. The set returned by
        // missingProperty then replaces errorMessage.
        if (!paymentMethodTypeSet) {
            if (paymentMethodType == null) {
                errorMessage = JsonErrors.missingProperty(
                    "paymentMethodType",
                    "paymentMethodType",
                    reader,
                    errorMessage
                )
            }
        }
        // The !! below relies on one rule: every path that leaves paymentMethodType null has gone
        // through a JsonErrors call above.
        if (errorMessage.isEmpty()) {
            return PaymentMethodRequestDto(
                paymentMethodType = paymentMethodType!!,
                halfFarePlusContractId = halfFarePlusContractId,
                roleId = roleId
            )
        }
        // Gathered messages are joined one per line into a single exception.
        throw JsonDataException(errorMessage.joinToString(separator = "\n"))
    }

    /**
     * Writes all three keys in declaration order. Null halfFarePlusContractId and roleId values
     * are still passed to stringAdapter, and the writer's null-serialization setting decides
     * whether those keys appear.
     */
    override fun toJson(writer: JsonWriter, value: PaymentMethodRequestDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("paymentMethodType")
        paymentMethodTypeAdapter.toJson(writer, value.paymentMethodType)
        writer.name("halfFarePlusContractId")
        stringAdapter.toJson(writer, value.halfFarePlusContractId)
        writer.name("roleId")
        stringAdapter.toJson(writer, value.roleId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PaymentMethodRequestDto)"

}
