/*
 * Converts InternationalTravelcardDto to and from JSON with Moshi. fromJson reads identifier, name
 * and extraIdentification, and records an error for a missing or null identifier or name. If any
 * error was found, it throws one JsonDataException holding all of them; extraIdentification may be
 * absent or null. toJson writes the three keys in options order.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class InternationalTravelcardDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<InternationalTravelcardDto>() {

    /**
     * Positions 0 to 2 here are the branch numbers in fromJson.
     */
    val options: JsonReader.Options = JsonReader.Options.of("identifier", "name", "extraIdentification")

    /**
     * Decodes both required strings, identifier and name.
     */
    val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "identifier")

    val extraIdentificationAdapter: JsonAdapter<ExtraIdentificationDto?> =
        moshi.adapter(
            ExtraIdentificationDto::class.java,
            emptySet(),
            "extraIdentification"
        )

    override fun fromJson(reader: JsonReader): InternationalTravelcardDto? {
        reader.beginObject()
        var messages: Set<String> = emptySet()
        // bit 2 cleared once extraIdentification was present in the JSON
        var mask0 = -1
        var identifierWasNull = false
        var nameWasNull = false
        var identifier: String? = null
        var name: String? = null
        var extraIdentification: ExtraIdentificationDto? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    val value: String? = stringAdapter.fromJson(reader)
                    if (value == null) {
                        messages = JsonErrors.unexpectedNull("identifier", "identifier", reader, messages)
                        // The flag stops the missing-property check below from adding a second
                        // message for the same key.
                        identifierWasNull = true
                    } else {
                        identifier = value
                    }
                }

                1 -> {
                    val value2: String? = stringAdapter.fromJson(reader)
                    if (value2 == null) {
                        messages = JsonErrors.unexpectedNull("name", "name", reader, messages)
                        nameWasNull = true
                    } else {
                        name = value2
                    }
                }

                2 -> {
                    extraIdentification = extraIdentificationAdapter.fromJson(reader)
                    // -5 is -1 with bit 2 (value 4) cleared, marking the key as seen even when its
                    // value was null.
                    mask0 = -5
                }
            }
        }
        reader.endObject()
        // Only keys that were neither seen with a value nor flagged null get a missing-property
        // message.
        if (!identifierWasNull && identifier == null) {
            messages = JsonErrors.missingProperty("identifier", "identifier", reader, messages)
        }
        if (!nameWasNull && name == null) {
            messages = JsonErrors.missingProperty("name", "name", reader, messages)
        }
        if (messages.isEmpty()) {
            // With the key seen, the decoded value is used as is, null included.
            if (mask0 == -5) {
                return InternationalTravelcardDto(identifier!!, name!!, extraIdentification)
            }
            // Reached only when the key was absent: mask0 is then -1, and -1 and 4 is 4, so
            // extraIdentification is set to null, the same value the untouched local already
            // holds. Example: {"identifier":"a","name":"b"} gives extraIdentification null.
            return InternationalTravelcardDto(
                identifier!!,
                name!!,
                if ((mask0 and 4) != 0) null else extraIdentification
            )
        }
        // Every collected message goes into one exception, separated by newlines.
        throw JsonDataException(messages.joinToString("\n"))
        return null
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: InternationalTravelcardDto?) {
        // Writing null is rejected with the message shown; nullable use needs the wrapped adapter.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.run {
            beginObject()
            name("identifier")
            stringAdapter.toJson(this, value.identifier)
            name("name")
            stringAdapter.toJson(this, value.name)
            name("extraIdentification")
            extraIdentificationAdapter.toJson(this, value.extraIdentification)
            endObject()
        }
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(InternationalTravelcardDto)"
}
