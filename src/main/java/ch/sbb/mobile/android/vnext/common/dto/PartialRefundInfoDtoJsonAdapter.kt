/*
 * Converts between JSON objects and PartialRefundInfoDto, whose two keys, subtitle and
 * refundAmount, are both required and non-null. fromJson reads the object once and routes each key
 * through the options table to an adapter taken from the supplied Moshi. It collects each problem
 * in an error set and builds the DTO only if that set is still empty after the object is closed.
 * toJson writes the same two keys back in a fixed order with the same adapters.
 */
package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.dto.ticketing.PriceDto

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * GeneratedJsonAdapter for [PartialRefundInfoDto]
 */
public class PartialRefundInfoDtoJsonAdapter(moshi: Moshi) :
        JsonAdapter<PartialRefundInfoDto>() {

    /**
     * The order of names here fixes the indices selectName returns: 0 is subtitle and 1 is
     * refundAmount.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("subtitle", "refundAmount")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "subtitle"
    )

    private val priceAmountDtoAdapter: JsonAdapter<PriceDto.PriceAmountDto> = moshi.adapter(
        PriceDto.PriceAmountDto::class.java, emptySet(), "refundAmount"
    )

    override fun fromJson(reader: JsonReader): PartialRefundInfoDto? {
        var errors = emptySet<String>()

        reader.beginObject()
        var subtitle: String? = null
        var subtitleParsed = false
        var refundAmount: PriceDto.PriceAmountDto? = null
        var refundAmountParsed = false
        // A repeated key is read again and overwrites an earlier non-null value, while an explicit
        // null records an error but keeps the earlier value.
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            when (index) {
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrors.unexpectedNull("subtitle", "subtitle", reader, errors)
                    } else {
                        subtitle = value
                    }
                    subtitleParsed = true
                }
                1 -> {
                    val value = priceAmountDtoAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrors.unexpectedNull("refundAmount", "refundAmount", reader, errors)
                    } else {
                        refundAmount = value
                    }
                    refundAmountParsed = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The parsed flag keeps to one error per field: a key given as null was already reported
        // when read, so only a key never seen counts as missing. For {"subtitle": null} this gives
        // an unexpected-null error for subtitle and a missing-property error for refundAmount.
        if (!subtitleParsed && subtitle == null) {
            errors = JsonErrors.missingProperty("subtitle", "subtitle", reader, errors)
        }
        if (!refundAmountParsed && refundAmount == null) {
            errors = JsonErrors.missingProperty("refundAmount", "refundAmount", reader, errors)
        }

    if (errors.isEmpty()) {
        // These assertions smart-cast both locals to non-null types for the constructor call
        // below.
        subtitle!!
        refundAmount!!
        return PartialRefundInfoDto(
            subtitle = subtitle,
            refundAmount = refundAmount,
        )
    } else {
        // All collected messages are reported in one exception, one per line.
        throw JsonDataException(errors.joinToString("\n"))
    }
    return null
    }

    override fun toJson(writer: JsonWriter, value: PartialRefundInfoDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }

        writer.beginObject()
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.name("refundAmount")
        priceAmountDtoAdapter.toJson(writer, value.refundAmount)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PartialRefundInfoDto)"
}
