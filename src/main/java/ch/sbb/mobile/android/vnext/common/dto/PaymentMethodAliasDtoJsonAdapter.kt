/*
 * Moshi adapter that maps a JSON object with one required string key, aliasCC, to
 * PaymentMethodAliasDto and back. fromJson ignores any other keys and throws JsonDataException
 * when aliasCC is absent or null.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentMethodAliasDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentMethodAliasDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("aliasCC")
    /**
     * Typed as a non-null String; a JSON null is caught in fromJson rather than passed to the DTO.
     */
    private val aliasCCAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "aliasCC")

    override fun toString(): String = "GeneratedJsonAdapter(PaymentMethodAliasDto)"

    override fun fromJson(reader: JsonReader): PaymentMethodAliasDto {
        var aliasCC: String? = null
        var errors = emptySet<String>()
        var aliasCCSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    aliasCC = aliasCCAdapter.fromJson(reader) ?: run {
                        errors += Util.unexpectedNull("aliasCC", "aliasCC", reader).message!!
                        null
                    }
                    // Set even on null, so an explicit null produces only the unexpected-null
                    // message and not a missing-property message as well.
                    aliasCCSet = true
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: an empty object {} leaves aliasCC null and the flag false, so the thrown
        // exception reports aliasCC as missing.
        if (aliasCC == null && !aliasCCSet) {
            errors += Util.missingProperty("aliasCC", "aliasCC", reader).message!!
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return PaymentMethodAliasDto(aliasCC = aliasCC!!)
    }

    override fun toJson(writer: JsonWriter, value: PaymentMethodAliasDto?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("aliasCC")
        aliasCCAdapter.toJson(writer, value.aliasCC)
        writer.endObject()
    }
}
