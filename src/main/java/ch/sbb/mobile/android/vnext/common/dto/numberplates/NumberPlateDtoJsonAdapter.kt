/*
 * Converts NumberPlateDto to and from JSON with Moshi. fromJson walks the object once and
 * dispatches on the index that selectName returns. The two required properties go through
 * stringAdapter, customDescription goes through nullableStringAdapter, and unknown properties are
 * skipped. Each required property has its own WasNull flag, so an explicit null and an absent key
 * give different messages. All messages are gathered in errors and thrown at once after endObject.
 * toJson writes the three properties in declaration order.
 */
package ch.sbb.mobile.android.vnext.common.dto.numberplates

import com.squareup.moshi.JsonAdapter
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NumberPlateDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NumberPlateDto>() {
    /**
     * The index order here (identifier 0, number 1, customDescription 2) is what the when branches
     * in fromJson depend on.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("identifier", "number", "customDescription")

    /**
     * identifier and number both use this single String adapter; the "identifier" name only labels
     * the adapter Moshi builds.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "identifier")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "customDescription")

    override fun toString(): String = "GeneratedJsonAdapter(NumberPlateDto)"

    public override fun fromJson(reader: JsonReader): NumberPlateDto? {
        var errors = emptySet<String>()
        var identifier: String? = null
        var number: String? = null
        var customDescription: String? = null
        // set when a required property held an explicit null, so it is not reported as missing as well
        var identifierWasNull = false
        var numberWasNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // On a JSON null the error is recorded and the earlier value, normally null,
                    // is kept, so the required-property checks below see it as null.
                    identifier = stringAdapter.fromJson(reader) ?: run {
                        errors = JsonErrors.unexpectedNull("identifier", "identifier", reader, errors)
                        identifierWasNull = true
                        identifier
                    }
                }

                1 -> {
                    number = stringAdapter.fromJson(reader) ?: run {
                        errors = JsonErrors.unexpectedNull("number", "number", reader, errors)
                        numberWasNull = true
                        number
                    }
                }

                2 -> {
                    customDescription = nullableStringAdapter.fromJson(reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"number":"A"} adds a missing error for identifier only, while
        // {"identifier":null,"number":"A"} adds one unexpected-null error and skips this check.
        if (!identifierWasNull && identifier == null) {
            errors = JsonErrors.missingProperty("identifier", "identifier", reader, errors)
        }
        if (!numberWasNull && number == null) {
            errors = JsonErrors.missingProperty("number", "number", reader, errors)
        }
        return when {
            // The !! calls depend on every null path having added to errors, so a non-empty set is
            // the only way a required field stays null.
            errors.isEmpty() -> NumberPlateDto(
                    identifier!!,
                    number!!,
                    customDescription
                )

            else -> {
                // Every collected message goes into one exception, one per line, so a body lacking
                // both identifier and number reports both.
                throw JsonDataException(errors.joinToString(separator = "\n"))
                null
            }
        }
    }

    public override fun toJson(writer: JsonWriter, value: NumberPlateDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("identifier")
        stringAdapter.toJson(writer, value.identifier)
        writer.name("number")
        stringAdapter.toJson(writer, value.number)
        writer.name("customDescription")
        // The null value is passed on as-is; the writer decides whether a null customDescription
        // is emitted.
        nullableStringAdapter.toJson(writer, value.customDescription)
        writer.endObject()
    }
}
