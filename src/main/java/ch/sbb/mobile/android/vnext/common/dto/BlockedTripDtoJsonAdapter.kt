/*
 * Reads and writes BlockedTripDto as JSON with a required hash string. fromJson reports an
 * explicit null and a missing key as separate errors, told apart by a flag. It throws them once
 * the object has been fully read. toJson writes only hash.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BlockedTripDtoJsonAdapter(
        moshi: Moshi
) : JsonAdapter<BlockedTripDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("hash")

    /**
     * fromJson still returns a nullable result, so a JSON null reaches the null check below.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "hash")

    override fun fromJson(reader: JsonReader): BlockedTripDto {
        var errors: Set<String?> = emptySet()
        var hash: String? = null
        // Set on an explicit null, so the missing-property check below does not add a second
        // error.
        var hashSetToNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    hash = stringAdapter.fromJson(reader)
                    if (hash == null) {
                        errors += Util.unexpectedNull("hash", "hash", reader).message
                        hashSetToNull = true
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
        // For example, {} produces a missing-property error and {"hash": null} an unexpected-null
        // error, and both cases throw.
        if (hash == null && !hashSetToNull) {
            errors += Util.missingProperty("hash", "hash", reader).message
        }
        if (errors.isNotEmpty()) {
            throw com.squareup.moshi.JsonDataException(errors.joinToString("\n"))
        }
        return BlockedTripDto(
                hash = hash!!
        )
    }

    override fun toJson(writer: JsonWriter, value: BlockedTripDto?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hash")
        stringAdapter.toJson(writer, value.hash)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BlockedTripDto)"
}
