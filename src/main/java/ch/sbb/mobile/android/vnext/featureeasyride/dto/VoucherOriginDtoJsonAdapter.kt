/*
 * Converts VoucherOriginDto to and from a JSON object with the string fields "type" and
 * "campaignId". fromJson walks the object once. It matches each key against the options table and
 * reads each value through the shared string adapter. Afterwards it checks which required fields
 * never got a value. Every null or missing field adds a message to one set, so a single
 * JsonDataException reports all problems at once. toJson writes both fields in a fixed order.
 */
package ch.sbb.mobile.android.vnext.featureeasyride.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class VoucherOriginDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VoucherOriginDto>() {

    /**
     * Index order here is what the when branches in fromJson rely on: 0 is "type" and 1 is
     * "campaignId".
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("type", "campaignId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")

    override fun toString(): String =
        "GeneratedJsonAdapter(VoucherOriginDto)"

    override fun fromJson(reader: JsonReader): VoucherOriginDto {
        // All problems are collected and reported together at the end
        var errors: Set<String?> = emptySet()
        var type: String? = null
        // Set only when the key was present with a JSON null, so the check after the loop does not
        // add a second "missing" message for the same field.
        var typeNull = false
        var campaignId: String? = null
        var campaignIdNull = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val result = stringAdapter.fromJson(reader)
                    // A repeated key overwrites the earlier value, but a null seen once stays
                    // recorded as an error even if a later duplicate is non-null.
                    if (result == null) {
                        errors = errors + Util.unexpectedNull(
                            "type",
                            "type",
                            reader
                        ).message
                        typeNull = true
                    } else {
                        type = result
                    }
                }
                1 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("campaignId", "campaignId", reader).message
                        campaignIdNull = true
                    } else {
                        campaignId = result
                    }
                }
                -1 -> {
                    // selectName returned -1 for an unknown key, so the name and its whole value,
                    // nested or not, are skipped without error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (!typeNull && type == null) {
            errors = errors + Util.missingProperty("type", "type", reader).message
        }
        if (campaignId == null && !campaignIdNull) {
            errors = errors + Util.missingProperty("campaignId", "campaignId", reader).message
        }
        // For example {"type": null} yields two messages, unexpected null for type and missing
        // campaignId, joined by a newline in one exception.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Both !! are reached only when errors is empty, which means both fields were assigned
        // non-null values.
        return VoucherOriginDto(
            type = type!!,
            campaignId = campaignId!!
        )
    }

    override fun toJson(writer: JsonWriter, value: VoucherOriginDto?) {
        // Nullable values are refused here; callers must wrap the adapter with nullSafe() to write
        // null.
        if (value == null) {
            throw KotlinNullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("campaignId")
        stringAdapter.toJson(writer, value.campaignId)
        writer.endObject()
    }
}
