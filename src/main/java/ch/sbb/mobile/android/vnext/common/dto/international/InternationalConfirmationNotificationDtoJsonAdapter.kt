/*
 * Converts InternationalConfirmationNotificationDto to and from a JSON object via Moshi, and all
 * three fields, title, message and severity, are required. A single nullable string adapter serves
 * both title and message, and a NotificationSeverity adapter serves severity. fromJson validates
 * only after the whole object is read: each null or missing field is reported through
 * errorMessages. If any report exists, the call ends in one JsonDataException rather than a partly
 * built DTO.
 */
package ch.sbb.mobile.android.vnext.common.dto.international

import ch.sbb.mobile.android.vnext.common.dto.ticketing.NotificationSeverity
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class InternationalConfirmationNotificationDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<InternationalConfirmationNotificationDto?>() {
  /**
   * Positions 0, 1 and 2 select the title, message and severity branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "message", "severity")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "title")

  private val notificationSeverityAdapter: JsonAdapter<NotificationSeverity?> =
      moshi.adapter(NotificationSeverity::class.java, emptySet(), "severity")

  override fun toString(): String = "GeneratedJsonAdapter(InternationalConfirmationNotificationDto)"

  override fun fromJson(reader: JsonReader): InternationalConfirmationNotificationDto? {
    reader.beginObject()
    var title: String? = null
    var message: String? = null
    var severity: NotificationSeverity? = null
    var errorMessages: Set<String> = emptySet()
    var title_Set: Boolean = false
    var message_Set: Boolean = false
    var severity_Set: Boolean = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> { reader.skipName()
            reader.skipValue() }
        // title is stored even when it is null. title_Set then marks that its null was already
        // reported, so the checks after endObject skip it. A later non-null title in a repeated
        // key overwrites the value, but the report stays.
        0 -> {
          title = nullableStringAdapter.fromJson(reader)
          if (title == null) {
             errorMessages = JsonErrors.unexpectedNull("title", "title", reader, errorMessages)
             title_Set = true
          }
        }
        1 -> {
          message = nullableStringAdapter.fromJson(reader)
          if (message == null) {
             errorMessages = JsonErrors.unexpectedNull("message", "message", reader, errorMessages)
             message_Set = true
          }
        }
        2 -> {
          val severity_ = notificationSeverityAdapter.fromJson(reader)
          if (severity_ == null) {
             errorMessages = JsonErrors.unexpectedNull("severity", "severity", reader, errorMessages)
             severity_Set = true
          } else {
             severity = severity_
          }
        }
      }
    }
    reader.endObject()
    // These checks catch only keys that never appeared: for {"title":"T"}, message and severity
    // are each reported missing, and the single exception carries both reports.
    if (!title_Set && title == null) {
        errorMessages = JsonErrors.missingProperty("title", "title", reader, errorMessages)
    }
    if (!message_Set && message == null) {
        errorMessages = JsonErrors.missingProperty("message", "message", reader, errorMessages)
    }
    if (!severity_Set && severity == null) {
        errorMessages = JsonErrors.missingProperty("severity", "severity", reader, errorMessages)
    }
    // Every null field has left a report, so with an empty set all three !! assertions hold.
    return if (errorMessages.size == 0) {
        InternationalConfirmationNotificationDto(
            title = title!!,
            message = message!!,
            severity = severity!!,
        )
    } else {
        throw JsonDataException(errorMessages.joinToString("\n"))
        null
    }
  }

  /**
   * Fields are written in the order title, message, severity, each through the same adapter used
   * to read it.
   */
  override fun toJson(writer: JsonWriter, value_: InternationalConfirmationNotificationDto?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("severity")
    notificationSeverityAdapter.toJson(writer, value_.severity)
    writer.endObject()
  }
}
