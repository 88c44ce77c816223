/*
 * Reads and writes IpvConfirmationNotificationDto as JSON, where title, message and severity are
 * all required and non-null. Every key is handled the same way. A present null adds an
 * unexpected-null message and sets a flag, and a valid value is stored. After endObject, any key
 * that was neither stored nor flagged adds a missing-property message. The collected messages are
 * thrown as one JsonDataException, so a payload with several faults reports them all at once.
 */
package ch.sbb.mobile.android.vnext.common.dto.international

import ch.sbb.mobile.android.vnext.common.dto.ticketing.NotificationSeverity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IpvConfirmationNotificationDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<IpvConfirmationNotificationDto>() {
    /**
     * The order fixes the indexes selectName returns, 0 for title, 1 for message and 2 for
     * severity, and these match the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "message", "severity")

    /**
     * Shared by the title and the message branches.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    private val notificationSeverityAdapter: JsonAdapter<NotificationSeverity> =
        moshi.adapter(NotificationSeverity::class.java, emptySet(), "severity")

    override fun fromJson(reader: JsonReader): IpvConfirmationNotificationDto {
        var errors: Set<String?> = emptySet()
        var title: String? = null
        var message: String? = null
        var severity: NotificationSeverity? = null
        // Set when a property was present but null, so it is not also reported as missing.
        var titleSetToNull = false
        var messageSetToNull = false
        var severitySetToNull = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("title", "title", reader).message
                        titleSetToNull = true
                    } else {
                        title = value
                    }
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("message", "message", reader).message
                        messageSetToNull = true
                    } else {
                        message = value
                    }
                }
                2 -> {
                    val value = notificationSeverityAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("severity", "severity", reader).message
                        severitySetToNull = true
                    } else {
                        severity = value
                    }
                }
                -1 -> {
                    // Unknown name, skip it together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (!titleSetToNull && title == null) {
            errors = errors + Util.missingProperty("title", "title", reader).message
        }
        if (!messageSetToNull && message == null) {
            errors = errors + Util.missingProperty("message", "message", reader).message
        }
        // Example: {"title": "A", "severity": null} leaves message unset and severity flagged, so
        // the errors are an unexpected null for severity and a missing message, with no missing
        // severity.
        if (severity == null && !severitySetToNull) {
            errors = errors + Util.missingProperty("severity", "severity", reader).message
        }
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // None of the three assertions can fail here, since each null case added an error and
        // threw above.
        return IpvConfirmationNotificationDto(
            title!!,
            message!!,
            severity!!,
        )
    }

    /**
     * Writes the three keys in the order title, message, severity.
     */
    override fun toJson(writer: JsonWriter, value: IpvConfirmationNotificationDto?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("severity")
        notificationSeverityAdapter.toJson(writer, value.severity)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(IpvConfirmationNotificationDto)"
}
