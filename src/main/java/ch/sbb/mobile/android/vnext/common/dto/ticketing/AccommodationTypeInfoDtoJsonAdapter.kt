/*
 * Reads and writes AccommodationTypeInfoDto as a JSON object with the keys type and label. The
 * AccommodationIcon and String values are handled by adapters taken from Moshi at construction.
 * While reading, keys may come in any order and unknown keys are skipped. Null values and absent
 * keys are gathered into one error set, and the set is thrown as a single exception after the
 * object ends. Writing emits type, then label.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import ch.sbb.mobile.android.vnext.common.model.AccommodationIcon
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class AccommodationTypeInfoDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AccommodationTypeInfoDto>() {

    /**
     * Index 0 is type and index 1 is label; selectName yields -1 for anything else, and the when
     * branches depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "label"
    )

    private val typeAdapter: JsonAdapter<AccommodationIcon> =
        moshi.adapter(AccommodationIcon::class.java, emptySet(), "type")

    private val labelAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "label")

    override fun toString() = "GeneratedJsonAdapter(AccommodationTypeInfoDto)"

    override fun fromJson(reader: JsonReader): AccommodationTypeInfoDto? {

        var type: AccommodationIcon? = null
        // The flag records that type was present but null, so it is not also reported as missing.
        var type_Errors = false

        var label: String? = null
        var label_Errors = false
        // The set starts empty; each JsonErrors call receives the set so far and its result
        // replaces it.
        var errorMessage: Set<String> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {

            when (reader.selectName(options)) {

                0 -> {
                    val temp_type = typeAdapter.fromJson(reader)
                    if (temp_type == null) {
                        errorMessage =
                            JsonErrors.unexpectedNull("type", "type", reader, errorMessage)
                        type_Errors = true
                    } else {
                        // A repeated type key overwrites the earlier non-null value.
                        type = temp_type
                    }
                }

                1 -> {
                    val temp_label = labelAdapter.fromJson(reader)
                    if (temp_label == null) {
                        errorMessage =
                            JsonErrors.unexpectedNull(
                                "label",
                                "label",
                                reader,
                                errorMessage
                            )
                        label_Errors = true
                    } else {
                        // A repeated label key overwrites the earlier non-null value.
                        label = temp_label
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The missing checks must follow endObject, when all keys have been seen.
        reader.endObject()
        // Example: for {"label":"x"}, type is null with no flag set, so type is reported missing.
        if (!type_Errors && type == null) {
            errorMessage =
                JsonErrors.missingProperty(
                    "type", "type", reader, errorMessage
                )
        }

        if (!label_Errors && label == null) {
            errorMessage =
                JsonErrors.missingProperty(
                    "label", "label", reader, errorMessage
                )
        }

        // The non-null assertions hold only if every unset field left an entry in the error set.
        if (errorMessage.isEmpty()) {
            return AccommodationTypeInfoDto(type!!, label!!)
        } else {
            // Messages are joined with newlines, so several field problems arrive in one
            // exception.
            throw JsonDataException(errorMessage.joinToString("\n"))
            return null
        }
    }

    override fun toJson(writer: JsonWriter, value_: AccommodationTypeInfoDto?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        // The output order is fixed: type first, then label.
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("label")
        labelAdapter.toJson(writer, value_.label)
        writer.endObject()
    }
}
