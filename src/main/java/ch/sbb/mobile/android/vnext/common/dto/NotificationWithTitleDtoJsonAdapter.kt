/*
 * Moshi adapter that maps NotificationWithTitleDto to a JSON object with the required keys title,
 * message and severity. fromJson accepts the keys in any order and skips unknown ones. For each
 * field it tracks whether an explicit null was seen, so that after endObject an absent or null
 * field goes through JsonErrors exactly once. A DTO is returned only when the error set is empty;
 * otherwise one JsonDataException carries every entry joined by newlines. toJson writes the same
 * three keys in a fixed order.
 */
package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.dto.ticketing.NotificationSeverity
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NotificationWithTitleDtoJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationWithTitleDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "message", "severity")

    /**
     * One String adapter serves both title and message; the "title" label is given only when the
     * adapter is obtained and does not restrict it to that field.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    private val severityAdapter: JsonAdapter<NotificationSeverity> = moshi.adapter(NotificationSeverity::class.java,
        emptySet(), "severity")

    override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(").append("NotificationWithTitleDto").append(')') }

    override fun fromJson(reader: JsonReader): NotificationWithTitleDto? {
        var title: String? = null
        var message: String? = null
        var severity: NotificationSeverity? = null
        var errors = emptySet<String>()
        reader.beginObject()
        // Each flag becomes true once its key was read as null, which keeps that field from also
        // being reported as missing.
        var title_isNullable: Boolean = false
        var message_isNullable: Boolean = false
        var severity_isNullable: Boolean = false
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // Both title and message decode through stringAdapter, so any change in how
                    // strings are handled affects both fields.
                    title = this.stringAdapter.fromJson(reader)
                    if (title == null)
                        errors = JsonErrors.unexpectedNull("title", "title", reader, errors).also {
                            title_isNullable = true
                        }
                }
                1 -> {
                    message = this.stringAdapter.fromJson(reader)
                    if (message == null)
                        errors = JsonErrors.unexpectedNull("message", "message", reader, errors).also {
                            message_isNullable = true
                        }
                }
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
        // Example: {"title": null, "severity": ...} leaves title_isNullable true and message
        // untouched, so title is skipped here and message goes through missingProperty, giving two
        // errors in one exception.
        if (title == null && !title_isNullable)
            errors = JsonErrors.missingProperty("title", "title", reader, errors)
        if (message == null && !message_isNullable)
            errors = JsonErrors.missingProperty("message", "message", reader, errors)
        if (severity == null && !severity_isNullable)
            errors = JsonErrors.missingProperty("severity", "severity", reader, errors)
        if (errors.isEmpty())
            // The !! assertions depend on every null case above having updated errors through
            // JsonErrors.
            return NotificationWithTitleDto(title = title!!, message = message!!, severity = severity!!)
        // report every collected property error at once
        throw JsonDataException(errors.joinToString("\n"))
        return null
    }

    /**
     * Writes title, message and severity in that order, and a null DTO throws instead of producing
     * JSON null.
     */
    override fun toJson(writer: JsonWriter, value: NotificationWithTitleDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("title")
        this.stringAdapter.toJson(writer, value.title)
        writer.name("message")
        this.stringAdapter.toJson(writer, value.message)
        writer.name("severity")
        this.severityAdapter.toJson(writer, value.severity)
        writer.endObject()
    }
}
