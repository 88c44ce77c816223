/*
 * Reads and writes VoucherRedemptionDto as a JSON object with the numbers "amount" and "timestamp"
 * and the string "invoiceId". fromJson reads keys in any order and dispatches on the index from
 * the options table to the long or string adapter. For each field it remembers whether it got a
 * value or an explicit null. After the object ends, absent fields are reported too, and all
 * collected messages are thrown together as one JsonDataException. toJson writes the three fields
 * in a fixed order and reuses one long adapter for both amount and timestamp.
 */
package ch.sbb.mobile.android.vnext.featureeasyride.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VoucherRedemptionDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VoucherRedemptionDto>() {

    /**
     * Positions 0, 1 and 2 match the when branches below, so reordering names here needs the same
     * change there.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("amount", "invoiceId", "timestamp")

    /**
     * Shared by amount and timestamp, which are both read and written as Long.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "amount")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "invoiceId")

    override fun toString(): String =
        "GeneratedJsonAdapter(VoucherRedemptionDto)"

    override fun fromJson(reader: JsonReader): VoucherRedemptionDto {
        // All problems are collected and reported together at the end
        var errors: Set<String?> = emptySet()
        var amount: Long? = null
        var amountNull = false
        var invoiceId: String? = null
        var invoiceIdNull = false
        var timestamp: Long? = null
        var timestampNull = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val result = longAdapter.fromJson(reader)
                    // A null result is recorded as an error rather than defaulting to zero.
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("amount", "amount", reader).message
                        amountNull = true
                    } else {
                        amount = result
                    }
                }
                1 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("invoiceId", "invoiceId", reader).message
                        invoiceIdNull = true
                    } else {
                        invoiceId = result
                    }
                }
                2 -> {
                    val result = longAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("timestamp", "timestamp", reader).message
                        timestampNull = true
                    } else {
                        timestamp = result
                    }
                }
                -1 -> {
                    // Unknown keys are skipped with their full value, so extra fields never cause
                    // an error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each check fires only when the key never appeared, because a field that was present but
        // null already has its message. Example: {"amount": 5, "invoiceId": null} ends with an
        // unexpected-null message for invoiceId and a missing message for timestamp.
        if (!amountNull && amount == null) {
            errors = errors + Util.missingProperty("amount", "amount", reader).message
        }
        if (!invoiceIdNull && invoiceId == null) {
            errors = errors + Util.missingProperty("invoiceId", "invoiceId", reader).message
        }
        if (timestamp == null && !timestampNull) {
            errors = errors + Util.missingProperty("timestamp", "timestamp", reader).message
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Reached only with an empty error set, so all three !! act on assigned values.
        return VoucherRedemptionDto(
            amount = amount!!,
            invoiceId = invoiceId!!,
            timestamp = timestamp!!
        )
    }

    override fun toJson(writer: JsonWriter, value: VoucherRedemptionDto?) {
        // Null is refused; wrap the adapter with nullSafe() to write a nullable value.
        if (value == null) {
            throw KotlinNullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("amount")
        longAdapter.toJson(writer, value.amount)
        writer.name("invoiceId")
        stringAdapter.toJson(writer, value.invoiceId)
        writer.name("timestamp")
        longAdapter.toJson(writer, value.timestamp)
        writer.endObject()
    }
}
