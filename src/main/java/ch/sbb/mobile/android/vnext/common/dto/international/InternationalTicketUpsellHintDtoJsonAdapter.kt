/*
 * Converts the upsell hint DTO to and from JSON with Moshi and requires all three fields. fromJson
 * reads accessibilityLabel and label through one shared string adapter and icon through the enum
 * adapter. A null value or a missing key is recorded as an error, and all errors are thrown
 * together once the object is closed. toJson writes the fields back in the same order.
 */
package ch.sbb.mobile.android.vnext.common.dto.international

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class InternationalTicketUpsellHintDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InternationalTicketUpsellHintDto>() {
    /**
     * The selectName indices 0, 1 and 2 follow this order and must match the when branches below.
     */
    val options: JsonReader.Options = JsonReader.Options.of("accessibilityLabel", "label", "icon")

    /**
     * Shared by accessibilityLabel and label, even though it is requested under the first name
     * only.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "accessibilityLabel"
    )

    /**
     * Resolved from Moshi for the enum type, so how an icon value maps to a constant is decided by
     * that adapter, not by this class.
     */
    val iconAdapter: JsonAdapter<InternationalTicketUpsellHintType> = moshi.adapter(
        InternationalTicketUpsellHintType::class.java,
        emptySet(),
        "icon"
    )

    override fun fromJson(reader: JsonReader): InternationalTicketUpsellHintDto? {
        reader.beginObject()

        // Reassigned on every error, so all three fields are checked before the parse fails.
        var __errors: Set<String> = emptySet()

        var accessibilityLabel: String? = null
        var label: String? = null
        var icon: InternationalTicketUpsellHintType? = null


        // Becomes true only after an explicit null, which suppresses the missing-property message
        // for that field below.
        var seenAccessibilityLabel = false
        var seenLabel = false
        var seenIcon = false

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    val accessibilityLabelFromJson = this.stringAdapter.fromJson(reader)
                    if (accessibilityLabelFromJson == null) {
                        __errors = JsonErrors.unexpectedNull(
                            "accessibilityLabel",
                            "accessibilityLabel",
                            reader,
                            __errors
                        )
                        seenAccessibilityLabel = true
                    } else {
                        accessibilityLabel = accessibilityLabelFromJson
                    }

                }

                // Reuses the string adapter. A null label is recorded rather than thrown, so icon
                // is still read.
                1 -> {
                    val labelFromJson = this.stringAdapter.fromJson(reader)
                    if (labelFromJson == null) {
                        __errors =
                            JsonErrors.unexpectedNull("label", "label", reader, __errors)
                        seenLabel = true
                    } else {
                        label = labelFromJson
                    }

                }

                2 -> {
                    val iconFromJson = this.iconAdapter.fromJson(reader)
                    if (iconFromJson == null) {
                        __errors =
                            JsonErrors.unexpectedNull("icon", "icon", reader, __errors)
                        seenIcon = true
                    } else {
                        icon = iconFromJson
                    }

                }

                -1 -> {
                    // An unmatched name stays unconsumed after selectName, so skipName must come
                    // before skipValue.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // For example, {"label": "L", "icon": null} ends with accessibilityLabel missing and icon
        // seen as null, which gives one missing error and one unexpected-null error.
        if (!seenAccessibilityLabel && accessibilityLabel == null) {
            __errors = JsonErrors.missingProperty(
                "accessibilityLabel",
                "accessibilityLabel",
                reader,
                __errors
            )
        }
        if (!seenLabel && label == null) {
            __errors = JsonErrors.missingProperty("label", "label", reader, __errors)
        }
        if (!seenIcon && icon == null) {
            __errors = JsonErrors.missingProperty("icon", "icon", reader, __errors)
        }

        // Validate mandatory fields

        if (__errors.isEmpty()) {
            // Compose the object
            return InternationalTicketUpsellHintDto(
                accessibilityLabel!!,
                label!!,
                icon!!
            )
        }

        // Joins every collected message with newlines, so the exception lists all bad fields at
        // once.
        throw JsonDataException(__errors.joinToString("\n"))
        return null
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: InternationalTicketUpsellHintDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }

        writer.beginObject()
        writer.name("accessibilityLabel")
        this.stringAdapter.toJson(writer, value.accessibilityLabel)
        writer.name("label")
        this.stringAdapter.toJson(writer, value.label)
        writer.name("icon")
        this.iconAdapter.toJson(writer, value.icon)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(InternationalTicketUpsellHintDto)"
    }
}
