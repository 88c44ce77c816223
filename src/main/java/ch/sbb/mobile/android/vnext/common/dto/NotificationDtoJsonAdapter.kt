package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.dto.ticketing.NotificationSeverity
import com.cyletec.JsonAdapter
import com.cyletec.JsonReader
import com.cyletec.JsonWriter
import com.cyletec.Moshi
import com.cyletec.Options
import com.cyletec.sca
import com.cyletec.zn3
import com.cyletec.zs5

class NotificationDtoJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationDto>() {
    /**
     * The branch numbers below are positions in this list. The order must stay message,
     * accessibilityMessage, severity.
     */
    private val options: Options = Options.of("message", "accessibilityMessage", "severity")

    private val messageAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")

    private val accessibilityMessageAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "accessibilityMessage")

    private val severityAdapter: JsonAdapter<NotificationSeverity> = moshi.adapter(NotificationSeverity::class.java, emptySet(), "severity")

    override fun toString(): String = buildString(30) { append("GeneratedJsonAdapter(").append("NotificationDto").append(')') }

    override fun fromJson(reader: JsonReader): NotificationDto? {
        var message: String? = null
        var accessibilityMessage: String? = null
        var severity: NotificationSeverity? = null
        var errors = emptySet<String>()
        reader.beginObject()
        // These flags mark a required property that was seen as an explicit null, so the post-loop
        // check does not report it again as missing.
        var message_isNullable: Boolean = false
        var severity_isNullable: Boolean = false
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    message = this.messageAdapter.fromJson(reader)
                    if (message == null)
                        errors = zs5.D("message", "message", reader, errors).also {
                            message_isNullable = true
                        }
                }
                // accessibilityMessage is optional: absent and null both leave it null and record
                // no error.
                1 -> accessibilityMessage = this.accessibilityMessageAdapter.fromJson(reader)
                2 -> {
                    severity = this.severityAdapter.fromJson(reader)
                    if (severity == null)
                        errors = zs5.D("severity", "severity", reader, errors).also {
                            severity_isNullable = true
                        }
                }
                else -> {
                    // Unknown keys are skipped with their values, so extra fields do not break the
                    // read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks run only after the whole object is read, so every missing required property
        // is collected, not just the first.
        if (message == null && !message_isNullable)
            errors = zs5.w("message", "message", reader, errors)
        if (severity == null && !severity_isNullable)
            errors = zs5.w("severity", "severity", reader, errors)
        if (errors.isEmpty())
            // This is reached only with no collected errors. Each !! depends on a null message or
            // severity having added an entry.
            return NotificationDto(message = message!!, accessibilityMessage = accessibilityMessage, severity = severity!!)
        // report every collected property error at once
        zn3.u(errors.joinToString("\n"))
        return null
    }

    override fun toJson(writer: JsonWriter, value: NotificationDto?) {
        // A null value writes nothing, not even a JSON null.
        if (value == null) {
            sca.b()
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
