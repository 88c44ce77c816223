/*
 * Converts a TicketDto to and from a JSON object through Moshi, using String and PriceBigDecimal
 * adapters that are looked up once in the constructor. fromJson reads the object's names in any
 * order into local variables and skips unknown keys. After the object closes it checks which
 * required values are absent, and it throws one JsonDataException that lists every problem found.
 * toJson writes the same four keys in a fixed order. Only displayDetail may be null; displayTitle,
 * amount and currency are required.
 */
package ch.sbb.mobile.android.vnext.common.dto.easyride

import ch.sbb.mobile.android.vnext.common.model.PriceBigDecimal

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TicketDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TicketDto>() {
    /**
     * The position of each name is the index that selectName returns, so the when branches in
     * fromJson depend on this order. Inserting a name here would shift every later branch.
     */
    private val jsonOptions = JsonReader.Options.of(
        "displayTitle",
        "displayDetail",
        "amount",
        "currency")

    /**
     * This String adapter also serves currency in both directions, so no separate currency adapter
     * exists.
     */
    private val displayTitleAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "displayTitle")

    private val displayDetailAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "displayDetail")

    private val amountAdapter = moshi.adapter<PriceBigDecimal?>(
        PriceBigDecimal::class.java,
        emptySet(),
        "amount")


    override fun toString(): String = "GeneratedJsonAdapter(TicketDto)"

    override fun fromJson(reader: JsonReader): TicketDto? {
        var displayTitle: String? = null
        var displayDetail: String? = null
        var amount: PriceBigDecimal? = null
        var currency: String? = null
        reader.beginObject()
        var missing = emptySet<String>()
        // There is one flag per required field, set when the key was present with a null value.
        // The check after the loop then does not also report that field as missing. displayDetail
        // is optional and has no flag.
        var moshiMissing0: Boolean = false
        var moshiMissing2: Boolean = false
        var moshiMissing3: Boolean = false
        while (reader.hasNext()) {
            when (reader.selectName(jsonOptions)) {
                0 -> {
                    // On null the run block yields the variable's current value, so an earlier
                    // non-null value for a repeated key is kept while the null is still recorded
                    // in missing.
                    displayTitle = displayTitleAdapter.fromJson(reader) ?: run {
                        moshiMissing0 = true
                        missing = JsonErrors.unexpectedNull("displayTitle", "displayTitle", reader, missing)
                        displayTitle
                    }
                }
                1 -> {
                    // No null check here, so an explicit null or an absent key both leave
                    // displayDetail null.
                    displayDetail = displayDetailAdapter.fromJson(reader)
                }
                2 -> {
                    amount = amountAdapter.fromJson(reader) ?: run {
                        moshiMissing2 = true
                        missing = JsonErrors.unexpectedNull("amount", "amount", reader, missing)
                        amount
                    }
                }
                3 -> {
                    currency = displayTitleAdapter.fromJson(reader) ?: run {
                        moshiMissing3 = true
                        missing = JsonErrors.unexpectedNull("currency", "currency", reader, missing)
                        currency
                    }
                }
                -1 -> {
                    // selectName returns -1 without consuming an unmatched name, so the name must
                    // be skipped before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"displayTitle":"A","amount":null} sets the amount flag, so only currency
        // reaches missingProperty here. missing then holds two entries and the method throws.
        if (!moshiMissing0 && displayTitle == null) {
            missing = JsonErrors.missingProperty("displayTitle", "displayTitle", reader, missing)
        }
        if (!moshiMissing2 && amount == null) {
            missing = JsonErrors.missingProperty("amount", "amount", reader, missing)
        }
        if (!moshiMissing3 && currency == null) {
            missing = JsonErrors.missingProperty("currency", "currency", reader, missing)
        }
        // The !! operators rely on missing being empty only when each required value was read as
        // non-null.
        return if (missing.isEmpty()) {
            TicketDto(
                displayTitle = displayTitle!!,
                displayDetail = displayDetail,
                amount = amount!!,
                currency = currency!!,)
        } else {
            // All collected messages are joined with newlines into one exception, so a caller sees
            // every bad field at once.
            throw JsonDataException(missing.joinToString(separator = "\n"))
            null
        }
    }

    override fun toJson(writer: JsonWriter, value: TicketDto?) {
        if (value == null) {
            // Moshi's nullSafe() wrapper is the way to write a nullable TicketDto; this adapter
            // accepts only non-null values.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("displayTitle")
        displayTitleAdapter.toJson(writer, value.displayTitle)
        writer.name("displayDetail")
        displayDetailAdapter.toJson(writer, value.displayDetail)
        writer.name("amount")
        amountAdapter.toJson(writer, value.amount)
        writer.name("currency")
        displayTitleAdapter.toJson(writer, value.currency)
        writer.endObject()
    }
}
