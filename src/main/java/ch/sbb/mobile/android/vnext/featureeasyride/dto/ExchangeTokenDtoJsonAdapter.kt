/*
 * Reads and writes ExchangeTokenDto as a one-key object with accessToken, skipping any other keys
 * on reading. fromJson throws JsonDataException when the token is null or absent, and toJson
 * throws NullPointerException for a null value.
 */
package ch.sbb.mobile.android.vnext.featureeasyride.dto

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ExchangeTokenDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ExchangeTokenDto>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("accessToken")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "accessToken")

    // Collects a null or missing token before reporting it.
    override fun fromJson(reader: JsonReader): ExchangeTokenDto? {
        reader.beginObject()
        var accessToken: String? = null
        var missing: Set<String> = emptySet()
        // Set only when accessToken held null, so the message is unexpected null rather than
        // missing: {} gives one missing-accessToken message, {"accessToken": null} one
        // unexpected-null message.
        var hasAccessToken: Boolean = false
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    // An unmatched name stays unread after selectName, so both name and value are
                    // skipped.
                    reader.skipValue()
                }
                0 -> {
                    accessToken = this.stringAdapter.fromJson(reader)
                    if (accessToken == null) {
                        missing = JsonErrors.unexpectedNull("accessToken", "accessToken", reader, missing)
                        hasAccessToken = true
                    }
                }
            }
        }
        reader.endObject()

        if (!hasAccessToken && accessToken == null) {
            missing = JsonErrors.missingProperty("accessToken", "accessToken", reader, missing)
        }
        if (missing.isEmpty()) {
            // The assertion holds because an empty set means the token was present and non-null.
            return ExchangeTokenDto(accessToken!!)
        } else {
            throw JsonDataException(missing.joinToString("\n"))
            return null
        }
    }

    override fun toJson(writer: JsonWriter, value: ExchangeTokenDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("accessToken")
        this.stringAdapter.toJson(writer, value.accessToken)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ExchangeTokenDto)"
}
