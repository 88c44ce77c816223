/*
 * Converts AccessibilityBoardingAlightingDto to and from a JSON object with the keys
 * accessibilityIcon, description and assistanceText. Each key has its own delegate adapter,
 * obtained from the Moshi instance at construction. fromJson makes one pass over the keys, keeps
 * the last value seen for each and gathers every null or missing problem into a set of messages.
 * Only after endObject does it decide between building the DTO and throwing a single
 * JsonDataException. The icon is optional, while description and assistanceText must be present
 * and non-null; toJson writes all three keys in fixed order and rejects a null DTO.
 */
package ch.sbb.mobile.android.vnext.common.dto.timetable

import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibAttribute
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** JSON adapter for [AccessibilityBoardingAlightingDto]. */
class AccessibilityBoardingAlightingDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AccessibilityBoardingAlightingDto>() {

    /**
     * The index order here matches the when branches in fromJson: accessibilityIcon is 0,
     * description 1 and assistanceText 2, and -1 stands for any key not listed.
     */
    private val nameOptions: JsonReader.Options = JsonReader.Options.of(
        "accessibilityIcon",
        "description",
        "assistanceText")

    private val accessibilityIconAdapter: JsonAdapter<IconLibAttribute?> =
        moshi.adapter(IconLibAttribute::class.java, emptySet(), "accessibilityIcon")
    private val descriptionAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "description")
    private val assistanceTextAdapter: JsonAdapter<ActionTextDto?> =
        moshi.adapter(ActionTextDto::class.java, emptySet(), "assistanceText")


    override fun fromJson(reader: JsonReader): AccessibilityBoardingAlightingDto? {


        var errors = emptySet<String>()
        
        var accessibilityIcon_ : IconLibAttribute? = null
        var description_ : String? = null

        var descriptionDefined_ = false

        var assistanceText_ : ActionTextDto? = null

        var assistanceTextDefined_ = false

        

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(nameOptions)) {
                0 -> {
                    // The icon may be null or absent, so no error is recorded and no seen-flag is
                    // kept; if the key never appears, the icon stays null.
                    accessibilityIcon_ = accessibilityIconAdapter.fromJson(reader)
                }
                
                1 -> {
                    val value = descriptionAdapter.fromJson(reader)
                    if (value != null) {
                        description_ = value
                    } else {
                        errors = JsonErrors.unexpectedNull("description", "description", reader, errors)
                        // Setting the flag stops the check after endObject from also reporting
                        // description as missing. The recorded error stays even if a repeated
                        // description key supplies a value, so the object still fails.
                        descriptionDefined_ = true
                    }
                }
                
                2 -> {
                    val value = assistanceTextAdapter.fromJson(reader)
                    if (value != null) {
                        assistanceText_ = value
                    } else {
                        errors = JsonErrors.unexpectedNull("assistanceText", "assistanceText", reader, errors)
                        assistanceTextDefined_ = true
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
        if (description_ == null && !descriptionDefined_ ) {
            errors = JsonErrors.missingProperty("description", "description", reader, errors)
        }
        if (assistanceText_ == null && !assistanceTextDefined_ ) {
            errors = JsonErrors.missingProperty("assistanceText", "assistanceText", reader, errors)
        }

        

        // Example: {"description": null} yields the unexpected-null message for description and a
        // missing-property message for assistanceText, and both are thrown together, joined by
        // newlines. The non-null assertions below are reached only when there are zero errors.
        return when (errors.size) {
            0 -> AccessibilityBoardingAlightingDto(
                accessibilityIcon = accessibilityIcon_,
                description = description_!!,
                assistanceText = assistanceText_!!)
            else -> {
                throw JsonDataException(errors.joinToString("\n"))
                null
            }
        }
    }


    override fun toJson(writer: JsonWriter, value_: AccessibilityBoardingAlightingDto?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        } else { writer.beginObject()
        writer.name("accessibilityIcon")
        accessibilityIconAdapter.toJson(writer, value_.accessibilityIcon)
        writer.name("description")
        descriptionAdapter.toJson(writer, value_.description)
        writer.name("assistanceText")
        assistanceTextAdapter.toJson(writer, value_.assistanceText)
        writer.endObject() }
    }


    override fun toString(): String {
        return "GeneratedJsonAdapter(AccessibilityBoardingAlightingDto)"
    }
}
