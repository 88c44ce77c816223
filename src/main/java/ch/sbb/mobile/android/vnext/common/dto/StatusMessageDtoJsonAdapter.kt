package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.dto.ticketing.NotificationSeverity

import com.cyletec.ArgumentChecker
import com.cyletec.BundleUtils
import com.cyletec.JsonAdapter
import com.cyletec.JsonAdapter3
import com.cyletec.JsonReader
import com.cyletec.JsonWriter
import com.cyletec.Logger4
import com.cyletec.Scheduler3

public class StatusMessageDtoJsonAdapter(
  moshi: JsonAdapter3,
) : JsonAdapter<StatusMessageDto>() {
  /**
   * Indices follow this order: 0 is title, 1 message, 2 severity and 3 notificationAction. The
   * read branches must match it.
   */
  private val options: Scheduler3 = Scheduler3.of(
      "title",
      "message",
      "severity",
      "notificationAction",
  )

  /**
   * title and notificationAction may be absent or null. message and severity are required.
   */
  private val titleAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "title")

  private val messageAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "message")

  private val severityAdapter: JsonAdapter<NotificationSeverity> =
      moshi.adapter<NotificationSeverity>(NotificationSeverity::class.java, emptySet(), "severity")

  private val notificationActionAdapter: JsonAdapter<NotificationActionDto?> =
      moshi.adapter<NotificationActionDto?>(NotificationActionDto::class.java, emptySet(),
      "notificationAction")

  public override fun read(reader: JsonReader): StatusMessageDto? {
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
          // Unknown keys are skipped along with their value, so extra fields do not stop the read.
          reader.skipName()
          reader.skipValue()
        }
        0 -> title = titleAdapter.read(reader)
        1 -> {
          val _temp = messageAdapter.read(reader)
          if (_temp == null) {
            missingProperty = BundleUtils.errorSetWithMessage("message", "message", reader,
                missingProperty)
            message_ = true
          } else {
            message = _temp
          }
        }
        2 -> {
          val _temp = severityAdapter.read(reader)
          if (_temp == null) {
            missingProperty = BundleUtils.errorSetWithMessage("severity", "severity", reader,
                missingProperty)
            severity_ = true
          } else {
            severity = _temp
          }
        }
        3 -> notificationAction = notificationActionAdapter.read(reader)
      }
    }
    reader.endObject()
    // This only catches keys that never appeared. An explicit null was recorded in the loop and
    // flagged so it is not reported twice.
    if (!message_ && message == null) {
      missingProperty = BundleUtils.errorSetFromMessage("message", "message", reader,
          missingProperty)
    }
    if (!severity_ && severity == null) {
      missingProperty = BundleUtils.errorSetFromMessage("severity", "severity", reader,
          missingProperty)
    }
    // All missing or null required fields are gathered first, so the failure names every one of
    // them, joined by newlines.
    return if (missingProperty.isEmpty()) {
      StatusMessageDto(
        title = title,
        message = message!!,
        severity = severity!!,
        notificationAction = notificationAction,
      )
    } else {
      // If this call returns, read yields null instead of a partial object.
      Logger4.throwMissingProperties(missingProperty.joinToString("\n"))
      null
    }
  }

  public override fun write(writer: JsonWriter, `value`: StatusMessageDto?) {
    // A null value is not written. It is passed to ArgumentChecker, and the method returns.
    if (value == null) {
      ArgumentChecker.throwNullValue()
      return
    }
    writer.beginObject()
    writer.name("title")
    titleAdapter.write(writer, value.title)
    writer.name("message")
    messageAdapter.write(writer, value.message)
    writer.name("severity")
    severityAdapter.write(writer, value.severity)
    writer.name("notificationAction")
    notificationActionAdapter.write(writer, value.notificationAction)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(StatusMessageDto)"
}
