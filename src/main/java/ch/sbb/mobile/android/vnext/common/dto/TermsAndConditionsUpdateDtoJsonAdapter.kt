/*
 * Converts TermsAndConditionsUpdateDto to and from JSON, treating decision as required and
 * non-null and version as optional. fromJson collects missing-property and null errors into a set
 * and throws them as one JsonDataException after the whole object has been read. toJson writes
 * both keys.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TermsAndConditionsUpdateDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TermsAndConditionsUpdateDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("decision", "version")

    private val decisionAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "decision")

    private val versionAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "version")

    override fun fromJson(reader: JsonReader): TermsAndConditionsUpdateDto? {
        var errors: Set<String?> = emptySet()
        var decision: String? = null
        var version: String? = null
        // Set once an explicit null for "decision" has been reported.
        var invalidDecision = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = decisionAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("decision", "decision", reader).message
                        // The flag keeps the missing-property check below from adding a second
                        // error for the same key.
                        invalidDecision = true
                    } else {
                        // With duplicate keys the last value wins, but
                        // {"decision":null,"decision":"a"} still throws, because the first error
                        // stays in the set.
                        decision = value
                    }
                }
                // An absent version and an explicit null both leave null.
                1 -> version = versionAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {} gives one missing-property error, while {"decision":null} gives one
        // unexpected-null error instead.
        if (decision == null && !invalidDecision) {
            errors = errors + Util.missingProperty("decision", "decision", reader).message
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return TermsAndConditionsUpdateDto(
            decision = decision!!,
            version = version
        )
    }

    override fun toJson(writer: JsonWriter, value: TermsAndConditionsUpdateDto?) {
        // A null value is refused; as the message says, callers wrap this adapter with nullSafe()
        // to write null.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("decision")
        decisionAdapter.toJson(writer, value.decision)
        writer.name("version")
        versionAdapter.toJson(writer, value.version)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("TermsAndConditionsUpdateDto").append(')')
        }
}
