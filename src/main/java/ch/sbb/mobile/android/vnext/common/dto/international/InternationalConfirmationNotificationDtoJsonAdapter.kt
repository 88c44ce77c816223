package ch.sbb.mobile.android.vnext.common.dto.international

import ch.sbb.mobile.android.vnext.common.dto.ticketing.NotificationSeverity
import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.ir2
import com.cyletec.ny0
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5

class InternationalConfirmationNotificationDtoJsonAdapter(moshi: zz5) :
    ao4<InternationalConfirmationNotificationDto?>() {
  private val options: tl7 = tl7.A("title", "message", "severity")

  private val nullableStringAdapter: ao4<String?> =
      moshi.b(String::class.java, ir2.a, "title")

  /**
   * One string adapter serves title and message, and it accepts null, so the required checks for
   * both are done in a.
   */
  private val notificationSeverityAdapter: ao4<NotificationSeverity?> =
      moshi.b(NotificationSeverity::class.java, ir2.a, "severity")

  override fun toString(): String = "GeneratedJsonAdapter(InternationalConfirmationNotificationDto)"

  override fun a(reader: fp4): InternationalConfirmationNotificationDto? {
    reader.d()
    var title: String? = null
    var message: String? = null
    var severity: NotificationSeverity? = null
    var errorMessages: Set<String> = ir2.a
    var title_Set: Boolean = false
    var message_Set: Boolean = false
    var severity_Set: Boolean = false
    while (reader.n()) {
      when (reader.Q(options)) {
        -1 -> { reader.h0()
            reader.i0() }
        0 -> {
          title = nullableStringAdapter.a(reader)
          // A null title is reported here, and title_Set keeps the post-loop check from reporting
          // it again as missing.
          if (title == null) {
             errorMessages = zs5.D("title", "title", reader, errorMessages)
             title_Set = true
          }
        }
        1 -> {
          message = nullableStringAdapter.a(reader)
          if (message == null) {
             errorMessages = zs5.D("message", "message", reader, errorMessages)
             message_Set = true
          }
        }
        2 -> {
          val severity_ = notificationSeverityAdapter.a(reader)
          if (severity_ == null) {
             errorMessages = zs5.D("severity", "severity", reader, errorMessages)
             severity_Set = true
          } else {
             severity = severity_
          }
        }
      }
    }
    reader.g()
    // Each field is checked on its own, so a payload lacking all three keys collects three
    // messages before null is returned.
    if (!title_Set && title == null) {
        errorMessages = zs5.w("title", "title", reader, errorMessages)
    }
    if (!message_Set && message == null) {
        errorMessages = zs5.w("message", "message", reader, errorMessages)
    }
    if (!severity_Set && severity == null) {
        errorMessages = zs5.w("severity", "severity", reader, errorMessages)
    }
    // The !! on all three fields relies on every null path above having added a message.
    return if (errorMessages.size == 0) {
        InternationalConfirmationNotificationDto(
            title = title!!,
            message = message!!,
            severity = severity!!,
        )
    } else {
        zn3.u(ny0.a0(errorMessages, "\n", null, null, null, 62))
        null
    }
  }

  override fun f(writer: wp4, value_: InternationalConfirmationNotificationDto?) {
    // A null value returns before any name or value is written for it.
    if (value_ == null) {
      sca.b()
      return
    }
    writer.d()
    writer.g("title")
    nullableStringAdapter.f(writer, value_.title)
    writer.g("message")
    nullableStringAdapter.f(writer, value_.message)
    writer.g("severity")
    notificationSeverityAdapter.f(writer, value_.severity)
    writer.f()
  }
}
