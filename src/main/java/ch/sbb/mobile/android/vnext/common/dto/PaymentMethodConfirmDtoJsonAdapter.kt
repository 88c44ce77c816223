/*
 * Converts between JSON objects and PaymentMethodConfirmDto using per-field adapters taken from
 * the supplied Moshi. fromJson reads each key through the options table and treats
 * paymentMethodType, datatransTransactionId and processId as required non-null values. It lets
 * roleId and customDescription be absent or null, and lets halfFarePlusContractIds be absent but
 * not null. Problems are gathered into one error set, which becomes a single JsonDataException
 * after the object is closed, so one bad payload reports all of its problems together. toJson
 * writes all six keys back in the order of the options table.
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

/**
 * GeneratedJsonAdapter for [PaymentMethodConfirmDto]
 */
public class PaymentMethodConfirmDtoJsonAdapter(moshi: Moshi) :
        JsonAdapter<PaymentMethodConfirmDto>() {

    /**
     * The position of each name is the index selectName returns, so the when branches below follow
     * this order, from 0 for paymentMethodType to 5 for customDescription.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "paymentMethodType", "datatransTransactionId", "processId", "roleId",
        "halfFarePlusContractIds", "customDescription"
    )

    private val paymentMethodTypeAdapter: JsonAdapter<PaymentMethodType> = moshi.adapter(
        PaymentMethodType::class.java, emptySet(), "paymentMethodType"
    )

    /**
     * Shared by datatransTransactionId and processId, both of which must be non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "datatransTransactionId"
    )

    /**
     * Shared by roleId and customDescription, both of which may be null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "roleId"
    )

    private val halfFarePlusContractIdsAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "halfFarePlusContractIds"
    )

    override fun fromJson(reader: JsonReader): PaymentMethodConfirmDto? {
        var errors = emptySet<String>()

        reader.beginObject()
        var paymentMethodType: PaymentMethodType? = null
        var paymentMethodTypeParsed = false
        var datatransTransactionId: String? = null
        var datatransTransactionIdParsed = false
        var processId: String? = null
        var processIdParsed = false
        var roleId: String? = null
        // Unlike the three required fields, the last three locals have no parsed flag because no
        // missing-property check follows for them.
        var halfFarePlusContractIds: List<String>? = null
        var customDescription: String? = null
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            when (index) {
                0 -> {
                    val value = paymentMethodTypeAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrors.unexpectedNull("paymentMethodType", "paymentMethodType", reader, errors)
                    } else {
                        paymentMethodType = value
                    }
                    paymentMethodTypeParsed = true
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrors.unexpectedNull("datatransTransactionId", "datatransTransactionId", reader, errors)
                    } else {
                        datatransTransactionId = value
                    }
                    datatransTransactionIdParsed = true
                }
                2 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrors.unexpectedNull("processId", "processId", reader, errors)
                    } else {
                        processId = value
                    }
                    processIdParsed = true
                }
                3 -> {
                    // Any string or null is stored as it is, with no error recorded.
                    roleId = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    val value = halfFarePlusContractIdsAdapter.fromJson(reader)
                    // An explicit null is rejected here, although leaving the key out is accepted
                    // further down: {"halfFarePlusContractIds": null} fails, while omitting the
                    // key does not.
                    if (value == null) {
                        errors = JsonErrors.unexpectedNull("halfFarePlusContractIds", "halfFarePlusContractIds", reader, errors)
                    } else {
                        halfFarePlusContractIds = value
                    }
                }
                5 -> {
                    customDescription = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each check adds a missing-property error only when the key never appeared, because a key
        // given as null was already reported as an unexpected null. For example, an object holding
        // only paymentMethodType yields two errors, one for datatransTransactionId and one for
        // processId.
        if (!paymentMethodTypeParsed && paymentMethodType == null) {
            errors = JsonErrors.missingProperty("paymentMethodType", "paymentMethodType", reader, errors)
        }
        if (!datatransTransactionIdParsed && datatransTransactionId == null) {
            errors = JsonErrors.missingProperty("datatransTransactionId", "datatransTransactionId", reader, errors)
        }
        if (!processIdParsed && processId == null) {
            errors = JsonErrors.missingProperty("processId", "processId", reader, errors)
        }

    if (errors.isEmpty()) {
        // These assertions smart-cast the three required locals to non-null types for the
        // constructor call.
        paymentMethodType!!
        datatransTransactionId!!
        processId!!
        return PaymentMethodConfirmDto(
            paymentMethodType = paymentMethodType,
            datatransTransactionId = datatransTransactionId,
            processId = processId,
            roleId = roleId,
        // An absent contract id list falls back to an empty one.
        halfFarePlusContractIds = halfFarePlusContractIds ?: emptyList(),
            customDescription = customDescription,
        )
    } else {
        throw JsonDataException(errors.joinToString("\n"))
    }
    return null
    }

    override fun toJson(writer: JsonWriter, value: PaymentMethodConfirmDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }

        // Every name is written whatever its value, so roleId and customDescription appear even
        // when they are null, in the same order as the options table.
        writer.beginObject()
        writer.name("paymentMethodType")
        paymentMethodTypeAdapter.toJson(writer, value.paymentMethodType)
        writer.name("datatransTransactionId")
        stringAdapter.toJson(writer, value.datatransTransactionId)
        writer.name("processId")
        stringAdapter.toJson(writer, value.processId)
        writer.name("roleId")
        nullableStringAdapter.toJson(writer, value.roleId)
        writer.name("halfFarePlusContractIds")
        halfFarePlusContractIdsAdapter.toJson(writer, value.halfFarePlusContractIds)
        writer.name("customDescription")
        nullableStringAdapter.toJson(writer, value.customDescription)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PaymentMethodConfirmDto)"
}
