/*
 * Parses and writes PricingModelDto JSON, in which description is required and currency and price
 * are optional strings. fromJson reads keys by their index in fieldNames, gathers required-field
 * errors, and builds the object only when none were recorded. toJson hands all three properties to
 * their adapters in order.
 */
package ch.sbb.mobile.android.vnext.common.dto.timetable

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PricingModelDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PricingModelDto>() {
    private val fieldNames: JsonReader.Options = JsonReader.Options.of("description", "currency", "price")

    private val descriptionAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "description")

    /**
     * Serves both currency and price; a null value for either is accepted.
     */
    private val currencyAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "currency")

    override fun fromJson(reader: JsonReader): PricingModelDto? {
        reader.beginObject()
        var errors: Set<String?> = emptySet()
        var description: String? = null
        var isSetDescriptionToNull = false
        var currency: String? = null
        var price: String? = null
        // Unknown keys are skipped along with their values, and a repeated key overwrites the
        // earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(fieldNames)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    description = descriptionAdapter.fromJson(reader)
                    // An explicit null description is recorded here, and the flag stops the later
                    // missing-property check from reporting it again.
                    isSetDescriptionToNull = description == null
                    if (isSetDescriptionToNull) errors =
                        JsonErrors.unexpectedNull("description", "description", reader, errors)
                }

                1 -> currency = currencyAdapter.fromJson(reader)
                2 -> price = currencyAdapter.fromJson(reader)
                else -> {}
            }
        }

        reader.endObject()
        // Reached after the closing brace: a null description without the flag means the key never
        // appeared. For example, {"currency":"CHF"} ends with one missing-description message and
        // a throw.
        if (!isSetDescriptionToNull && description == null) {
            errors = JsonErrors.missingProperty("description", "description", reader, errors)
        }
        if (errors.isEmpty()) return PricingModelDto(description!!, currency, price)
        else {
            throw JsonDataException(errors.joinToString("\n"))
            return null
        }
    }

    override fun toJson(writer: JsonWriter, value: PricingModelDto?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        else {
            writer.beginObject()
            writer.name("description")
            descriptionAdapter.toJson(writer, value.description)
            writer.name("currency")
            currencyAdapter.toJson(writer, value.currency)
            writer.name("price")
            currencyAdapter.toJson(writer, value.price)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PricingModelDto)"
    }
}
