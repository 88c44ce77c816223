/*
 * Moshi adapter that reads a NotificationDto from a JSON object and writes it back. message and
 * severity are required, while accessibilityMessage may be absent or null. fromJson walks the keys
 * in any order and records each explicit null or missing required field in an error set. Only
 * after endObject does it either build the DTO or throw one JsonDataException that lists every
 * problem. toJson emits the three keys in a fixed order.
 */
package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.dto.ticketing.NotificationSeverity
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NotificationDtoJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationDto>() {
    /**
     * The positions 0, 1 and 2 in this list are the branch numbers used in fromJson's when.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message", "accessibilityMessage", "severity")

    private val messageAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")

    private val accessibilityMessageAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "accessibilityMessage")

    /**
     * How the enum appears in JSON is decided by the adapter Moshi supplies for
     * NotificationSeverity, not by this class.
     */
    private val severityAdapter: JsonAdapter<NotificationSeverity> = moshi.adapter(NotificationSeverity::class.java, emptySet(), "severity")

    override fun toString(): String = buildString(30) { append("GeneratedJsonAdapter(").append("NotificationDto").append(')') }

    override fun fromJson(reader: JsonReader): NotificationDto? {
        var message: String? = null
        var accessibilityMessage: String? = null
        var severity: NotificationSeverity? = null
        var errors = emptySet<String>()
        reader.beginObject()
        // These flags mark a required key that was present but null, so the missing-property
        // checks after the loop skip it and each field is reported at most once.
        var message_isNullable: Boolean = false
        var severity_isNullable: Boolean = false
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    message = this.messageAdapter.fromJson(reader)
                    if (message == null)
                        errors = JsonErrors.unexpectedNull("message", "message", reader, errors).also {
                            message_isNullable = true
                        }
                }
                // There is no null check here, so a null or absent accessibilityMessage simply
                // stays null.
                1 -> accessibilityMessage = this.accessibilityMessageAdapter.fromJson(reader)
                2 -> {
                    severity = this.severityAdapter.fromJson(reader)
                    if (severity == null)
                        errors = JsonErrors.unexpectedNull("severity", "severity", reader, errors).also {
                            severity_isNullable = true
                        }
                }
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"severity": ...} without message reaches this point with message null and its
        // flag false, so missingProperty is applied; {"message": null} instead had its error
        // handled inside the loop.
        if (message == null && !message_isNullable)
            errors = JsonErrors.missingProperty("message", "message", reader, errors)
        if (severity == null && !severity_isNullable)
            errors = JsonErrors.missingProperty("severity", "severity", reader, errors)
        if (errors.isEmpty())
            // The !! assertions depend on every null outcome above having gone through JsonErrors.
            // With message and severity present and no accessibilityMessage, the DTO gets
            // accessibilityMessage = null.
            return NotificationDto(message = message!!, accessibilityMessage = accessibilityMessage, severity = severity!!)
        // report every collected property error at once
        throw JsonDataException(errors.joinToString("\n"))
        return null
    }

    /**
     * All three names are passed to the writer, accessibilityMessage included even when its value
     * is null.
     */
    override fun toJson(writer: JsonWriter, value: NotificationDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("message")
        this.messageAdapter.toJson(writer, value.message)
        writer.name("accessibilityMessage")
        this.accessibilityMessageAdapter.toJson(writer, value.accessibilityMessage)
        writer.name("severity")
        this.severityAdapter.toJson(writer, value.severity)
        writer.endObject()
    }
}
