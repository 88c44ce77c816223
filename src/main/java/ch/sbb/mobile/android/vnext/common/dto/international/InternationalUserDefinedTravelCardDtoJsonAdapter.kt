/*
 * Maps InternationalUserDefinedTravelCardDto to and from a JSON object using two String adapters
 * from Moshi. fromJson requires identifier and accepts associatedNumber as absent or null. A
 * missing or null identifier is recorded during the read and thrown as JsonDataException only
 * after the whole object has been read. toJson writes both keys, identifier first.
 */
package ch.sbb.mobile.android.vnext.common.dto.international

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JSON adapter for [InternationalUserDefinedTravelCardDto].
 */
class InternationalUserDefinedTravelCardDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<InternationalUserDefinedTravelCardDto>() {
    /**
     * Index 0 is identifier and index 1 is associatedNumber, matching the when branches in
     * fromJson.
     */
    val options: JsonReader.Options = JsonReader.Options.of("identifier", "associatedNumber")
    val identifierAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "identifier")
    val associatedNumberAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "associatedNumber")

    public override fun fromJson(reader: JsonReader): InternationalUserDefinedTravelCardDto? {
        reader.beginObject()
        var missingProperty: Set<String> = emptySet()
        var identifier: String? = null
        // Set false on an explicit null identifier, so the check after the loop does not add a
        // second, missing-property entry for it.
        var allowNullIdentifier = true
        var associatedNumber: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> when (val value = identifierAdapter.fromJson(reader)) {
                    null -> {
                        missingProperty = JsonErrors.unexpectedNull("identifier", "identifier", reader, missingProperty)
                        allowNullIdentifier = false
                    }

                    else -> identifier = value
                }

                // associatedNumber is optional, so a later occurrence overwrites an earlier value,
                // even with null.
                1 -> associatedNumber = associatedNumberAdapter.fromJson(reader)
                -1 -> {
                    // selectName leaves unmatched names unread, so both the name and its value are
                    // skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (allowNullIdentifier && identifier == null) {
            missingProperty = JsonErrors.missingProperty("identifier", "identifier", reader, missingProperty)
        }
        return when {
            // identifier!! runs only when no error was recorded, which requires a non-null
            // identifier to have been read.
            missingProperty.isEmpty() -> InternationalUserDefinedTravelCardDto(
                identifier!!,
                associatedNumber,
            )

            else -> {
                throw JsonDataException(missingProperty.joinToString("\n"))
                null
            }
        }
    }

    public override fun toJson(
        writer: JsonWriter,
        value: InternationalUserDefinedTravelCardDto?,
    ) {
        when (value) {
            // A null DTO is refused rather than written as JSON null; nullSafe() is needed for
            // that case.
            null -> throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            else -> {
                writer.beginObject()
                writer.name("identifier")
                identifierAdapter.toJson(writer, value.identifier)
                writer.name("associatedNumber")
                associatedNumberAdapter.toJson(writer, value.associatedNumber)
                writer.endObject()
            }
        }
    }

    /**
     * @return the object as String.
     */
    public override fun toString(): String = "GeneratedJsonAdapter(${"InternationalUserDefinedTravelCardDto"})"
}
