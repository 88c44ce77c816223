/*
 * Moshi adapter between StatusMessageDto and a JSON object. fromJson reads names in any order,
 * skips unknown ones and requires message and severity. An explicit null is recorded as it is read
 * and a missing key after the object closes, and any record makes the call throw a
 * JsonDataException. title and notificationAction are optional and default to null, and toJson
 * writes all four names, null values included.
 */
package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.dto.ticketing.NotificationSeverity

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

public class StatusMessageDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StatusMessageDto>() {
  /**
   * The indexes in this order, 0 for title through 3 for notificationAction, are what fromJson's
   * when branches test.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "title",
      "message",
      "severity",
      "notificationAction",
  )

  private val titleAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "title")

  private val messageAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "message")

  /**
   * Enum values are read and written by the adapter Moshi supplies for NotificationSeverity.
   */
  private val severityAdapter: JsonAdapter<NotificationSeverity> =
      moshi.adapter<NotificationSeverity>(NotificationSeverity::class.java, emptySet(), "severity")

  /**
   * The nested object is delegated to the adapter Moshi has for NotificationActionDto and may be
   * null.
   */
  private val notificationActionAdapter: JsonAdapter<NotificationActionDto?> =
      moshi.adapter<NotificationActionDto?>(NotificationActionDto::class.java, emptySet(),
      "notificationAction")

  public override fun fromJson(reader: JsonReader): StatusMessageDto? {
    var missingProperty: Set<String> = emptySet()
    reader.beginObject()
    var title: String? = null
    var message: String? = null
    var severity: NotificationSeverity? = null
    var notificationAction: NotificationActionDto? = null
    // Set when the value was an explicit null, so it is not reported as missing as well
    var message_: Boolean = false
    var severity_: Boolean = false
    while (reader.hasNext()) {
      @Suppress("WHEN_ENUM_CAN_BE_NULL_IN_JAVA")
      when (reader.selectName(options)) {
        -1 -> {
          // An unknown name is not consumed by selectName, so the name and its value are both
          // skipped.
          reader.skipName()
          reader.skipValue()
        }
        0 -> title = titleAdapter.fromJson(reader)
        1 -> {
          val _temp = messageAdapter.fromJson(reader)
          // An explicit null for message is recorded and flagged, and message stays null.
          if (_temp == null) {
            missingProperty = JsonErrors.unexpectedNull("message", "message", reader,
                missingProperty)
            message_ = true
          } else {
            message = _temp
          }
        }
        2 -> {
          val _temp = severityAdapter.fromJson(reader)
          if (_temp == null) {
            missingProperty = JsonErrors.unexpectedNull("severity", "severity", reader,
                missingProperty)
            severity_ = true
          } else {
            severity = _temp
          }
        }
        3 -> notificationAction = notificationActionAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Example: {"title":"T","severity":null} reaches here with message absent and unflagged, so it
    // is reported missing, while severity's null was already recorded at index 2, and the
    // exception then holds two lines.
    if (!message_ && message == null) {
      missingProperty = JsonErrors.missingProperty("message", "message", reader,
          missingProperty)
    }
    if (!severity_ && severity == null) {
      missingProperty = JsonErrors.missingProperty("severity", "severity", reader,
          missingProperty)
    }
    // An empty set means both required values were read, so the !! assertions below cannot fail.
    return if (missingProperty.isEmpty()) {
      StatusMessageDto(
        title = title,
        message = message!!,
        severity = severity!!,
        notificationAction = notificationAction,
      )
    } else {
      throw JsonDataException(missingProperty.joinToString("\n"))
      null
    }
  }

  public override fun toJson(writer: JsonWriter, `value`: StatusMessageDto?) {
    // A null DTO is rejected; Moshi's nullSafe() wrapper is the way to write null.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.name("title")
    titleAdapter.toJson(writer, value.title)
    writer.name("message")
    messageAdapter.toJson(writer, value.message)
    writer.name("severity")
    severityAdapter.toJson(writer, value.severity)
    writer.name("notificationAction")
    notificationActionAdapter.toJson(writer, value.notificationAction)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(StatusMessageDto)"
}
