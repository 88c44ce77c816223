/*
 * Converts RefundEsavDto to and from JSON with one optional and one required field. refundOfferId
 * is taken as read, so absence or null just leaves it null, while allowed gets null and absence
 * checks, and any messages become one JsonDataException after the object is closed.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter

/**
 * A [JsonValueAdapter] for [RefundEsavDto].
 */
class RefundEsavDtoJsonAdapter(adapterProvider: Moshi) : JsonAdapter<RefundEsavDto>() {

    private val propertyOptions = JsonReader.Options.of("refundOfferId", "allowed")
    private val refundOfferIdAdapter: JsonAdapter<String?> =
        adapterProvider.adapter(String::class.java, emptySet(), "refundOfferId")
    /**
     * Requested with the primitive boolean type, so it works with a plain JSON true or false.
     */
    private val allowedAdapter: JsonAdapter<Boolean> =
        adapterProvider.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "allowed")

    /** @inheritDoc */
    override fun fromJson(reader: JsonReader): RefundEsavDto? {
        reader.beginObject()
        var errors: Set<*> = emptySet<String>()
        var refundOfferId: String? = null
        var allowed: Boolean? = null

        // Only allowed has a flag, since refundOfferId is never checked.
        var allowedMissingReported = false

        while (reader.hasNext()) {
            when (reader.selectName(propertyOptions)) {
                0 -> {
                    // No null check: a JSON null or a repeated key simply leaves refundOfferId at
                    // the last value read.
                    refundOfferId = refundOfferIdAdapter.fromJson(reader)
                }
                1 -> {
                    val result = allowedAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrors.unexpectedNull("allowed", "allowed", reader, errors)
                        allowedMissingReported = true
                    } else {
                        allowed = result
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // For {"refundOfferId":"x"} there is no allowed entry, so a missing-property error is
        // added and the read throws although refundOfferId was present.
        if (!allowedMissingReported && allowed == null) {
            errors = JsonErrors.missingProperty("allowed", "allowed", reader, errors)
        }

        // Only allowed needs !! here; refundOfferId passes through and may be null.
        return if (errors.isEmpty()) {
            RefundEsavDto(
                refundOfferId = refundOfferId,
                allowed = allowed!!
            )
        } else {
            throw JsonDataException(errors.joinToString("\n"))
            null
        }
    }

    /** @inheritDoc */
    override fun toJson(writer: JsonWriter, value: RefundEsavDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("refundOfferId")
        refundOfferIdAdapter.toJson(writer, value.refundOfferId)
        writer.name("allowed")
        allowedAdapter.toJson(writer, value.allowed)
        writer.endObject()
    }

    /** @inheritDoc */
    override fun toString(): String {
        return "GeneratedJsonAdapter(RefundEsavDto)"
    }
}
