/*
 * Reads and writes PromoCodeDto with Moshi; promoCode is required and must not be null. fromJson
 * tells an explicit null apart from a missing key, so each case yields exactly one error message.
 * All errors are thrown after the object has been consumed.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class PromoCodeDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PromoCodeDto>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("promoCode")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "promoCode",
        )

    @OptIn(ExperimentalStdlibApi::class)
    override fun fromJson(reader: JsonReader): PromoCodeDto {
        var promoCode: String? = null
        // Set when an explicit null was read, so it is not reported a second time as missing.
        var promoCodeSet = false
        var errors: Set<String?> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val nonNullPromoCode = stringAdapter.fromJson(reader)
                    if (nonNullPromoCode == null) {
                        errors = errors +
                            Util.unexpectedNull(
                                "promoCode",
                                "promoCode",
                                reader,
                            ).message
                        promoCodeSet = true
                    } else {
                        promoCode = nonNullPromoCode
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Adds the missing-property error only when the key never appeared. Example: {} gives one
        // missing error, {"promoCode":null} gives one unexpected-null error, and {"promoCode":"A"}
        // gives none.
        if (promoCode == null && !promoCodeSet) {
            errors = errors + Util.missingProperty("promoCode", "promoCode", reader).message
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString(separator = "\n"))
        }
        // This is reached only when there are no errors, which requires a non-null string to have
        // been read, so the !! holds.
        return PromoCodeDto(promoCode!!)
    }

    override fun toJson(
        writer: JsonWriter,
        value: PromoCodeDto?,
    ) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("promoCode")
        stringAdapter.toJson(writer, value.promoCode)
        writer.endObject()
    }

    /**
     * 39 is a capacity hint; GeneratedJsonAdapter(PromoCodeDto) is 34 characters long.
     */
    override fun toString(): String =
        buildString(39) {
            append("GeneratedJsonAdapter(").append("PromoCodeDto").append(')')
        }
}
