/*
 * Converts AccessibilityInfoDto to and from a JSON object with an optional accessibilityIcon and a
 * required localizedLabel. fromJson scans the keys once, skips unknown ones and records a message
 * for a null or absent label. After endObject it either builds the DTO or throws a
 * JsonDataException listing every message. toJson writes both key names, including the icon's name
 * when its value is null, and throws for a null DTO.
 */
package ch.sbb.mobile.android.vnext.common.dto.timetable

import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibAttribute
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** JSON adapter for [AccessibilityInfoDto]. */
class AccessibilityInfoDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AccessibilityInfoDto>() {

    /**
     * The position in this list is what selectName returns: 0 for accessibilityIcon, 1 for
     * localizedLabel and -1 for anything else.
     */
    private val nameOptions: JsonReader.Options = JsonReader.Options.of(
        "accessibilityIcon",
        "localizedLabel")

    private val accessibilityIconAdapter: JsonAdapter<IconLibAttribute?> =
        moshi.adapter(IconLibAttribute::class.java, emptySet(), "accessibilityIcon")
    private val localizedLabelAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "localizedLabel")


    override fun fromJson(reader: JsonReader): AccessibilityInfoDto? {


        var errors = emptySet<String>()
        
        var accessibilityIcon_ : IconLibAttribute? = null
        var localizedLabel_ : String? = null

        var localizedLabelDefined_ = false

        

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(nameOptions)) {
                0 -> {
                    accessibilityIcon_ = accessibilityIconAdapter.fromJson(reader)
                }
                
                1 -> {
                    val value = localizedLabelAdapter.fromJson(reader)
                    if (value != null) {
                        localizedLabel_ = value
                    } else {
                        errors = JsonErrors.unexpectedNull("localizedLabel", "localizedLabel", reader, errors)
                        // Marks the label as seen with null, so the absence check below reports
                        // only the null and not also a missing property.
                        localizedLabelDefined_ = true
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
        // Both conditions hold only when the key never appeared. For example, {} or {"other": 1}
        // each give exactly one missing-property message, since the unknown key is skipped.
        if (localizedLabel_ == null && !localizedLabelDefined_ ) {
            errors = JsonErrors.missingProperty("localizedLabel", "localizedLabel", reader, errors)
        }

        

        return when (errors.size) {
            0 -> AccessibilityInfoDto(
                accessibilityIcon = accessibilityIcon_,
                localizedLabel = localizedLabel_!!)
            else -> {
                // The messages are joined with newlines so that one exception reports every
                // problem found in the object.
                throw JsonDataException(errors.joinToString("\n"))
                null
            }
        }
    }


    override fun toJson(writer: JsonWriter, value_: AccessibilityInfoDto?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        } else { writer.beginObject()
        writer.name("accessibilityIcon")
        accessibilityIconAdapter.toJson(writer, value_.accessibilityIcon)
        writer.name("localizedLabel")
        localizedLabelAdapter.toJson(writer, value_.localizedLabel)
        writer.endObject() }
    }


    override fun toString(): String {
        return "GeneratedJsonAdapter(AccessibilityInfoDto)"
    }
}
