/*
 * Maps JSON objects to TicketOptionDto and back with Moshi, resolving child adapters for each
 * property type once at construction. fromJson reads keys in any order and skips unknown ones. It
 * catches two kinds of problems for the required properties matchingKey, title, variants and
 * fareNetworkEditingOption: a value present but null, reported as an unexpected null, and a key
 * that is absent, reported as missing. The WasNull flags keep one key from producing both errors.
 * A bitmask records which of the three defaultable properties appeared. All errors are thrown
 * together after the whole object is read, and toJson writes all seven keys in a fixed order.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

class TicketOptionDtoJsonAdapter(moshi: Moshi) : JsonAdapter<TicketOptionDto>() {
    /**
     * selectName returns the index in this list, and the when cases 0 to 6 depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("matchingKey", "title",
            "subtitleLines", "variants", "variantSelectionDescription", "preselected",
            "fareNetworkEditingOption")

    /**
     * Serves both matchingKey and title. The caller turns a null result into an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "matchingKey")

    private val subtitleLinesAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
    String::class.java), emptySet(), "subtitleLines")

    private val variantsAdapter: JsonAdapter<List<TicketVariantDto>> = moshi.adapter(Types.newParameterizedType(List::class.java,
    TicketVariantDto::class.java), emptySet(), "variants")

    /**
     * Shared by variantSelectionDescription and preselected, which accept JSON null and store it
     * directly.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "variantSelectionDescription")

    private val fareNetworkEditingOptionAdapter: JsonAdapter<TicketFareNetworkEditingOption> =
            moshi.adapter(TicketFareNetworkEditingOption::class.java, emptySet(),
            "fareNetworkEditingOption")

    override fun fromJson(reader: JsonReader): TicketOptionDto? {
        reader.beginObject()
        var matchingKey: String? = null
        var title: String? = null
        var subtitleLines: List<String>? = null
        var variants: List<TicketVariantDto>? = null
        var variantSelectionDescription: String? = null
        var preselected: String? = null
        var fareNetworkEditingOption: TicketFareNetworkEditingOption? = null
        var errors: Set<String> = emptySet()
        // All bits start set. Reading subtitleLines clears bit 2, variantSelectionDescription bit
        // 4 and preselected bit 5. The required properties leave the mask alone, because their
        // absence is an error rather than a default.
        var mask = -1
        // Set when a required property was present but null, so it is not reported as missing too
        var matchingKeyWasNull = false
        var titleWasNull = false
        var variantsWasNull = false
        var fareNetworkEditingOptionWasNull = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val _stringValue0 = stringAdapter.fromJson(reader)
                    if (_stringValue0 == null) {
                        errors = JsonErrors.unexpectedNull("matchingKey", "matchingKey", reader, errors)
                        matchingKeyWasNull = true
                    } else {
                        matchingKey = _stringValue0
                    }
                }
                1 -> {
                    val _stringValue1 = stringAdapter.fromJson(reader)
                    if (_stringValue1 == null) {
                        errors = JsonErrors.unexpectedNull("title", "title", reader, errors)
                        titleWasNull = true
                    } else {
                        title = _stringValue1
                    }
                }
                2 -> {
                    val _listValue2 = subtitleLinesAdapter.fromJson(reader)
                    if (_listValue2 == null) {
                        errors = JsonErrors.unexpectedNull("subtitleLines", "subtitleLines", reader, errors)
                    } else {
                        subtitleLines = _listValue2
                    }
                    // The bit is cleared even when the value was null, so a null subtitleLines
                    // becomes an error, not a default.
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    val _listValue3 = variantsAdapter.fromJson(reader)
                    if (_listValue3 == null) {
                        errors = JsonErrors.unexpectedNull("variants", "variants", reader, errors)
                        variantsWasNull = true
                    } else {
                        variants = _listValue3
                    }
                }
                4 -> {
                    variantSelectionDescription = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    preselected = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    val _enumValue6 = fareNetworkEditingOptionAdapter.fromJson(reader)
                    if (_enumValue6 == null) {
                        errors = JsonErrors.unexpectedNull("fareNetworkEditingOption", "fareNetworkEditingOption", reader, errors)
                        fareNetworkEditingOptionWasNull = true
                    } else {
                        fareNetworkEditingOption = _enumValue6
                    }
                }
            }
        }
        reader.endObject()
        // These checks run only after the object is closed, so a key appearing anywhere in the
        // object counts. A key that was present but null already has its error and is skipped
        // here.
        if (!matchingKeyWasNull && matchingKey == null) {
            errors = JsonErrors.missingProperty("matchingKey", "matchingKey", reader, errors)
        }
        if (!titleWasNull && title == null) {
            errors = JsonErrors.missingProperty("title", "title", reader, errors)
        }
        if (!variantsWasNull && variants == null) {
            errors = JsonErrors.missingProperty("variants", "variants", reader, errors)
        }
        if (!fareNetworkEditingOptionWasNull && fareNetworkEditingOption == null) {
            errors = JsonErrors.missingProperty("fareNetworkEditingOption",
                    "fareNetworkEditingOption", reader, errors)
        }
        // Every unexpected-null and missing-property error is thrown as one JsonDataException, one
        // per line, so no partly filled object is ever returned.
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
            return null
        }
        // 0xffffffcb is -1 with bits 2, 4 and 5 cleared, which means all three defaultable keys
        // were present. The !! calls hold because a null or missing required value has already
        // thrown above.
        return if (mask == 0xffffffcb.toInt()) {
            TicketOptionDto(matchingKey!!, title!!, subtitleLines!!, variants!!, variantSelectionDescription, preselected, fareNetworkEditingOption!!)
        } else {
            // Each bit still set picks a default: an absent subtitleLines gives emptyList(), and
            // an absent variantSelectionDescription or preselected gives null. Example: if only
            // subtitleLines of the three is present, the mask is 0xfffffffb, so subtitleLines is
            // used as read and the other two become null.
            TicketOptionDto(matchingKey!!, title!!, if ((mask and 4) != 0) emptyList() else subtitleLines!!, variants!!, if ((mask and 16) != 0) null else variantSelectionDescription, if ((mask and 32) != 0) null else preselected, fareNetworkEditingOption!!)
        }
    }

    override fun toJson(writer: JsonWriter, value: TicketOptionDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("matchingKey")
        stringAdapter.toJson(writer, value.matchingKey)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitleLines")
        subtitleLinesAdapter.toJson(writer, value.subtitleLines)
        writer.name("variants")
        variantsAdapter.toJson(writer, value.variants)
        writer.name("variantSelectionDescription")
        nullableStringAdapter.toJson(writer, value.variantSelectionDescription)
        writer.name("preselected")
        nullableStringAdapter.toJson(writer, value.preselected)
        writer.name("fareNetworkEditingOption")
        fareNetworkEditingOptionAdapter.toJson(writer, value.fareNetworkEditingOption)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter"+'('+"TicketOptionDto"+')'
    }
}
